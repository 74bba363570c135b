package com.fennono.sdk.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 对文本进行加密 解密
 */
public class AesUtils {

    /**
     * 加密算法的类型  以及补齐的算法
     * AES加密方式之一，这里指定的是 AES/CBC/PKCS5Padding。
     * 注意：要求在双方中保持一致。
     * 不然会导致解密失败。
     *
     * PKCS5Padding标识填充方式
     *
     * NoPadding 表示的是填充方式
     * PKCS5Padding是最常用的
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * 向量的大小，这个取决于具体的algorithm，一般在初始化的时候校验，如果向量大小不对，会抛异常。
     * 注意：要求在双方中保持一致，根据algorithm的不同而不同。
     */
    public static final String IV = "81303ce450692cad";

    /**
     * @param network 加密的文本
     * @return 返回加密之后的文本
     */
    public static String encrypt(String network, String key) throws Exception {
        // 1. 创建加密key AES算法
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // 2. 创建加密的cipher
        // 参数为 加密算法的类型  以及补齐的算法
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // 3. 加密的模式 ，秘钥，iv
        // 参数，为加密的模式(这里当然是加密啦)，秘钥，向量
        // 参数三相当于加密算法的盐
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(IV.getBytes()));
        // 4. 返回密文
        byte[] bytes = cipher.doFinal(network.getBytes());
        // 5. 转化成可视化的文本
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * @param encrypt 待解密的密文
     * @return 返回解密后的字符串
     */
    public static String decrypt(String encrypt, String key) throws Exception {
        // 1. 创建解密的key
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // 2. 创建加密的cipher  参数为 加密算法的类型  以及补齐的算法
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // 3. 进行解密 参数为 解密的模式 秘钥  向量
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(IV.getBytes()));
        // 4. 进行解密 将Base64的字符串 解码
        byte[] bytes = cipher.doFinal(Base64.decode(encrypt, Base64.NO_WRAP));
        // 5. 转为文本
        return new String(bytes);
    }
}

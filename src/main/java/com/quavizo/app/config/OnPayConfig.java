/*
 * Stores payment settings in static fields: three credentials set together, a numeric pay type,
 * and two channel name strings.
 */
package com.quavizo.app.config;

public class OnPayConfig {
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    private static String payAppId;
    private static String payPartnerId;
    private static String payKey;

    /**
     * Stays 0 until setPayType is called.
     */
    private static int payType;


    /**
     * Sets all three credentials in one call; until it runs, each getter returns null.
     */
    public static void setPayConfig(String appid, String partnerid, String payKey){
        OnPayConfig.payAppId = appid;
        OnPayConfig.payPartnerId = partnerid;
        OnPayConfig.payKey = payKey;
    }

    public static String getPayAppId() {
        return payAppId;
    }

    public static String getPayPartnerId() {
        return payPartnerId;
    }

    public static String getPayKey() {
        return payKey;
    }



    public static void setPayType(int payType) {
        OnPayConfig.payType = payType;
    }

    public static int getPayType() {
        return payType;
    }


}

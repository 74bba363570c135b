/*
 * Sends requests to one API endpoint and keeps the signed-in user's details for use in later
 * calls. request and requestWithFiles both put the whole parameter map, built by
 * buildRequestParams, into one encrypted form field named "data". buildRequestParams adds client,
 * channel and version fields, the stored login fields, and device fields once the user has agreed.
 * It then signs the map, URL-encodes each value, joins the pairs and DES-encrypts the result. The
 * callbacks parse the response JSON with Gson. requestUserInfo saves its result into the
 * LhhUserInfoModel singleton, which later requests read their uid, username and token from.
 */
package com.quavizo.app.audit.data.repository;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quavizo.app.App;
import com.quavizo.app.DeviceBean;
import com.quavizo.app.Setting;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit.model.LhhUserInfoModel;
import com.quavizo.app.config.URL;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.tool.utilcode.AppsUtils;
import com.quavizo.app.core.tool.utilcode.DeviceUtils;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.network.utils.Des;
import com.quavizo.app.utils.JiuYaoDeviceUtils;
import com.quavizo.app.utils.sp.SPUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * noTokenApis holds the api names ("get_code", "get_userinfo") for which requiresToken returns
 * false, so the stored uid, username and token are not added.
 */
public class AuditBaseRepository  extends BaseRepository {

    /**
     * 不需要 token参数 的接口列表
     */
    protected String[] noTokenApis={"get_code","get_userinfo"};

    @Override
    public void request(Map<String, String> params, OnNetWorkListener listener, ExecuteCallback executeCallback) {
        // Passes a null file map, so plain requests use the same parameter building and callback
        // path as file uploads.
        requestWithFiles(params,null,listener,executeCallback);
    }

    @Override
    public void requestWithFiles(Map<String, String> params, Map<String, File> files, OnNetWorkListener listener, ExecuteCallback executeCallback) {
        // All parameters travel as a single encrypted value under "data"; only files are added as
        // separate form fields.
        String data = buildRequestParams(params);
        PostRequest postRequest = (PostRequest) OkGo.post(URL.getApiUrl())
                .params("data", data, new boolean[0]);
        // A null map adds no files; each file is sent under its own map key.
        if (files != null) {
            Set<String> fileKeys = files.keySet();
            for (String fileKey : fileKeys) {
                postRequest.params(fileKey, files.get(fileKey));
            }
        }
        // buildCallback wraps the listener, and the anonymous onSuccess receives the raw response
        // body as a string.
        postRequest.execute(executeCallback.buildCallback(listener));
    }

    @Override
    public void requestVerificationCode(String mobile, int isCheck, OnNetWorkListener listener) {
        // TreeMap iterates its keys in sorted order, so signing and joining in buildRequestParams
        // always see the parameters in the same order.
        Map<String, String> params = new TreeMap<>();
        params.put("api", "get_code");
        params.put("mobile", mobile);
        params.put("is_check",String.valueOf(isCheck));

        request(params, listener, new ExecuteCallback() {
            @Override
            protected void onSuccess(String str) {
                // The response is parsed only when a listener exists; otherwise it is dropped.
                if (listener != null) {
                    Type type = new TypeToken<VerificationCodeVo>() {
                    }.getType();
                    VerificationCodeVo vo = new Gson().fromJson(str, type);
                    listener.onSuccess(vo);
                }
            }
        });
    }

    /**
     * 获取用户信息并保存
     */
    public void requestUserInfo(int uid,String token,String username,OnNetWorkListener listener){
        // get_userinfo is in noTokenApis, so buildRequestParams keeps this uid and token instead
        // of replacing them with the stored user's values.
        final Map<String, String> params = new TreeMap<>();
        params.put("api", "get_userinfo");
        params.put("uid", String.valueOf(uid));
        params.put("token", token);

        request(params, listener, new ExecuteCallback() {
            @Override
            protected void onSuccess(String str) {
                Type type = new TypeToken<LhhUserInfoVo>() {
                }.getType();
                LhhUserInfoVo vo = new Gson().fromJson(str, type);
                // Only a successful state with data is saved. The call's uid, username and token
                // are copied onto the data first, so saveUserInfo stores them and posts its event.
                if (vo.isStateOK() && vo.getData() != null) {
                    LhhUserInfoVo.DataBean userInfo = vo.getData();
                    userInfo.setUid(uid);
                    userInfo.setUsername(username);
                    userInfo.setToken(token);

                    LhhUserInfoModel.getInstance().saveUserInfo(userInfo);
                }
                // The listener gets the parsed object even when the state is not OK, so callers
                // must check the state themselves.
                if (listener != null) {
                    listener.onSuccess(vo);
                }
            }
        });
    }


    @Override
    protected String buildRequestParams(Map<String, String> params) {
        // A null map is replaced by an empty TreeMap. A caller's map is changed in place, and its
        // values are left URL-encoded afterwards.
        if (params == null) {
            params = new TreeMap<>();
        }
        //客户端标识 1安卓
        params.put("client_type", "1");
        // A null or empty api counts as needing a token (see requiresToken).
        String api = params.get("api");

        params.put("oldtgid", AppUtils.getOldTgid());
        params.put("tgid", AppUtils.getTgid());
        params.put("vc", "1");

        LhhUserInfoVo.DataBean userInfo = LhhUserInfoModel.getInstance().getUserInfo();
        // Login fields are added only when the api needs a token and a user is stored. For
        // example, "get_code" with a user signed in sends no uid or token.
        if (requiresToken(api) && userInfo != null) {
            params.put("uid", String.valueOf(userInfo.getUid()));
            params.put("username", String.valueOf(userInfo.getUsername()));
            params.put("token", userInfo.getToken());
        }
        // is_special is "0" when no user is stored or when reading it throws.
        try {
            if (userInfo != null) {
                params.put("is_special", String.valueOf(userInfo.getIs_special()));
            } else {
                params.put("is_special", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            params.put("is_special", "0");
        }

        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        Context context = App.getContext();
        params.put("version", String.valueOf(AppsUtils.getVersionCode(context)));

        // Device fields are added only when either consent flag in the common preferences is true;
        // otherwise none of these keys are sent.
        SPUtils spUtils = new SPUtils("SP_COMMON_NAME");
        boolean hasYHXY = spUtils.getBoolean("app_private_yes", false);
        boolean isHasYHXY = spUtils.getBoolean("app_audit_private_yes", false);
        if (hasYHXY || isHasYHXY) {
            // Each DeviceBean field is looked up only while it is null, so values are cached
            // across requests. A lookup that returns null is tried again on the next request.
            DeviceBean deviceBean = App.getDeviceBean();
            if (deviceBean.getMac() == null) {
                deviceBean.setMac(DeviceUtils.getMacAddress(context));
            }
            if (deviceBean.getImei() == null) {
                deviceBean.setImei(DeviceUtils.getImei(context));
            }
            if (deviceBean.getIp() == null) {
                deviceBean.setIp(NetworkUtils.getIPAddress(true));
            }
            if (deviceBean.getAndroidId() == null) {
                deviceBean.setAndroidId(DeviceUtils.getAndroidId(context));
            }
            if (deviceBean.getOaid() == null) {
                deviceBean.setOaid(Setting.OAID);
            }
            if (deviceBean.getDeviceId() == null) {
                deviceBean.setDeviceId(JiuYaoDeviceUtils.getDeviceId(App.getInstance()));
            }
            if (deviceBean.getOsVersion() == null) {
                deviceBean.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
            }
            if (deviceBean.getSdkVersion() == null) {
                deviceBean.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
            }
            if (deviceBean.getBrand() == null) {
                deviceBean.setBrand(String.valueOf(Build.BRAND));
            }
            if (deviceBean.getModel() == null) {
                deviceBean.setModel(String.valueOf(Build.MODEL));
            }
            params.put("mac", deviceBean.getMac());
            params.put("imei", deviceBean.getImei());
            params.put("ip", deviceBean.getIp());
            params.put("androidid", deviceBean.getAndroidId());
            params.put("oaid", deviceBean.getOaid());
            params.put("device_id", deviceBean.getDeviceId());

            //设备系统信息
            params.put("ts_device_version", deviceBean.getOsVersion());
            params.put("ts_device_version_code", deviceBean.getSdkVersion());
            params.put("ts_device_brand", deviceBean.getBrand());
            params.put("ts_device_model", deviceBean.getModel());
        }

        // The signature covers the raw values of every key put so far. "sign" is added afterwards
        // and is URL-encoded along with the rest.
        String sign = AppUtils.createSign(params);
        params.put("sign", sign);

        Set<String> keys = params.keySet();
        String value = "";
        // Only the values of existing keys are replaced, so the key set never changes during the
        // loop. Null becomes "" before encoding; for example, "a b" becomes "a+b".
        for (String key : keys) {
            value = params.get(key);
            value = value == null ? "" : value;
            try {
                value = URLEncoder.encode(value, "UTF-8");
                params.put(key, value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        value = "";
        try {
            // The encoded pairs are joined and DES-encrypted, and the ciphertext is URL-encoded
            // again for the form field.
            String encrypted = Des.encrypt(AppUtils.joinParams(params));
            value = URLEncoder.encode(encrypted, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        // Returns "" if the final encoding step fails.
        return value;

    }


    @Override
    protected boolean requiresToken(String api) {
        if (TextUtils.isEmpty(api)) {
            return true;
        }
        // The api must exactly match an entry, including case.
        for (int i = 0; i < noTokenApis.length; i++) {
            if (api.equals(noTokenApis[i])) {
                return false;
            }
        }
        return true;
    }
}

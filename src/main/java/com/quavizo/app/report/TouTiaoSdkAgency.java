/*
 * Sends app activation, login, registration and purchase events to the AppLog analytics SDK and an
 * in-app statistics API, and can also send signed conversion-tracking GET requests to an ad
 * tracking endpoint. Two separate switches on the singleton control these paths. The SDK flag,
 * combined with a channel-prefix check, controls the SDK events and statistics reports. The
 * tracking flag controls the HTTP callbacks. Purchase reporting normalises the paid amount before
 * it picks a currency unit.
 */
package com.quavizo.app.report;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.quavizo.app.App;
import com.quavizo.app.config.AppConfig;
import com.quavizo.app.config.OnPayConfig;
import com.quavizo.app.core.pay.PayResultVo;
import com.quavizo.app.core.tool.MD5Utils;
import com.quavizo.app.network.statistics.TsStatisticsApi;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.utils.JiuYaoDeviceUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 头条sdk统计代理
 */
public class TouTiaoSdkAgency {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile TouTiaoSdkAgency instance;
    /**
     * Gates only the HTTP conversion callbacks built by buildTrackUrl, and is independent of
     * isSdkEnabled.
     */
    private boolean isTrackingEnabled = false;
    /**
     * Gates SDK events and statistics reports, but only together with the channel check in
     * isReportable.
     */
    private boolean isSdkEnabled = false;


    private TouTiaoSdkAgency() {
    }

    public static TouTiaoSdkAgency getInstance() {
        if (instance == null) {
            synchronized (TouTiaoSdkAgency.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating separate instances.
                if (instance == null) {
                    instance = new TouTiaoSdkAgency();
                }
            }
        }
        return instance;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        isTrackingEnabled = trackingEnabled;
    }

    public void setSdkEnabled(boolean sdkEnabled) {
        isSdkEnabled = sdkEnabled;
    }

    public boolean isReportable() {
        // The channel check runs again on every call, so a change to the tag list takes effect on
        // the next report.
        return isSdkEnabled && isChannelAllowed();

    }

    /**
     * Matches the channel by prefix. For example, channel "ab123" with tags ["ab"] gives true, and
     * with tags ["cd"] gives false. A null or empty tag list allows every channel.
     */
    private boolean isChannelAllowed() {
        String channel = AppUtils.getTgid();
        List<String> tags = AppConfig.getTagList();
        if (null != tags && !tags.isEmpty()) {
            for (String tag : tags) {
                if (channel.startsWith(tag)) {
                    return true;
                }
            }
            return false;
        } else {
            Logger.d("tgids is empty......");
            return true;
        }
    }

    public boolean getTrackingEnabled() {
        return isTrackingEnabled;
    }

    public void init(Context context) {
        if (isReportable()) {
            Logger.d("TeaAgent.init");
            InitConfig config = new InitConfig(String.valueOf(201347), "CHANNAL_" + AppUtils.getChannel());
            config.setUriConfig(0);
            // SDK log output is routed to logError and written under the tag "tea".
            config.setLogger((s, e) -> {
                logError(s, e);
            });
            config.o(true);
            config.c(true);
            AppLog.init(context, config);
        }

        // The activation callback (event type 0, empty source) is sent whenever tracking is on,
        // even if the SDK is not reportable.
        if (getTrackingEnabled()) {
            sendCallback(0, "");
        }

    }


    private static void logError(String s, Throwable e) {
        Log.e("tea", s, e);
    }

    public void onAppResume(Context context) {
        if (isReportable()) {

        }
    }

    public void onAppPause(Context context) {
        if (isReportable()) {

        }
    }

    public void reportMobileLogin() {
        String method = "mobile";
        reportLogin(method);
    }

    public void reportLogin(final String method) {
        if (isReportable()) {
            // Login sends no tracking callback, unlike register and purchase.
            GameReportHelper.b(method, true);
            // 统计
            TsStatisticsApi.getInstance().report("login");
        }
    }

    public void reportMobileRegister() {
        String method = "mobile";
        reportRegister(method);
    }

    public void reportRegister(final String method) {
        if (isReportable()) {
            GameReportHelper.a(method, true);
            // 统计
            TsStatisticsApi.getInstance().report("register");
        }

        // The register callback depends only on the tracking flag, not on reportability.
        if (getTrackingEnabled()) {
            sendCallback(1, "");
        }
    }


    /**
     * 上报 付费成功
     */
    public void reportPurchase(String pay_way, PayResultVo payResultVo) {
        // Every purchase from this app gets the same order id: "app_" followed by the package
        // name.
        String orderId = "app_" + App.getInstance().getPackageName();
        reportPurchaseDetail(orderId, pay_way, payResultVo);

    }

    /**
     * 上报 付费成功
     */
    public void reportPurchaseDetail(String orderId, String pay_way, PayResultVo payResultVo) {
        if (isReportable()) {
            // This default of 100 is used when there is no pay result or the amount cannot be
            // parsed.
            float amount = 100;
            //是否上报 0  不上报  1上报
            int isAppraise = 1;
            if (null != payResultVo) {
                String out_trade_no = payResultVo.getOutTradeNo();
                String amountStr = payResultVo.getAmount();

                try {
                    amount = Float.parseFloat(amountStr);
                    // With a threshold of 1, an amount of "0.5" sets isAppraise to 0, so no
                    // purchase event is sent. The amount is reset to 100, and that value reaches
                    // only the log.
                    if (amount < OnPayConfig.getPayType()) {
                        //不上报 小于阈值不上报
                        isAppraise = 0;
                        amount = 100;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //解析失败时传固定值
                    amount = 100;
                }
                Logger.d("setPurchase------out_trade_no = " + out_trade_no + "\namount = " + amount);
            } else {
                //无支付结果时传固定值
                amount = 100;
            }

            if (isAppraise != 0) {
                // Amounts below one are sent in fen, so 0.5 becomes "RMB_fen" with 50. Other
                // amounts are sent in RMB with the fraction cut off, so 12.8 becomes 12.
                if (amount < 1) {
                    GameReportHelper.onEventPurchase(orderId, null, null, 1, pay_way, "RMB_fen", true, (int) (amount * 100));
                    Logger.d("setPurchase------上报金额RMB_fen = " + amount);
                } else {
                    GameReportHelper.onEventPurchase(orderId, null, null, 1, pay_way, "RMB", true, (int) (amount));
                    Logger.d("setPurchase------上报金额RMB = " + amount);
                }
            }

            Logger.d("TeaAgent Purchase------pay_way = " + pay_way);
            // 统计
            TsStatisticsApi.getInstance().report("purchase");

        }

        if (getTrackingEnabled()) {
            // For purchases, the pay method is passed as the callback source.
            sendCallback(2, pay_way);
        }
    }


    /**
     * 回调
     */
    public void sendCallback(int eventType, String source) {
        if (getTrackingEnabled()) {
            String finalCallbackUrl = buildTrackUrl(eventType, source);
            // The request is fire-and-forget. Only a successful response is logged, and a failure
            // is neither retried nor reported.
            OkGo.<String>get(finalCallbackUrl).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    Logger.d("response.code() = " + response.code());
                    Logger.d("result :" + result);

                }
            });
        }
    }

    /**
     * @param eventType 事件： 0激活 ，1注册，2付费
     * @param source    来源，付费时为支付方式
     */
    private String buildTrackUrl(int eventType, String source) {
        String originUrl = "http://ad.toutiao.com/track/activate/?";
        //需要参与加密的参数
        String callback = "";
        String muid = JiuYaoDeviceUtils.getDeviceId(App.getInstance());
        String os = "0";
        // The conversion time is in epoch milliseconds.
        String covTime = System.currentTimeMillis() + "";
        String eventType1 = eventType + "";

        // The TreeMap keeps keys in dictionary order for both serialisations. The final order is
        // callback, conv_time, event_type, muid, os, signature, source.
        Map<String, String> map = new TreeMap<String, String>();
        //1.将请求to_url除signature以外的所有query参数按照参数名字典序排序。
        map.put("callback", callback);
        // The device id is MD5-hashed before it is sent as muid.
        map.put("muid", MD5Utils.md5(muid));
        map.put("os", os);
        map.put("source", source);
        map.put("conv_time", covTime);
        map.put("event_type", eventType1);
        //2.将第一步得到的排序过的表单序列化；
        String paramsUrl = buildParamsUrl(originUrl, map);
        //3.将callback_key拼接在第2步得到的字符串后面；
        String allUrl = paramsUrl + "YOUR_CALLBACK_KEY";
        //4.MD5 得到 signature 值。
        String hex_digest = MD5Utils.md5(allUrl);

        // Added only after hashing, so the signature does not cover itself.
        map.put("signature", hex_digest);

        String finalCallbackUrl = buildParamsUrl(originUrl, map);
        return finalCallbackUrl;
    }

    private String buildParamsUrl(String url, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        // A null or empty map returns the base URL unchanged. This early return matters because
        // the trim below assumes a trailing '&'.
        if (params == null || params.size() == 0) {
            return stringBuilder.toString();
        }
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Each pair is written as key={value}&, for example "os={0}&".
            stringBuilder.append(key)
                    .append("=")
                    .append("{")
                    .append(value)
                    .append("}")
                    .append("&");
        }
        Logger.d("createParamsUrl  = " + stringBuilder.toString());
        // The loop appended at least one pair, so the last character is always '&' and is removed
        // here.
        return stringBuilder.toString().substring(0, stringBuilder.length() - 1);
    }

}

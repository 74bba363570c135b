package com.quavizo.app.core.data;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.quavizo.app.App;
import com.quavizo.app.config.URL;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.IApiService;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.network.utils.Des;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to its backend. Every request carries one form field {@code data}: the sorted
 * parameters with the client's fields and a signature, URL-encoded, DES-encrypted and URL-encoded
 * again. Replies are {@code {"state","msg","data"}} read into the caller's Vo and reported to an
 * {@link OnNetWorkListener} on the main thread.
 */
public class BaseRepository {

    private static final Gson GSON = new Gson();
    private static String apiHost;
    private static IApiService apiService;

    /** The Retrofit service over OkHttp with the RxJava2 adapter, built for the current API host. */
    protected static synchronized IApiService getApiService() {
        String host = URL.getApiHost();
        if (apiService == null || !host.equals(apiHost)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(host + "/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IApiService.class);
            apiHost = host;
        }
        return apiService;
    }

    /**
     * Sends an IApiService call and reads its reply into {@code type}.
     */
    @SuppressWarnings("unchecked")
    protected <T extends BaseVo> void call(Flowable<BaseResponseVo> flowable, final Type type, final OnNetWorkListener listener) {
        if (listener != null) {
            listener.onBefore();
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseVo -> {
                    if (listener != null) {
                        T vo = GSON.fromJson(GSON.toJsonTree(responseVo), type);
                        listener.onSuccess(vo);
                        listener.onAfter();
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onFailure(throwable.getMessage());
                        listener.onAfter();
                    }
                });
    }

    public void request(Map<String, String> params, OnNetWorkListener listener, ExecuteCallback executeCallback) {
        requestWithFiles(params, null, listener, executeCallback);
    }

    /** Posts to the legacy endpoint; {@code params} names its call in {@code api}. */
    public void requestWithFiles(Map<String, String> params, Map<String, File> files, OnNetWorkListener listener, ExecuteCallback executeCallback) {
        PostRequest<String> postRequest = OkGo.<String>post(URL.getApiUrl())
                .params("data", buildRequestParams(params), new boolean[0]);
        if (files != null) {
            for (Map.Entry<String, File> file : files.entrySet()) {
                postRequest.params(file.getKey(), file.getValue());
            }
        }
        postRequest.execute(executeCallback.buildCallback(listener));
    }

    /**
     * Posts a call of the legacy endpoint, named by {@code api}, and reads its reply into
     * {@code type}.
     */
    protected void callLegacy(String api, Map<String, String> params, final Type type, final OnNetWorkListener listener) {
        params.put("api", api);
        request(params, listener, new ExecuteCallback() {
            @Override
            @SuppressWarnings("unchecked")
            protected void onSuccess(String str) {
                if (listener != null) {
                    listener.onSuccess(GSON.fromJson(str, type));
                }
            }
        });
    }

    /** Asks the backend to send a verification code to {@code mobile}. */
    public void requestVerificationCode(String mobile, int isCheck, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("is_check", String.valueOf(isCheck));
        call(getApiService().getAuthCode(buildRequestParams(params)), BaseVo.class, listener);
    }

    /**
     * The {@code data} field for {@code params}: the client's fields and the user's login are
     * added, then the signature, then the encoding.
     */
    protected String buildRequestParams(Map<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        } else if (!(params instanceof TreeMap)) {
            params = new TreeMap<>(params);
        }
        params.put("client_type", "1");
        params.put("oldtgid", AppUtils.getOldTgid());
        params.put("tgid", AppUtils.getTgid());
        params.put("vc", "1");
        params.put("version", String.valueOf(versionCode()));
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (requiresToken(params.get("api")) && userInfo != null) {
            params.put("uid", String.valueOf(userInfo.getUid()));
            params.put("username", String.valueOf(userInfo.getUsername()));
            params.put("token", userInfo.getToken());
        }
        params.put("sign", AppUtils.createSign(params));
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                entry.setValue(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            return URLEncoder.encode(Des.encrypt(AppUtils.joinParams(params)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a call sends the user's login; every call does when there is one. */
    protected boolean requiresToken(String api) {
        return true;
    }

    private static int versionCode() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Turns a legacy reply into the caller's Vo: subclasses read the body in onSuccess.
     */
    public abstract static class ExecuteCallback {

        public StringCallback buildCallback(final OnNetWorkListener listener) {
            return new StringCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    if (listener != null) {
                        listener.onBefore();
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    ExecuteCallback.this.onSuccess(response.body());
                }

                @Override
                public void onError(Response<String> response) {
                    if (listener != null) {
                        listener.onFailure(String.valueOf(response.getException()));
                    }
                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onAfter();
                    }
                }
            };
        }

        protected abstract void onSuccess(String str);
    }
}

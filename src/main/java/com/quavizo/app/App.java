package com.quavizo.app;

import android.app.Application;
import android.content.Context;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.LiteConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.quavizo.app.core.ui.receiver.NetStateReceiver;
import com.quavizo.app.crash.CrashHandler;
import com.quavizo.app.report.TouTiaoSdkAgency;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.litepal.LitePal;

/**
 * The application. Its static accessors hand the running instance to code that has no Context.
 */
public class App extends Application {

    private static App instance;
    private HttpProxyCacheServer proxy;
    private static final DeviceBean deviceBean = new DeviceBean();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
        CrashHandler.getInstance().init(this, this);
        LitePal.initialize(this);
        OkGo.getInstance().init(this);
        NetStateReceiver.register(this);
        TouTiaoSdkAgency.getInstance().init(this);
        // The engine starts in every process of the app: the main process, its :server and the
        // :vlapp stub slots; each takes its part from its process name.
        CalviTia.get().init(this, new LiteConfig.Builder().build());
    }

    /** The device fields requests carry, filled in as they are first read. */
    public static DeviceBean getDeviceBean() {
        return deviceBean;
    }

    /** The word for a download in prompts ("游戏下载中…"). */
    public static String getDownloadText() {
        return "下载";
    }

    /** The label of a game row's detail button. */
    public static String getDetailText() {
        return "详情";
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static App f() {
        return instance;
    }

    /** The video cache proxy the list videos play through. */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}

package com.quavizo.app;

import android.app.Application;
import android.content.Context;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.LiteConfig;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application. Its static accessors hand the running instance to code that has no Context.
 */
public class App extends Application {

    private static App instance;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The engine starts in every process of the app: the main process, its :server and the
        // :vlapp stub slots; each takes its part from its process name.
        CalviTia.get().init(this, new LiteConfig.Builder().build());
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

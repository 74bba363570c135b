package com.quavizo.app;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its static accessors hand the running instance to code that has no Context.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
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
}

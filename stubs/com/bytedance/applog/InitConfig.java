// Stand-in for ByteDance AppLog's com.bytedance.applog.InitConfig: the app id, channel and the
// settings the app turns on, kept as given (the two switches under the short names the app calls).
package com.bytedance.applog;

public class InitConfig {

    private final String appId;
    private final String channel;
    private int uriConfig;
    private ILogger logger;
    private boolean o;
    private boolean c;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void o(boolean on) {
        this.o = on;
    }

    public void c(boolean on) {
        this.c = on;
    }
}

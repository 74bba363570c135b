/*
 * Carries what is needed to launch through a proxy: the proxied intent, the proxy's ActivityInfo,
 * a user id and a binder token. packInto stores the four values as Intent extras under fixed keys.
 * The Intent constructor reads them back under the same keys, so a record can travel inside an
 * Intent and be rebuilt on the other side.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;

public class Application {

    public Intent proxyIntent;
    public ActivityInfo proxyInfo;
    public int userId;
    public IBinder token;
    // Opaque-predicate counters; they carry no state of the record.
    private static int guardSeed = 1;
    private static int pendingGuardState;

    public Application(Intent proxyIntent, ActivityInfo proxyInfo, int userId, IBinder token) {
        this.proxyIntent = proxyIntent;
        this.proxyInfo = proxyInfo;
        this.userId = userId;
        this.token = token;
    }

    /**
     * Any failure, such as an intent with no extras, is logged and not rethrown. Fields read
     * before the failure keep their values; the rest stay at their defaults, null and userId 0.
     * The value -1 applies only when the bundle exists but lacks the user id key.
     */
    public Application(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            this.proxyIntent = bundle.getParcelable("_proxy_intent_");
            this.proxyInfo = bundle.getParcelable("_proxy_info_");
            this.userId = bundle.getInt("_proxy_user_id_", -1);
            this.token = bundle.getBinder("_proxy_token_");
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    public void packInto(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("_proxy_intent_", proxyIntent);
        bundle.putParcelable("_proxy_info_", proxyInfo);
        bundle.putInt("_proxy_user_id_", userId);
        bundle.putBinder("_proxy_token_", token);
        // putExtras merges into the intent's existing extras, so it replaces older values under
        // these keys and keeps unrelated extras.
        intent.putExtras(bundle);
        int guardCode = guardSeed;
        guardCode += 7;
        pendingGuardState = guardCode % 128;
        if ((guardCode % 2) == 0) {
        }
    }
}

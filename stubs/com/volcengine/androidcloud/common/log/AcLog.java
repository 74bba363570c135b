// Stand-in for the Volcengine cloud-game SDK's log (com.volcengine.androidcloud.common.log.AcLog),
// which no registry serves: lines go to the platform log.
package com.volcengine.androidcloud.common.log;

import android.util.Log;

public class AcLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

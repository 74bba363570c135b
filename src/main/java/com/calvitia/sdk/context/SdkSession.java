/*
 * Supplies two ids. The identifier is persistent: it is stored in a "session" preferences file
 * opened with MODE_MULTI_PROCESS and reused across restarts. The session id lives only in memory
 * for the current process. Both are cached in static fields once created.
 */
package com.calvitia.sdk.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.UUID;

public class SdkSession {

    private static SharedPreferences prefs;
    private static String identifier;
    private static String sessionId;

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = HostContext.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        }
        return prefs;
    }


    /**
     * Get the sdk identifier, created once and kept in preferences.
     */
    public static String getIdentifier() {
        // If HostContext has no context yet, getPrefs throws. The error is logged, null is
        // returned and the next call tries again.
        try {
            if(identifier == null){
                identifier = loadIdentifier();
            }
        } catch (Exception e) {
            AppLogger.error("getIdentifier error -> "+ e.getMessage());
        }
        return identifier;
    }


    /**
     * Get the random session id of this process.
     */
    public static String getSessionId() {
        try {
            if(sessionId == null){
                // Removing the dashes leaves 32 hex characters.
                sessionId = UUID.randomUUID().toString().replace("-","");
            }
        } catch (Exception e) {
            AppLogger.error("getSessionId error -> "+ e.getMessage());
        }
        return sessionId;
    }


    private static String loadIdentifier(){
        String id = getPrefs().getString("sdk_identifier",null);
        if(id == null){
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later getString in this process sees the id immediately.
            id = "lt" + RandomUtils.randomString();
            getPrefs().edit().putString("sdk_identifier",id).apply();
        }
        return  id;
    }

}

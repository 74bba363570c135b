/*
 * Keeps a per-user record of component state integers in SharedPreferences, one preferences file
 * per user named with the user id. getStore creates each user's store on first request and caches
 * it, so later calls for that user share the same object. The store reads and writes integers
 * keyed by package and class. It can also drop every entry of one package or wipe the whole file.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;

import java.util.Map;

public class ActionBar
{

    /**
     * Synchronized on the class, so two threads asking for the same new user cannot both create
     * and cache a store.
     */
    public static synchronized Application getStore(int userId) {
        Application app;
        app = storesByUser.get(userId);
        if (app == null) {
            app = new Application(userId);
            storesByUser.put(userId, app);
        }
        return app;
    }

    private static SparseArray<Application> storesByUser = new SparseArray<>();

    public static class Application
    {

        private Application(int userId) {
            prefs = HostContext.getApplicationContext()
                .getSharedPreferences("user_component_state_" + userId, 0);
        }

        public int getComponentState(ComponentName componentName) {
            // A component that was never set reads as 0.
            int n = prefs.getInt(keyFor(componentName), 0) ;
            return n;
        }

        public void setComponentState(ComponentName componentName, int newState) {
            prefs.edit().putInt(keyFor(componentName), newState).apply();
        }

        public void removePackage(String packageName) {
            Map<String, ?> all = prefs.getAll();
            if (all == null) {
                return;
            }
            // keys are "<package>@<class>", so drop every entry of this package
            for (String key : all.keySet()) {
                if (!key.startsWith(packageName + "@")) {
                    continue;
                }
                prefs.edit().remove(key).apply();
            }
        }


        public void clearAll() {
            prefs.edit().clear().apply();
        }

        private String keyFor(ComponentName componentName) {
            String s = componentName.getPackageName();
            return s + "@" + componentName.getClassName();
        }

        private final SharedPreferences prefs;
    }
}

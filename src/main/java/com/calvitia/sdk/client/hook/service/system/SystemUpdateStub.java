/*
 * Hooks the system-update service. The nested EmptySystemUpdateManagerImpl is a local
 * ISystemUpdateManager.Stub that drops any update info it receives and answers queries with a
 * fresh Bundle whose status is 0.
 */
package com.calvitia.sdk.client.hook.service.system;

import android.os.Bundle;
import android.os.ISystemUpdateManager;
import android.os.PersistableBundle;

import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;

public class SystemUpdateStub extends OverridableServiceHook {
    public SystemUpdateStub(Object obj) {
        super(obj);
    }

    public static class EmptySystemUpdateManagerImpl extends ISystemUpdateManager.Stub {
        private static int flowCounter;
        private static int flowState = 1;

        @Override // android.os.ISystemUpdateManager
        public void updateSystemUpdateInfo(PersistableBundle persistableBundle) {
            int i = flowState + 61;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                ((EmptySystemUpdateManagerImpl) null).superHashCode();
            }
        }

        @Override // android.os.ISystemUpdateManager
        public Bundle retrieveSystemUpdateInfo() {
            // A new Bundle is built on each call, so nothing passed to updateSystemUpdateInfo ever
            // shows up here.
            Bundle bundle = new Bundle();
            // Only the status key is set; reads of any other key from this bundle get the
            // defaults.
            bundle.putInt("status", 0);
            int i = flowState + 73;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    return bundle;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return bundle;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

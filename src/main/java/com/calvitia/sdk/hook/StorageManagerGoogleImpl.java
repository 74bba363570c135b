/*
 * Holds two argument-rewriting handlers for storage-manager calls. StorageVolumeHook swaps an
 * Integer first argument for the host uid, or for the current user id on Android 13 and later, and
 * then applies ReplaceArgsHandler.replaceLastZeroIntArg. If the real call throws on Android 13 or
 * later, it builds a StorageVolume array from the host's volumes whose type is 2. DirectoryHook
 * ends a call early when the directory path in its last argument exists or can be created locally,
 * and otherwise lets the call through. Both rely on ReplaceArgsHandler's canHandle and invoke for
 * the default path.
 */
package com.calvitia.sdk.hook;

import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostStorageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class StorageManagerGoogleImpl {

    static class StorageVolumeHook extends ReplaceArgsHandler {
        private static int flowIndex;
        private static int flowStep = 1;

        @Override
        public boolean canHandle(Object target, Method method, Object... args) {
            int seed = flowStep;
            int step = seed + 5;
            flowIndex = step % 128;
            int parity = step % 2;
            // The rewriting happens inside canHandle, so args are already changed when invoke
            // runs. A null or empty array skips all rewriting and goes straight to the base check.
            if (args != null) {
                seed += 73;
                flowIndex = seed % 128;
                int parity2 = seed % 2;
                if (args.length != 0) {
                    // replace the user id passed as first argument
                    if (args[0] instanceof Integer) {
                        if (!AndroidVersionCompat.isAndroid13OrLater()) {
                            args[0] = HostContext.getUid();
                        } else {
                            int step3 = flowStep + 67;
                            flowIndex = step3 % 128;
                            int parity3 = step3 % 2;
                            args[0] = UserIdHelper.getCurrentUserId();
                        }
                    }
                    // Applied whenever args is non-empty, whether or not the first argument was an
                    // Integer.
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    boolean result = super.canHandle(target, method, args);
                    int step4 = flowIndex + 43;
                    flowStep = step4 % 128;
                    int parity4 = step4 % 2;
                    return result;
                }
            }
            boolean result = super.canHandle(target, method, args);
            int step2 = flowIndex + 105;
            flowStep = step2 % 128;
            int parity2 = step2 % 2;
            return result;
        }

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int step = flowIndex + 3;
            flowStep = step % 128;
            int parity = step % 2;
            try {
                return super.invoke(target, method, args);
            } catch (Throwable error) {
                AppLogger.error(error);
                // Below Android 13 the original failure is rethrown after logging, so callers see
                // the same exception as the unhooked call would raise.
                if (!AndroidVersionCompat.isAndroid13OrLater()) {
                    throw error;
                }
                // build the volumes of type 2 from the host's volume list instead
                ArrayList<StorageVolume> volumes = new ArrayList<>();
                // The inner do-while skips volumes whose type is not 2 and returns when the
                // iterator runs out. An empty host list therefore yields an empty array, not null.
                Iterator<VolumeInfo> iterator = HostStorageManager.getInstance().getVolumes().iterator();
                int step2 = flowIndex + 93;
                flowStep = step2 % 128;
                while (true) {
                    int parity2 = step2 % 2;
                    VolumeInfo info;
                    do {
                        if (!iterator.hasNext()) {
                            return volumes.toArray(new StorageVolume[volumes.size()]);
                        }
                        info = iterator.next();
                    } while (info.type != 2);
                    int step3 = flowStep + 19;
                    flowIndex = step3 % 128;
                    int parity3 = step3 % 2;
                    // Each kept volume is built with the host application context for the current
                    // user id.
                    volumes.add(info.buildStorageVolume(HostContext.getApplicationContext(), UserIdHelper.getCurrentUserId(), false));
                    step2 = flowStep + 71;
                    flowIndex = step2 % 128;
                }
            }
        }

        @Override
        public boolean isEnabled() {
            int seed = flowIndex;
            int step = seed + 105;
            flowStep = step % 128;
            int parity = step % 2;
            int step2 = seed + 67;
            flowStep = step2 % 128;
            if (step2 % 2 == 0) {
                try {
                    ((StorageVolumeHook) null).superHashCode();
                    return true;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return true;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class DirectoryHook extends ReplaceArgsHandler {
        private static int flowIndex;
        private static int flowStep = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // Expects a non-empty args whose last element is a String path. An empty array throws
            // ArrayIndexOutOfBoundsException, and a non-String last element throws
            // ClassCastException.
            String path = (String) args[args.length - 1];
            File file = new File(path);
            // skip the real call when the directory exists or can be created here
            if (file.exists() || file.mkdirs()) {
                // Returns the Integer 0 as the call's result without reaching the service. Only
                // when the directory is absent and mkdirs fails does the call go through to
                // super.invoke.
                return 0;
            }
            int step = flowStep + 37;
            flowIndex = step % 128;
            int parity = step % 2;
            Object result = super.invoke(target, method, args);
            int step2 = flowStep + 17;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
            return result;
        }

        @Override
        public boolean canHandle(Object target, Method method, Object... args) {
            int step = flowStep + 51;
            flowIndex = step % 128;
            int parity = step % 2;
            // As in StorageVolumeHook, args is rewritten before the base check, so invoke later
            // sees the changed array.
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            boolean result = super.canHandle(target, method, args);
            int step2 = flowIndex + 87;
            flowStep = step2 % 128;
            int parity2 = step2 % 2;
            return result;
        }
    }
}

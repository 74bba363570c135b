/*
 * Builds the Intents that send a guest service start, bind or binder fetch to a stub service class
 * in the host package. Each one picks the stub through ActionBar.serviceClassName, using
 * getForegroundType to choose between plain and foreground stubs. Each also packs the real
 * component, ServiceInfo and request details into the intent through one of the Dialog record
 * types.
 */
package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.manager.VirtualPackageManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class Activity {
    // parityOdd always holds an odd value and parityEven an even one,
    // so the branches guarded by their parity never run.
    private static int parityOdd = 1;
    /**
     * Counts bind intents in this process so each one gets a distinct type string.
     */
    private static final AtomicInteger bindCounter = new AtomicInteger(0);
    private static int parityEven;

    static {
        int next = parityOdd + 101;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int unreachable = 1 / 0;
        }
    }

    /**
     * Returns the manifest foreground service type on API 29 and above, else 0; a null serviceInfo
     * also gives 0, which selects the plain service stub.
     */
    public static int getForegroundType(ServiceInfo serviceInfo) {
        if (serviceInfo != null && Build.VERSION.SDK_INT >= 29) {
            int next = parityOdd + 113;
            parityEven = next % 128;
            int type = serviceInfo.getForegroundServiceType();
            if (next % 2 != 0) {
                int unreachable = 36 / 0;
            }
            return type;
        }
        int next = parityEven + 1;
        parityOdd = next % 128;
        return 0;
    }

    public static Intent createServiceIntent(int id, ServiceInfo serviceInfo, Intent target, int flags) {
        Intent intent = new Intent();
        int foreground = getForegroundType(serviceInfo);
        // serviceInfo must be non-null from here, since its fields are read directly.
        String name = ActionBar.serviceClassName(id, serviceInfo.flags, foreground);
        String hostPackageName = VirtualPackageManager.getInstance().getHostPackageName(serviceInfo.packageName);
        intent.setClassName(hostPackageName, name);
        new Dialog.Activity(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, target, flags).writeToIntent(intent);
        int next = parityEven + 3;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            int unreachable = 36 / 0;
        }
        return intent;
    }

    public static Intent createBindServiceIntent(int id, ServiceInfo serviceInfo, Intent target, int flags, int userId, IServiceConnection connection) {
        Intent intent = new Intent();
        String name = ActionBar.serviceClassName(id, serviceInfo.flags, getForegroundType(serviceInfo));
        String targetHostPackageName = VirtualPackageManager.getInstance().getHostPackageName(serviceInfo.packageName);
        intent.setClassName(targetHostPackageName, name);
        // The type makes every bind intent distinct, since Intent.filterEquals compares types: pid
        // 1234, counter 0, package p and name q give "bind_service_1234_0_p|q". Locale.US keeps
        // the digits ASCII.
        intent.setType(String.format(Locale.US, "bind_service_%d_%d_%s|%s", Integer.valueOf(android.os.Process.myPid()), Integer.valueOf(bindCounter.getAndIncrement()), serviceInfo.packageName, serviceInfo.name));
        new Dialog.TaskDescription(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, target, flags, userId, connection).writeToIntent(intent);
        int next = parityOdd + 47;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int unreachable = 29 / 0;
        }
        return intent;
    }

    /**
     * Unlike the other builders this sets no component: the stub class name goes in as the action,
     * and it is set again after writeToIntent so the intent ends with that action.
     */
    public static Intent createBinderIntent(int stubId, ServiceInfo serviceInfo, ComponentName componentName,
                                            int userId, int flags, IBinder fetcher) {
        Intent intent = new Intent();
        String action = ActionBar.serviceClassName(stubId, serviceInfo.flags, getForegroundType(serviceInfo));
        intent.setAction(action);
        new Dialog.Application(userId, componentName, flags, fetcher).writeToIntent(intent);
        intent.setAction(action);
        int next = parityOdd + 47;
        parityEven = next % 128;
        return intent;
    }
}

package com.calvitia.sdk.client.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The guest's manifest receivers registered in its own process: a receiver gets one host
 * registration for each of its intent filters, which creates the guest's receiver class and hands
 * it the broadcast. A receiver is registered once.
 */
public final class Application {
    private static final Application INSTANCE = new Application();

    private final Map<ComponentName, BroadcastReceiver> registered = new HashMap<>();

    private Application() {
    }

    public static Application getInstance() {
        return INSTANCE;
    }

    public void registerReceiver(ReceiverInfo info) {
        ComponentName component = new ComponentName(info.info.packageName, info.info.name);
        synchronized (registered) {
            if (registered.containsKey(component) || info.filters == null) {
                return;
            }
            Context context = VirtualClient.getInst().getContext();
            BroadcastReceiver receiver = new GuestReceiver(info.info);
            for (IntentFilter filter : info.filters) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            }
            registered.put(component, receiver);
        }
    }

    /** Creates the guest's receiver for each broadcast, as the system does for manifest receivers. */
    static final class GuestReceiver extends BroadcastReceiver {
        private final ActivityInfo info;

        GuestReceiver(ActivityInfo info) {
            this.info = info;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PendingResult result = goAsync();
            try {
                ClassLoader loader = VirtualClient.getInst().getClassLoader();
                BroadcastReceiver receiver = (BroadcastReceiver) loader.loadClass(info.name).newInstance();
                intent.setExtrasClassLoader(loader);
                receiver.setPendingResult(result);
                receiver.onReceive(VirtualClient.getInst().getContext(), intent);
                // A receiver that did not call goAsync itself is finished here.
                if (result != null && receiver.getPendingResult() != null) {
                    result.finish();
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                AppLogger.error(e);
                if (result != null) {
                    result.finish();
                }
            }
        }
    }
}

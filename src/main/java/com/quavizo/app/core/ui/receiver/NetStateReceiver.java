/*
 * Tracks connectivity in static fields and turns each connectivity broadcast into an EventCenter
 * event on the default EventBus. register attaches one shared instance to the application context
 * for both the system action and a custom action. sendNetStateChanged broadcasts the custom action
 * to force a recheck. Each handled broadcast updates connected and, when online, netType, which
 * isConnected and getNetType read.
 */
package com.quavizo.app.core.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quavizo.app.core.tool.LogUtil;
import com.quavizo.app.core.tool.NetUtil;
import com.quavizo.app.core.ui.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class NetStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStateReceiver";

    private static BroadcastReceiver receiver;
    private static final String CUSTOM_CONNECTIVITY_ACTION = "com.quavizo.app.core.net.conn.CONNECTIVITY_CHANGE";
    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final int CODE_NET_CONNECTED = 10001;
    public static final int CODE_NET_DISCONNECTED = 10002;

    /**
     * Starts true, so isConnected reports connected before any broadcast is handled.
     */
    private static boolean connected = true;
    /**
     * Null until a broadcast finds the network available, and keeps the last type after a
     * disconnect.
     */
    private static NetUtil.NetType netType;

    /**
     * Double-checked creation under the class lock.
     */
    private static BroadcastReceiver getInstance() {
        if (receiver == null) {
            synchronized (NetStateReceiver.class) {
                if (receiver == null) {
                    receiver = new NetStateReceiver();
                }
            }
        }
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Storing this makes unregister target whichever receiver last handled a broadcast.
        receiver = this;
        if (intent.getAction().equalsIgnoreCase(CONNECTIVITY_ACTION) || intent.getAction().equalsIgnoreCase(CUSTOM_CONNECTIVITY_ACTION)) {
            // Availability alone picks the event. It posts CODE_NET_DISCONNECTED (10002) when
            // unavailable, otherwise CODE_NET_CONNECTED (10001), with no tag or data.
            boolean netStat = NetUtil.isNetworkAvailable(context);
            if (!netStat) {
                LogUtil.i(TAG, "<--- " + "network disconnected" + " --->");
                connected = false;
                EventBus.getDefault().post(new EventCenter<>(CODE_NET_DISCONNECTED));
            } else {
                LogUtil.i(TAG, "<--- " + "network connected" + " --->");
                connected = true;
                netType = NetUtil.getNetType(context);
                EventBus.getDefault().post(new EventCenter<>(CODE_NET_CONNECTED));
            }
        }
    }

    /**
     * register
     *
     * @param context
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CUSTOM_CONNECTIVITY_ACTION);
        filter.addAction(CONNECTIVITY_ACTION);

        // The application context ties the registration to the app rather than one screen.
        context.getApplicationContext().registerReceiver(NetStateReceiver.getInstance(), filter);
    }

    public static void sendNetStateChanged(Context context) {
        Intent intent = new Intent();
        intent.setAction(CUSTOM_CONNECTIVITY_ACTION);
        context.sendBroadcast(intent);
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static NetUtil.NetType getNetType() {
        return netType;
    }
}

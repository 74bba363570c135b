/*
 * Routes Intent broadcasts by action string between two kinds of receivers. In-process
 * BroadcastReceiver and IBroadcastReceiver.Stub objects go to a BroadcastReceiverRegistry that is
 * given this service at construction; receivers from other processes arrive through the
 * IBroadcastManager binder method as an IBinder plus an action list and are kept in receivers,
 * with a matching death recipient in deathRecipients, both keyed by the binder's hashCode.
 * sendBroadcast matches an intent's action against those remote records and calls each match's
 * onReceive, either on the calling thread or on an executor. A remote receiver leaves the table on
 * explicit unregister or when its process dies.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.systemservice.broadcast.BroadcastReceiverRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import android.os.IBinder.DeathRecipient;

public class BinderBroadcastManagerService extends IBroadcastManager.Stub {

    /**
     * Lazily created by getDefault under the class lock; the public constructor can still make
     * separate instances with their own tables.
     */
    private static BinderBroadcastManagerService instance;

    // Counters that only steer opaque branch conditions
    private static int lastCounter;
    private static int counter = 1;

    private final BroadcastReceiverRegistry registry;

    /**
     * Shares its keys with deathRecipients; both are changed together only while holding the
     * receivers lock, so a record and its death recipient are added and removed as a pair.
     */
    private final SparseArray<ReceiverRecord> receivers = new SparseArray<>();

    private final SparseArray<DeathRecipient> deathRecipients = new SparseArray<>();

    private final ExecutorService executor = InputStream.newCpuPool();

    public static BinderBroadcastManagerService getDefault() {
        synchronized (BinderBroadcastManagerService.class) {
            if (null == instance) {
                instance = new BinderBroadcastManagerService();
            }
            return instance;
        }
    }

    public BinderBroadcastManagerService() {
        registry = new BroadcastReceiverRegistry();
        registry.setBroadcastManager(this);
    }

    /**
     * The local overloads only forward to the registry and never touch the receivers table, which
     * is the only table dispatchBroadcast reads.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        int start = lastCounter;
        int i = (start & 0x65) + (start | 0x65);
        counter = i % 128;
        registry.registerReceiver(receiver, filter);
        int current = counter;
        int j = (current ^ 0x25) + ((current & 0x25) << 1);
        lastCounter = j % 128;
        if (j % 2 != 0) {
            ((BinderBroadcastManagerService) null).hashCode();
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        int start = lastCounter;
        int i = (start ^ 0xf) + ((start & 0xf) << 1);
        counter = i % 128;
        registry.registerReceiver(receiver, actions);
        if (i % 2 == 0) {
            int ignored = 46 / 0;
        }
    }

    public void registerReceiver(IBroadcastReceiver.Stub receiver, String... actions) {
        int start = lastCounter;
        int i = (start ^ 0x77) + ((start & 0x77) << 1);
        counter = i % 128;
        registry.registerReceiver(receiver, actions);
        int j = lastCounter + 100 - 1;
        counter = j % 128;
    }

    @Override
    public void registerReceiver(String[] actions, final IBinder binder) {
        try {
            final int callingPid = Binder.getCallingPid();
            // A null binder or a null or empty actions array is ignored without error. linkToDeath
            // runs before the lock, so a binder whose process is already dead throws, is logged,
            // and leaves no record behind.
            if (binder != null && actions != null && actions.length > 0) {
                DeathRecipient recipient = () -> onBinderDied(binder);
                binder.linkToDeath(recipient, 0);
                synchronized (receivers) {
                    // Registering the same binder again replaces its record and recipient, and the
                    // old recipient is unlinked only after the new one is linked and stored, so
                    // the binder stays watched throughout; registering with [A] and then [B]
                    // leaves it receiving only B.
                    ReceiverRecord previous = receivers.get(binder.hashCode());
                    DeathRecipient previousRecipient = deathRecipients.get(binder.hashCode());
                    deathRecipients.put(binder.hashCode(), recipient);
                    // Arrays.asList wraps the caller's array, so the stored action list is
                    // fixed-size.
                    ReceiverRecord record = new ReceiverRecord(Arrays.asList(actions), binder);
                    receivers.put(binder.hashCode(), record);
                    AppLogger.debug("[" + callingPid + "] register virtual receiver " + binder + ", actions = " + Arrays.toString(actions));
                    if (previous != null && previousRecipient != null) {
                        previous.getBinder().unlinkToDeath(previousRecipient, 0);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Runs when the remote process dies and reuses unregisterReceiver, which matches records by
     * binder identity.
     */
    private void onBinderDied(IBinder binder) {
        int start = counter;
        int i = (start & 0x65) + (start | 0x65);
        lastCounter = i % 128;
        try {
            unregisterReceiver(binder);
            if (i % 2 != 0) {
                ((BinderBroadcastManagerService) null).hashCode();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        int current = lastCounter;
        int j = ((current | 0x1d) << 1) - (current ^ 0x1d);
        counter = j % 128;
        if (j % 2 == 0) {
            int ignored = 17 / 0;
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        int i = counter + 31;
        lastCounter = i % 128;
        registry.unregisterReceiver(receiver);
        if (i % 2 != 0) {
            int ignored = 81 / 0;
        }
    }

    @Override
    public void unregisterReceiver(IBinder binder) {
        if (binder == null) {
            return;
        }
        try {
            synchronized (receivers) {
                // Records are matched by reference equality on the stored binder rather than by
                // key; the recipient under the same key is removed and unlinked so the departing
                // binder no longer calls back. The step ((index | 1) << 1) - (index ^ 1) equals
                // index + 1, for example 2 gives 6 - 3 = 3.
                for (int index = 0; index < receivers.size(); index = ((index | 1) << 1) - (index ^ 1)) {
                    int key = receivers.keyAt(index);
                    ReceiverRecord record = receivers.valueAt(index);
                    if (record.getBinder() == binder) {
                        receivers.remove(key);
                        AppLogger.debug("unregister virtual receiver " + binder);
                        DeathRecipient recipient = deathRecipients.get(key);
                        deathRecipients.remove(key);
                        if (recipient != null) {
                            binder.unlinkToDeath(recipient, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    @Override
    public void sendBroadcast(final Intent intent, boolean immediate) {
        int start = counter;
        int i = ((start | 0x43) << 1) - (start ^ 0x43);
        lastCounter = i % 128;
        // With immediate true the whole dispatch, including every onReceive call, finishes before
        // sendBroadcast returns; otherwise the intent is read later on the executor, so callers
        // should leave it unchanged afterwards.
        Runnable task = () -> dispatchBroadcast(intent);
        if (immediate) {
            int current = lastCounter;
            int j = (current ^ 0x77) + ((current & 0x77) << 1);
            counter = j % 128;
            task.run();
            int after = lastCounter;
            int k = ((after | 0x1d) << 1) - (after ^ 0x1d);
            counter = k % 128;
        } else {
            executor.execute(task);
        }
    }

    private void dispatchBroadcast(final Intent intent) {
        try {
            final List<IBroadcastReceiver> targets = new ArrayList<>();
            // A null intent or one without an action matches nothing; otherwise matching is exact
            // string equality through List.contains.
            if ((null != intent) && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                synchronized (receivers) {
                    // Targets are gathered under the lock and called after releasing it, so slow
                    // remote onReceive calls do not hold up registration or unregistration; (index
                    // | 1) + (index & 1) also equals index + 1.
                    for (int index = 0; index < receivers.size(); index = (index | 1) + (index & 1)) {
                        ReceiverRecord record = receivers.valueAt(index);
                        if (record.getActions().contains(action)) {
                            targets.add(record.getReceiver());
                        }
                    }
                }
            }
            for (int index = 0; index < targets.size(); index = ((index | 1) << 1) - (index ^ 1)) {
                try {
                    // Each delivery has its own catch, so a failing receiver is logged and the
                    // rest still get the intent; the outer catch covers failures while collecting
                    // targets.
                    targets.get(index).onReceive(intent);
                } catch (Throwable e) {
                    AppLogger.error("send broadcast error " + intent + ", " + e);
                }
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }
}

/*
 * Keeps a registry of dynamically registered broadcast receivers, keyed by each receiver's binder,
 * and mirrors every entry into an intent resolver so broadcasts can be matched against them.
 * Registration and removal both run under the lock on the receivers map, which also guards the
 * death-recipient map. A death recipient linked at registration removes the entry when the
 * receiver's process dies. sendBroadcast queues the intent on an executor. The worker merges
 * installed and dynamic matches, starts missing processes for installed receivers, and sends one
 * redirected intent per distinct referrer package through the host context.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IntentResolver;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.utils.PrintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class BroadcastManager {


    /**
     * Each sendBroadcast call submits one dispatch task here and discards the returned Future, so
     * dispatch failures show up only in the log written inside sendBroadcastInternal.
     */
    private final ExecutorService executor = InputStream.newBoundedPool(2);

    /**
     * Maps each receiver binder to its filter, and the same filter object is held by the resolver,
     * so both must be added and removed together while holding this map's lock.
     */
    private final Map<IBinder, ReceiverFilter> receivers = new HashMap<>();
    /**
     * Guarded by the receivers lock and filled only for binders still registered once linking has
     * finished.
     */
    private final Map<IBinder, IBinder.DeathRecipient> deathRecipients = new HashMap<>();
    /**
     * Has no lock of its own here; every access in this class goes through synchronized
     * (receivers).
     */
    private final IntentResolver<ReceiverFilter, ResolveInfo> resolver = new ReceiverResolver(this);

    /**
     * Ignores a null connection or filter and empty names. A second call for the same binder keeps
     * the first filter, so a new IntentFilter for an existing receiver is dropped. Exceptions are
     * logged, not thrown.
     */
    void registerReceiver(String packageName, String processName, IIntentReceiver connection, IntentFilter filter) {
        try {
            if (connection != null && filter != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(processName)) {
                IBinder binder = connection.asBinder();
                synchronized (receivers) {
                    if (receivers.containsKey(binder)) {
                        return;
                    }
                    ReceiverFilter componentIntentFilter = new ReceiverFilter(packageName, processName, filter);
                    receivers.put(binder, componentIntentFilter);
                    resolver.addFilter(componentIntentFilter);
                    AppLogger.debug("add dynamic receiver count = " + receivers.size() + " -> " + binder + ", " + componentIntentFilter);
                }
                // Linking runs outside the lock because linkToDeath is a binder call;
                // linkDeathRecipient rechecks membership afterwards in case the receiver was
                // removed in between.
                linkDeathRecipient(binder);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    private void linkDeathRecipient(IBinder binder) {
        IBinder.DeathRecipient deathRecipient;
        try {
            deathRecipient = () -> onBinderDied(binder);
            // linkToDeath throws if the remote process is already gone; that case is only logged
            // as a warning and the entry stays registered.
            binder.linkToDeath(deathRecipient, 0);
            synchronized (receivers) {
                if (receivers.containsKey(binder)) {
                    deathRecipients.put(binder, deathRecipient);
                    return;
                }
            }
            // Reached when the binder was removed between registration and linking, so the
            // recipient is detached again instead of being stored.
            binder.unlinkToDeath(deathRecipient, 0);
        } catch (Throwable e) {
            AppLogger.warn("linkToDeath " + e.getMessage());
        }
    }

    /**
     * Called on a binder thread when the receiver's process dies and uses the same removal path as
     * unregisterReceiver.
     */
    private void onBinderDied(IBinder binder) {
        removeDynamicReceiver(binder);
    }

    private void unlinkDeathRecipient(IBinder binder) {
        try {
            IBinder.DeathRecipient deathRecipient;
            synchronized (receivers) {
                // Taking the recipient out under the lock lets only one of several concurrent
                // removals get it, so unlinkToDeath runs at most once per link.
                deathRecipient = deathRecipients.remove(binder);
            }
            if (deathRecipient == null) {
                return;
            }
            binder.unlinkToDeath(deathRecipient, 0);
        } catch (Throwable e) {
            AppLogger.warn("unlinkToDeath " + e.getMessage());
        }
    }

    void unregisterReceiver(IIntentReceiver connection) {
        if (connection == null) {
            return;
        }
        removeDynamicReceiver(connection.asBinder());
    }

    /**
     * An unknown binder leaves both maps unchanged; unlinking still runs, finds no recipient and
     * returns.
     */
    private void removeDynamicReceiver(IBinder binder) {
        try {
            synchronized (receivers) {
                ReceiverFilter componentIntentFilter = receivers.remove(binder);
                if (componentIntentFilter != null) {
                    resolver.removeFilter(componentIntentFilter);
                    AppLogger.debug("remove dynamic receiver count = " + receivers.size() + " -> " + binder + ", " + componentIntentFilter);
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        // Runs after the lock is released, so the binder call is never made while holding it.
        unlinkDeathRecipient(binder);
    }

    public void sendBroadcast(Intent intent) {
        executor.submit(() -> dispatchBroadcast(intent));
    }

    private void dispatchBroadcast(Intent intent) {
        sendBroadcastInternal(intent);
    }

    /**
     * Matches only dynamically registered filters. MATCH_DEFAULT_ONLY is the one flag read, and
     * user id 0 is passed to the resolver. The type is resolved through the host content resolver.
     */
    public List<ResolveInfo> queryReceivers(Intent intent, int flags) {
        String resolvedType = intent.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver());
        boolean defaultOnly = (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
        synchronized (receivers) {
            return resolver.queryIntent(intent, resolvedType, defaultOnly, 0);
        }
    }

    private void sendBroadcastInternal(Intent nowIntent) {
        try {
            List<ResolveInfo> virtualReceivers = new ArrayList<>();
            // Manifest receivers from the package service come first in the merged list, followed
            // by dynamic matches; both use flags 0 and user 0.
            List<ResolveInfo> installedReceivers = VirtualPackageManagerService.getDefault().queryBroadcastReceiversAsUser(nowIntent, 0, 0);
            if (installedReceivers != null) {
                virtualReceivers.addAll(installedReceivers);
            }
            {
                List<ResolveInfo> list = queryReceivers(nowIntent, 0);
                if (list != null) {
                    virtualReceivers.addAll(list);
                }
            }
            if (virtualReceivers.isEmpty()) {
                AppLogger.debug("send broadcast receiver not found -> " + PrintUtils.toLogString((Object) nowIntent));
                return;
            }
            // Start the process of each installed receiver that is not running yet
            for (int i = 0; installedReceivers != null && i < installedReceivers.size(); i++) {
                try {
                    long start = SystemClock.uptimeMillis();
                    ActivityInfo activityInfo = installedReceivers.get(i).activityInfo;
                    String packageName = activityInfo.packageName;
                    String processName = activityInfo.processName;
                    // A process is started by acquiring a provider client with an empty authority
                    // for the receiver's package and process. The loop moves on only after that
                    // call returns, and the time taken is logged.
                    if (VirtualActivityManagerService.getDefault().findProcessLocked(processName) == null) {
                        AppLogger.debug("send broadcast start process [" + processName + "] " + activityInfo);
                        ProviderInfo providerInfo = new ProviderInfo();
                        providerInfo.applicationInfo = VirtualPackageManagerService.getDefault().getApplicationInfo(packageName, 0);
                        providerInfo.packageName = packageName;
                        providerInfo.processName = processName;
                        providerInfo.authority = "";
                        VirtualActivityManagerService.getDefault().acquireProviderClient(com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId(), providerInfo);
                        AppLogger.debug("send broadcast start process [" + processName + "] " + activityInfo + " " + (SystemClock.uptimeMillis() - start) + "ms");
                    }
                } catch (Exception e) {
                    AppLogger.error("send broadcast start process error", e);
                }
            }
            // The ordered set collapses receivers that share a referrer into one send, keeping
            // first-seen order. For example, three receivers from two packages that map to one
            // referrer give a single broadcast.
            Set<String> referrers = new LinkedHashSet<>();
            for (ResolveInfo receiver : virtualReceivers) {
                if (receiver != null && receiver.activityInfo != null) {
                    if (!TextUtils.isEmpty(receiver.activityInfo.packageName)) {
                        referrers.add(VirtualPackageManagerService.getDefault().getReferrer(receiver.activityInfo.packageName));
                    }
                }
            }

            for (String referrer : referrers) {
                // The intent is redirected again for each referrer before setPackage limits the
                // host's delivery to that package.
                Intent proxyIntent = com.calvitia.sdk.helper.IntentRedirector.redirectIntent(nowIntent, 0);
                proxyIntent.setPackage(referrer);
                AppLogger.debug("send broadcast proxy intent = " + PrintUtils.toLogString((Object) proxyIntent));
                HostContext.getApplicationContext().sendBroadcast(proxyIntent);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }

    }
}

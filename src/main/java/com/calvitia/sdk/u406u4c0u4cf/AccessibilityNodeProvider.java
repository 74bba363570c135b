/*
 * Lazily created singleton client for the system service named "content", wrapped as
 * IContentService. Each method casts getService() to that interface and forwards one call covering
 * content observers, sync requests, periodic syncs, sync settings or status listeners. Exceptions
 * are logged and swallowed, and the method returns a neutral value instead: null for adapter types
 * and sync status, false for boolean queries, 0 for syncability, and a new empty list for list
 * queries. Observer registration and change notification also append the host's target SDK version
 * from HostContext.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.content.IContentService;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProvider extends TaskDescription {
    private static AccessibilityNodeProvider instance;

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return asContentService(iBinder);
    }

    /**
     * The class lock ensures that only one instance is created, even if threads race on first use.
     */
    public static AccessibilityNodeProvider getInstance() {
        synchronized (AccessibilityNodeProvider.class) {
            if (instance == null) {
                instance = new AccessibilityNodeProvider();
            }
        }
        return instance;
    }

    private AccessibilityNodeProvider() {
        super("content");
    }

    public IContentService asContentService(IBinder iBinder) {
        return IContentService.Stub.asInterface(iBinder);
    }

    /**
     * The caller's userHandle is forwarded as given, unlike in the *AsUser methods; the last
     * argument is the host's target SDK version, not a value the caller chooses.
     */
    public void registerContentObserver2(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle) {
        try {
            ((IContentService) getService()).registerContentObserver(uri,
                    notifyForDescendants,
                    observer,
                    userHandle,
                    HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void unregisterContentObserver2(IContentObserver observer) {
        try {
            ((IContentService) getService()).unregisterContentObserver(observer);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * userId comes from the caller here; the observer and both flags are forwarded unchanged, with
     * the host's target SDK version appended.
     */
    public void notifyChange2(Uri uri, IContentObserver observer, boolean observerWasSelf, boolean syncToNetwork, int userId) {
        try {
            ((IContentService) getService()).notifyChange(uri,
                    observer,
                    observerWasSelf,
                    syncToNetwork,
                    userId,
                    HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * No user is passed here or in sync2 and cancelSync2, and extras is handed to the service as
     * given.
     */
    public void requestSync2(Account account, String authority, Bundle extras) {
        try {
            ((IContentService) getService()).requestSync(account, authority, extras);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void sync2(SyncRequest request) {
        try {
            ((IContentService) getService()).sync(request);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void cancelSync2(Account account, String authority, ComponentName cname) {
        try {
            ((IContentService) getService()).cancelSync(account, authority, cname);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Returns null on failure, so callers that iterate the result must check it first.
     */
    public SyncAdapterType[] getSyncAdapterTypes2() {
        try {
            return ((IContentService) getService()).getSyncAdapterTypes();
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    public SyncStatusInfo getSyncStatus2(Account account, String authority, ComponentName cname) {
        try {
            return ((IContentService) getService()).getSyncStatus(account, authority, cname);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * false is returned both when auto-sync is off and when the call throws, so a caller cannot
     * tell the two apart.
     */
    public boolean getSyncAutomatically2(Account account, String authority) {
        try {
            return ((IContentService) getService()).getSyncAutomatically(account, authority);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    /**
     * The user comes from UserIdHelper.getCurrentUserId(), not from the caller. This holds for every
     * *AsUser call in this class.
     */
    public void setSyncAutomatically(Account account, String providerName, boolean sync) {
        try {
            ((IContentService) getService()).setSyncAutomaticallyAsUser(account,
                    providerName,
                    sync,
                    UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * pollFrequency is forwarded unchecked, so a zero or negative value reaches the service as is.
     */
    public void addPeriodicSync2(Account account, String authority, Bundle extras, long pollFrequency) {
        try {
            ((IContentService) getService()).addPeriodicSync(account, authority, extras, pollFrequency);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * A failed registration is only logged, so the caller gets no sign that the callback will
     * never be called.
     */
    public void addStatusChangeListener2(int mask, ISyncStatusObserver callback) {
        try {
            ((IContentService) getService()).addStatusChangeListener(mask, callback);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void removeStatusChangeListener2(ISyncStatusObserver callback) {
        try {
            ((IContentService) getService()).removeStatusChangeListener(callback);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void removePeriodicSync2(Account account, String authority, Bundle extras) {
        try {
            ((IContentService) getService()).removePeriodicSync(account, authority, extras);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Returns a fresh empty list on failure, unlike the null from getSyncAdapterTypes2; callers
     * can iterate without a null check but cannot tell a failure from having no syncs.
     */
    public List<PeriodicSync> getPeriodicSyncs2(Account account, String authority, ComponentName cname) {
        try {
            return ((IContentService) getService()).getPeriodicSyncs(account, authority, cname);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns 0 on failure, which is also the service's not-syncable answer, so an error looks the
     * same as a real result.
     */
    public int getIsSyncableAsUser2(Account account, String authority) {
        try {
            return ((IContentService) getService()).getIsSyncableAsUser(account, authority, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return 0;
    }

    public void setIsSyncable2(Account account, String authority, int syncable) {
        try {
            ((IContentService) getService()).setIsSyncable(account, authority, syncable);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Reads the master sync switch for the current user only; returns false on any failure.
     */
    public boolean getMasterSyncAutomatically() {
        try {
            return ((IContentService) getService()).getMasterSyncAutomaticallyAsUser(UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    /**
     * A failure is only logged, so the caller gets no sign that the switch was left unchanged.
     */
    public void setMasterSyncAutomatically(boolean flag) {
        try {
            ((IContentService) getService()).setMasterSyncAutomaticallyAsUser(flag, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean isSyncActive2(Account account, String authority, ComponentName component) {
        try {
            return ((IContentService) getService()).isSyncActive(account, authority, component);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    public boolean isSyncPending2(Account account, String authority, ComponentName cname) {
        try {
            return ((IContentService) getService()).isSyncPending(account, authority, cname);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    public List<SyncInfo> getCurrentSyncs2() {
        try {
            return ((IContentService) getService()).getCurrentSyncs();
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns a raw List, unlike the List<SyncInfo> from getCurrentSyncs2, and queries only the
     * current user; returns an empty list on failure.
     */
    public List getCurrentSyncsAsUser2() {
        try {
            return ((IContentService) getService()).getCurrentSyncsAsUser(UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }
}

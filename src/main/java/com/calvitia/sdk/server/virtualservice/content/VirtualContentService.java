package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ComponentName;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The content service of the virtual space: content observers registered by guests are told of
 * the changes guests notify (a change to a uri reaches the observers of that uri, of its
 * descendants, and of its ancestors that asked for descendants), and sync requests are kept
 * pending (no guest sync adapter is run). The other calls are those of LiteContentServiceOreo.
 */
public class VirtualContentService extends LiteContentServiceOreo {
    private static VirtualContentService instance;

    public static VirtualContentService getDefault() {
        synchronized (VirtualContentService.class) {
            if (instance == null) {
                instance = new VirtualContentService();
            }
        }
        return instance;
    }

    private static final class Observer {
        final Uri uri;
        final boolean notifyForDescendants;
        final IContentObserver observer;
        final int userId;

        Observer(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userId) {
            this.uri = uri;
            this.notifyForDescendants = notifyForDescendants;
            this.observer = observer;
            this.userId = userId;
        }
    }

    private static final class SyncRequest {
        final Account account;
        final String authority;

        SyncRequest(Account account, String authority) {
            this.account = account;
            this.authority = authority;
        }
    }

    private final List<Observer> observers = new ArrayList<>();
    private final List<SyncRequest> pendingSyncs = new ArrayList<>();

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userId, int targetSdkVersion) {
        if (uri == null || observer == null) {
            return;
        }
        synchronized (observers) {
            observers.add(new Observer(uri, notifyForDescendants, observer, userId));
        }
    }

    @Override
    public void unregisterContentObserver(IContentObserver observer) {
        if (observer == null) {
            return;
        }
        IBinder binder = observer.asBinder();
        synchronized (observers) {
            observers.removeIf(o -> o.observer.asBinder() == binder);
        }
    }

    @Override
    public void notifyChange(Uri uri, IContentObserver origin, boolean notifySelf, boolean syncToNetwork, int userId, int targetSdkVersion) {
        if (uri == null) {
            return;
        }
        IBinder originBinder = origin == null ? null : origin.asBinder();
        List<Observer> targets = new ArrayList<>();
        synchronized (observers) {
            for (Observer o : observers) {
                boolean self = o.observer.asBinder() == originBinder;
                if ((self && !notifySelf) || !sameUser(o.userId, userId) || !matches(o, uri)) {
                    continue;
                }
                targets.add(o);
            }
        }
        for (Observer o : targets) {
            try {
                o.observer.onChange(o.observer.asBinder() == originBinder, uri, userId);
            } catch (Throwable e) {
                AppLogger.warn(e);
                unregisterContentObserver(o.observer);
            }
        }
    }

    private static boolean sameUser(int observerUser, int changeUser) {
        return observerUser == changeUser || observerUser == -1 || changeUser == -1;
    }

    private static boolean matches(Observer o, Uri changed) {
        if (!Objects.equals(o.uri.getScheme(), changed.getScheme()) || !Objects.equals(o.uri.getAuthority(), changed.getAuthority())) {
            return false;
        }
        List<String> observed = o.uri.getPathSegments();
        List<String> path = changed.getPathSegments();
        int common = Math.min(observed.size(), path.size());
        if (!observed.subList(0, common).equals(path.subList(0, common))) {
            return false;
        }
        return path.size() <= observed.size() || o.notifyForDescendants;
    }

    @Override
    public void requestSync(Account account, String authority, Bundle extras) {
        synchronized (pendingSyncs) {
            pendingSyncs.add(new SyncRequest(account, authority));
        }
        AppLogger.debug("content sync requested for " + account + " " + authority + ": no sync adapter runs, kept pending");
    }

    @Override
    public boolean isSyncPending(Account account, String authority, ComponentName component) {
        synchronized (pendingSyncs) {
            for (SyncRequest request : pendingSyncs) {
                if ((account == null || account.equals(request.account)) && (authority == null || authority.equals(request.authority))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void cancelSync(Account account, String authority, ComponentName component) {
        synchronized (pendingSyncs) {
            pendingSyncs.removeIf(r -> (account == null || account.equals(r.account)) && (authority == null || authority.equals(r.authority)));
        }
    }
}

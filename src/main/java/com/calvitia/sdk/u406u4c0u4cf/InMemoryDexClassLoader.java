/*
 * Implements a content resolver on top of provider lookups that the subclass supplies. Each data
 * operation splits the URI authority, which may have the form userId@authority, into a bare
 * authority and a user id. It then gets a ContentProviderClient for that pair. Clients are built
 * from the subclass's provider binder and cached in map a. A cached entry is reused only while its
 * binder answers a ping, and it removes itself when the binder dies. Operations forward to the
 * client, picking the overload the running SDK level offers; on an error they log and return null,
 * -1 or nothing instead of throwing.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.calvitia.sdk.application.LiteContentResolver;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderClientJB;
import com.calvitia.sdk.reflect.android.database.Ref_ContentObserver;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class InMemoryDexClassLoader implements LiteContentResolver {
    /**
     * Called with a bare authority, 0 and a user id. A null or disabled result makes that
     * authority unusable for every operation.
     */
    protected abstract ProviderInfo queryProviderInfo(String str, int i, int i2);

    /**
     * Called with 0 and the resolved ProviderInfo. A null binder makes b(String) return null, so
     * the operation falls back to its failure value.
     */
    protected abstract IInterface createProviderBinder(int i, ProviderInfo providerInfo);

    /**
     * Receives the IContentObserver that Ref_ContentObserver.releaseContentObserver returns for
     * the given observer.
     */
    protected abstract void releaseObserver(IContentObserver iContentObserver);

    /**
     * Receives the URI with any user prefix removed, the observer's IContentObserver, its
     * deliverSelfNotifications flag, the descendants flag and the user id.
     */
    protected abstract void registerObserverWithFlags(Uri uri, IContentObserver iContentObserver, boolean z, boolean z2, int i);

    /**
     * Used by registerDescendantObserver, which passes the URI as given and the current user id.
     */
    protected abstract void registerObserver(Uri uri, boolean z, IContentObserver iContentObserver, int i);

    // Cached provider clients keyed by authority and user id.
    private final Map<StateListAnimator, TaskDescription> a = new HashMap<>();

    @Override
    public final Bundle call(Uri uri, String method, String arg, Bundle extras) {
        return callAuthority(uri.getAuthority(), method, arg, extras);
    }

    @Override
    public Bundle callAuthority(String authority, String method, String arg, Bundle extras) {
        try {
            ContentProviderClient client = b(authority);
            if (client == null) {
                return null;
            }
            // From API 29 the client's call takes the authority as an extra first argument; older
            // levels use the three-argument form.
            if (Build.VERSION.SDK_INT >= 29) {
                return client.call(authority, method, arg, extras);
            }
            return client.call(method, arg, extras);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.delete(uri, str, strArr);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        // -1 marks a missing client or a failure, distinct from 0 rows deleted.
        return -1;
    }

    @Override
    public final int deleteWithExtras(Uri uri, Bundle extras) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.delete(uri, extras);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return -1;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return this.insertWithExtras(uri, contentValues, null);
    }

    @Override
    public final Uri insertWithExtras(Uri uri, ContentValues values, Bundle extras) {
        try {
            ContentProviderClient client = this.b(uri.getAuthority());

            if (client != null) {
                // The insert overload that takes extras exists from API 30; older levels drop the
                // extras.
                if (Build.VERSION.SDK_INT >= 30) {
                    return client.insert(uri, values, extras);
                } else {
                    return client.insert(uri, values);
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return queryWithSignal(uri, strArr, str, strArr2, str2, null);
    }

    @Override
    public Cursor queryWithSignal(Uri uri, String[] strArr, String str, String[] strArr2, String str2,
                    CancellationSignal cancellationSignal) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.query(uri, strArr, str, strArr2, str2, cancellationSignal);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.update(uri, contentValues, str, strArr);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return -1;
    }

    @Override
    public final int updateWithExtras(Uri uri, ContentValues values, Bundle extras) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.update(uri, values, extras);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return -1;
    }

    @Override
    public void registerDescendantObserver(Uri uri, boolean notifyDescendants, ContentObserver contentObserver) {
        try {
            // Registers only when the authority resolves to an enabled provider for its user.
            // Otherwise the call does nothing, and it never throws.
            if (uri != null && contentObserver != null && a(uri.getAuthority())) {
                registerObserver(uri, notifyDescendants, Ref_ContentObserver.getContentObserver.invoke(contentObserver),
                        UserIdHelper.getCurrentUserId());
            }
        } catch (Throwable th) {
            AppLogger.error(th);
        }
    }

    @Override
    public final void unregisterObserver(ContentObserver observer) {
        try {
            releaseObserver(Ref_ContentObserver.releaseContentObserver.invoke(observer));
        } catch (Throwable t) {
            AppLogger.warn(t);
        }
    }

    @Override
    public void registerObserver(Uri uri, ContentObserver observer) {
        // Defaults to watching descendant URIs as well.
        registerObserverDescendants(uri, observer, true);
    }

    @Override
    public void registerObserverDescendants(Uri uri, ContentObserver observer, boolean descendants) {
        // Example: authority 10@media registers on a URI with authority media for user 10. Without
        // an @ prefix, the current user is used.
        registerObserverForUser(
                c(uri),
                observer,
                descendants,
                a(uri, UserIdHelper.getCurrentUserId())
        );
    }


    @Override
    public void registerObserverForUser(Uri uri, ContentObserver observer, boolean descendants, int userId) {
        try {
            registerObserverWithFlags(
                    uri,
                    Ref_ContentObserver.getContentObserver.invoke(observer),
                    observer.deliverSelfNotifications(),
                    descendants,
                    userId
            );
        } catch (Throwable t) {
            AppLogger.error(t);
        }
    }

    @Override
    public final InputStream openInputStream(Uri uri) {
        try {
            // File URIs are opened straight from their path, without any provider.
            if ("file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }

            AssetFileDescriptor assetFileDescriptor = openAssetFileWithSignal(uri, "", null);
            if (assetFileDescriptor != null) {
                return assetFileDescriptor.createInputStream();
            } else {
                return null;
            }
        } catch (Throwable t) {
            AppLogger.warn(t);
            return null;
        }
    }

    @Override
    public final OutputStream openOutputStreamDefault(Uri uri) {
        return openOutputStream(uri, "");
    }

    @Override
    public final OutputStream openOutputStream(Uri uri, String str) {
        try {
            AssetFileDescriptor assetFileDescriptor = openAssetFileWithSignal(uri, str, null);
            if (assetFileDescriptor != null) {
                return assetFileDescriptor.createOutputStream();
            }
            return null;
        } catch (Throwable th) {
            AppLogger.warn(th);
            return null;
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str, CancellationSignal cancellationSignal) {
        return openFileDescriptorWithSignal(uri, str, cancellationSignal);
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptor(Uri uri, String str) {
        return openFileDescriptorWithSignal(uri, str, null);
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptorWithSignal(Uri uri, String mode, CancellationSignal cancellationSignal) {
        AssetFileDescriptor afd = openAssetFileWithSignal(uri, mode, cancellationSignal);
        if (afd == null) {
            return null;
        }
        // Only a descriptor covering the whole file can be returned.
        if (afd.getDeclaredLength() < 0) {
            // getDeclaredLength returns -1 (UNKNOWN_LENGTH) when the descriptor covers the whole
            // file. A descriptor for part of a file carries an offset that a bare
            // ParcelFileDescriptor cannot express.
            return afd.getParcelFileDescriptor();
        }
        try {
            // Closes the partial descriptor so it is released before null is returned. Close
            // errors are ignored.
            afd.close();
        } catch (java.io.IOException e) {
        }
        return null;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        return openAssetFileWithSignal(uri, mode, null);
    }

    @Override
    public final AssetFileDescriptor openAssetFileWithSignal(Uri uri, String str, CancellationSignal cancellationSignal) {
        try {
            ContentProviderClient client = b(uri.getAuthority());
            if (client != null) {
                return client.openAssetFile(uri, str, cancellationSignal);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Checks that the authority resolves to an enabled provider for its user, without building or
     * caching a client.
     */
    private boolean a(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int userId = UserIdHelper.getCurrentUserId();
        String stripUserId = c(str);
        userId = a(str, userId);
        ProviderInfo queryProviderInfo = queryProviderInfo(stripUserId, 0, userId);
        return queryProviderInfo != null && queryProviderInfo.enabled;
    }

    /**
     * Returns a cached client whose binder is alive, or builds, caches and returns a new one. Null
     * comes back for an empty authority, a missing or disabled provider, a null binder or a failed
     * construction.
     */
    private ContentProviderClient b(String authority) {
        if (TextUtils.isEmpty(authority)) {
            return null;
        }

        int userId = UserIdHelper.getCurrentUserId();

        String cleanAuthority = c(authority);
        userId = a(authority, userId);

        StateListAnimator key = new StateListAnimator(cleanAuthority, userId);

        TaskDescription old;
        synchronized (a) {
            // The map is read under its own lock; the slow provider query and client construction
            // run outside it.
            old = a.get(key);
        }

        // a() pings the binder and removes a dead entry itself, so a stale client is never
        // returned.
        if (old != null && old.a()) {
            return old.a;
        }

        ProviderInfo info = queryProviderInfo(cleanAuthority, 0, userId);

        if (info == null || !info.enabled) {
            return null;
        }

        IInterface binder = createProviderBinder(0, info);

        if (binder == null) {
            return null;
        }

        // Built reflectively with the host application's ContentResolver, the provider binder and
        // a TRUE flag.
        ContentProviderClient client =
                Ref_ContentProviderClientJB.ctor.newInstance(
                        HostContext.getApplicationContext().getContentResolver(),
                        binder,
                        Boolean.TRUE
                );

        if (client == null) {
            return null;
        }

        // Another thread may have cached a client for the same key since the first lookup. That
        // entry is unlinked and removed before this one replaces it, so the map keeps one entry
        // per key.
        synchronized (a) {
            TaskDescription desc =
                    a.get(key);

            if (desc != null) {
                desc.b();
            }

            a.put(
                    key,
                    new TaskDescription(key, client, a)
            );
        }

        return client;
    }

    // Cache entry that drops itself when the provider's binder dies.
    private static class TaskDescription implements IBinder.DeathRecipient {
        /**
         * Cached client whose provider binder is watched for death.
         */
        public ContentProviderClient a;
        /**
         * The owning map; its own monitor guards removal, the same lock that b(String) uses.
         */
        public Map<StateListAnimator, TaskDescription> b;
        /**
         * Key under which this entry is stored and later removed.
         */
        public StateListAnimator c;

        public TaskDescription(StateListAnimator key, ContentProviderClient client,
                               Map<StateListAnimator, TaskDescription> map) {
            this.a = client;
            this.b = map;
            this.c = key;
            try {
                // The provider binder is read reflectively from the client. If linking fails, the
                // entry is still cached, and only the ping in a() detects a dead binder.
                Ref_ContentProviderClientJB.mContentProvider.get(client).asBinder().linkToDeath(this, 0);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        @Override
        public void binderDied() {
            b();
        }

        /**
         * Returns whether the provider binder still answers a ping. A false answer or an exception
         * removes the entry from the map.
         */
        public boolean a() {
            try {
                boolean result = Ref_ContentProviderClientJB.mContentProvider.get(a).asBinder().pingBinder();
                if (!result) {
                    b();
                }
                return result;
            } catch (Exception exc) {
                b();
                return false;
            }
        }

        /**
         * Removes the key from the map and detaches the death link. A failed unlink is only
         * logged.
         */
        public void b() {
            synchronized (b) {
                b.remove(c);
            }
            try {
                Ref_ContentProviderClientJB.mContentProvider.get(a).asBinder().unlinkToDeath(this, 0);
            } catch (Exception exc) {
                AppLogger.warn(exc);
            }
        }
    }

    // Cache key: authority plus user id.
    private static class StateListAnimator {
        private String a;
        private int b;

        public StateListAnimator(String authority, int userId) {
            this.a = authority;
            this.b = userId;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof StateListAnimator) {
                StateListAnimator other = (StateListAnimator) obj;
                // Objects.equals lets a null authority match another null authority without
                // throwing.
                return Objects.equals(a, other.a) &&
                        b == other.b;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The authority hash (0 when null) XORed with the user id, so equal keys always get
            // equal hashes.
            int hash = 0;
            if (a != null) {
                hash = a.hashCode();
            }
            return hash ^ b;
        }
    }

    // Removes a "userId@" prefix from an authority.
    private static String c(String authority) {
        if (authority == null) {
            return null;
        }
        // Without an @, lastIndexOf gives -1, and substring(0) returns the whole string. For
        // example, 10@media yields media, and null stays null.
        int index = authority.lastIndexOf('@');
        return authority.substring(index + 1);
    }

    private static Uri c(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Rebuilds the URI with only the authority changed; path, query and scheme are kept.
        Uri.Builder builder = uri.buildUpon();
        String auth = uri.getAuthority();
        String stripped = c(auth);
        builder.authority(stripped);
        return builder.build();
    }

    private static int d(Uri uri) {
        int defaultUser = UserIdHelper.getCurrentUserId();
        return a(uri, defaultUser);
    }

    private static int a(Uri uri, int defaultUser) {
        // A null URI falls back to the given default user.
        if (uri == null) {
            return defaultUser;
        } else {
            String authority = uri.getAuthority();
            return a(authority, defaultUser);
        }
    }

    // Reads the user id from a "userId@authority" string.
    private static int a(String authority, int defaultUserId) {
        if (authority == null) {
            return defaultUserId;
        }
        // For example, 10@media gives 10 and media gives defaultUserId. A non-numeric prefix such
        // as x@media falls back to the current user id. All shown callers pass the current user id
        // as the default, so both fallbacks agree.
        int index = authority.lastIndexOf('@');
        if (index == -1) {
            return defaultUserId;
        }
        String userIdString = authority.substring(0, index);
        try {
            return Integer.parseInt(userIdString);
        } catch (NumberFormatException e) {
            return UserIdHelper.getCurrentUserId();
        }
    }
}

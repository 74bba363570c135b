/*
 * Keeps notification bookkeeping for packages that run inside the host app and binds their
 * notification listener services. dealNotificationId and dealNotificationTag rewrite guest ids and
 * tags into the host's namespace, and per-package records map each rewritten pair back to its
 * original for lookup and per-user cancel. A background handler thread refreshes the listener set
 * one second after construction and again whenever the enabled-listeners secure setting changes.
 * Binding waits until onListenerConnected has stored a ranking update. Channel and group ids are
 * kept as per-package sets. The listener lists and the ranking update are guarded by mLock.
 */
package com.calvitia.sdk.server.virtualservice.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.service.notification.INotificationListener;
import android.service.notification.NotificationRankingUpdate;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostNotificationManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.NotificationServiceStub;
import com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.internal.LitePrefix;
import com.calvitia.sdk.compat.AndroidVersionCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Bookkeeping is in memory only, so everything below starts empty with each new instance.
 */
public class VirtualNotificationManagerService extends INotificationManager.Stub {
    /**
     * Created lazily by getDefault; building it starts the handler thread and registers the
     * settings observer.
     */
    private static VirtualNotificationManagerService sInstance;
    // Holds "pkg@userId" keys of packages whose notifications are disabled
    private final List<String> mDisabledPackages = new ArrayList<>();
    /**
     * Keyed by package name alone; each record carries its own userId, so one list holds every
     * user's notifications for that package.
     */
    private final HashMap<String, List<ActionBar>> mNotificationsByPackage = new HashMap<>();
    /**
     * Marks tags already rewritten by dealNotificationTag, which lets a second pass return them
     * unchanged.
     */
    private static final String TAG_PREFIX = "_my_tag_pf@";
    private Handler mHandler;
    /**
     * Held as Object and cast at use; stays null until onListenerConnected, and no listener is
     * bound while it is null.
     */
    private Object mRankingUpdate;
    /**
     * Recomputed on every refresh; true only when the host's NotificationServiceStub appears in
     * the enabled-listeners setting.
     */
    private boolean mListenersEnabled = false;
    /**
     * Channel and group ids by package; a package's entry is dropped once a delete leaves both of
     * its sets empty.
     */
    private final HashMap<String, Application> mApplications = new HashMap<>();


    /**
     * One posted notification: the rewritten id and tag plus, where known, the originals. Equality
     * compares id, tag, pkg and userId and ignores orgId and orgTag, so a probe built with null
     * originals finds the stored record. Records live only in lists and are matched through
     * equals.
     */
    private static class ActionBar {
        int id;
        Integer orgId;
        String tag, orgTag, pkg;
        int userId;

        ActionBar(int id, Integer orgId, String tag, String orgTag, String pkg, int userId) {
            this.id = id;
            this.orgId = orgId;
            this.tag = tag;
            this.orgTag = orgTag;
            this.pkg = pkg;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ActionBar) {
                ActionBar other = (ActionBar) obj;
                return other.id == this.id && TextUtils.equals(other.tag, this.tag) && TextUtils.equals(this.pkg, other.pkg)
                        && other.userId == this.userId;
            }
            return super.equals(obj);
        }
    }

    /**
     * Locks on the class so concurrent first calls build a single instance.
     */
    public static VirtualNotificationManagerService getDefault() {
        synchronized (VirtualNotificationManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualNotificationManagerService();
            }
        }
        return sInstance;
    }

    private NotificationManager mNotificationManager;

    public VirtualNotificationManagerService() {
        mNotificationManager = (NotificationManager) HostContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        registerListenerObserver();
        HandlerThread thread = new HandlerThread("lite-notification-thread");
        thread.start();
        // Message 1 is the only message handled, and it runs refreshListeners on this thread, so
        // settings reads and binds stay off the caller's thread.
        mHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    refreshListeners();
                }
            }
        };
        // The first refresh runs one second after construction.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }


    private void registerListenerObserver() {
        HostContext.getApplicationContext().getContentResolver().registerContentObserver(Settings.Secure.getUriFor(
                "enabled_notification_listeners"), false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                mHandler.obtainMessage(1).sendToTarget();
            }
        });
    }

    /**
     * Reads the setting outside the lock, then rebuilds the enabled list and binds any unbound
     * entries as one step under mLock.
     */
    final void refreshListeners() {
        mListenersEnabled = isListenerEnabled();
        synchronized (mLock) {
            collectListenerServices();
            bindEnabledListeners();
        }
    }

    /**
     * Caller must hold mLock. A component counts as bound if it is marked in mBoundComponents or a
     * connection for it reached onServiceConnected. Each bind passes user id 0 as an extra. A
     * failed bind clears its mark so the next refresh tries again.
     */
    private void bindEnabledListeners() {
        if (!mListenersEnabled) return;
        if (mRankingUpdate == null) return;
        for (ComponentName component : mEnabledComponents) {
            if (component == null) continue;
            boolean isBound = mBoundComponents.contains(component);
            if (!isBound) {
                for (StateListAnimator animator : mConnections) {
                    if (animator == null) continue;
                    if (component.equals(animator.component)) {
                        isBound = true;
                        break;
                    }
                }
            }
            if (!isBound) {
                try {
                    HostContext.getApplicationContext().bindService(new Intent()
                            .setComponent(component)
                            .putExtra("_calvitia_user_id_", 0), new StateListAnimator(component), Context.BIND_AUTO_CREATE);
                    // The mark is set as soon as bindService returns, because the connection
                    // enters mConnections only in onServiceConnected; without the mark, a refresh
                    // in between would bind a second time.
                    mBoundComponents.add(component);
                } catch (Throwable e) {
                    mBoundComponents.remove(component);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds mEnabledComponents from scratch. Services that do not declare the listener bind
     * permission are skipped. Every other service goes to setNotificationListenerStatusLocked with
     * granted false unless it belongs to the one named package. For example, three permitted
     * services with one from that package leave a single enabled entry.
     */
    private void collectListenerServices() {
        mEnabledComponents.clear();
        List<ResolveInfo> activities = VirtualPackageManagerService.getDefault().queryIntentServicesInternal(new Intent(
                        "android.service.notification.NotificationListenerService"), null, 4,
                0);
        if (activities != null) {
            for (ResolveInfo activity : activities) {
                boolean granted = false;
                ServiceInfo info = activity.serviceInfo;
                if (info == null) continue;
                if (!"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(info.permission)) continue;
                // Only the Android Auto listener is enabled automatically
                if ("com.google.android.projection.gearhead".equals(activity.serviceInfo.packageName)) granted = true;
                setNotificationListenerStatusLocked(new ComponentName(activity.serviceInfo.packageName, activity.serviceInfo.name), granted);
            }
        }
    }

    /**
     * Enabling appends without checking for an existing entry; disabling removes the first
     * matching entry.
     */
    public void setNotificationListenerStatusLocked(ComponentName component, boolean enabled) {
        final boolean isEnable = enabled;
        if (isEnable) {
            mEnabledComponents.add(component);
        } else {
            mEnabledComponents.remove(component);
        }
    }

    /**
     * The host's own stub must match one colon-separated entry exactly. Any exception during the
     * read or parse yields false.
     */
    private boolean isListenerEnabled() {
        try {
            String enabledNotificationListeners = Settings.Secure.getString(HostContext.getApplicationContext().getContentResolver(),
                    "enabled_notification_listeners");
            // The setting is a colon-separated list of flattened names such as
            // "a.b/a.b.L:host/com.calvitia.sdk.proxy.NotificationServiceStub". A null or empty value
            // means disabled.
            if (!TextUtils.isEmpty(enabledNotificationListeners)) {
                ComponentName myself = new ComponentName(HostContext.getPackageName(), NotificationServiceStub.class.getName());
                return Arrays.asList(enabledNotificationListeners.split(":"))
                        .contains(myself.flattenToString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Guards the three lists below and writes to mRankingUpdate; ServiceConnection callbacks and
     * the handler thread both take it.
     */
    private Object mLock = new Object();
    /**
     * Listener components allowed to receive notifications, refilled by collectListenerServices.
     */
    private List<ComponentName> mEnabledComponents = new ArrayList<>();
    /**
     * Connections that reached onServiceConnected; getAllListeners reads their binders.
     */
    private List<StateListAnimator> mConnections = new ArrayList<>();
    /**
     * Components with a bind in flight or live, or a rebind scheduled.
     */
    private List<ComponentName> mBoundComponents = new ArrayList<>();


    /**
     * ServiceConnection for one listener component; a new object is made for each bind and rebind.
     */
    private class StateListAnimator implements ServiceConnection {
        ComponentName component;
        IBinder binder = null;

        public StateListAnimator(ComponentName component) {
            this.component = component;
        }

        /**
         * The mark is dropped, then set again before the delayed rebind is scheduled, so refreshes
         * in the next 3.5 seconds don't bind the same component again. With the mark just removed,
         * the contains check normally passes.
         */
        @Override
        public void onBindingDied(ComponentName name) {
            synchronized (mLock) {
                mBoundComponents.remove(component);
                try {
                    // binder is set only when onListenerConnected was delivered. The dead
                    // connection is unbound here either way.
                    HostContext.getApplicationContext().unbindService(this);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (!mBoundComponents.contains(component)) {
                    mBoundComponents.add(component);
                    mHandler.postDelayed(this::rebind, 3500);
                }
                mConnections.remove(this);
                collectListenerServices();
            }
        }

        /**
         * Uses a fresh connection object and leaves the mark from onBindingDied in place.
         */
        private void rebind() {
            HostContext.getApplicationContext().bindService(new Intent().setComponent(component)
                    .putExtra("_calvitia_user_id_", 0), new StateListAnimator(component), Context.BIND_AUTO_CREATE);
        }

        /**
         * The connection joins mConnections even with no ranking update yet; binder and
         * onListenerConnected are set only when one is present, so getAllListeners may return null
         * for it.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
                try {
                    INotificationListener listener = INotificationListener.Stub.asInterface(service);
                    mConnections.add(this);
                    if (listener != null) {
                        if (mRankingUpdate != null) {
                            binder = listener.asBinder();
                            listener.onListenerConnected((NotificationRankingUpdate) mRankingUpdate);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mLock) {
                // The bound mark stays, since the existing binding reconnects by itself.
                mConnections.remove(this);
                collectListenerServices();
            }
        }
    }

    /**
     * Host ids pass through. Guest ids become the hash of "id_pkg": id 5 in package a.b gives
     * "5_a.b".hashCode(). Tag and userId play no part.
     */
    @Override
    public int dealNotificationId(int id, String pkg, String tag, int userId) throws RemoteException {
        return TextUtils.equals(HostContext.getPackageName(), pkg) ? id : (id + "_" + pkg).hashCode();
    }

    @Override
    public String dealNotificationTag(int id, String pkg, String tag, int userId) throws RemoteException {
        if (TextUtils.equals(HostContext.getPackageName(), pkg)) {
            return tag;
        }
        if (tag != null && tag.startsWith(TAG_PREFIX)) {
            return tag;
        }
        if (tag != null) {
            return TAG_PREFIX + pkg + ":" + tag + "@" + userId;
        }
        return null;
    }

    /**
     * Stores a record with null originals; if an equal record exists, the first one is kept.
     */
    @Override
    @Deprecated
    public void addNotification(int id, String tag, String pkg, int userId) throws RemoteException {
        ActionBar actionBar = new ActionBar(id, null, tag, null, pkg, userId);
        synchronized (mNotificationsByPackage) {
            List<ActionBar> list = mNotificationsByPackage.get(pkg);
            if (list == null) {
                list = new ArrayList<>();
                mNotificationsByPackage.put(pkg, list);
            }
            if (!list.contains(actionBar)) {
                list.add(actionBar);
            }
        }
    }

    /**
     * Equality ignores originals, so when a record with the same rewritten key exists, these
     * originals are not stored.
     */
    @Override
    public void addNotificationWithOrigin(int id, int orgId, String tag, String orgTag, String pkg, int userId) throws RemoteException {
        ActionBar actionBar = new ActionBar(id, orgId, tag, orgTag, pkg, userId);
        synchronized (mNotificationsByPackage) {
            List<ActionBar> list = mNotificationsByPackage.get(pkg);
            if (list == null) {
                list = new ArrayList<>();
                mNotificationsByPackage.put(pkg, list);
            }
            if (!list.contains(actionBar)) {
                list.add(actionBar);
            }
        }
    }

    /**
     * Returns orgId from the first matching record. A record added through addNotification has a
     * null orgId, and unboxing it to int throws NullPointerException, just like the not-found
     * case.
     */
    @Override
    public int getOrgNotificationId(int id, String tag, String pkg, int userId) throws RemoteException {
        ActionBar actionBar = new ActionBar(id, null, tag, null, pkg, userId);
        synchronized (mNotificationsByPackage) {
            List<ActionBar> list = mNotificationsByPackage.get(pkg);
            if (list != null) {
                for (ActionBar action : list) {
                    if (action.equals(actionBar)) return action.orgId;
                }
            }
        }
        // A missing record is reported by throwing, not by a sentinel id, so callers must catch
        // it.
        throw new NullPointerException("Notification not founded id:" + id + " tag:" + tag);
    }

    /**
     * null means no matching record, or one stored without an original tag.
     */
    @Override
    public String getOrgNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException {
        ActionBar find = new ActionBar(id, null, tag, null, pkg, userId);
        synchronized (mNotificationsByPackage) {
            List<ActionBar> list = mNotificationsByPackage.get(pkg);
            if (list != null) {
                for (ActionBar action : list) {
                    if (action.equals(find)) return action.orgTag;
                }
            }
        }
        return null;
    }

    /**
     * Only the given user's records are removed; the package key stays even when its list becomes
     * empty.
     */
    @Override
    public void cancelAllNotifications(String pkg, int userId) throws RemoteException {
        List<ActionBar> toRemove = new ArrayList<>();
        synchronized (mNotificationsByPackage) {
            List<ActionBar> list = mNotificationsByPackage.get(pkg);
            if (list != null) {
                // Walks backwards so that removing by index doesn't shift entries not yet visited.
                for (int i = list.size() - 1; i >= 0; i--) {
                    ActionBar action = list.get(i);
                    if (action.userId == userId) {
                        toRemove.add(action);
                        list.remove(i);
                    }
                }
            }
        }
        // Cancels outside the lock, using the rewritten tag and id that were posted to the host.
        for (ActionBar action : toRemove) {
            mNotificationManager.cancel(action.tag, action.id);
        }
    }

    @Override
    public void setNotificationsEnabledForPackage(String pkg, int userId, boolean enabled) throws RemoteException {
        // The list holds each key at most once, because both branches check before changing it.
        String key = pkg + '@' + userId;
        synchronized (mDisabledPackages) {
            if (enabled) {
                if (mDisabledPackages.contains(key)) {
                    mDisabledPackages.remove(key);
                }
            } else {
                if (!mDisabledPackages.contains(key)) {
                    mDisabledPackages.add(key);
                }
            }
        }
    }


    /**
     * Packages never disabled report enabled.
     */
    @Override
    public boolean areNotificationsEnabledForPackage(String pkg, int userId) throws RemoteException {
        synchronized (mDisabledPackages) {
            return !mDisabledPackages.contains(pkg + '@' + userId);
        }
    }

    /**
     * Denied whenever the host stub isn't an enabled listener, whatever is in mEnabledComponents.
     */
    @Override
    public boolean isNotificationListenerAccessGranted(ComponentName component) throws RemoteException {
        if (!mListenersEnabled) return false;
        if (component == null) return false;
        synchronized (mLock) {
            return mEnabledComponents.contains(component);
        }
    }


    /**
     * Holds whatever elements the caller's lists carried, matched by equals.
     */
    static class Application {
        public Set<String> channels = new HashSet<>();
        public Set<String> channelGroups = new HashSet<>();
    }

    /**
     * Callers that mutate the returned sets re-enter the mApplications lock first.
     */
    private Application getOrCreateApplication(String pkg) {
        synchronized (mApplications) {
            Application app = mApplications.get(pkg);
            if (app == null) {
                app = new Application();
                mApplications.put(pkg, app);
            }
            return app;
        }
    }

    private Application getApplication(String pkg) {
        synchronized (mApplications) {
            return mApplications.get(pkg);
        }
    }

    /**
     * A null package, or a null or empty list, is logged and ignored.
     */
    @Override
    public void createNotificationChannels(String pkg, List channels) throws RemoteException {
        if (channels == null || pkg == null || channels.isEmpty()) {
            AppLogger.error("create failed, list is null or pkg is null");
            return;
        }
        Application app = getOrCreateApplication(pkg);
        if (app == null) {
            AppLogger.error("create failed");
            return;
        }
        synchronized (mApplications) {
            // Fetched again under the lock because a delete between the two calls could have
            // removed the entry.
            app = getOrCreateApplication(pkg);
            app.channels.addAll(channels);
        }
    }

    /**
     * Returns whether the id was present. Once both sets are empty the entry goes away, so the get
     * methods then return null rather than an empty list.
     */
    @Override
    public boolean deleteNotificationChannel(String pkg, String channelId) throws RemoteException {
        Application app = getApplication(pkg);
        if (app == null) return false;

        synchronized (mApplications) {
            boolean exists = app.channels.contains(channelId);
            if (exists) {
                app.channels.remove(channelId);
            }
            if (app.channels.isEmpty() && app.channelGroups.isEmpty()) {
                mApplications.remove(pkg);
            }
            return exists;
        }
    }


    /**
     * Follows the same rules as createNotificationChannels, applied to group ids.
     */
    @Override
    public void createNotificationChannelGroups(String pkg, List groups) throws RemoteException {
        if (groups == null || pkg == null || groups.isEmpty()) {
            AppLogger.error("create failed, list is null or pkg is null");
            return;
        }
        Application app = getOrCreateApplication(pkg);
        if (app == null) {
            AppLogger.error("create failed");
            return;
        }
        synchronized (mApplications) {
            app = getOrCreateApplication(pkg);
            app.channelGroups.addAll(groups);
        }
    }

    @Override
    public boolean deleteNotificationChannelGroup(String pkg, String groupId) throws RemoteException {
        Application app = getApplication(pkg);
        if (app == null) return false;

        synchronized (mApplications) {
            boolean exists = app.channelGroups.contains(groupId);
            if (exists) {
                app.channelGroups.remove(groupId);
            }
            if (app.channels.isEmpty() && app.channelGroups.isEmpty()) {
                mApplications.remove(pkg);
            }
            return exists;
        }
    }

    /**
     * Uses the secure setting's format: enabled components p/p.A and q/q.B give "p/p.A:q/q.B".
     * Returns an empty string while the host stub is not enabled.
     */
    @Override
    public String getAvaliableNotificationListeners() throws RemoteException {
        synchronized (mLock) {
            if (!mListenersEnabled) {
                return "";
            } else {
                StringBuilder buffer = new StringBuilder();
                for (ComponentName component : mEnabledComponents) {
                    if (buffer.length() != 0) {
                        buffer.append(":");
                    }
                    buffer.append(component.flattenToString());
                }

                return buffer.toString();
            }
        }
    }

    /**
     * Copies under the lock so the returned wrapper holds a snapshot. includeDeleted is ignored,
     * and a package with no entry gives null.
     */
    @Override
    public PictureInPictureParams getNotificationChannelsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
        Application application = getApplication(pkg);
        if (application == null) return null;
        List<String> list = new ArrayList<>();
        synchronized (mApplications) {
            list.addAll(application.channels);
        }
        return new PictureInPictureParams<>(list);
    }

    @Override
    public PictureInPictureParams getNotificationChannelGroupsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
        Application application = getApplication(pkg);
        if (application == null) return null;
        List<String> list = new ArrayList<>();
        synchronized (mApplications) {
            list.addAll(application.channelGroups);
        }
        return new PictureInPictureParams<>(list);
    }

    /**
     * One entry per connection that reached onServiceConnected; the entry is null where the
     * ranking update was missing at that moment.
     */
    @Override
    public List getAllListeners() throws RemoteException {
        List holders = new ArrayList();
        synchronized (mLock) {
            for (StateListAnimator connection : mConnections) {
                holders.add(connection.binder);
            }
            return holders;
        }
    }

    /**
     * Stores the update and binds listeners waiting on it, which still needs mListenersEnabled.
     * Connections made earlier are not sent this update.
     */
    @Override
    public void onListenerConnected(NotificationRankingUpdate update) throws RemoteException {
        synchronized (mLock) {
            mRankingUpdate = update;
            bindEnabledListeners();
        }
    }

    /**
     * On Android O and later, collects the host channels whose ids LitePrefix.hasPrefix matches
     * for the package, then deletes them after the scan. Below O nothing is deleted and the log
     * shows an empty list. This service's records and channel sets are left as they are, and
     * exceptions are logged at debug level and swallowed.
     */
    public void onPackageUninstalled(String pkg) {
        try {
            List<String> channelIds = new ArrayList<>();
            if (AndroidVersionCompat.isAndroidOOrLater()) {
                List<NotificationChannel> channels = HostNotificationManager.getInstance().getNotificationChannels2();
                if (channels != null) {
                    for (NotificationChannel channel : channels) {
                        String channelId = channel.getId();
                        if (LitePrefix.hasPrefix(pkg, channelId)) {
                            channelIds.add(channelId);
                        }
                    }
                }
                for (String channelId : channelIds) {
                    HostNotificationManager.getInstance().deleteChannelQuietly(channelId);
                }
            }
            // Logs the ids themselves for short lists, only the count for long ones
            AppLogger.debug("NotificationManager onPackageUninstalled [" + pkg + "] delete notification channels = "
                    + (channelIds.size() > 10 ? channelIds.size() : channelIds));
        } catch (Exception e) {
            AppLogger.debug(e);
        }
    }
}

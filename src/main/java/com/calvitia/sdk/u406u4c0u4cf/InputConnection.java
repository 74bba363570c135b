/*
 * Client-side proxy for a virtual notification service, plus helpers that rename notification
 * channel and channel-group ids between an app's own ids and ids prefixed with "__lite__" and the
 * package name, so that channels of different virtual packages get distinct ids in the host. The
 * class is a lazily created singleton. Each remote wrapper fetches the binder interface through
 * the inherited getService(), casts it to INotificationManager, tags most calls with the current
 * virtual user id, and returns a fixed fallback when the call throws. The rewrite helpers adjust
 * ids in place or through resolveChannelId and resolveChannelGroupId, and the filter methods hide
 * other packages' prefixed entries from query results. Most rewrite paths first ask
 * isChannelRewriteDisabled whether to do nothing.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.service.notification.NotificationRankingUpdate;
import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostNotificationManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannel;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannelGroup;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationO;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.notification.INotificationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class InputConnection extends com.calvitia.sdk.client.virtualservice.TaskDescription {
    private static InputConnection instance;
    /**
     * Shared per-package notification filter, consulted by both isNotificationAllowed methods.
     */
    private final AutofillValue filter = AutofillValue.getInstance();

    @Override
    public IInterface asInterface(IBinder binder) {
        // Delegates to the generated Stub, so the binder is turned into an INotificationManager
        // proxy.
        return asNotificationManager(binder);
    }

    public static InputConnection getInstance() {
        // Locking on the class object makes concurrent first callers share one instance, and the
        // private constructor leaves this as the only way to get one.
        synchronized (InputConnection.class) {
            if (instance == null) {
                instance = new InputConnection();
            }
        }
        return instance;
    }

    private InputConnection() {
        // The base class is given the service name "notification".
        super("notification");
    }

    public INotificationManager asNotificationManager(IBinder binder) {
        return INotificationManager.Stub.asInterface(binder);
    }

    /**
     * Asks the remote to map an app-supplied id for pkg and tag under the current virtual user.
     * Any exception, including a failed cast or a null service, is logged and the original id is
     * returned, so callers always get a usable id.
     */
    public int dealNotificationId2(int originId, String pkg, String tag) {
        try {
            return ((INotificationManager) getService()).dealNotificationId(
                    originId,
                    pkg,
                    tag,
                    com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId()
            );
        } catch (Exception e) {
            AppLogger.error(e);
            return originId;
        }
    }

    /**
     * Same fallback rule as dealNotificationId2: on failure the caller's own tag comes back
     * unchanged.
     */
    public String dealNotificationTag2(int id, String pkg, String tag) {
        String defaultTag = tag;

        String result;

        try {
            INotificationManager nm = (INotificationManager) getService();
            result = nm.dealNotificationTag(
                    id,
                    pkg,
                    tag,
                    com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId()
            );
        } catch (Exception e) {
            AppLogger.error(e);
            return defaultTag;
        }

        return result;
    }

    @Deprecated
    public void addNotification2(int id, String pkg, String tag) {
        try {
            INotificationManager nm = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // The remote takes tag before pkg, the reverse of this method's parameter order.
            nm.addNotification(id, tag, pkg, uid);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void addNotificationWithOrigin2(
            int internalId,
            int originId,
            String pkg,
            String tag,
            String originTag
    ) {
        try {
            INotificationManager notificationManager = (INotificationManager) this.getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // The remote order is internalId, originId, tag, originTag, pkg, uid, which differs
            // from this method's parameter order.
            notificationManager.addNotificationWithOrigin(internalId, originId, tag, originTag, pkg, uid);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Returns a boxed Integer that is null on failure, so callers must check before unboxing;
     * failures here are logged at warn level, not error.
     */
    public Integer getOrgNotificationId2(int internalId, String pkg, String tag) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            return notificationManager.getOrgNotificationId(internalId, tag, pkg, uid);
        } catch (Exception e) {
            AppLogger.warn(e);
            return null;
        }
    }

    /**
     * Reverse lookup of the original tag; returns null on any failure.
     */
    public String getOrgNotificationTag2(int internalId, String pkg, String tag) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            return notificationManager.getOrgNotificationTag(internalId, tag, pkg, uid);
        } catch (Exception e) {
            AppLogger.warn(e);
            return null;
        }
    }

    public void cancelAllNotifications2(String pkg) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // Failures are only logged, so the caller cannot tell whether anything was cancelled.
            notificationManager.cancelAllNotifications(pkg, uid);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void setNotificationsEnabledForPackage2(String pkg, boolean enabled) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // Unlike most wrappers, the user id goes second, before the flag.
            notificationManager.setNotificationsEnabledForPackage(pkg, uid, enabled);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean areNotificationsEnabledForPackage2(String pkg) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            int uid = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // A failed call reads as "disabled", because false is returned.
            return notificationManager.areNotificationsEnabledForPackage(pkg, uid);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * Null notifications are rejected, and the host's own package is always allowed without asking
     * the filter; every other package is decided by the filter.
     */
    public boolean isNotificationAllowed(int notificationId, Notification notification, String visibleToPkg) {
        boolean isHostNotification = false;
        boolean result = false;

        if (notification == null) {
            return false;
        }

        // String.equals with a null visibleToPkg gives false, so a null package falls through to
        // the filter.
        isHostNotification = HostContext.getPackageName().equals(visibleToPkg);
        if (isHostNotification) {
            return true;
        }

        result = filter.isAllowed(notificationId, notification, visibleToPkg);
        return result;
    }

    /**
     * Same filter check, using the virtual client's own package name; a null notification gives
     * false.
     */
    public boolean isNotificationAllowedForVirtualClient(int id, Notification note) {
        boolean isAllowed = false;
        if (note != null) {
            VirtualClient client = VirtualClient.getInst();
            String pkgName = client.getVirtualClientPkgName();
            isAllowed = filter.isAllowed(id, note, pkgName);
        }
        return isAllowed;
    }

    public String getAvailableNotificationListeners() {
        // From here on, only RemoteException is caught, so runtime errors such as a failed cast
        // reach the caller, unlike in the wrappers above.
        try {
            INotificationManager mgr = (INotificationManager) getService();
            return mgr.getAvaliableNotificationListeners();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List getAllListeners2() {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            return notificationManager.getAllListeners();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed call gives a fresh empty list rather than null.
            return new ArrayList();
        }
    }

    public boolean deleteNotificationChannel2(String pkg, String channelId) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            return notificationManager.deleteNotificationChannel(pkg, channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteNotificationChannelGroup3(String pkg, String groupId) {
        try {
            INotificationManager nm = (INotificationManager) getService();
            return nm.deleteNotificationChannelGroup(pkg, groupId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onListenerConnected2(NotificationRankingUpdate update) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            notificationManager.onListenerConnected(update);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void createNotificationChannelGroups3(String pkg, List<String> channelGroups) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            notificationManager.createNotificationChannelGroups(pkg, channelGroups);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void recreateNotificationChannelGroups(String pkg, List<String> channelGroups) {
        try {
            INotificationManager notificationManager = (INotificationManager) getService();
            // Forwards to the same remote call, with the same arguments, as
            // createNotificationChannelGroups3.
            notificationManager.createNotificationChannelGroups(pkg, channelGroups);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isNotificationListenerAccessGranted2(ComponentName listener) {
        // Stays false when the remote call throws.
        boolean granted = false;
        try {
            INotificationManager service = (INotificationManager) getService();
            granted = service.isNotificationListenerAccessGranted(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return granted;
    }

    /**
     * Changes the channel id stored in a Notification by reflecting on its mChannelId field. punch
     * true strips the package prefix and false adds it, both through resolveChannelId. Before
     * Android O nothing is changed.
     */
    public void rewriteNotificationChannelId(Notification notification, String pkg, boolean punch) {
        if (isChannelRewriteDisabled(punch)) {
            return;
        }

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            String currentChannelId = Ref_NotificationO.mChannelId.get(notification);
            String newChannelId = resolveChannelId(currentChannelId, pkg, punch);
            Ref_NotificationO.mChannelId.set(notification, newChannelId);
        }
    }

    /**
     * Rewrites a channel in place: its own id, its group id and, on Android 11 and later, the
     * parent channel id of a conversation channel, all in the same direction.
     */
    public void rewriteChannelIds(NotificationChannel channel, String pkg, boolean punch) {
        if (isChannelRewriteDisabled(punch)) {
            return;
        }

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            String currentId = Ref_NotificationChannel.mId.get(channel);
            String newId = resolveChannelId(currentId, pkg, punch);
            Ref_NotificationChannel.mId.set(channel, newId);

            String groupId = channel.getGroup();
            // The group id follows the same direction as the channel id, so a channel and its
            // group stay consistent.
            channel.setGroup(resolveChannelGroupId(groupId, pkg, punch));

            if (AndroidVersionCompat.isAndroid11OrLater()) {
                String parentId = channel.getParentChannelId();
                // Channels that are not conversations have no parent id, so nothing remains to
                // rewrite.
                if (TextUtils.isEmpty(parentId)) {
                    return;
                }
                parentId = resolveChannelId(parentId, pkg, punch);
                // The existing conversation id is kept; only the parent id is swapped for its
                // resolved form.
                channel.setConversationId(parentId, channel.getConversationId());
            }
        }
    }

    public void rewriteChannelGroupIds(NotificationChannelGroup group, String pkg, boolean punch) {
        if (isChannelRewriteDisabled(punch)) {
            return;
        }

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            // The group's id is read before its channels are touched, and it is written back only
            // after every contained channel has been rewritten.
            String originalId = Ref_NotificationChannelGroup.mId.get(group);
            List channels = group.getChannels();

            // With a null or empty channel list, only the group id is rewritten.
            if (channels != null && channels.size() > 0) {
                for (int idx = 0; idx < channels.size(); idx++) {
                    NotificationChannel ch = (NotificationChannel) channels.get(idx);
                    rewriteChannelIds(ch, pkg, punch);
                }
            }

            String newId = resolveChannelGroupId(originalId, pkg, punch);
            Ref_NotificationChannelGroup.mId.set(group, newId);
        }
    }

    /**
     * Removes, in place, the channels whose id starts with "__lite__" plus pkg; null channels and
     * channels with empty ids are kept. Iterator.remove is used, so the list must support removal.
     * Before Android O the list is left untouched.
     */
    public void removeVirtualChannels(List<NotificationChannel> channelList, String pkg) {
        if (channelList == null) {
            return;
        }

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            String prefix = "__lite__" + pkg;
            Iterator<NotificationChannel> it = channelList.iterator();

            while (it.hasNext()) {
                NotificationChannel channel = it.next();
                if (channel == null) {
                    continue;
                }

                if (TextUtils.isEmpty(channel.getId())) {
                    continue;
                }

                if (channel.getId().startsWith(prefix)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Example with pkg "com.a" and id "news", host false: tagged is "__lite__com.anews". If the
     * host already has that channel, tagged is returned; otherwise, if the host has a channel
     * called exactly "news", the raw id is kept; if neither exists, tagged is returned. With host
     * true the stripped id comes back without any lookup, and before Android O the id is returned
     * as given.
     */
    public String resolveChannelId(String id, String pkg, boolean host) {
        if (isChannelRewriteDisabled(host)) {
            return id;
        }

        String tagged = addOrStripChannelPrefix(id, pkg, host);

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            if (!host) {
                HostNotificationManager hostNm = HostNotificationManager.getInstance();

                // The prefixed lookup comes first, so a prefixed channel wins over an unprefixed
                // one with the same name.
                NotificationChannel taggedChannel = hostNm.getNotificationChannel2(tagged);

                if (taggedChannel != null) {
                    return tagged;
                }

                NotificationChannel rawChannel = hostNm.getNotificationChannel2(id);

                if (rawChannel != null) {
                    return id;
                }

                return tagged;
            }
            return tagged;
        }

        return id;
    }

    /**
     * Resolve channel group ID based on version and availability
     * @param groupId original group id
     * @param pkg package name
     * @param host true to strip the package prefix, false to add it
     * @return resolved channel group id
     */
    public String resolveChannelGroupId(String groupId, String pkg, boolean host) {
        // disable resolution check first
        if (isChannelRewriteDisabled(host)) {
            return groupId;
        }

        // only process on Android O and above
        if (!AndroidVersionCompat.isAndroidOOrLater()) {
            return groupId;
        }

        // non-host: prefer original id if exists
        if (!host) {
            // Unlike resolveChannelId, only the raw group id is looked up, so when no such host
            // group exists the prefixed id is always returned.
            NotificationChannelGroup existing =
                    HostNotificationManager.getInstance().getNotificationChannelGroup2(groupId);
            if (existing != null) {
                return groupId;
            }
        }

        // otherwise add or strip the package prefix
        return addOrStripChannelPrefix(groupId, pkg, host);
    }

    /**
     * Check whether current platform requires disabling name rewrite
     */
    public boolean isChannelRewriteDisabled(boolean isHostOrVirtual) {
        // The result is true only when the virtual client's package is available and the flag is
        // false. With the flag true it is always false, so stripping the prefix is never disabled,
        // while adding it is skipped whenever that package is available.
        String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
        boolean isInstalled = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageAvailable(virtualClientPkgName);
        return isInstalled && !isHostOrVirtual;
    }

    public String addOrStripChannelPrefix(String id, String pkg, boolean host) {
        // A null id, for example a channel without a group, comes back as null.
        if (id == null) return id;

        // With pkg "com.a", the non-host direction turns "news" into "__lite__com.anews" and
        // leaves an already prefixed id alone, so repeated calls do not stack prefixes; the host
        // direction turns "__lite__com.anews" back into "news".
        String prefix = "__lite__" + pkg;

        if (!host) {
            // For non-host mode: add prefix if not present
            if (id.startsWith(prefix)) {
                return id;
            } else {
                return prefix + id;
            }
        } else {
            // For host mode: remove prefix if present
            if (id.startsWith(prefix)) {
                // String.replace removes every occurrence of the prefix in the id, not only the
                // leading one.
                return id.replace(prefix, "");
            } else {
                return id;
            }
        }
    }

    /**
     * Works on a ParceledListSlice of groups returned to pkg: it keeps the groups visible to pkg,
     * strips the prefix from each group and its channels, and wraps them in a new slice. Any other
     * result type passes through unchanged, and any Throwable is logged and the original result
     * returned. The early return happens when the virtual client package is available.
     */
    public Object filterChannelGroupList(Object result, String pkg) {
        if (getInstance().isChannelRewriteDisabled(false)) {
            return result;
        }

        try {
            if (Ref_ParceledListSlice.TYPE.isInstance(result)) {
                List<NotificationChannelGroup> filteredGroups = new ArrayList<>();
                // The slice's contents are read through the reflective getList accessor.
                List<NotificationChannelGroup> groups = (List<NotificationChannelGroup>) Ref_ParceledListSlice.getList.invoke(result);
                // A null or empty list still produces a new, empty slice rather than the original
                // result.
                if (groups != null && groups.size() > 0) {
                    for (NotificationChannelGroup group : groups) {
                        // check for visibility
                        if (getInstance().isChannelVisible(group.getId(), pkg)) {
                            // rewrite this group
                            getInstance().rewriteChannelGroupIds(group, pkg, true);
                            filteredGroups.add(group);
                        }
                    }
                }
                // create new parceled list
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(filteredGroups);
            }
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return result;
    }

    /**
     * Same filtering as filterChannelGroupList, applied to a slice of single channels.
     */
    public Object filterChannelList(Object result, String pkg) {
        if (getInstance().isChannelRewriteDisabled(false)) {
            return result;
        }

        try {
            if (Ref_ParceledListSlice.TYPE.isInstance(result)) {
                List<NotificationChannel> channels = new ArrayList<>();
                List<NotificationChannel> originalChannels = (List<NotificationChannel>) Ref_ParceledListSlice.getList.invoke(result);
                if (originalChannels != null && originalChannels.size() > 0) {
                    for (NotificationChannel channel : originalChannels) {
                        if (getInstance().isChannelVisible(channel.getId(), pkg)) {
                            getInstance().rewriteChannelIds(channel, pkg, true);
                            channels.add(channel);
                        }
                    }
                }
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(channels);
            }
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return result;
    }

    /**
     * Check if channel should be visible to the target package
     * @param id channel id
     * @param pkg target package
     * @return true if visible
     */
    public boolean isChannelVisible(String id, String pkg) {
        // short-circuit if rewrite is disabled
        if (isChannelRewriteDisabled(false)) {
            return true;
        }

        // null checks
        if (id == null || pkg == null) {
            // Reached only when rewriting is enabled; a null id or package is then hidden.
            return false;
        }

        // if prefix includes pkg -> visible
        String prefix1 = "__lite__" + pkg;
        // With pkg "com.a", "__lite__com.anews" and "news" are visible, while "__lite__com.bnews"
        // falls through to be hidden.
        if (id.startsWith(prefix1)) {
            return true;
        }

        // if it doesn't start with any prefix -> visible
        String prefix2 = "__lite__";
        if (!id.startsWith(prefix2)) {
            return true;
        }

        // otherwise hidden
        return false;
    }
}

/*
 * Wraps the system notification service binder in a lazily created singleton and forwards channel,
 * channel-group and active-notification calls to it, mostly on behalf of the host package. Each
 * method checks the platform level through AndroidVersionCompat. It then either calls the typed
 * INotificationManager stub, reaches an older signature by name through RefHelper, or skips the
 * call and returns the fallback. The host package name comes from HostContext and user ids come
 * from UserIdHelper, unless the caller passes a package and user explicitly. Failures are logged
 * through AppLogger and become null or a no-op, except in deleteChannel, which lets them propagate
 * to its caller.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.INotificationManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.pm.ParceledListSlice;
import android.os.IBinder;
import android.os.IInterface;
import android.service.notification.StatusBarNotification;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.ParceledListSliceCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;

import java.util.ArrayList;
import java.util.List;

public class HostNotificationManager extends ActionBar {

    /**
     * Shared instance, built on the first getInstance call; nothing in this class clears it
     * afterwards.
     */
    private static HostNotificationManager instance;

    /**
     * Superclass hook; converting through toService gives the binder back as an
     * INotificationManager.
     */
    @Override
    public IInterface wrapBinder(IBinder iBinder) {
        return toService(iBinder);
    }

    /**
     * Lazily creates the singleton on first use and returns the same object on later calls.
     */
    public static HostNotificationManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Package-private, so code in the same package can call it again; each call replaces the
     * previous instance.
     */
    static void createInstance() {
        instance = new HostNotificationManager();
    }

    protected HostNotificationManager() {
        // "notification" is the name the service is registered under, the same string as
        // Context.NOTIFICATION_SERVICE.
        super("notification");
    }

    public INotificationManager toService(IBinder iBinder) {
        // asInterface returns the in-process implementation when the binder is local, otherwise a
        // proxy, and null for a null binder.
        return INotificationManager.Stub.asInterface(iBinder);
    }

    /**
     * Looks up one of the host package's channels by id. From Android 10 the typed call takes the
     * op package, the calling user, the target package and the id. Before that, the older
     * two-argument form (package, id) is reached by name through RefHelper. Any failure gives
     * null, so a missing channel and an error look the same to the caller.
     */
    public NotificationChannel getNotificationChannel2(String channelId) {
        // Read once before the branch so both signatures target the same package.
        String pkg = HostContext.getPackageName();
        try {
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                return ((INotificationManager) getService()).getNotificationChannel(
                        HostContext.getApplicationContext().getOpPackageName(), UserIdHelper.getCallingUserId(),
                        pkg, channelId);
            }
            return (NotificationChannel) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getNotificationChannel", pkg, channelId);
        } catch (Throwable throwable) {
            // Catching Throwable rather than Exception also covers errors raised by the reflective
            // path.
            AppLogger.error(throwable);
            return null;
        }

    }

    /**
     * Wraps the single group in a one-element list and reuses the batch path, so only one binder
     * call is made. Below Android O nothing is sent.
     */
    public void createNotificationChannelGroup(NotificationChannelGroup group) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                List<NotificationChannelGroup> groupList = new ArrayList<>();
                groupList.add(group);
                createNotificationChannelGroups2(groupList);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * The service takes batches as a ParceledListSlice, so the list is converted first and owned
     * by the host package. Errors are logged and not thrown, so the caller cannot tell whether
     * creation happened.
     */
    public void createNotificationChannelGroups2(List<NotificationChannelGroup> groups) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                ParceledListSlice slice = ParceledListSliceCompat.createParceledListSlice(groups);
                ((INotificationManager) getService()).createNotificationChannelGroups(HostContext.getPackageName(), slice);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * Same single-to-batch wrapping as createNotificationChannelGroup, here for channels.
     */
    public void createNotificationChannel(NotificationChannel notificationChannel) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                List<NotificationChannel> channelList = new ArrayList<>();
                channelList.add(notificationChannel);
                createNotificationChannels2(channelList);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * Converts the channels to a slice and registers them under the host package. No-op below
     * Android O.
     */
    public void createNotificationChannels2(List<NotificationChannel> channels) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                ParceledListSlice slice = ParceledListSliceCompat.createParceledListSlice(channels);
                ((INotificationManager) getService()).createNotificationChannels(HostContext.getPackageName(), slice);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * Same as createNotificationChannels2 but for an explicit package and user id instead of the
     * host.
     */
    public void createNotificationChannelsForPackage2(String pkg, int userId, List<NotificationChannel> channels) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                ParceledListSlice slice = ParceledListSliceCompat.createParceledListSlice(channels);
                ((INotificationManager) getService()).createNotificationChannelsForPackage(pkg, userId, slice);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * Returns the host package's groups unwrapped from the slice. The result is null below Android
     * O or on failure, so callers must null-check rather than expect an empty list.
     */
    public List<NotificationChannelGroup> getNotificationChannelGroups2() {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                return ((INotificationManager) getService()).getNotificationChannelGroups(HostContext.getPackageName()).getList();
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return null;
    }

    /**
     * includeDeleted is passed through unchanged; the result is null below Android O or on
     * failure.
     */
    public List<NotificationChannelGroup> getNotificationChannelGroupsForPackage2(String pkg, int userId, boolean includeDeleted) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                return ((INotificationManager) getService()).getNotificationChannelGroupsForPackage(pkg, userId, includeDeleted).getList();

            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return null;

    }

    /**
     * Updates a channel for an explicit package and user; failures are only logged.
     */
    public void updateNotificationChannelForPackage2(String pkg, int userId, NotificationChannel channel) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                ((INotificationManager) getService()).updateNotificationChannelForPackage(pkg, userId, channel);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * Non-throwing wrapper over deleteChannel; any failure is logged and dropped.
     */
    public void deleteChannelQuietly(String channelId) {
        try {
            deleteChannel(channelId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    /**
     * Deletes from the host package only. Failures are not caught here, so the caller sees them.
     * Below Android O it returns without doing anything.
     */
    public void deleteChannel(String channelId) throws Throwable {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            ((INotificationManager) getService()).deleteNotificationChannel(HostContext.getPackageName(), channelId);
        }
    }

    /**
     * Deletes a group of the host package; failures are only logged.
     */
    public void deleteNotificationChannelGroup2(String groupId) {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                ((INotificationManager) getService()).deleteNotificationChannelGroup(HostContext.getPackageName(), groupId);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * The result is null, not an empty array, below Android O or on failure.
     */
    public StatusBarNotification[] getActiveNotifications2() {
        if (AndroidVersionCompat.isAndroidOOrLater()) {
            try {
                return ((INotificationManager) getService()).getActiveNotifications(HostContext.getPackageName());
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return null;
    }

    /**
     * Has no version check and uses the current user id rather than the calling user id that
     * getNotificationChannel2 uses. Returns null on failure.
     */
    public List<StatusBarNotification> getAppActiveNotifications2() {
        try {
            return ((INotificationManager) getService()).getAppActiveNotifications(HostContext.getPackageName(), UserIdHelper.getCurrentUserId()).getList();
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Only on Android O and later; otherwise, or on failure, returns null.
     */
    public List<NotificationChannel> getNotificationChannelsForPackage2(String pkg, int uid, boolean includeDeleted) {
        try {
            if (AndroidVersionCompat.isAndroidOOrLater()) {
                return ((INotificationManager) getService()).getNotificationChannelsForPackage(pkg, uid, includeDeleted).getList();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * From Android 10 the three-argument form is called with the host package as both the calling
     * and the target package, and with the current user. On O through 9 the one-argument form is
     * reached by name and its result cast to a slice. Below O, or on failure, returns null.
     */
    public List<NotificationChannel> getNotificationChannels2() {
        try {
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                return ((INotificationManager) getService()).getNotificationChannels(HostContext.getPackageName(), HostContext.getPackageName(), UserIdHelper.getCurrentUserId()).getList();
            } else if (AndroidVersionCompat.isAndroidOOrLater()) {
                return ((ParceledListSlice) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getNotificationChannels", HostContext.getPackageName())).getList();
            }
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * From Android 11 the five-argument form carries conversationId. On O through 10 the
     * four-argument form is called by name without it, so conversationId has no effect there.
     */
    public NotificationChannel getNotificationChannelForPackage2(String pkg, int uid, String channelId, String conversationId, boolean includeDeleted) {
        try {
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                return ((INotificationManager) getService()).getNotificationChannelForPackage(pkg, uid, channelId, conversationId, includeDeleted);
            } else if (AndroidVersionCompat.isAndroidOOrLater()) {
                return (NotificationChannel) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getNotificationChannelForPackage", pkg, uid, channelId, includeDeleted);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * From Android 9 it calls getNotificationChannelGroup(pkg, groupId). Earlier levels use
     * getNotificationChannelGroupForPackage with groupId, pkg and the host uid, in that order.
     * Either way a failure gives null.
     */
    public NotificationChannelGroup getNotificationChannelGroup2(String groupId) {
        String pkg = HostContext.getPackageName();
        try {
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                return ((INotificationManager) getService()).getNotificationChannelGroup(pkg, groupId);
            }
            return ((INotificationManager) getService()).getNotificationChannelGroupForPackage(groupId, pkg, HostContext.getUid());
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
            return null;
        }
    }

    /**
     * Only available from Android 9; earlier levels and failures return null.
     */
    public NotificationChannelGroup getPopulatedNotificationChannelGroupForPackage2(String pkg, int uid, String channelId, boolean includeDeleted) {
        try {
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                return ((INotificationManager) getService()).getPopulatedNotificationChannelGroupForPackage(pkg, uid, channelId, includeDeleted);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Sent only on Android 9 and later; failures are logged.
     */
    public void updateNotificationChannelGroupForPackage2(String pkg, int uid, NotificationChannelGroup group) {
        try {
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                ((INotificationManager) getService()).updateNotificationChannelGroupForPackage(pkg, uid, group);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Android 11 and later only, for the host package and the current user; otherwise returns
     * null.
     */
    public NotificationChannel getConversationNotificationChannel2(String channelId, String conversationId, boolean returnParentIfNeeded, String parentChannelId) {
        try {
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                return ((INotificationManager) getService()).getConversationNotificationChannel(HostContext.getPackageName(), UserIdHelper.getCurrentUserId(), channelId, conversationId, returnParentIfNeeded, parentChannelId);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * From Android 12 the typed four-argument call is used and conversationId is not sent. On
     * Android 11 the five-argument form including conversationId is reached by name. Below 11
     * nothing happens.
     */
    public void createConversationNotificationChannelForPackage2(String channelId, int uid, String conversationId, NotificationChannel channel, String parentChannelId) {
        try {
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                ((INotificationManager) getService()).createConversationNotificationChannelForPackage(channelId, uid, channel, parentChannelId);
            } else if (AndroidVersionCompat.isAndroid11OrLater()) {
                com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "createConversationNotificationChannelForPackage", channelId, uid, conversationId, channel, parentChannelId);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Android 11 and later only; returns null otherwise or on failure.
     */
    public StatusBarNotification[] getActiveNotificationsWithAttribution2(String callingAttributionTag) {
        try {
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                return ((INotificationManager) getService()).getActiveNotificationsWithAttribution(HostContext.getPackageName(), callingAttributionTag);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

}

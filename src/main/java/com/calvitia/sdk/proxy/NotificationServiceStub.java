/*
 * Runs an Android bound service whose binder is a notification-listener stub that relays each
 * incoming callback to a set of listener binders held by VirtualNotificationManagerService.
 * onCreate builds the single MyNotificationListener instance and onBind hands out its binder, so a
 * bound client calls into the stub and the stub fans each call out. The listener set is read from
 * the manager's singleton inside every callback rather than cached here, so listeners added or
 * removed between callbacks take effect on the next one. Most callbacks call the matching
 * interface method directly, while three methods reach listeners reflectively by method name
 * through RefHelper.
 */
package com.calvitia.sdk.proxy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.service.notification.INotificationListener;
import android.service.notification.IStatusBarNotificationHolder;
import android.service.notification.NotificationRankingUpdate;
import android.service.notification.NotificationStats;

import com.calvitia.sdk.server.virtualservice.notification.VirtualNotificationManagerService;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps the forwarding stub in the listener field. The service adds no behaviour of its own beyond
 * creating that stub and exposing its binder.
 */
public class NotificationServiceStub extends Service {
    private static int lastSequence = 0;
    private static int nextSequence = 1;

    /**
     * Assigned once in onCreate and read in onBind. It stays null if constructing
     * MyNotificationListener throws, and then onBind returns null.
     */
    private INotificationListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before the first onBind, so null here means construction failed
        // in onCreate. Returning null from onBind offers no interface, and binding clients get no
        // connection to the stub.
        if (listener != null) {
            // A Stub is itself a Binder, so asBinder returns the listener object. Clients in
            // another process get a proxy to it, and their calls arrive on this process's binder
            // threads, so several callbacks can run at the same time.
            IBinder binder = listener.asBinder();
            int sequence = nextSequence + 105;
            lastSequence = sequence % 128;
            if (sequence % 2 == 0) {
                return binder;
            }
            int length = ((Object[]) null).length;
            return binder;
        }
        int sequence2 = lastSequence + 7;
        nextSequence = sequence2 % 128;
        int i = sequence2 % 2;
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any Throwable, Errors included, thrown while creating the stub is printed and swallowed.
        // The service still finishes onCreate, but with a null listener.
        try {
            listener = new MyNotificationListener();
            int sequence = nextSequence + 57;
            lastSequence = sequence % 128;
            int i = sequence % 2;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        boolean evenSequence = false;
        int sequence = lastSequence + 107;
        nextSequence = sequence % 128;
        if (sequence % 2 == 0) {
            evenSequence = true;
        }
        // Only forwards to Service.onDestroy. The listener field is not cleared, and nothing is
        // unregistered from the manager here.
        super.onDestroy();
        if (evenSequence) {
            int i = 70 / 0;
        }
    }

    /**
     * Forwarding listener. Each callback takes a fresh iterator over the manager's current
     * listener set and repeats the call, with the same arguments, on every element. Elements must
     * be IBinder, or the cast throws ClassCastException. Apart from onNotificationPosted, no call is
     * wrapped in a try, so a RemoteException or runtime exception from one listener leaves the
     * method and the listeners after it get nothing. An empty set makes every callback a no-op, except onListenerConnected,
     * which still informs the manager.
     */
    public class MyNotificationListener extends INotificationListener.Stub {
        private static int lastSequence;
        private static int nextSequence = 1;

        @Override
        public void onListenerConnected(NotificationRankingUpdate update) throws RemoteException {
            Iterator iterator;
            int sequence = nextSequence + 125;
            lastSequence = sequence % 128;
            if (sequence % 2 != 0) {
                VirtualNotificationManagerService.getDefault().onListenerConnected(update);
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int i = 16 / 0;
            } else {
                // The manager gets the ranking update before the iterator is taken and before any
                // listener hears of it. If the manager's onListenerConnected throws, the exception
                // leaves this method and no listener is notified.
                VirtualNotificationManagerService.getDefault().onListenerConnected(update);
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            // Each element is cast to IBinder and wrapped with asInterface. A binder that lives in
            // this process comes back as the local stub, so that listener runs synchronously on
            // the calling thread. A binder from another process comes back as a proxy that makes
            // an outgoing binder call.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 111;
                lastSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onListenerConnected(update);
            }
        }

        @Override
        public void onNotificationPosted(IStatusBarNotificationHolder holder, NotificationRankingUpdate rankingUpdate) throws RemoteException {
            Iterator iterator;
            int sequence = nextSequence + 37;
            lastSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                ((MyNotificationListener) null).superHashCode();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }

            // Only RemoteException is caught below. A ClassCastException from a non-IBinder
            // element, or a runtime exception thrown by a local listener, still leaves the method
            // and skips the remaining listeners.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 73;
                nextSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    // The same holder and rankingUpdate instances go to every listener in
                    // iteration order. A RemoteException from one listener is caught, so
                    // listeners later in the set still see the post.
                    try {
                        INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationPosted(holder, rankingUpdate);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationPosted(holder, rankingUpdate);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    int i = 7 / 0;
                }
            }
            int sequence3 = lastSequence + 25;
            nextSequence = sequence3 % 128;
            int i2 = sequence3 % 2;
        }

        @Override
        public void onStatusBarIconsBehaviorChanged(boolean hideOngoingNotificationIcons) throws RemoteException {
            int sequence = nextSequence + 125;
            lastSequence = sequence % 128;
            int i = sequence % 2;
            // The boolean is passed on unchanged to every listener. No listener is filtered out or
            // gets a different value.
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 9;
                lastSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onStatusBarIconsBehaviorChanged(hideOngoingNotificationIcons);
                    int i2 = 96 / 0;
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onStatusBarIconsBehaviorChanged(hideOngoingNotificationIcons);
                }
            }
        }

        @Override
        public void onNotificationRemoved(IStatusBarNotificationHolder holder, NotificationRankingUpdate rankingUpdate, NotificationStats stats, int reason) throws RemoteException {
            // This four-argument overload carries NotificationStats and calls the interface method
            // directly. The three-argument overload further down reaches listeners only through
            // reflection.
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int sequence = lastSequence + 13;
            nextSequence = sequence % 128;
            int i = sequence % 2;
            // holder, rankingUpdate, stats and reason are forwarded as received, with no null or
            // range checks. A reason value the caller sends is what every listener sees.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 97;
                lastSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationRemoved(holder, rankingUpdate, stats, reason);
                    int length = ((Object[]) null).length;
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationRemoved(holder, rankingUpdate, stats, reason);
                }
            }
            int sequence3 = nextSequence + 21;
            lastSequence = sequence3 % 128;
            if (sequence3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onNotificationRankingUpdate(NotificationRankingUpdate rankingUpdate) throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 103;
            nextSequence = sequence % 128;
            if (sequence % 2 == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int i = 41 / 0;
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            int sequence2 = lastSequence + 1;
            nextSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
            // The same rankingUpdate reference goes to each listener in turn. A listener in this
            // process receives that very instance, so any change one of them makes to it is
            // visible to the listeners called after it.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationRankingUpdate(rankingUpdate);
                int sequence3 = nextSequence + 45;
                lastSequence = sequence3 % 128;
                int i3 = sequence3 % 2;
            }
        }

        @Override
        public void onListenerHintsChanged(int hints) throws RemoteException {
            Iterator iterator;
            int sequence = nextSequence + 3;
            lastSequence = sequence % 128;
            if (sequence % 2 == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int length = ((Object[]) null).length;
            }
            // hints is passed through untouched. Nothing here reads its value or records the last
            // one for listeners that register later.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 7;
                nextSequence = sequence2 % 128;
                int i = sequence2 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onListenerHintsChanged(hints);
            }
        }

        @Override
        public void onInterruptionFilterChanged(int interruptionFilter) throws RemoteException {
            int sequence = nextSequence + 107;
            lastSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            // interruptionFilter goes to each listener as the caller gave it. Nothing is kept
            // here, so a listener added after this call does not learn the current filter from
            // this class.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 91;
                nextSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onInterruptionFilterChanged(interruptionFilter);
            }
            int sequence3 = lastSequence + 55;
            nextSequence = sequence3 % 128;
            if (sequence3 % 2 == 0) {
                int i3 = 66 / 0;
            }
        }

        @Override
        public void onNotificationChannelModification(String pkgName, UserHandle user, NotificationChannel channel, int modificationType) throws RemoteException {
            // pkgName, user, channel and modificationType are forwarded as received. A null
            // argument from the caller reaches every listener as null, because nothing here checks
            // them.
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                int sequence = nextSequence + 33;
                lastSequence = sequence % 128;
                int i = sequence % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationChannelModification(pkgName, user, channel, modificationType);
                int sequence2 = nextSequence + 63;
                lastSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
            }
        }

        @Override
        public void onNotificationChannelGroupModification(String pkgName, UserHandle user, NotificationChannelGroup group, int modificationType) throws RemoteException {
            // Mirrors the channel variant above, but carries a NotificationChannelGroup. Both
            // branches below make the same call with the same arguments.
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                int sequence = nextSequence + 101;
                lastSequence = sequence % 128;
                if (sequence % 2 == 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationChannelGroupModification(pkgName, user, group, modificationType);
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationChannelGroupModification(pkgName, user, group, modificationType);
                    int length = ((Object[]) null).length;
                }
                int sequence2 = nextSequence + 103;
                lastSequence = sequence2 % 128;
                int i = sequence2 % 2;
            }
        }

        public void onNotificationEnqueued(IStatusBarNotificationHolder notificationHolder) throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 93;
            nextSequence = sequence % 128;
            if (sequence % 2 == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                ((MyNotificationListener) null).superHashCode();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            // The argument list given to callMethod must match the target method's parameters in
            // count and order. Here that is the single holder.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 51;
                nextSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    com.calvitia.sdk.reflect.RefHelper.callMethod(INotificationListener.Stub.asInterface((IBinder) iterator.next()), "onNotificationEnqueued", notificationHolder);
                } else {
                    com.calvitia.sdk.reflect.RefHelper.callMethod(INotificationListener.Stub.asInterface((IBinder) iterator.next()), "onNotificationEnqueued", notificationHolder);
                    ((MyNotificationListener) null).superHashCode();
                }
            }
        }

        @Override
        public void onNotificationSnoozedUntilContext(IStatusBarNotificationHolder notificationHolder, String snoozeCriterionId) throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 63;
            nextSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                ((MyNotificationListener) null).superHashCode();
            }
            // notificationHolder and snoozeCriterionId are forwarded as they came, including a
            // null criterion id. The holder is not opened or checked here.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 35;
                lastSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationSnoozedUntilContext(notificationHolder, snoozeCriterionId);
                    int length = ((Object[]) null).length;
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationSnoozedUntilContext(notificationHolder, snoozeCriterionId);
                }
                int sequence3 = lastSequence + 99;
                nextSequence = sequence3 % 128;
                int i = sequence3 % 2;
            }
        }

        public void onNotificationEnqueuedWithChannel(IStatusBarNotificationHolder holder, NotificationChannel channel) throws RemoteException {
            Iterator iterator;
            int sequence = nextSequence + 89;
            lastSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                ((MyNotificationListener) null).superHashCode();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            // Each listener is looked up by the name onNotificationEnqueuedWithChannel with holder
            // and channel as arguments. Which overload RefHelper selects from these two arguments
            // is decided inside RefHelper.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 55;
                lastSequence = sequence2 % 128;
                if (sequence2 % 2 != 0) {
                    com.calvitia.sdk.reflect.RefHelper.callMethod(INotificationListener.Stub.asInterface((IBinder) iterator.next()), "onNotificationEnqueuedWithChannel", holder, channel);
                    int length = ((Object[]) null).length;
                } else {
                    com.calvitia.sdk.reflect.RefHelper.callMethod(INotificationListener.Stub.asInterface((IBinder) iterator.next()), "onNotificationEnqueuedWithChannel", holder, channel);
                }
                int sequence3 = nextSequence + 15;
                lastSequence = sequence3 % 128;
                int i = sequence3 % 2;
            }
        }

        @Override
        public void onNotificationsSeen(List<String> keys) throws RemoteException {
            int sequence = lastSequence + 103;
            nextSequence = sequence % 128;
            Iterator iterator;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int i = 26 / 0;
            }
            // The keys list is the same object for every listener and is not copied here. A local
            // listener that changes it affects what later listeners receive.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationsSeen(keys);
                int sequence2 = lastSequence + 59;
                nextSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
            }
        }

        @Override
        public void onPanelRevealed(int items) throws RemoteException {
            int sequence = lastSequence + 75;
            nextSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            // items is forwarded unchanged to each listener. The count is not checked, so zero or
            // a negative value passes straight through.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 113;
                nextSequence = sequence2 % 128;
                if (sequence2 % 2 == 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onPanelRevealed(items);
                    ((MyNotificationListener) null).superHashCode();
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onPanelRevealed(items);
                }
                int sequence3 = nextSequence + 101;
                lastSequence = sequence3 % 128;
                int i2 = sequence3 % 2;
            }
        }

        @Override
        public void onPanelHidden() throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 97;
            nextSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int length = ((Object[]) null).length;
            }
            // Carries no data. Each listener gets the same no-argument call in iteration order.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 83;
                nextSequence = sequence2 % 128;
                int i = sequence2 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onPanelHidden();
                int sequence3 = lastSequence + 15;
                nextSequence = sequence3 % 128;
                int i2 = sequence3 % 2;
            }
        }

        @Override
        public void onNotificationVisibilityChanged(String rank, boolean enabled) throws RemoteException {
            int sequence = lastSequence + 87;
            nextSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            // rank and enabled reach each listener in the same order and with the same values the
            // caller used.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 19;
                nextSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationVisibilityChanged(rank, enabled);
                int sequence3 = nextSequence + 31;
                lastSequence = sequence3 % 128;
                int i3 = sequence3 % 2;
            }
        }

        @Override
        public void onNotificationExpansionChanged(String rank, boolean mode, boolean enabled) throws RemoteException {
            int sequence = lastSequence + 55;
            nextSequence = sequence % 128;
            Iterator iterator;
            if (sequence % 2 == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int i = 11 / 0;
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            // With no per-element bookkeeping, this loop is a straight pass of rank, mode and
            // enabled to each listener in iteration order.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationExpansionChanged(rank, mode, enabled);
            }
            int sequence2 = lastSequence + 73;
            nextSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
        }

        @Override
        public void onNotificationDirectReply(String key) throws RemoteException {
            int sequence = nextSequence + 111;
            lastSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            // key is forwarded as received. Both branches below make the same call with it.
            while (iterator.hasNext()) {
                int sequence2 = lastSequence + 91;
                nextSequence = sequence2 % 128;
                if (sequence2 % 2 == 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationDirectReply(key);
                    int length = ((Object[]) null).length;
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationDirectReply(key);
                }
            }
        }

        @Override
        public void onSuggestedReplySent(String key, CharSequence reply, int source) throws RemoteException {
            int sequence = nextSequence + 41;
            lastSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int sequence2 = lastSequence + 75;
            nextSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
            // key, reply and source go to every listener unchanged. reply is a CharSequence, so a
            // local listener receives the caller's object itself, not a String copy.
            while (iterator.hasNext()) {
                int sequence3 = nextSequence + 83;
                lastSequence = sequence3 % 128;
                int i3 = sequence3 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onSuggestedReplySent(key, reply, source);
            }
        }

        @Override
        public void onActionClicked(String key, Notification.Action action, int source) throws RemoteException {
            int sequence = lastSequence + 41;
            nextSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int sequence2 = lastSequence + 49;
            nextSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
            // The same Notification.Action reference is passed to each listener, so for listeners
            // in this process it is one shared object.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onActionClicked(key, action, source);
                int sequence3 = lastSequence + 113;
                nextSequence = sequence3 % 128;
                int i3 = sequence3 % 2;
            }
            int sequence4 = lastSequence + 7;
            nextSequence = sequence4 % 128;
            if (sequence4 % 2 == 0) {
                ((MyNotificationListener) null).superHashCode();
            }
        }

        @Override
        public void onNotificationClicked(String notificationId) throws RemoteException {
            int sequence = nextSequence + 109;
            lastSequence = sequence % 128;
            int i = sequence % 2;
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int sequence2 = lastSequence + 61;
            nextSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
            // notificationId is forwarded unchanged to every listener in iteration order.
            while (iterator.hasNext()) {
                int sequence3 = lastSequence + 9;
                nextSequence = sequence3 % 128;
                int i3 = sequence3 % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationClicked(notificationId);
                int sequence4 = nextSequence + 27;
                lastSequence = sequence4 % 128;
                int i4 = sequence4 % 2;
            }
        }

        @Override
        public void onAllowedAdjustmentsChanged() throws RemoteException {
            // With no arguments to pass, each listener simply gets onAllowedAdjustmentsChanged. An
            // exception from one stops the loop, and later listeners are not called.
            Iterator iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                int sequence = lastSequence + 5;
                nextSequence = sequence % 128;
                int i = sequence % 2;
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onAllowedAdjustmentsChanged();
                int sequence2 = nextSequence + 1;
                lastSequence = sequence2 % 128;
                int i2 = sequence2 % 2;
            }
        }

        @Override
        public void onNotificationFeedbackReceived(String str, NotificationRankingUpdate notificationRankingUpdate, Bundle bundle) throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 27;
            nextSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int length = ((Object[]) null).length;
            }
            // str, notificationRankingUpdate and bundle are forwarded as received. The Bundle is
            // the same instance for every local listener, so entries one adds or removes are seen
            // by the next.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 53;
                lastSequence = sequence2 % 128;
                if (sequence2 % 2 == 0) {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationFeedbackReceived(str, notificationRankingUpdate, bundle);
                } else {
                    INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationFeedbackReceived(str, notificationRankingUpdate, bundle);
                    int i = 84 / 0;
                }
            }
            int sequence3 = lastSequence + 45;
            nextSequence = sequence3 % 128;
            int i2 = sequence3 % 2;
        }

        public void onNotificationRemoved(IStatusBarNotificationHolder holder, NotificationRankingUpdate update, int reason) throws RemoteException {
            Iterator iterator;
            int sequence = lastSequence + 123;
            nextSequence = sequence % 128;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                ((MyNotificationListener) null).superHashCode();
            }
            // Each listener is called with holder, update and reason in that order. reason is
            // boxed to an Integer for the reflective call, so the matching is left to RefHelper.
            while (iterator.hasNext()) {
                int sequence2 = nextSequence + 57;
                lastSequence = sequence2 % 128;
                int i = sequence2 % 2;
                com.calvitia.sdk.reflect.RefHelper.callMethod(INotificationListener.Stub.asInterface((IBinder) iterator.next()), "onNotificationRemoved", holder, update, reason);
            }
            int sequence3 = lastSequence + 93;
            nextSequence = sequence3 % 128;
            if (sequence3 % 2 == 0) {
                ((MyNotificationListener) null).superHashCode();
            }
        }

        /**
         * This overload matches the interface method that has a ranking update and calls it
         * directly on each listener. The two-argument form above goes through reflection instead.
         */
        @Override
        public void onNotificationEnqueuedWithChannel(IStatusBarNotificationHolder holder, NotificationChannel channel, NotificationRankingUpdate rankingUpdate) throws RemoteException {
            int sequence = lastSequence + 67;
            nextSequence = sequence % 128;
            Iterator iterator;
            if (sequence % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                int i = 4 / 0;
            }
            int sequence2 = nextSequence + 23;
            lastSequence = sequence2 % 128;
            int i2 = sequence2 % 2;
            // No exception is caught in this loop. A failure on one listener ends the call for all
            // later listeners in the set.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface((IBinder) iterator.next()).onNotificationEnqueuedWithChannel(holder, channel, rankingUpdate);
            }
        }

        /**
         * Returns the inherited hash code. This class declares no hashCode override, so the value
         * equals what hashCode() returns on the same object.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}

/*
 * Proxies notification-service calls made for packages other than the host. Nested
 * ReplaceArgsHandler subclasses put the host package name and uid into the arguments and pass
 * outgoing channel, group and notification values through InputConnection rewrite or resolve
 * calls. They then filter or rewrite what the service returns. The posting handlers map each
 * notification id and tag with dealNotificationId2 and dealNotificationTag2 and record both pairs
 * with addNotificationWithOrigin2; the listing handler calls applyOverrides to put the recorded
 * originals back onto returned StatusBarNotification objects. Each class keeps its own static tick
 * and seed counters, changed by small additions mod 128, and in several handlers their parity
 * selects an argument index or a rewrite flag.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.pm.ParceledListSlice;
import android.os.Build;
import android.os.DeadSystemException;
import android.service.notification.StatusBarNotification;

import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.service.notification.Ref_StatusBarNotification;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.manager.VirtualPackageManager;

/**
 * Method proxies for the notification manager service.
 */
class NotificationManager_MethodHooks {
    // Scratch counters; their values never drive the proxied calls.
    private static int tick;
    private static int seed = 1;

    /**
     * Puts a package's recorded notification id and tag back onto a StatusBarNotification that the
     * service returned; AssistContent calls it for each listed notification after rewriting its
     * channel id. Each lookup uses the tag the notification carries on entry, and a null result
     * leaves that field as it is.
     */
    public static void applyOverrides(StatusBarNotification notification, String packageName) {
        int next = seed + 105;
        tick = next % 128;
        int parity = next % 2;
        int hostId = notification.getId();
        Integer orgNotificationId = InputConnection.getInstance().getOrgNotificationId2(hostId, packageName, notification.getTag());
        if (orgNotificationId != null) {
            next = tick + 73;
            seed = next % 128;
            parity = next % 2;
            // The field is written reflectively through Ref_StatusBarNotification because
            // StatusBarNotification has no public setter for its id; the tag below is set the same
            // way.
            Ref_StatusBarNotification.id.set(notification, orgNotificationId);
        }
        // The id passed here is the one the service held, read before the id field may have been replaced above.
        String orgNotificationTag = InputConnection.getInstance().getOrgNotificationTag2(hostId, packageName, notification.getTag());
        if (orgNotificationTag != null) {
            next = tick + 87;
            seed = next % 128;
            parity = next % 2;
            Ref_StatusBarNotification.tag.set(notification, orgNotificationTag);
        }
    }

    /**
     * Returns the argument at {@code index} if it is of {@code type}, else the first argument of that type.
     */
    public static Object findInstanceOf(Object[] args, int index, Class type) {
        // If reading args[index] throws for any reason, such as a null array or an index outside
        // 0..length-1, the Throwable is printed and the method returns null without trying the
        // scan below.
        Object candidate;
        boolean matches;
        try {
            candidate = args[index];
            matches = type.isInstance(candidate);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        // This outer class starts at tick 0 and seed 1, and each write adds an odd number to the
        // other counter, so tick stays even and seed odd. That makes tick + 15 here and tick + 31
        // below odd, and the matching argument is returned.
        if (matches) {
            int next = tick + 15;
            seed = next % 128;
            if (next % 2 == 0) {
                int trap = 89 / 0;
            }
            return candidate;
        }
        // The scan starts at index 0, so the slot checked above is tested again. The first element
        // of the requested type is returned, and null comes back when no element matches.
        for (int i = 0; i < args.length; i++) {
            int next = seed + 39;
            tick = next % 128;
            Object element;
            boolean found;
            try {
                element = args[i];
                found = type.isInstance(element);
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
            if (found) {
                next = tick + 31;
                seed = next % 128;
                if (next % 2 == 0) {
                    int trap = 23 / 0;
                }
                return element;
            }
            next = tick + 11;
            seed = next % 128;
            int parity = next % 2;
        }
        return null;
    }

    static class ActionBar extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * Takes the package from replaceFirstStringArg and rewrites every channel in the
         * ParceledListSlice at args[1] with false before the call; no uid is substituted. A sound
         * whose scheme is android.resource is replaced by a ContentProviderProxyUtils proxy URI
         * and keeps the channel's audio attributes. Other sounds, and channels with no sound, are
         * left as they are.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            List list = ((ParceledListSlice) args[1]).getList();
            for (NotificationChannel channel : (List<NotificationChannel>) list) {
                InputConnection.getInstance().rewriteChannelIds(channel, packageName, false);
                // The API 26 test comes before getSound, so the sound swap runs only where the
                // NotificationChannel sound methods exist.
                if (Build.VERSION.SDK_INT >= 26 && channel.getSound() != null) {
                    android.net.Uri sound = channel.getSound();
                    if (!"android.resource".equals(sound.getScheme())) {
                        continue;
                    }
                    int next = seed + 87;
                    tick = next % 128;
                    int parity = next % 2;
                    channel.setSound(ContentProviderProxyUtils.toProxyUri(0, sound.getAuthority(), sound),
                            channel.getAudioAttributes());
                }
            }
            // Only an InvocationTargetException caused by IllegalStateException is absorbed. It is
            // reported with the method name, a space and the number of channels sent (three
            // channels give the name followed by " 3"), it is logged, and null is returned. Any
            // other failure is rethrown.
            try {
                return super.invoke(target, method, args);
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof IllegalStateException)) {
                    throw e;
                }
                EventDispatcher.reportError(method.getName() + " " + list.size(), e.getMessage(), e);
                AppLogger.error(e);
                int next = tick + 83;
                seed = next % 128;
                int parity = next % 2;
                return null;
            }
        }
    }

    static class ComponentCallbacks extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * Forwards the call with only the base handler's handling. Any Throwable from it becomes a
         * logged "unsupported this api" error and a null result, so the caller gets no exception
         * from this path.
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = seed + 19;
            tick = next % 128;
            int parity = next % 2;
            Object result;
            try {
                result = super.invoke(target, method, args);
            } catch (Throwable e) {
                AppLogger.error("unsupported this api", e);
                return null;
            }
            next = tick + 93;
            seed = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }
    }

    public static class PictureInPictureParams extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * Overwrites the first three arguments: the group id in args[0] goes through
         * resolveChannelGroupId with false, args[1] becomes the host package name and args[2] the
         * host uid, so at least three arguments are required. A returned NotificationChannelGroup
         * is rewritten with true, using the caller's package taken from args[1].
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = tick + 65;
            seed = next % 128;
            int parity = next % 2;
            // Both values are read before the next three assignments overwrite them; after that,
            // the caller's package is held only in this local.
            String groupId = (String) args[0];
            String packageName = (String) args[1];
            args[0] = InputConnection.getInstance().resolveChannelGroupId(groupId, packageName, false);
            args[1] = HostContext.getPackageName();
            args[2] = HostContext.getUid();
            Object result = super.invoke(target, method, args);
            if (result instanceof NotificationChannelGroup) {
                InputConnection.getInstance().rewriteChannelGroupIds((NotificationChannelGroup) result, packageName, true);
            }
            next = seed + 55;
            tick = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }
    }

    public static class ComponentCallbacks2 extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * Takes the package from replaceFirstStringArg, puts the host uid into one argument slot,
         * and filters the result with filterChannelGroupList. tick is never written in this class,
         * so next is always 0 + 109 = 109, which is odd, and the uid goes to args[1].
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = tick + 109;
            seed = next % 128;
            String packageName;
            if (next % 2 == 0) {
                packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[0] = HostContext.getUid();
            } else {
                packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[1] = HostContext.getUid();
            }
            Object result = super.invoke(target, method, args);
            return InputConnection.getInstance().filterChannelGroupList(result, packageName);
        }
    }

    public static class VoiceInteractor extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * Sets args[1] to the host uid and passes the channel id at args[2] through
         * resolveChannelId with false before the call. A NotificationChannel result is rewritten
         * with true. Both calls are keyed by the package from replaceFirstStringArg.
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = seed + 9;
            tick = next % 128;
            int parity = next % 2;
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            args[1] = HostContext.getUid();
            String channelId = (String) args[2];
            args[2] = InputConnection.getInstance().resolveChannelId(channelId, packageName, false);
            Object result = super.invoke(target, method, args);
            if (result instanceof NotificationChannel) {
                InputConnection.getInstance().rewriteChannelIds((NotificationChannel) result, packageName, true);
            }
            next = seed + 45;
            tick = next % 128;
            parity = next % 2;
            return result;
        }
    }

    public static class ClipData extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * seed is never written in this class, so next is 1 + 35 = 36, which is even, and the host
         * uid goes to args[1]. The result is then passed through filterChannelList with the
         * package from replaceFirstStringArg.
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = seed + 35;
            tick = next % 128;
            String packageName;
            if (next % 2 == 0) {
                packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[1] = HostContext.getUid();
            } else {
                packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[0] = HostContext.getUid();
            }
            Object result = super.invoke(target, method, args);
            return InputConnection.getInstance().filterChannelList(result, packageName);
        }
    }

    public static class Fragment extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        /**
         * args[1] is set to the host uid first. Rewriting of the ParceledListSlice at args[2] sits
         * inside a try, so a failure while reading or rewriting the list is only logged. The call
         * still goes to the service with whatever channels were already changed.
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            args[1] = HostContext.getUid();
            try {
                Iterator iterator = ((ParceledListSlice) args[2]).getList().iterator();
                while (iterator.hasNext()) {
                    NotificationChannel channel = (NotificationChannel) iterator.next();
                    InputConnection.getInstance().rewriteChannelIds(channel, packageName, false);
                    if (Build.VERSION.SDK_INT < 26) {
                        continue;
                    }
                    // tick is set only to seed + 113 and seed only to tick + 33, starting from 0
                    // and 1, so tick stays even and next is odd. The else-if branch therefore
                    // skips channels that have no sound.
                    int next = tick + 33;
                    seed = next % 128;
                    if (next % 2 == 0) {
                        android.net.Uri sound = channel.getSound();
                        int length = ((Object[]) null).length;
                        if (sound == null) {
                            continue;
                        }
                    } else if (channel.getSound() == null) {
                        continue;
                    }
                    next = seed + 113;
                    tick = next % 128;
                    int parity = next % 2;
                    android.net.Uri sound = channel.getSound();
                    // Same swap as ActionBar: only android.resource sound URIs are replaced, with
                    // a proxy URI built from their authority, and the channel's audio attributes
                    // are kept.
                    if ("android.resource".equals(sound.getScheme())) {
                        channel.setSound(ContentProviderProxyUtils.toProxyUri(0, sound.getAuthority(), sound),
                                channel.getAudioAttributes());
                    }
                }
            } catch (Throwable e) {
                AppLogger.error(e);
            }
            return super.invoke(target, method, args);
        }
    }

    public static class Intent extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // tick is never assigned in this class, so next is 55, which is odd. The group is
            // therefore taken from args[2] and rewritten with false, and the same object is sent
            // on. args[1] becomes the host uid in either branch.
            int next = tick + 55;
            seed = next % 128;
            if (next % 2 != 0) {
                String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[1] = HostContext.getUid();
                NotificationChannelGroup group = (NotificationChannelGroup) args[2];
                InputConnection.getInstance().rewriteChannelGroupIds(group, packageName, false);
            } else {
                String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                args[1] = HostContext.getUid();
                NotificationChannelGroup group = (NotificationChannelGroup) args[4];
                InputConnection.getInstance().rewriteChannelGroupIds(group, packageName, true);
            }
            Object result = super.invoke(target, method, args);
            next = tick + 47;
            seed = next % 128;
            int parity = next % 2;
            return result;
        }
    }

    public static class ContentResolver extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // Sets args[1] to the host uid and hands the NotificationChannel at args[2] to
            // rewriteChannelIds with false before forwarding; the service's result is returned
            // unchanged. tick is never written here, so tick + 27 is 27, which is odd, and the
            // method returns straight after the invocation.
            int next = tick + 87;
            seed = next % 128;
            int parity = next % 2;
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            args[1] = HostContext.getUid();
            NotificationChannel channel = (NotificationChannel) args[2];
            InputConnection.getInstance().rewriteChannelIds(channel, packageName, false);
            Object result = super.invoke(target, method, args);
            next = tick + 27;
            seed = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            ((ContentResolver) null).superHashCode();
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class TaskStackBuilder extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // Translates the group id at args[1] with resolveChannelGroupId before the call and,
            // unlike PictureInPictureParams, leaves the uid slot alone. From tick 0 and seed 1,
            // tick is set only to seed + 55 and seed only to tick + 9, so tick stays even. tick +
            // 9 is then odd, and a returned group is rewritten with true.
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            String groupId = (String) args[1];
            args[1] = InputConnection.getInstance().resolveChannelGroupId(groupId, packageName, false);
            Object result = super.invoke(target, method, args);
            if (result instanceof NotificationChannelGroup) {
                int next = tick + 9;
                seed = next % 128;
                if (next % 2 == 0) {
                    InputConnection.getInstance().rewriteChannelGroupIds((NotificationChannelGroup) result, packageName, false);
                } else {
                    InputConnection.getInstance().rewriteChannelGroupIds((NotificationChannelGroup) result, packageName, true);
                }
            }
            int next = seed + 55;
            tick = next % 128;
            int parity = next % 2;
            return result;
        }
    }

    public static class ComponentName extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // Forwards the call after replaceFirstStringArg and passes the result through
            // filterChannelList with that package; no uid is substituted. seed is never written in
            // this class, so seed + 25 is 26, which is even, and the filtered value is returned at
            // once.
            int next = seed + 51;
            tick = next % 128;
            int parity = next % 2;
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = super.invoke(target, method, args);
            Object filtered = InputConnection.getInstance().filterChannelList(result, packageName);
            next = seed + 25;
            tick = next % 128;
            if (next % 2 == 0) {
                return filtered;
            }
            int trap = 28 / 0;
            return filtered;
        }
    }

    public static class Dialog extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = seed + 87;
            tick = next % 128;
            int parity = next % 2;
            // The channel id at args[1] is resolved only when isChannelRewriteDisabled(false)
            // returns false. Otherwise it reaches the service as the caller gave it, with only the
            // package slot handled by replaceFirstStringArg.
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            if (!InputConnection.getInstance().isChannelRewriteDisabled(false)) {
                args[1] = InputConnection.getInstance().resolveChannelId((String) args[1], packageName, false);
            }
            Object result = super.invoke(target, method, args);
            next = seed + 41;
            tick = next % 128;
            parity = next % 2;
            return result;
        }
    }

    public static class SharedElementCallback extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // seed is written only in the catch, as tick + 97 where tick is seed + 109. Starting
            // from 1, seed stays odd, so next is even and the second replaceFirstStringArg, invoke
            // and filterChannelGroupList sequence below is the one that runs.
            int next = seed + 109;
            tick = next % 128;
            boolean odd = next % 2 != 0;
            try {
                if (odd) {
                    String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                    Object result = super.invoke(target, method, args);
                    Object filtered = InputConnection.getInstance().filterChannelGroupList(result, packageName);
                    int length = ((Object[]) null).length;
                    return filtered;
                }
                String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
                Object result = super.invoke(target, method, args);
                return InputConnection.getInstance().filterChannelGroupList(result, packageName);
            } catch (Throwable e) {
                // DeadSystemException exists from API 24, so the version test runs first and the
                // instanceof check is evaluated only on 24 and later. That exception is reported
                // and turned into a null result. Any other Throwable, and any Throwable on older
                // versions, is reported under getNotificationChannelGroups and rethrown.
                if (Build.VERSION.SDK_INT < 24 || !(e instanceof DeadSystemException)) {
                    EventDispatcher.reportError("Notification", "getNotificationChannelGroups", e);
                    throw e;
                }
                int afterError = tick + 97;
                seed = afterError % 128;
                int parity = afterError % 2;
                EventDispatcher.reportError("Notification", "getNotificationChannelGroups error DeadSystemException", e);
                return null;
            }
        }
    }

    public static class Activity extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            // With rewriting disabled, the call goes through after replaceFirstStringArg and
            // nothing else. Otherwise the ParceledListSlice is looked for at args[1] and then
            // anywhere in args, and every group in it is rewritten with false. A missing slice or
            // a null package skips that step, but the call is still made.
            if (InputConnection.getInstance().isChannelRewriteDisabled(false)) {
                return super.invoke(target, method, args);
            }
            Object slice = NotificationManager_MethodHooks.findInstanceOf(args, 1, Ref_ParceledListSlice.TYPE);
            if (slice != null && packageName != null) {
                int next = tick + 33;
                seed = next % 128;
                // getList is called reflectively through Ref_ParceledListSlice because the slice
                // here is typed only as Object.
                Iterator iterator = ((List) Ref_ParceledListSlice.getList.invoke(slice)).iterator();
                while (iterator.hasNext()) {
                    NotificationChannelGroup group = (NotificationChannelGroup) iterator.next();
                    InputConnection.getInstance().rewriteChannelGroupIds(group, packageName, false);
                }
            }
            Object result = super.invoke(target, method, args);
            int next = tick + 7;
            seed = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }
    }

    public static class BroadcastReceiver extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // When rewriting is enabled, the first Notification among the arguments has its
            // channel id rewritten with false and the scan stops; any later Notification arguments
            // are left alone. A null args array or a null package skips the scan but not the call.
            String packageName = ReplaceArgsHandler.replaceFirstStringArg(args);
            if (!InputConnection.getInstance().isChannelRewriteDisabled(false)) {
                if (args != null) {
                    int counter = seed;
                    int next = counter + 23;
                    tick = next % 128;
                    int parity = next % 2;
                    if (packageName != null) {
                        counter += 85;
                        tick = counter % 128;
                        int start;
                        // In this class seed is only ever set to tick plus an odd number, and tick
                        // to seed plus an odd number, starting from 1 and 0. So seed stays odd,
                        // counter = seed + 85 is even, and start is 0: the scan includes args[0].
                        if (counter % 2 != 0) {
                            start = 1;
                        } else {
                            start = 0;
                        }
                        for (int i = start; i < args.length; i++) {
                            Object arg = args[i];
                            if (arg instanceof Notification) {
                                next = tick + 11;
                                seed = next % 128;
                                parity = next % 2;
                                InputConnection.getInstance().rewriteNotificationChannelId((Notification) arg, packageName, false);
                                break;
                            }
                        }
                    }
                }
                Object result = super.invoke(target, method, args);
                int next = tick + 35;
                seed = next % 128;
                int parity = next % 2;
                return result;
            }
            // When rewriting is disabled the call is forwarded unchanged. With tick even, tick +
            // 107 is odd and the final invocation is the one that runs.
            int next = tick + 107;
            seed = next % 128;
            if (next % 2 == 0) {
                Object result = super.invoke(target, method, args);
                int trap = 19 / 0;
                return result;
            }
            return super.invoke(target, method, args);
        }
    }

    static class AssistContent extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // Queries the service as the host package, put into args[0], with
            // replaceLastZeroIntArg applied; it calls method.invoke directly rather than the base
            // handler. When the method returns a ParceledListSlice, each StatusBarNotification in
            // it has its channel id rewritten and then its id and tag restored by applyOverrides,
            // keyed by the caller's package from the original args[0].
            String packageName = (String) args[0];
            args[0] = HostContext.getPackageName();
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            if (com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method)) {
                List list = Ref_ParceledListSlice.getList.invoke(result);
                if (list != null) {
                    int next = seed + 13;
                    tick = next % 128;
                    int parity = next % 2;
                    if (list.size() > 0) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            next = tick + 55;
                            seed = next % 128;
                            StatusBarNotification notification;
                            // Here tick = seed + 13 and seed = tick + 55 or tick + 5, starting
                            // from 0 and 1, so tick stays even and next is odd. Each
                            // notification's channel id is therefore rewritten with true.
                            if (next % 2 == 0) {
                                notification = (StatusBarNotification) iterator.next();
                                InputConnection.getInstance().rewriteNotificationChannelId(notification.getNotification(), packageName, false);
                            } else {
                                notification = (StatusBarNotification) iterator.next();
                                InputConnection.getInstance().rewriteNotificationChannelId(notification.getNotification(), packageName, true);
                            }
                            NotificationManager_MethodHooks.applyOverrides(notification, packageName);
                        }
                    }
                }
            }
            int next = tick + 5;
            seed = next % 128;
            int parity = next % 2;
            return result;
        }
    }

    static class ContextWrapper extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // Calls for the host's own package go straight to the service. For any other package,
            // the first Boolean argument is passed to setNotificationsEnabledForPackage2, the
            // service is not called, and an Integer 0 is returned instead. seed is never written
            // here, so the two checks see 1 + 7 = 8 and 1 + 109 = 110, both even, and take the
            // plain return paths.
            String packageName = (String) args[0];
            if (HostContext.getPackageName().equals(packageName)) {
                int next = seed + 7;
                tick = next % 128;
                if (next % 2 != 0) {
                    Object result = method.invoke(target, args);
                    int trap = 1 / 0;
                    return result;
                }
                return method.invoke(target, args);
            }
            boolean enabled = (Boolean) args[ArrayUtils.indexOfType(args, Boolean.class)];
            InputConnection.getInstance().setNotificationsEnabledForPackage2(packageName, enabled);
            Integer success = 0;
            int next = seed + 109;
            tick = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
                return success;
            }
            return success;
        }
    }

    static class Application extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = tick + 85;
            seed = next % 128;
            int parity = next % 2;
            // For a package other than the host, the answer comes from
            // areNotificationsEnabledForPackage2 and the service is not called. Only the host's
            // own package reaches method.invoke, with the arguments as given. tick is never
            // written here, so tick + 5 is 5, which is odd, and result is returned by the last
            // statement.
            String packageName = (String) args[0];
            if (!HostContext.getPackageName().equals(packageName)) {
                return InputConnection.getInstance().areNotificationsEnabledForPackage2(packageName);
            }
            Object result = method.invoke(target, args);
            next = tick + 5;
            seed = next % 128;
            if (next % 2 == 0) {
                ((NotificationManager_MethodHooks.Application) null).superHashCode();
                return result;
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class TaskDescription extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = tick + 51;
            seed = next % 128;
            // The package is read before replaceFirstStringArg runs, so the caller's value is
            // kept. If isPackageInstalled3 returns true for it, its notifications are cancelled
            // through cancelAllNotifications2 and 0 is returned without calling the service.
            // Otherwise replaceLastZeroIntArg is applied and the call is forwarded.
            String packageName = (String) args[0];
            ReplaceArgsHandler.replaceFirstStringArg(args);
            if (VirtualPackageManager.getInstance().isPackageInstalled3(packageName)) {
                InputConnection.getInstance().cancelAllNotifications2(packageName);
                return 0;
            }
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            next = seed + 95;
            tick = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
                return result;
            }
            return result;
        }
    }

    static class StateListAnimator extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // tick is never written in this class, so next is 111, which is odd, and idIndex comes
            // from the else-if pair: 3 on Android 10 and later, 2 before. Together with tagIndex
            // (2, or 1 before Android 10), the tag sits directly before the id in both layouts.
            int next = tick + 111;
            seed = next % 128;
            int tagIndex = 2;
            int idIndex;
            if (next % 2 == 0) {
                boolean extraPackageArg = AndroidVersionCompat.isAndroid10OrLater();
                int length = ((Object[]) null).length;
                idIndex = extraPackageArg ? 3 : 2;
            } else if (!AndroidVersionCompat.isAndroid10OrLater()) {
                idIndex = 2;
            } else {
                idIndex = 3;
            }
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                next = tick + 103;
                seed = next % 128;
                int parity = next % 2;
            } else {
                next = tick + 7;
                seed = next % 128;
                int parity = next % 2;
                tagIndex = 1;
            }
            String packageName = (String) args[0];
            ReplaceArgsHandler.replaceFirstStringArg(args);
            // On Android 10 and later args[1] holds a second string, which replaceStringAt
            // replaces, and the tag and id each sit one slot further right than on older versions.
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                ReplaceArgsHandler.replaceStringAt(args, 1);
            }
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            // For another package, the id is mapped first and the tag is then mapped with the new
            // id, so the tag lookup depends on dealNotificationId2's result. Both are written back
            // into args before the call. Calls for the host package skip the mapping but keep the
            // replacements made above.
            if (!HostContext.getPackageName().equals(packageName)) {
                String tag = (String) args[tagIndex];
                int id = (Integer) args[idIndex];
                int newId = InputConnection.getInstance().dealNotificationId2(id, packageName, tag);
                args[idIndex] = newId;
                args[tagIndex] = InputConnection.getInstance().dealNotificationTag2(newId, packageName, tag);
                return method.invoke(target, args);
            }
            return method.invoke(target, args);
        }
    }

    /**
     * Adds nothing to PendingIntent, so both handlers run the same code and share the static
     * counters declared in PendingIntent.
     */
    static class FragmentManager extends NotificationManager_MethodHooks.PendingIntent {}

    static class PendingIntent extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // The package is read from args[0] before anything is replaced, and calls for the host
            // package reach the service with only replaceLastZeroIntArg applied. For other
            // packages, the notification and the id are found by type, so the first Integer
            // argument is taken as the id.
            String packageName = (String) args[0];
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            if (HostContext.getPackageName().equals(packageName)) {
                return method.invoke(target, args);
            }
            int notificationIndex = ArrayUtils.indexOfType(args, Notification.class);
            int idIndex = ArrayUtils.indexOfType(args, Integer.class);
            int tagIndex;
            // In this class seed is set to tick + 31 or tick + 109 and tick to seed + 21, from 0
            // and 1, so tick stays even and next is odd. The tag is therefore read from args[2] on
            // API 18 and later, and from args[1] below that.
            if (Build.VERSION.SDK_INT >= 18) {
                int next = tick + 31;
                seed = next % 128;
                if (next % 2 == 0) {
                    tagIndex = 4;
                } else {
                    tagIndex = 2;
                }
            } else {
                tagIndex = 1;
            }
            int id = (Integer) args[idIndex];
            String tag = (String) args[tagIndex];
            // The id is mapped first and the tag is then mapped with the new id. The channel id is
            // rewritten before isNotificationAllowed, so the check receives the rewritten
            // notification. A refused notification returns 0 and is neither recorded nor posted.
            int newId = InputConnection.getInstance().dealNotificationId2(id, packageName, tag);
            args[idIndex] = newId;
            String newTag = InputConnection.getInstance().dealNotificationTag2(newId, packageName, tag);
            args[tagIndex] = newTag;
            Notification notification = (Notification) args[notificationIndex];
            InputConnection.getInstance().rewriteNotificationChannelId(notification, packageName, false);
            if (!InputConnection.getInstance().isNotificationAllowed(newId, notification, packageName)) {
                int next = tick + 109;
                seed = next % 128;
                int parity = next % 2;
                return 0;
            }
            // The new and original id and tag are recorded together before the interceptor is
            // consulted, so an intercepted notification stays recorded even though it is not
            // posted.
            InputConnection.getInstance().addNotificationWithOrigin2(newId, id, packageName, newTag, tag);
            args[0] = HostContext.getPackageName();
            if (args[1] instanceof String) {
                args[1] = HostContext.getPackageName();
            }
            boolean intercepted = false;
            try {
                // The interceptor receives the caller's original tag and id, not the mapped ones.
                // If it returns true, null is returned in place of the service result. An
                // Exception from it is logged and posting goes ahead.
                NotificationInterceptor interceptor = IntentFilter.getInstance().getNotificationInterceptor();
                if (interceptor != null && interceptor.interceptNotificationTagged(packageName, tag, id, notification)) {
                    intercepted = true;
                }
            } catch (Exception e) {
                AppLogger.error(e);
            }
            if (intercepted) {
                int next = seed + 21;
                tick = next % 128;
                int parity = next % 2;
                return null;
            }
            return method.invoke(target, args);
        }
    }

    static class LoaderManager extends ReplaceArgsHandler {
        private static int tick;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // In this class seed = tick + 33 or tick + 57 and tick = seed + 99, from 0 and 1, so
            // tick stays even. next is odd here, so the package is read from args[0], and on the
            // refusal path below tick + 57 is odd too, so 0 is returned.
            int next = tick + 33;
            seed = next % 128;
            String packageName;
            if (next % 2 == 0) {
                packageName = (String) args[1];
            } else {
                packageName = (String) args[0];
            }
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            if (HostContext.getPackageName().equals(packageName)) {
                return method.invoke(target, args);
            }
            // Unlike PendingIntent, no tag is involved: the id is mapped with a null tag, the
            // record stores null for both tags, and only args[0] is replaced with the host
            // package.
            int notificationIndex = ArrayUtils.indexOfType(args, Notification.class);
            int idIndex = ArrayUtils.indexOfType(args, Integer.class);
            int id = (Integer) args[idIndex];
            int newId = InputConnection.getInstance().dealNotificationId2(id, packageName, null);
            args[idIndex] = newId;
            Notification notification = (Notification) args[notificationIndex];
            if (!InputConnection.getInstance().isNotificationAllowed(newId, notification, packageName)) {
                next = tick + 57;
                seed = next % 128;
                if (next % 2 == 0) {
                    return 1;
                }
                return 0;
            }
            InputConnection.getInstance().addNotificationWithOrigin2(newId, id, packageName, null, null);
            args[0] = HostContext.getPackageName();
            try {
                NotificationInterceptor interceptor = IntentFilter.getInstance().getNotificationInterceptor();
                if (interceptor != null) {
                    next = seed + 99;
                    tick = next % 128;
                    // The interceptor receives the mapped id read back from args, where
                    // PendingIntent passes the original id. A true result returns null without
                    // posting.
                    boolean intercepted = interceptor.interceptNotificationTagged(packageName, null, ((Integer) args[idIndex]).intValue(), notification);
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (intercepted) {
                        return null;
                    }
                }
            } catch (Exception e) {
                AppLogger.error(e);
            }
            // The channel id is rewritten only after the allow check and the interceptor, so both
            // see the channel exactly as the caller set it; PendingIntent rewrites it before them.
            InputConnection.getInstance().rewriteNotificationChannelId(notification, packageName, false);
            return method.invoke(target, args);
        }
    }
}

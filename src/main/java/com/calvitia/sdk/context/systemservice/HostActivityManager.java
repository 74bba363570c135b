/*
 * Wraps the system activity manager binder behind one lazily created singleton. Calls go straight
 * to IActivityManager where the signature fits, or through RefHelper reflection with the arguments
 * an older release takes. The PendingIntent builders prepare the intent, ask the service for an
 * IIntentSender under a user id and wrap it in a PendingIntent; the variants without a user first
 * derive one and then delegate. Broadcast sending and receiver registration talk to the service
 * only when HostContext reports the app process, and otherwise use the application context's
 * public API. Activity operations such as finishing an affinity or entering picture-in-picture go
 * to the activity client controller, HostActivityTaskManager or this service, depending on the
 * Android version. Many methods log a failure and return false, null or an empty list, while
 * broadcastIntent2 and registerReceiverInternal rethrow the original throwable.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.ContentProviderHolder;
import android.app.IActivityClientController;
import android.app.IActivityManager;
import android.app.IActivityTaskManager;
import android.app.IApplicationThread;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.IIntentSender;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.UserHandle;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper class for {@link ActivityManager}
 *
 * ActivityManager 로 감싸져있는 wrapper class 이다.
 */
public class HostActivityManager extends ActionBar {
    /**
     * The TYPE_ values are passed unchanged as the intent-sender type to the service in
     * getPendingIntent. Two of them share values with FLAG_ constants: TYPE_ACTIVITY_RESULT equals
     * FLAG_THREE (3), and TYPE_BROADCAST equals FLAG_ONE (1).
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BROADCAST = 1;
    public static final int TYPE_ACTIVITY = 2;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int TYPE_SERVICE = 4;
    public static final int TYPE_ACTIVITY_RESULT = 3;
    private static final String TAG = "HostActivityManager";
    /**
     * Created on the first getInstance call. Every wrapper here that needs the activity manager
     * binder from a static path goes through this one object.
     */
    private static HostActivityManager instance;

    /**
     * Each call builds a new object and replaces any existing singleton, so callers holding the
     * old reference keep a separate instance.
     */
    static void initInstance() {
        instance = new HostActivityManager();
    }

    public static HostActivityManager getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /**
     * Context.ACTIVITY_SERVICE is the service name the superclass is built with. wrapBinder below
     * turns that service's binder into the typed interface.
     */
    protected HostActivityManager() {
        super(Context.ACTIVITY_SERVICE);
    }

    @Override
    public IInterface wrapBinder(IBinder binder) {
        // Stub.asInterface returns null for a null binder, and returns the local object directly
        // when the binder lives in this process.
        return asActivityManager(binder);
    }

    public IActivityManager asActivityManager(IBinder binder) {
        return IActivityManager.Stub.asInterface(binder);
    }

    /**
     * Returns the running app processes from the activity manager service, or an empty list on failure.
     */
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses3() {
        // Only RemoteException is caught here. A ClassCastException or any other runtime failure
        // from getService propagates to the caller.
        try {
            return ((IActivityManager) getService()).getRunningAppProcesses();
        } catch (RemoteException ignored) {
        }
        // A new mutable list on each failure, so callers may add to it without affecting later
        // calls.
        return new ArrayList<>();
    }

    /**
     * Calls {@code IActivityManager.setServiceForeground}; the service type is only passed on Android 10 and later.
     */
    public void setServiceForeground2(ComponentName className, IBinder token,
                                      int id, Notification notification, int flags, int foregroundServiceType) {
        try {
            // From Android 10 the interface method takes the foreground service type. Earlier
            // releases expose a five-argument method, so foregroundServiceType is dropped on that
            // path.
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                ((IActivityManager) getService()).setServiceForeground(className, token, id, notification, flags,
                        foregroundServiceType);
            } else {
                // Reflection is used because the six-argument interface this class compiles
                // against has no five-argument overload.
                com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "setServiceForeground", className, token, id, notification, flags);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Calls {@code IActivityManager.moveActivityTaskToBack}.
     */
    public boolean moveActivityToBack(IBinder token, boolean nonRootologyYn) {
        try {
            // A false result means either that the service declined the move or that the call
            // failed and was logged.
            return ((IActivityManager) getService()).moveActivityTaskToBack(token, nonRootologyYn);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return false;
    }

    /**
     * Returns the app tasks of the given package, read through the activity task service.
     */
    public List<ActivityManager.AppTask> getAppTasks(String callingPackage) {
        ArrayList<ActivityManager.AppTask> appTasks = new ArrayList<>();
        // The public ActivityManager is used only as a route to its hidden task service.
        // getAppTasks is then called on that service reflectively.
        ActivityManager am = (ActivityManager) HostContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List tasks = null;
        try {
            // The nested calls resolve to the result of
            // getTaskService().getAppTasks(callingPackage), a list of raw binders. A failure in
            // either call leaves tasks null.
            tasks = (List) RefHelper.callMethod(RefHelper.callMethod(am, "getTaskService"), "getAppTasks", callingPackage);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        // If the service could not be reached, an empty list is returned instead of null.
        if (tasks == null) {
            return appTasks;
        }
        int numTasks = tasks.size();
        for (int i = 0; i < numTasks; ++i) {
            try {
                // Each raw binder is turned into an IAppTask proxy and handed to the AppTask
                // constructor by reflection. A missing IAppTask stub class skips only that
                // element; the loop continues with the rest.
                appTasks.add((ActivityManager.AppTask) RefHelper.newInstance(ActivityManager.AppTask.class,
                        RefHelper.callStaticMethod(Class.forName("android.app.IAppTask$Stub"), "asInterface", tasks.get(i))));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return (appTasks);
    }

    /**
     * Calls {@code IActivityManager.getContentProvider}; the calling package is only passed on Android 10 and later.
     */
    public final ContentProviderHolder getContentProvider2(IApplicationThread caller,
                                                           String callingPackage, String name, int userId, boolean stable) {
        try {
            // Android 10 and later take the calling package. Older releases take caller, name,
            // userId and stable only, so callingPackage is dropped there.
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                return ((IActivityManager) getService()).getContentProvider(caller, callingPackage, name, userId, stable);
            } else {
                return (ContentProviderHolder) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getContentProvider", caller, name, userId, stable);
            }
        } catch (Throwable throwable) {
            // Any Throwable, including a linkage error from a missing method, is logged at error
            // level and turns into a null holder.
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * Finishes the activity's affinity through the service that handles it on this Android version.
     */
    public boolean finishActivityAffinity2(IBinder token) {
        try {
            // Android 12 and later use the activity client controller, 10 and 11 use the activity
            // task manager, and earlier versions use this service.
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                return HostActivityClientController.getInstance().finishAffinity(token);
            } else if (AndroidVersionCompat.isAndroid10OrLater()) {
                return HostActivityTaskManager.getInstance().finishActivityAffinity3(token);
            } else {
                // If the reflective call returns null, unboxing the Boolean throws
                // NullPointerException, which the catch below turns into false.
                return (Boolean) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "finishActivityAffinity", token);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return false;
    }

    /**
     * Calls {@code IActivityManager.finishActivity}.
     */
    public boolean finishActivity2(IBinder token, int requestCode, Intent data, int resultCode) {
        try {
            // Throwable is caught, not only Exception, so even errors from the binder call turn
            // into false.
            return ((IActivityManager) getService()).finishActivity(token, requestCode, data, resultCode);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return false;
    }

    /**
     * Creates an activity {@link PendingIntent} for the context's user.
     */
    public PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // Delegates with null options. The user is resolved from the context in the next method.
        return getActivityPendingIntentWithOptions(context, requestCode, intent, flags, null);
    }

    /**
     * Creates an activity {@link PendingIntent} with options for the context's user.
     */
    public PendingIntent getActivityPendingIntentWithOptions(Context context,
                                                             int requestCode, Intent intent, int flags,
                                                             Bundle options) {
        try {
            // The user is read reflectively from the context. If getUser yields null,
            // UserHandle.of(context.getUserId()) is built instead. For example, a context with
            // user id 10 gives the handle for user 10.
            UserHandle user = (UserHandle) RefHelper.callMethod(context, "getUser");
            if (user == null) {
                user = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "of", RefHelper.callMethod(context, "getUserId"));
            }
            // Failures in resolving the user, and anything the called method throws, are logged
            // here and give null.
            return getActivityPendingIntentForUser(context, requestCode, intent, flags, options, user);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Creates an activity {@link PendingIntent} with options for the given user.
     */
    public PendingIntent getActivityPendingIntentForUser(android.content.Context context,
                                                         int requestCode, Intent intent, int flags,
                                                         Bundle options, android.os.UserHandle user) {
        try {
            PendingIntent retVal = null;
            final String whoPackageName = context.getPackageName();
            String resolvedType = null;
            // The MIME type is resolved only for a non-null intent. With no resolved type, the
            // service receives a null type array instead of an array holding null.
            if (intent != null) {
                resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
            }
            // Android 11 and later need the context for migrateExtraStreamToClipData; earlier
            // releases take no argument. The same split on Android N applies to
            // prepareToLeaveProcess.
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                RefHelper.callMethod(intent, "migrateExtraStreamToClipData", context);
            } else {
                RefHelper.callMethod(intent, "migrateExtraStreamToClipData");
            }
            // The intent is prepared before the binder call because the same object is parcelled
            // into that call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", context);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            IIntentSender target = null;
            // Android 11 and later use getIntentSenderWithFeature, which also carries the
            // context's attribution tag. Older releases use getIntentSender without it.
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                // The user id passed to the service is read from the UserHandle's getIdentifier by
                // reflection.
                target = ((IActivityManager) getService()).getIntentSenderWithFeature(ActivityManager.INTENT_SENDER_ACTIVITY,
                        whoPackageName, context.getAttributionTag(),
                        null, null,
                        requestCode, new Intent[]{
                                intent
                        }, resolvedType != null ? new String[]{
                                resolvedType
                        } : null, flags, options, (int) RefHelper.callMethod(user, "getIdentifier"));
            } else {
                target = ((IActivityManager) getService()).getIntentSender(ActivityManager.INTENT_SENDER_ACTIVITY,
                        whoPackageName, null,
                        null, requestCode, new Intent[]{
                                intent
                        }, resolvedType != null ? new String[]{
                                resolvedType
                        } : null, flags, options, (int) RefHelper.callMethod(user, "getIdentifier"));
            }
            // The IIntentSender is wrapped through the PendingIntent constructor that takes a
            // sender, reached by reflection. A null sender from the service gives a null result
            // instead of an empty wrapper.
            retVal = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
            return retVal;
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Creates an activity {@link PendingIntent} for several intents for the context's user.
     */
    public PendingIntent getActivityPendingIntents(Context context,
                                                   int requestCode, Intent[] intents, int flags) {
        // Delegates with null options. The user is resolved from the context in the next method.
        return getActivityPendingIntentsWithOptions(context, requestCode, intents, flags, null);
    }

    /**
     * Creates an activity {@link PendingIntent} for several intents with options for the context's user.
     */
    public PendingIntent getActivityPendingIntentsWithOptions(Context context,
                                                              int requestCode, Intent[] intents, int flags,
                                                              Bundle options) {
        try {
            // User resolution matches the single-intent variant: getUser first, then
            // UserHandle.of(getUserId()) when that is null.
            UserHandle user = (UserHandle) RefHelper.callMethod(context, "getUser");
            if (user == null) {
                user = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "of", RefHelper.callMethod(context, "getUserId"));
            }
            return getActivityPendingIntentsForUser(context, requestCode, intents, flags, options, user);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Creates an activity {@link PendingIntent} for several intents with options for the given user.
     */
    public PendingIntent getActivityPendingIntentsForUser(Context context,
                                                          int requestCode, Intent[] intents, int flags,
                                                          Bundle options, UserHandle user) {
        try {
            PendingIntent retVal = null;
            final String whoPackageName = context.getPackageName();
            // One type slot per intent. The array itself is always passed, even when every entry
            // is null. A null intents array fails at intents.length, and the catch below turns
            // that into null.
            String[] resolvedTypes = new String[intents.length];
            // Each intent is migrated and prepared before its type is resolved, which is a
            // different order from the single-intent path, where the type is resolved first.
            for (int i = 0; i < intents.length; i++) {
                if (AndroidVersionCompat.isAndroid11OrLater()) {
                    RefHelper.callMethod(intents[i], "migrateExtraStreamToClipData", context);
                } else {
                    RefHelper.callMethod(intents[i], "migrateExtraStreamToClipData");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RefHelper.callMethod(intents[i], "prepareToLeaveProcess", context);
                } else {
                    RefHelper.callMethod(intents[i], "prepareToLeaveProcess");
                }
                resolvedTypes[i] = intents[i].resolveTypeIfNeeded(context.getContentResolver());
            }
            IIntentSender target = null;
            // All intents and their types go into one sender request. With an empty array, the
            // service is asked with empty arrays.
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                target = ((IActivityManager) getService()).getIntentSenderWithFeature(ActivityManager.INTENT_SENDER_ACTIVITY,
                        whoPackageName, context.getAttributionTag(),
                        null, null,
                        requestCode, intents, resolvedTypes, flags,
                        options, (int) RefHelper.callMethod(user, "getIdentifier"));
            } else {
                target = ((IActivityManager) getService()).getIntentSender(ActivityManager.INTENT_SENDER_ACTIVITY,
                        whoPackageName, null,
                        null, requestCode, intents, resolvedTypes, flags,
                        options, (int) RefHelper.callMethod(user, "getIdentifier"));
            }
            // A null sender from the service gives null, otherwise a new PendingIntent around it.
            retVal = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
            return retVal;
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Creates a broadcast {@link PendingIntent} for the user of this process.
     */
    public PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // Uses the user of this process, not the user of the given context as the activity
        // variants do.
        return getBroadcastPendingIntentForUser(context, requestCode, intent, flags, android.os.Process.myUserHandle());
    }

    /**
     * Creates a broadcast {@link PendingIntent} for the given user.
     */
    public PendingIntent getBroadcastPendingIntentForUser(android.content.Context context,
                                                          int requestCode, Intent intent, int flags,
                                                          android.os.UserHandle userHandle) {
        // These two lines sit outside the try block. A null context or intent throws to the caller
        // here instead of being logged.
        final String whoPackageName = context.getPackageName();
        String resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
        try {
            // Unlike the activity paths, no extra-stream migration is done for broadcasts. The
            // intent is only prepared to leave the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", context);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            IIntentSender target = null;

            // The options bundle is always null for broadcast senders, on both the Android 11+
            // path and the older path.
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                target = ((IActivityManager) getService()).getIntentSenderWithFeature(ActivityManager.INTENT_SENDER_BROADCAST,
                        whoPackageName, context.getAttributionTag(),
                        null, null, requestCode,
                        new Intent[]{
                                intent
                        },
                        resolvedType != null ? new String[]{
                                resolvedType
                        } : null,
                        flags,
                        null,
                        (int) RefHelper.callMethod(userHandle, "getIdentifier"));
            } else {
                target = ((IActivityManager) getService()).getIntentSender(ActivityManager.INTENT_SENDER_BROADCAST,
                        whoPackageName, null,
                        null, requestCode, new Intent[]{
                                intent
                        },
                        resolvedType != null ? new String[]{
                                resolvedType
                        } : null,
                        flags, null, (int) RefHelper.callMethod(userHandle, "getIdentifier"));
            }

            return target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Creates a {@link PendingIntent} of type {@link #TYPE_SERVICE}.
     */
    public PendingIntent getServicePendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // Shares getPendingIntent with the activity-result variant; only the type value passed to
        // the service differs.
        return getPendingIntent(context, requestCode, intent, flags, TYPE_SERVICE);
    }

    /**
     * Creates a {@link PendingIntent} of type {@link #TYPE_ACTIVITY_RESULT}.
     */
    public PendingIntent getActivityResultPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return getPendingIntent(context, requestCode, intent, flags, TYPE_ACTIVITY_RESULT);
    }

    /**
     * A generic single-intent sender builder taking the type directly. Unlike the ForUser methods,
     * it reads the user id reflectively from the context's getUserId, and it never passes options.
     */
    private PendingIntent getPendingIntent(Context context,
                                           int requestCode, Intent intent, int flags,
                                           int type) {
        final String whoPackageName = context.getPackageName();
        String resolvedType = null;
        if (intent != null) {
            // The type is resolved only for a non-null intent, so a null intent still reaches
            // prepareToLeaveProcess inside the try block.
            resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
        }
        try {
            PendingIntent retVal = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", context);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            IIntentSender target = null;
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                target = ((IActivityManager) getService()).getIntentSenderWithFeature(type,
                        whoPackageName, context.getAttributionTag(),
                        null, null, requestCode,
                        new Intent[]{
                                intent
                        },
                        resolvedType != null ? new String[]{
                                resolvedType
                        } : null,
                        flags, null, (int) RefHelper.callMethod(context, "getUserId"));
            } else {
                target = ((IActivityManager) getService()).getIntentSender(type,
                        whoPackageName, null,
                        null, requestCode, new Intent[]{
                                intent
                        },
                        resolvedType != null ? new String[]{
                                resolvedType
                        } : null,
                        flags,
                        null, (int) RefHelper.callMethod(context, "getUserId"));
            }
            // A null sender gives null, otherwise the sender is wrapped by the reflective
            // PendingIntent constructor.
            retVal = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
            return retVal;
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Sends the broadcast, logging any failure.
     */
    public void sendBroadcast2(Intent intent) {
        try {
            // Every throwable that broadcastIntent2 rethrows is swallowed here after logging.
            broadcastIntent2(intent);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Sends the broadcast through the activity manager service when running in the app process.
     */
    public void broadcastIntent2(Intent intent) {
        try {
            // Outside the app process, the ordinary Context.sendBroadcast is used and the service
            // path below is skipped.
            if (!HostContext.isAppProcess()) {
                HostContext.getApplicationContext().sendBroadcast(intent);
                return;
            }

            Context context = HostContext.getApplicationContext();
            // The type is resolved before prepareToLeaveProcess, the same order as in the
            // broadcast PendingIntent path.
            String resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", context);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            // The calling app's IApplicationThread identifies the sender to the service. It is
            // read from the main thread by reflection.
            IApplicationThread application = (IApplicationThread) RefHelper.callMethod(HostContext.getMainThread(), "getApplicationThread");
            // AppOpsManager.OP_NONE is read reflectively and passed as the app-op argument.
            int noneOp = RefHelper.getStaticIntField(AppOpsManager.class, "OP_NONE");
            // Android 13 and later take an extra excludedPackages argument and are called
            // directly. Android 12 lacks that argument, so it is called reflectively. Earlier
            // versions use broadcastIntent without an attribution tag.
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                ((IActivityManager) getService()).broadcastIntentWithFeature(application, context.getAttributionTag(), intent, resolvedType, null,
                        Activity.RESULT_OK, null, null,
                        null /*requiredPermissions*/,
                        null /*excludedPermissions*/,
                        null /*excludedPackages*/,
                        noneOp, null /* bOptions */,
                        false, false, UserIdHelper.getCurrentUserId());
            } else if (AndroidVersionCompat.isAndroid12OrLater()) {
                com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "broadcastIntentWithFeature", application, context.getAttributionTag(), intent, resolvedType, null,
                        Activity.RESULT_OK, null, null,
                        null /*requiredPermissions*/,
                        null /*excludedPermissions*/,
                        noneOp, null /* bOptions */,
                        false, false, UserIdHelper.getCurrentUserId());
            } else {
                ((IActivityManager) getService()).broadcastIntent(application, intent, resolvedType, null,
                        Activity.RESULT_OK,
                        null, null, null,
                        noneOp, null, false, false, UserIdHelper.getCurrentUserId());
            }
        } catch (Throwable e) {
            // The original throwable, checked RemoteException included, propagates unchanged
            // instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Registers the receiver for the current user, logging any failure.
     */
    public Intent registerReceiver3(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            // Any throwable from registration, including those rethrown by
            // registerReceiverInternal, becomes a null result after logging.
            return registerReceiverAsUser(receiver, filter);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return null;
    }

    /**
     * Registers the receiver for the current user.
     */
    public Intent registerReceiverAsUser(BroadcastReceiver receiver,
                                         IntentFilter filter) {
        // Registers for UserIdHelper's current user, with no permission, no handler and no flags.
        // Errors propagate, unlike registerReceiver3.
        return registerReceiverInternal(receiver, UserIdHelper.getCurrentUserId(), filter, null, null, 0);
    }

    /**
     * Registers the receiver on the given handler for the current user, logging any failure.
     */
    public Intent registerReceiverWithHandler(BroadcastReceiver receiver, IntentFilter filter,
                                              Handler handler) {
        try {
            return registerReceiverAsUserWithHandler(receiver, filter, handler);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return null;
    }

    /**
     * Registers the receiver on the given handler for the current user.
     */
    public Intent registerReceiverAsUserWithHandler(BroadcastReceiver receiver,
                                                    IntentFilter filter,
                                                    Handler scheduler) {
        // A null scheduler is replaced with the main handler inside registerReceiverInternal.
        return registerReceiverInternal(receiver, UserIdHelper.getCurrentUserId(), filter, null, scheduler, 0);
    }

    /**
     * Registers the receiver with the given flags for the current user, logging any failure.
     */
    public Intent registerReceiverWithFlags(BroadcastReceiver receiver, IntentFilter filter,
                                            int flags) {
        try {
            return registerReceiverAsUserWithFlags(receiver, filter, flags);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return null;
    }

    /**
     * Registers the receiver with the given flags for the current user.
     */
    public Intent registerReceiverAsUserWithFlags(BroadcastReceiver receiver,
                                                  IntentFilter filter, int flags) {
        // The flags are passed to the service as given, except for the Android 13+ exported
        // adjustment in registerReceiverInternal.
        return registerReceiverInternal(receiver, UserIdHelper.getCurrentUserId(), filter, null, null, flags);
    }

    /**
     * Registers the receiver through the activity manager service when running in the app process.
     */
    private Intent registerReceiverInternal(BroadcastReceiver receiver, int userId,
                                            IntentFilter filter, String broadcastPermission,
                                            Handler scheduler, int flags) {
        try {
            // Outside the app process, the public registerReceiver is used. Before Android O that
            // overload has no flags parameter, so flags are dropped there.
            if (!HostContext.isAppProcess()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    return HostContext.getApplicationContext().registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
                else
                    return HostContext.getApplicationContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
            }

            // Receiver callbacks are dispatched on the given handler, or on HostContext's main
            // handler when none is given.
            Handler handler = scheduler;
            if (scheduler == null) {
                handler = HostContext.getMainHandler();
            }
            // The base context of the Application is used. unregisterReceiverInternal derives the
            // same context, so forgetReceiverDispatcher can match the dispatcher created here.
            Context context = ((Application) HostContext.getApplicationContext().getApplicationContext()).getBaseContext();
            String packageName = HostContext.getPackageName();
            Object mPackageInfo = RefHelper.getObjectField(context, "mPackageInfo");
            ActivityThread mainThread = HostContext.getMainThread();
            Instrumentation instrumentation = (Instrumentation) RefHelper.callMethod(mainThread, "getInstrumentation");
            // The object in the context's mPackageInfo field builds the IIntentReceiver that the
            // service calls back, dispatching to the receiver on the handler.
            IIntentReceiver mIIntentReceiver = (IIntentReceiver) RefHelper.callMethod(mPackageInfo, "getReceiverDispatcher", receiver, context, handler, instrumentation, true);
            IApplicationThread iApplicationThread = (IApplicationThread) RefHelper.callMethod(mainThread, "getApplicationThread");
            // On Android 13 and later, while instrumenting, a receiver not marked
            // RECEIVER_NOT_EXPORTED is marked RECEIVER_EXPORTED. For example, flags 0 become
            // RECEIVER_EXPORTED, while flags that include RECEIVER_NOT_EXPORTED stay unchanged.
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                if ((boolean) RefHelper.callMethod(instrumentation, "isInstrumenting")) {
                    if ((flags & Context.RECEIVER_NOT_EXPORTED) == 0) {
                        flags |= Context.RECEIVER_EXPORTED;
                    }
                }
            }
            Intent intent = null;
            // Android 12 and later also pass a receiver id from AppOpsManager.toReceiverId.
            // Android 11 uses the feature method without that id, called reflectively. Earlier
            // versions use registerReceiver without an attribution tag.
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                String receiverId = (String) RefHelper.callStaticMethod(AppOpsManager.class, "toReceiverId", receiver);
                intent = ((IActivityManager) getService()).registerReceiverWithFeature(iApplicationThread, packageName,
                        context.getAttributionTag(), receiverId, mIIntentReceiver, filter, broadcastPermission, userId, flags);
            } else if (AndroidVersionCompat.isAndroid11OrLater()) {
                intent = (Intent) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "registerReceiverWithFeature", iApplicationThread, packageName,
                        context.getAttributionTag(), mIIntentReceiver, filter, broadcastPermission, userId, flags);
            } else {
                intent = ((IActivityManager) getService()).registerReceiver(iApplicationThread, packageName, mIIntentReceiver, filter, broadcastPermission, userId, flags);
            }
            // The service returns a matching sticky broadcast or null. A returned intent gets the
            // app's class loader for its extras before use.
            if (intent != null) {
                intent.setExtrasClassLoader(HostContext.getApplicationContext().getClassLoader());
                // On Android 12 and later, prepareToEnterProcess needs whether the broadcast is
                // protected and the context's attribution source. Older releases take no
                // arguments.
                if (AndroidVersionCompat.isAndroid12OrLater()) {
                    Object attributionSource = RefHelper.callMethod(context, "getAttributionSource");
                    boolean protectedBroadcast = (Boolean) RefHelper.callStaticMethod(ActivityThread.class, "isProtectedBroadcast", intent);
                    RefHelper.callMethod(intent, "prepareToEnterProcess", protectedBroadcast, attributionSource);
                } else {
                    RefHelper.callMethod(intent, "prepareToEnterProcess");
                }
            }
            return intent;
        } catch (Throwable e) {
            // The original throwable propagates unchanged. The logging wrappers above catch it,
            // while the AsUser variants pass it to their callers.
            throw sneakyThrow(e);
        }
    }

    /**
     * Unregisters the receiver, logging any failure.
     */
    public void unregisterReceiver3(BroadcastReceiver receiver) {
        try {
            // Any failure, including the RuntimeException for a missing package info, is logged
            // and not rethrown.
            unregisterReceiverInternal(receiver);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Unregisters the receiver through the activity manager service when running in the app process.
     */
    public void unregisterReceiverInternal(BroadcastReceiver receiver) throws RemoteException {
        // Outside the app process, the public unregisterReceiver undoes the public
        // registerReceiver done in registerReceiverInternal.
        if (!HostContext.isAppProcess()) {
            HostContext.getApplicationContext().unregisterReceiver(receiver);
            return;
        }
        Context context = ((Application) HostContext.getApplicationContext().getApplicationContext()).getBaseContext();
        Object mPackageInfo = RefHelper.getObjectField(context, "mPackageInfo");
        // Without a package-info object there is no dispatcher map to look up, so the call fails
        // instead of reaching the service.
        if (mPackageInfo == null) {
            throw new RuntimeException("Not supported in system context");
        }
        // Removes and returns the dispatcher created by getReceiverDispatcher for this context and
        // receiver. The service then unregisters that exact binder.
        IIntentReceiver mIIntentReceiver = (IIntentReceiver) RefHelper.callMethod(mPackageInfo, "forgetReceiverDispatcher", context, receiver);
        ((IActivityManager) getService()).unregisterReceiver(mIIntentReceiver);
    }

    /**
     * Sets the requested orientation through the service, falling back to the activity itself on failure.
     */
    public void setRequestedOrientation2(Activity activity, int requestedOrientation) {
        try {
            // The hidden mParent and mToken fields are read reflectively. Only a top-level
            // activity's token is sent to the service.
            Object mParent = RefHelper.getObjectField(activity, "mParent");
            Object mToken = RefHelper.getObjectField(activity, "mToken");

            if (mParent == null) {
                ((IActivityManager) getService()).setRequestedOrientation((IBinder) mToken, requestedOrientation);
            } else {
                // For a child activity, the method recurses on the parent until it reaches the
                // top-level activity.
                setRequestedOrientation2((Activity) mParent, requestedOrientation);
            }
        } catch (Throwable e) {
            AppLogger.error(e);
            // On any failure, the public Activity API is used on the activity at the current
            // level.
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Returns the requested orientation from the service, falling back to the activity itself on failure.
     */
    public int getRequestedOrientation2(Activity activity) {
        try {

            Object mParent = RefHelper.getObjectField(activity, "mParent");
            Object mToken = RefHelper.getObjectField(activity, "mToken");

            // A top-level activity asks the service with its token. A child activity returns the
            // parent's own getRequestedOrientation without recursing.
            if (mParent == null) {
                return (Integer) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getRequestedOrientation", (IBinder) mToken);
            } else {
                return ((Activity) mParent).getRequestedOrientation();
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        // Reached only after a logged failure; it falls back to the activity's public getter.
        return activity.getRequestedOrientation();
    }

    /**
     * Puts the activity into picture-in-picture mode with default parameters.
     */
    public boolean enterPictureInPictureMode(Activity activity) {
        // Null params are replaced with default-built parameters in
        // enterPictureInPictureModeForToken.
        return enterPictureInPictureModeForActivity(activity, null);
    }

    /**
     * Puts the activity into picture-in-picture mode using its activity token.
     */
    public boolean enterPictureInPictureModeForActivity(Activity activity, PictureInPictureParams params) {
        IBinder mToken = null;
        try {
            // The hidden getActivityToken is called reflectively. A null token or any reflection
            // failure returns false before the service is contacted.
            Method method = Activity.class.getDeclaredMethod("getActivityToken");
            method.setAccessible(true);
            mToken = (IBinder) method.invoke(activity);
            if (mToken == null) {
                AppLogger.warn("getActivityToken is null");
                return false;
            }
        } catch (Throwable e) {
            AppLogger.warn(e);
            return false;
        }
        return enterPictureInPictureModeForToken(mToken, params);
    }

    /**
     * Puts the activity of the token into picture-in-picture mode through the service that handles it on this Android version.
     */
    public boolean enterPictureInPictureModeForToken(IBinder token, PictureInPictureParams params) {
        // Before Android O there is no picture-in-picture API, so the call only logs and returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (params == null) {
                    params = new PictureInPictureParams.Builder().build();
                }
                // Android S and later use the activity client controller and Q to R use the
                // activity task manager. O to P use the activity manager through the singleton.
                // Each path looks the method up by name and parameter types, then invokes it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    IActivityClientController activityClientController = (IActivityClientController) HostActivityClientController.getInstance().getService();
                    Method method = IActivityClientController.class.getDeclaredMethod("enterPictureInPictureMode", IBinder.class, PictureInPictureParams.class);
                    // Unboxing a null result throws inside the try block, so it ends up logged and
                    // the method returns false.
                    return (boolean) method.invoke(activityClientController, token, params);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    IActivityTaskManager activityTaskManager = (IActivityTaskManager) HostActivityTaskManager.getInstance().getService();
                    Method method = IActivityTaskManager.class.getDeclaredMethod("enterPictureInPictureMode", IBinder.class, PictureInPictureParams.class);
                    return (boolean) method.invoke(activityTaskManager, token, params);
                } else {
                    IActivityManager iActivityManager = (IActivityManager) HostActivityManager.getInstance().getService();
                    Method method = IActivityManager.class.getDeclaredMethod("enterPictureInPictureMode", IBinder.class, PictureInPictureParams.class);
                    return (boolean) method.invoke(iActivityManager, token, params);
                }
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
        } else {
            AppLogger.warn("not supported picture-in-picture");
        }
        return false;
    }

    /**
     * Rethrows the throwable without requiring checked exceptions to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased, so the original throwable is thrown unchanged. The declared return type
        // lets callers write throw sneakyThrow(e), although the method never returns.
        throw (T) thrown;
    }
}

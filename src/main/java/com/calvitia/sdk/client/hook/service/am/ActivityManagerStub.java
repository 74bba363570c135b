package com.calvitia.sdk.client.hook.service.am;

import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;

/**
 * The guest's IActivityManager hook: each method whose hook in ActivityManager_MethodHooks names
 * what it handles by its own body is registered under that method's name; every other call goes to
 * the system's activity manager unchanged.
 */
public class ActivityManagerStub extends OverridableServiceHook {

    public ActivityManagerStub(Object service) {
        super(service);
    }

    @Override
    protected void initialize() {
        // activities
        registerMethod("startActivity", new ActivityManager_MethodHooks.StartActivity());
        registerMethod("startActivityWithFeature", new ActivityManager_MethodHooks.StartActivity());
        registerMethod("startActivityAsUser", new ActivityManager_MethodHooks.StartActivityAsUser());
        registerMethod("startActivityAsUserWithFeature", new ActivityManager_MethodHooks.StartActivityAsUser());
        registerMethod("startActivities", new ActivityManager_MethodHooks.Drawable());
        registerMethod("getCallingPackage", new ActivityManager_MethodHooks.ClipData());
        registerMethod("getCallingActivity", new ActivityManager_MethodHooks.GetCallingActivity());
        registerMethod("getPackageForToken", new ActivityManager_MethodHooks.GetPackageForToken());
        registerMethod("getActivityClassForToken", new ActivityManager_MethodHooks.GetActivityClassForToken());
        registerMethod("setTaskDescription", new ActivityManager_MethodHooks.SetTaskDescription());
        registerMethod("getTasks", new ActivityManager_MethodHooks.GetTasks());
        registerMethod("getRecentTasks", new ActivityManager_MethodHooks.GetRecentTasks());
        registerMethod("getAppTasks", new ActivityManager_MethodHooks.ComponentCallbacks());
        // processes
        registerMethod("getRunningAppProcesses", new ActivityManager_MethodHooks.GetRunningAppProcesses());
        registerMethod("getMyMemoryState", new ActivityManager_MethodHooks.PersistableBundle());
        registerMethod("killBackgroundProcesses", new ActivityManager_MethodHooks.KillApplication());
        registerMethod("clearApplicationUserData", new ActivityManager_MethodHooks.TaskStackBuilder());
        registerMethod("getHistoricalProcessExitReasons", new ActivityManager_MethodHooks.ContextWrapper());
        // services
        registerMethod("startService", new ActivityManager_MethodHooks.StartService());
        registerMethod("stopService", new ActivityManager_MethodHooks.StopService());
        registerMethod("stopServiceToken", new ActivityManager_MethodHooks.StopServiceToken());
        registerMethod("bindService", new ActivityManager_MethodHooks.BindService());
        registerMethod("bindServiceInstance", new ActivityManager_MethodHooks.BindServiceInstance());
        registerMethod("bindIsolatedService", new ActivityManager_MethodHooks.BindIsolatedService());
        registerMethod("unbindService", new ActivityManager_MethodHooks.UnbindService());
        registerMethod("peekService", new ActivityManager_MethodHooks.PeekService());
        registerMethod("getServices", new ActivityManager_MethodHooks.GetServices());
        registerMethod("setServiceForeground", new ActivityManager_MethodHooks.Uri());
        // broadcasts
        registerMethod("broadcastIntent", new ActivityManager_MethodHooks.BroadcastIntent());
        registerMethod("broadcastIntentWithFeature", new FeatureBroadcastIntent());
        registerMethod("registerReceiver", new ActivityManager_MethodHooks.RegisterReceiver());
        registerMethod("registerReceiverWithFeature", new ActivityManager_MethodHooks.TRANSACT_getServiceDispatcher());
        registerMethod("unregisterReceiver", new ActivityManager_MethodHooks.TRANSACT_unregisterReceiver());
        registerMethod("finishReceiver", new ActivityManager_MethodHooks.BroadcastFinish());
        // providers and uri grants
        registerMethod("getContentProvider", new ActivityManager_MethodHooks.TRANSACT_getContentProvider());
        registerMethod("grantUriPermission", new ActivityManager_MethodHooks.DatabaseErrorHandler());
        // intent senders
        registerMethod("getIntentSender", new ActivityManager_MethodHooks.GetIntentSender());
        registerMethod("getIntentSenderWithFeature", new ActivityManager_MethodHooks.GetIntentSenderCompat());
        registerMethod("cancelIntentSender", new ActivityManager_MethodHooks.CancelIntentSender());
        registerMethod("getPackageForIntentSender", new ActivityManager_MethodHooks.IntentSender());
        registerMethod("getUidForIntentSender", new ActivityManager_MethodHooks.TypedArray());
        registerMethod("getIntentForIntentSender", new ActivityManager_MethodHooks.ContentResolver());
        registerMethod("getInfoForIntentSender", new ActivityManager_MethodHooks.GetPendingIntentInfo());
        registerMethod("sendIntentSender", new ActivityManager_MethodHooks.Paint());
    }

    /** broadcastIntentWithFeature carries the calling feature before the intent, one slot later than broadcastIntent. */
    static class FeatureBroadcastIntent extends ActivityManager_MethodHooks.BroadcastIntent {
        FeatureBroadcastIntent() {
            argOffset = 1;
        }
    }
}

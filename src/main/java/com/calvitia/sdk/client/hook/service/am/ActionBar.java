/*
 * Intercepts messages on the main thread's ActivityThread handler so that activities run through
 * the virtual client are launched, given new intents and results, reconfigured and shielded from
 * package broadcasts with their real component data. handleMessage compares msg.what against
 * message codes read once at class load and picks one branch. Each branch rewrites msg.obj or the
 * activity's client record in place, and its boolean decides whether the message goes on. A
 * message that goes on reaches the wrapped callback if there is one, and otherwise the Handler's
 * own processing. Every string the class uses comes from decodeString, which reads a shared
 * character table that the static block fills before anything else.
 */
package com.calvitia.sdk.client.hook.service.am;

import android.app.Activity;
import android.app.ResultInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.app.InstrumentationLiteApp;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.service.PermissionServiceClient;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityClient;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.app.Ref_ClientTransactionHandler;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ActivityConfigurationChangeItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ActivityResultItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ClientTransaction;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_LaunchActivityItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_NewIntentItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_TopResumedActivityChangeItem;
import com.calvitia.sdk.reflect.com.android.internal.content.Ref_ReferrerIntent;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Installed as a Handler.Callback. Returning true from a callback stops the Handler from running
 * its own handleMessage, so true here means the message is swallowed and false means it is let
 * through.
 */
public class ActionBar implements Handler.Callback {

    /**
     * Filled by initDecodeTable and read by decodeString at index plus offset; the field is public
     * static and shared by every call.
     */
    public static char[] encodedChars;
    /**
     * Multiplied by the character index and XORed into each table char during decoding.
     */
    public static long decodeKey;

    /**
     * Both keys are computed once in the static block through decodeString.
     */
    public static final String GRANT_RESULTS_EXTRA;
    public static final String PERMISSIONS_EXTRA;

    /**
     * Message codes are read from ActivityThread.H once. A code left at -1 matches no real
     * message, which disables its branch on versions where it does not apply.
     */
    private final static int scheduleCrashCode;

    private final static int dispatchBroadcastCode;
    /**
     * Result-who values that start with this prefix are routed to dispatchResultToDelegate.
     */
    private static String resultWhoPrefix;
    /**
     * launchActivityCode and newIntentCode are live only before Android 9, and
     * executeTransactionCode only from 9 on, when launches and new intents arrive inside
     * EXECUTE_TRANSACTION.
     */
    private final static int launchActivityCode;
    private final static int executeTransactionCode;
    private final static int newIntentCode;
    /**
     * Starts at -1 and stays there on Android 9 and later, or when the reflective lookup in the
     * static block throws.
     */
    private static int relaunchCode = -1;

    static {
        // Must come first, because every decodeString call below indexes encodedChars and
        // multiplies by decodeKey, and this call sets both.
        initDecodeTable();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        GRANT_RESULTS_EXTRA = decodeString(ExpandableListView.getPackedPositionType(0L) + 52,
                (char) (32517 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 106).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        PERMISSIONS_EXTRA = decodeString(50 - View.combineMeasuredStates(0, 0),
                (char) (10867 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                56 - TextUtils.getTrimmedLength("")).intern();
        scheduleCrashCode = Ref_ActivityThread.H.SCHEDULE_CRASH.get();
        dispatchBroadcastCode = Ref_ActivityThread.H.DISPATCH_PACKAGE_BROADCAST.get();
        resultWhoPrefix = decodeString(28 - TextUtils.indexOf("", "", 0, 0),
                (char) (TextUtils.indexOf("", "", 0, 0) + 48022),
                904 - View.MeasureSpec.getSize(0)).intern();
        launchActivityCode = !AndroidVersionCompat.isAndroid9OrLater() ? Ref_ActivityThread.H.LAUNCH_ACTIVITY.get() : -1;
        executeTransactionCode = AndroidVersionCompat.isAndroid9OrLater() ? Ref_ActivityThread.H.EXECUTE_TRANSACTION.get() : -1;
        newIntentCode = (AndroidVersionCompat.isAndroid9OrLater() ? -1 : Ref_ActivityThread.H.NEW_INTENT.get());

        // On older versions a class is loaded by a decoded name and a static int field is read
        // from it. A failure is only logged, which leaves relaunchCode at -1 so the class still
        // initializes.
        try {
            int code = -1;
            if (!AndroidVersionCompat.isAndroid9OrLater()) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class<?> handlerClass = Class.forName(decodeString(
                        29 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (View.combineMeasuredStates(0, 0) + 3452),
                        931 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern());
                float minVolume = AudioTrack.getMinVolume();
                code = RefHelper.getStaticIntField(handlerClass, decodeString(
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        960 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
            }
            relaunchCode = code;
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Guards against nested dispatch: while it is true, handleMessage returns false without
     * touching the message, so the Handler processes it itself.
     */
    private boolean handling = false;

    /**
     * The next callback in the chain. It may be null, in which case messages that go on fall back
     * to the Handler's default processing.
     */
    private Handler.Callback callback;

    public ActionBar(Handler.Callback callback) {
        this.callback = callback;
    }

    public Handler.Callback getCallback() {
        return callback;
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Re-entrant calls are not handled
        if (!handling) {
            handling = true;
            // handling is reset in finally, so an exception from a branch or from the chained
            // callback does not stop later messages from being processed.
            try {
                // Branch helpers return false to mean drop, and this method turns that into true
                // so that neither the chained callback nor the Handler sees the message. Example:
                // when handleLaunchActivity re-posts a copy and returns false, this returns true,
                // and only the copy is processed later.
                if (launchActivityCode == msg.what) {
                    if (!handleLaunchActivity(msg, msg.obj)) {
                        return true;
                    }
                } else if (AndroidVersionCompat.isAndroid9OrLater() && executeTransactionCode == msg.what) {
                    if (!handleExecuteTransaction(msg)) {
                        return true;
                    }
                } else if (scheduleCrashCode == msg.what) {
                    // Prints a RemoteException that carries msg.obj when it is a String, or a
                    // decoded default otherwise. It then returns false before the chained
                    // callback, which leaves the message to the Handler's own processing.
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String info = decodeString(13 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (19790 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 970).intern();
                    if (msg.obj instanceof String) {
                        info = (String) msg.obj;
                    }
                    new RemoteException(info).printStackTrace();
                    return false;
                } else if (newIntentCode == msg.what) {
                    if (!handleNewIntent(msg, msg.obj)) {
                        return true;
                    }
                } else if (relaunchCode == msg.what) {
                    handleSendResult(msg);
                } else if (dispatchBroadcastCode == msg.what) {
                    // True only when every package in the broadcast was filtered out, in which
                    // case no one sees the message.
                    if (handlePackageBroadcast(msg)) {
                        return true;
                    }
                }
                if (callback != null) {
                    return callback.handleMessage(msg);
                }
                return false;
            } finally {
                handling = false;
            }
        }
        // Reached only for a nested call made while another message is being handled.
        return false;
    }

    // Removes the virtual client's own package from the broadcast; true when nothing is left
    private boolean handlePackageBroadcast(Message msg) {
        try {
            // Only broadcasts with arg1 == 0 are rewritten; others, and a null package array, pass
            // through unchanged. Example: ["a", own package] becomes ["a"] in msg.obj and the
            // method returns false so dispatch goes on, while [own package] alone returns true.
            int arg1 = msg.arg1;
            String[] packages = (String[]) msg.obj;
            if (arg1 != 0) {
                return false;
            }
            if (packages == null) {
                return false;
            }
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < packages.length; ++i) {
                String pkg = packages[i];
                // No package is skipped until the client has initialized, because before that
                // there is no own package name to compare.
                if (VirtualClient.getInst().hasInit() && VirtualClient.getInst().getVirtualClientPkgName().equals(pkg)) {
                    continue;
                }
                list.add(pkg);
            }
            if (list.isEmpty()) {
                return true;
            }
            msg.obj = list.toArray(new String[0]);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return false;
    }

    /**
     * Reads the activity token and the result list from msg.obj through fields looked up by name.
     * It then finds the activity's client record in ActivityThread.mActivities by that token.
     * Failures are logged, and the caller lets the message go on either way.
     */
    private void handleSendResult(Message msg) {
        try {
            Object obj = msg.obj;
            final IBinder token = (IBinder) RefHelper.getObjectField(obj, decodeString(
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    ViewConfiguration.getTapTimeout() >> 16).intern());
            final Object clientRecord = Ref_ActivityThread.mActivities.get(token);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            List<ResultInfo> resultInfos = (List<ResultInfo>) RefHelper.getObjectField(obj, decodeString(
                    6 - TextUtils.lastIndexOf("", '0', 0),
                    (char) (55712 - Gravity.getAbsoluteGravity(0, 0)),
                    6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
            sendResultsToActivity(clientRecord, resultInfos);
        } catch (Throwable th) {
            AppLogger.warn(th);
        }
    }

    /**
     * Does nothing for a null or empty list or before the client has initialized. The Activity is
     * read from the client record through a named field.
     */
    private void sendResultsToActivity(Object activityInstance, List<ResultInfo> resultInfos) {
        if (resultInfos != null && resultInfos.size() != 0 && VirtualClient.getInst().hasInit()) {
            Activity activity = (Activity) RefHelper.getObjectField(activityInstance, decodeString(
                    8 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (64856 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    View.combineMeasuredStates(0, 0) + 12).intern());
            for (int i = 0; i < resultInfos.size(); i++) {
                ResultInfo rs = resultInfos.get(i);
                if (rs != null) {
                    // Each non-null entry's data is copied into a new Intent whose extras use the
                    // client's class loader. The delegate sees this copy, not rs.mData.
                    Intent intent = rs.mData != null ? new Intent(rs.mData) : null;
                    if (intent != null) {
                        intent.setExtrasClassLoader(VirtualClient.getInst().getClassLoader());
                    }
                    ActivityCallbackDelegate delegate = IntentFilter.getInstance().getActivityCallbackDelegate();
                    // A null result-who goes straight to the delegate's onActivityResult. A
                    // result-who starting with resultWhoPrefix takes the permission path. Any
                    // other result-who is left to the framework alone.
                    if (rs.mResultWho == null) {
                        if (delegate != null) {
                            delegate.onActivityResult(activity, rs.mRequestCode, rs.mResultCode, intent);
                        }
                    } else if (rs.mResultWho.startsWith(resultWhoPrefix)) {
                        dispatchResultToDelegate(activity, rs, intent, delegate);
                    }
                }
            }
            // After dispatch, the activity and the full result list are logged.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String prefix = decodeString(27 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    20 - Color.green(0)).intern();
            String activityName = String.valueOf(activity);
            AppLogger.debug(prefix + activityName + decodeString(KeyEvent.keyCodeFromString("") + 9,
                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    View.resolveSize(0, 0) + 47).intern() + resultInfos);
        }
    }

    /**
     * Reads a permissions array and a grant-results array from the copied intent and reports both
     * to PermissionServiceClient before any filtering. When storage compatibility is required,
     * both arrays are rebuilt from the filtered map and written back into rs.mData, the intent the
     * framework delivers. The rebuilt arrays also go to the delegate.
     */
    private void dispatchResultToDelegate(Activity activity, ResultInfo rs, Intent intent, ActivityCallbackDelegate delegate) {
        if (intent == null) {
            return;
        }
        String[] permissions = intent.getStringArrayExtra(decodeString(49 - MotionEvent.axisFromString(""),
                (char) (ImageFormat.getBitsPerPixel(0) + 10867),
                56 - Color.alpha(0)).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int[] grantResults = intent.getIntArrayExtra(decodeString(52 - View.getDefaultSize(0, 0),
                (char) (32516 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105).intern());
        PermissionServiceClient.getInstance().dispatchPermissionsResult(permissions, grantResults);
        if (PermissionServiceClient.getInstance().isStorageCompatRequired()) {
            Map<String, Integer> map = PermissionServiceClient.getInstance().filterPermissionResults(permissions, grantResults);
            // Keys and values come from one unchanged map, so both iterate in the same order, and
            // index i of permissions still lines up with index i of grantResults.
            permissions = map.keySet().toArray(new String[0]);
            grantResults = ArrayUtils.toIntArray(map.values());
            rs.mData.putExtra(decodeString(51 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (10866 - TextUtils.getOffsetBefore("", 0)),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 56).intern(), permissions);
            rs.mData.putExtra(decodeString((android.os.Process.myTid() >> 22) + 52,
                    (char) (32515 - ExpandableListView.getPackedPositionChild(0L)),
                    (ViewConfiguration.getTapTimeout() >> 16) + 106).intern(), grantResults);
        }
        if (delegate != null) {
            delegate.onRequestPermissionsResult(activity, permissions, grantResults);
        }
    }

    /**
     * Looks only at the first callback of a transaction, and returns true to let the transaction
     * run or false to drop it. Without a client record only a launch item is handled. With a
     * record, new-intent, activity-result, top-resumed and configuration-change items each take
     * their own path, and other item types pass through.
     */
    private boolean handleExecuteTransaction(Message msg) {
        Object transaction = msg.obj;
        IBinder token = getActivityToken(transaction);
        MethodDef<Object> getActivityClientMethod = Ref_ClientTransactionHandler.getActivityClient;
        // The record is fetched from the main thread by token. Null means the activity has no
        // record yet, which is why only a launch is handled in that case.
        Object clientRecord = getActivityClientMethod.invoke(HostContext.getMainThread(), token);
        List<Object> callbacks = Ref_ClientTransaction.mActivityCallbacks.get(transaction);
        if (callbacks != null && !callbacks.isEmpty()) {
            Object callback = callbacks.get(0);
            // A null first callback lets the transaction run untouched.
            if (callback == null) {
                return true;
            }
            Class<?> aClass = callback.getClass();
            Object record = clientRecord;
            if (record == null) {
                if (Ref_LaunchActivityItem.TYPE == aClass) {
                    return handleLaunchActivity(msg, callback);
                }
            } else if (Ref_NewIntentItem.TYPE == aClass) {
                return handleNewIntent(msg, callback);
            } else if (Ref_ActivityResultItem.TYPE == aClass) {
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    List<ResultInfo> resultInfos =
                            (List<ResultInfo>) RefHelper.getObjectField(callback, decodeString(
                                    16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    158 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern());
                    sendResultsToActivity(record, resultInfos);
                } catch (Throwable throwable) {
                    AppLogger.warn(throwable);
                }
            } else {
                Class topResumedActivityChangeItem = Ref_TopResumedActivityChangeItem.TYPE;
                // A top-resumed change whose mOnTop differs from the record's current state is
                // passed on. One that repeats the current state is logged and dropped. Example:
                // the record is already on top and the item says true, so the method returns
                // false. An exception here also ends in false.
                if (topResumedActivityChangeItem != null && topResumedActivityChangeItem == aClass) {
                    try {
                        if (Ref_TopResumedActivityChangeItem.mOnTop.get(callback)
                                != Ref_ActivityThread.ActivityClientRecord.isTopResumedActivity.get(record)) {
                            return true;
                        }
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        AppLogger.error(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 71,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                173 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()
                                + String.valueOf(Ref_TopResumedActivityChangeItem.mOnTop.get(callback)));
                    } catch (Throwable ignored) {
                    }
                    return false;
                }
                // When the configuration-change item type is unavailable, every remaining item
                // passes through.
                Class configurationChangeItem = Ref_ActivityConfigurationChangeItem.TYPE;
                if (configurationChangeItem != null) {
                    if (configurationChangeItem != aClass) {
                        return true;
                    }
                    return handleConfigurationChanged(token, callback, clientRecord);
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Keeps each activity's last configuration in InstrumentationLiteApp.configurationMap, keyed
     * by the activity's toString, and falls back to the configuration read from the activity. The
     * diff bits from TaskDescription.computeConfigDiff are compared with the changes the activity
     * declares it handles. Bits it does not handle trigger a relaunch, unless the delegate vetoes
     * or the activity is one of three excluded classes.
     */
    private boolean handleConfigurationChanged(IBinder token, Object callback, Object record) {
        Activity hostActivity = VirtualActivityManager.getInstance().findActivity(token);
        Configuration newConfig = Ref_ActivityConfigurationChangeItem.mConfiguration.get(callback);
        Configuration curConfig = InstrumentationLiteApp.configurationMap.get(hostActivity.toString());
        if (curConfig == null) {
            curConfig = getActivityConfiguration(hostActivity);
        }
        // The copy is taken before the map is updated, so the delegate and the restore step below
        // both see the configuration that was in effect before this change.
        Configuration savedConfig = new Configuration(curConfig);
        int changeDiff = TaskDescription.computeConfigDiff(curConfig, newConfig, token, hostActivity);
        ActivityInfo info = Ref_Activity.mActivityInfo.get(hostActivity);
        // The activity's declared configChanges are widened for old target SDKs before masking.
        int handlerConfigChanges = addConfigChangeFlags(info.configChanges);
        boolean needSave = true;
        ActivityCallbackDelegate delegate = IntentFilter.getInstance().getActivityCallbackDelegate();
        if (delegate != null) {
            // A delegate that returns false cancels the relaunch, but the map is still updated
            // below.
            needSave = needSave & delegate.onConfigurationChanged(hostActivity, savedConfig);
        }
        // Stored as a copy, so later changes to newConfig do not alter the recorded state.
        InstrumentationLiteApp.configurationMap.put(hostActivity.toString(), new Configuration(newConfig));
        float maxVolume = AudioTrack.getMaxVolume();
        String diffLabel = decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42,
                (char) (56843 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                KeyEvent.keyCodeFromString("") + 244).intern();
        AppLogger.debug(diffLabel + changeDiff + decodeString(TextUtils.getCapsMode("", 0, 0) + 23,
                (char) View.MeasureSpec.getMode(0),
                TextUtils.lastIndexOf("", '0', 0, 0) + 288).intern() + handlerConfigChanges);
        // Example: changeDiff has CONFIG_ORIENTATION and CONFIG_SCREEN_SIZE while handled is only
        // CONFIG_ORIENTATION, so the masked result keeps CONFIG_SCREEN_SIZE and is nonzero. If
        // handled covered both bits, the result would be zero and no relaunch would happen.
        if (needSave && (changeDiff & ~handlerConfigChanges) != 0 && hostActivity.getComponentName() != null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (!hostActivity.getComponentName().getClassName().equals(decodeString(
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 48,
                    (char) (2243 - TextUtils.indexOf("", '0', 0)),
                    TextUtils.indexOf("", "", 0) + 310).intern())
                    && !hostActivity.getComponentName().getClassName().equals(decodeString(
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 41,
                    (char) View.resolveSizeAndState(0, 0, 0),
                    View.combineMeasuredStates(0, 0) + 359).intern())
                    && !hostActivity.getComponentName().getClassName().equals(decodeString(
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 70,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                    400 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                AppLogger.debug(decodeString(Drawable.resolveOpacity(0, 0) + 78,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        ExpandableListView.getPackedPositionType(0L) + 470).intern(), new Object[0]);
                // The record gets the new configuration first, so the relaunch scheduled next
                // starts from it. Returning false drops the original item.
                applyConfigurationToRecord(callback, record);
                Ref_ActivityThread.scheduleRelaunchActivity.invoke(HostContext.getMainThread(), token);
                return false;
            }
        }
        AppLogger.debug(decodeString(Color.red(0) + 94,
                (char) (49611 - (ViewConfiguration.getEdgeSlop() >> 16)),
                (ViewConfiguration.getTapTimeout() >> 16) + 548).intern(), new Object[0]);
        // Without a relaunch, the activity's configuration is compared with newConfig through a
        // method looked up by name. When that returns 0, the activity's configuration field is set
        // back to savedConfig.
        try {
            Configuration oldConfiguration = getActivityConfiguration(hostActivity);
            Class<?>[] types = {Configuration.class};
            Object[] values = new Object[]{newConfig};
            int differences = (Integer) RefHelper.invokeNonStaticMethod(oldConfiguration, types, decodeString(
                    TextUtils.indexOf("", "") + 14,
                    (char) (21566 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                    641 - TextUtils.lastIndexOf("", '0', 0)).intern(), values);
            if (differences == 0) {
                Field configurationField = Ref_Activity.TYPE.getDeclaredField(decodeString(
                        (KeyEvent.getMaxKeyCode() >> 16) + 14,
                        (char) (44984 - Gravity.getAbsoluteGravity(0, 0)),
                        656 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
                configurationField.setAccessible(true);
                configurationField.set(hostActivity, savedConfig);
            }
        } catch (Exception e) {
            AppLogger.debug(decodeString(36 - Color.green(0),
                    (char) TextUtils.indexOf("", "", 0),
                    670 - (android.os.Process.myTid() >> 22)).intern(), new Object[]{e});
        }

        return true;
    }

    /**
     * Starts from the resources configuration and replaces it with the value of a declared
     * Activity field read by reflection. If the lookup or the access throws, the resources
     * configuration is returned.
     */
    private Configuration getActivityConfiguration(Activity hostActivity) {
        Configuration curConfig = hostActivity.getResources().getConfiguration();
        try {
            Field configurationField = Ref_Activity.TYPE.getDeclaredField(decodeString(
                    14 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (char) (44984 - TextUtils.getOffsetAfter("", 0)),
                    656 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
            configurationField.setAccessible(true);
            curConfig = (Configuration) configurationField.get(hostActivity);
        } catch (Exception e) {
            AppLogger.debug(decodeString(56 - KeyEvent.normalizeMetaState(0),
                    (char) (KeyEvent.keyCodeFromString("") + 29331),
                    KeyEvent.getDeadChar(0, 0) + 706).intern() + e);
        }
        return curConfig;
    }

    // Apps targeting below API 13 are treated as handling screen size changes themselves
    private int addConfigChangeFlags(int configChanges) {
        // Example: targetSdkVersion 10 with configChanges CONFIG_ORIENTATION (0x80) yields 0x80 |
        // 0x400 | 0x800 = 0xC80. At 13 or above the input is returned as it is.
        int HONEYCOMB = 0;
        if (HostContext.getApplicationContext().getApplicationInfo().targetSdkVersion < 13) {
            HONEYCOMB = 1;
        }
        if (HONEYCOMB == 1) {
            configChanges |= ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE;
        }
        return configChanges;
    }

    /**
     * Writes the item's configuration into a declared field of the ActivityClientRecord, so the
     * relaunch scheduled afterward starts from it. A failure is logged as an error and the
     * relaunch still happens.
     */
    private void applyConfigurationToRecord(Object callback, Object record) {
        try {
            Configuration configuration = Ref_ActivityConfigurationChangeItem.mConfiguration.get(callback);
            Field configurationField = Ref_ActivityThread.ActivityClientRecord.TYPE.getDeclaredField(decodeString(
                    ImageFormat.getBitsPerPixel(0) + 15,
                    (char) (TextUtils.indexOf("", '0', 0) + 34119),
                    View.MeasureSpec.getMode(0) + 762).intern());
            configurationField.setAccessible(true);
            configurationField.set(record, configuration);
        } catch (Exception e) {
            AppLogger.error(decodeString(Color.green(0) + 64,
                    (char) (Color.rgb(0, 0, 0) + 16808736),
                    Color.blue(0) + 776).intern() + e);
        }
    }

    /**
     * o is the LaunchActivityItem on Android 9 and later, and the ActivityClientRecord before.
     * When the intent yields no proxy intent or no proxy info, the launch passes through
     * untouched. Otherwise the client is bound to the target process if needed, the launch is
     * registered with VirtualActivityManager, and the item or record is rewritten to carry the
     * proxy intent and info.
     */
    private boolean handleLaunchActivity(Message msg, Object o) {
        Intent intent = null;
        if (AndroidVersionCompat.isAndroid9OrLater()) {
            intent = Ref_LaunchActivityItem.mIntent.get(o);
        } else {
            intent = Ref_ActivityThread.ActivityClientRecord.intent.get(o);
        }
        com.calvitia.sdk.server.virtualservice.am.Application virtual = new com.calvitia.sdk.server.virtualservice.am.Application(intent);
        if (virtual.proxyIntent == null) {
            return true;
        }
        IBinder token = null;
        if (AndroidVersionCompat.isAndroid9OrLater()) {
            // On Android 9 and later the token comes from the enclosing transaction in msg.obj,
            // not from the item.
            token = getActivityToken(msg.obj);
        } else {
            token = Ref_ActivityThread.ActivityClientRecord.token.get(o);
        }
        // not found target info
        if (virtual.proxyInfo == null) {
            return true;
        }
        // app has not initialize
        if (!VirtualClient.getInst().hasInit()) {
            // check app has installed
            if (!VirtualPackageManager.getInstance().isPackageInstalled3(virtual.proxyInfo.packageName)) {
                return true;
            }
            boolean binded =
                    VirtualActivityManager.getInstance().bindProcess2(virtual.proxyInfo.packageName, virtual.proxyInfo.processName);
            // After a successful bind, a copy of the message is posted at the front of the queue
            // and the original is dropped, so the launch is retried once the client is
            // initialized.
            if (binded) {
                Handler handler = Ref_ActivityThread.mH.get(HostContext.getMainThread());
                handler.sendMessageAtFrontOfQueue(Message.obtain(msg));
                return false;
            }
            return prepareLaunchActivity(token, virtual.proxyInfo);
        } else if (TextUtils.equals(virtual.proxyInfo.processName, VirtualClient.getInst().getVirtualClientProcessName())) {
            VirtualClient.getInst().bindApplication(virtual.proxyInfo.packageName, virtual.proxyInfo.processName);
        } else {
            return prepareLaunchActivity(token, virtual.proxyInfo);
        }

        // The host task id for the token is recorded with the virtual token, so
        // VirtualActivityManager can map the two.
        Object am = Ref_ActivityManagerNative.getDefault.invoke();
        int task = Ref_IActivityManager.getTaskForActivity.invoke(am, token, Boolean.FALSE).intValue();
        VirtualActivityManager.getInstance().activityCreated2(virtual.token, token, task);

        Intent proxyIntent = virtual.proxyIntent;
        ComponentUtils.setIntentClassLoader(proxyIntent, VirtualClient.getInst().getClassLoader(virtual.proxyInfo.applicationInfo));
        if (AndroidVersionCompat.isAndroid9OrLater()) {
            // On Android 12 and later, the launching record the main thread already holds is
            // updated too, with a package info built from the proxy application info and the old
            // record's compat info.
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                MethodDef<Object> getLaunchingActivity = Ref_ActivityThread.getLaunchingActivity;
                if (getLaunchingActivity != null) {
                    Object oldActivityRecord = getLaunchingActivity.invoke(HostContext.getMainThread(), token);
                    if (oldActivityRecord != null) {
                        Object compatInfo = Ref_ActivityThread.ActivityClientRecord.compatInfo.get(oldActivityRecord);
                        Object packageInfo = Ref_ActivityThread.getPackageInfoNoCheck.invoke(HostContext.getMainThread(),
                                virtual.proxyInfo.applicationInfo, compatInfo);
                        Ref_ActivityThread.ActivityClientRecord.intent.set(oldActivityRecord, proxyIntent);
                        Ref_ActivityThread.ActivityClientRecord.activityInfo.set(oldActivityRecord, virtual.proxyInfo);
                        Ref_ActivityThread.ActivityClientRecord.packageInfo.set(oldActivityRecord, packageInfo);
                    }
                }

                FieldDef<IInterface> mActivityClientController = Ref_LaunchActivityItem.mActivityClientController;
                if (mActivityClientController != null && mActivityClientController.get(o) != null) {
                    com.calvitia.sdk.u406u4c0u4cf.Configuration.hookActivityClientController();
                }
            }
            // Saved state is unparceled with the client's class loader, so classes from the
            // virtual app resolve.
            Bundle mState = Ref_LaunchActivityItem.mState.get(o);
            if (mState != null) {
                mState.setClassLoader(VirtualClient.getInst().getClassLoader());
            }
            // The item is rewritten last, so the framework creates the activity from the proxy
            // intent and info.
            Ref_LaunchActivityItem.mIntent.set(o, proxyIntent);
            Ref_LaunchActivityItem.mInfo.set(o, virtual.proxyInfo);
        } else {
            Ref_ActivityThread.ActivityClientRecord.intent.set(o, proxyIntent);
            Ref_ActivityThread.ActivityClientRecord.activityInfo.set(o, virtual.proxyInfo);
        }

        return true;
    }

    /**
     * Starts the package's launch intent through VirtualActivityManager. Before Android 12 it
     * posts a call that finishes the host activity's affinity and returns false, which drops the
     * original launch. From 12 on it clears the launching record's saved and persistent state and
     * returns true, which lets the launch continue.
     */
    private boolean prepareLaunchActivity(IBinder host, ActivityInfo proxyInfo) {
        Intent launchIntent =
                VirtualPackageManager.getInstance().getLaunchIntentForPackage2(proxyInfo.packageName);
        VirtualActivityManager.getInstance().startActivity(launchIntent);
        if (!AndroidVersionCompat.isAndroid12OrLater()) {
            Handler handler = Ref_ActivityThread.mH.get(HostContext.getMainThread());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HostActivityManager.getInstance().finishActivityAffinity2(host);
                }
            });
            return false;
        }
        try {
            final Object record = Ref_ActivityThread.getLaunchingActivity.invoke(HostContext.getMainThread(), host);
            Ref_ActivityThread.ActivityClientRecord.state.set(record, null);
            Ref_ActivityThread.ActivityClientRecord.persistentState.set(record, null);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        return true;
    }

    /**
     * o is the NewIntentItem on Android 9 and later, and NewIntentData before. The first intent's
     * flags are reported through EventDispatcher. Each intent is then replaced with a
     * ReferrerIntent that wraps its proxy intent and keeps the original referrer. Always returns
     * true.
     */
    private boolean handleNewIntent(Message msg, Object o) {
        try {
            List intents = null;
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                intents = Ref_NewIntentItem.mIntents.get(o);
            } else {
                intents = Ref_ActivityThread.NewIntentData.mIntents.get(o);
            }
            if (intents != null && intents.size() != 0) {
                Intent intent = (Intent) intents.get(0);
                float maxVolume = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                String event = decodeString(9 - TextUtils.getOffsetAfter("", 0),
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        840 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
                String flagsLabel = decodeString(View.MeasureSpec.getSize(0) + 6,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        849 - Color.blue(0)).intern();
                int flags = intent.getFlags();
                EventDispatcher.reportError(event, flagsLabel + flags + decodeString(
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6105),
                        855 - View.resolveSize(0, 0)).intern() + intent, null);
                List<Intent> newIntents = new ArrayList<>();
                for (Object newIntent : intents) {
                    com.calvitia.sdk.server.virtualservice.am.Application virtual =
                            new com.calvitia.sdk.server.virtualservice.am.Application((Intent) newIntent);
                    Intent proxyIntent = virtual.proxyIntent;
                    // One intent without a proxy ends the method before the list is touched, so
                    // every intent is delivered unchanged.
                    if (proxyIntent == null) {
                        String errorEvent = decodeString((ViewConfiguration.getTapTimeout() >> 16) + 9,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                840 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
                        EventDispatcher.reportError(errorEvent, decodeString(25 - View.resolveSizeAndState(0, 0, 0),
                                (char) TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 865).intern() + intent, null);
                        return true;
                    }
                    Object referrerIntent =
                            Ref_ReferrerIntent.ctor.newInstance(proxyIntent, Ref_ReferrerIntent.mReferrer.get(newIntent));
                    newIntents.add((Intent) referrerIntent);
                }
                // The list is cleared and refilled in place, because the framework reads that same
                // list object when it delivers the intents.
                intents.clear();
                intents.addAll(newIntents);
            }
        } catch (Throwable throwable) {
            AppLogger.warn(throwable);
        }
        return true;
    }

    /**
     * Uses the transaction's mActivityToken when that field is defined, and otherwise reads a
     * token field from the lifecycle state request. Returns null if neither applies or if
     * reflection throws.
     */
    private static IBinder getActivityToken(Object transaction) {
        IBinder token = null;
        try {
            FieldDef<IBinder> mActivityToken = Ref_ClientTransaction.mActivityToken;
            if (mActivityToken != null) {
                token = mActivityToken.get(transaction);
                return token;
            }
            Object lifecycleStateRequest = Ref_ClientTransaction.mLifecycleStateRequest.get(transaction);
            if (lifecycleStateRequest != null) {
                return (IBinder) RefHelper.getObjectField(lifecycleStateRequest, decodeString(
                        14 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        View.getDefaultSize(0, 0) + 890).intern());
            }
        } catch (Exception te) {
            AppLogger.debug(te);
        }
        return token;
    }

    // Decodes a string from the encoded character table
    private static String decodeString(int length, char key, int offset) {
        String s;
        // Each output char is encodedChars[index + offset] XOR index * decodeKey XOR key,
        // truncated to 16 bits, so offset + length must stay within the 984-char table. The loop
        // counter is the shared static TaskStackBuilder.index, and the lock keeps callers from
        // overwriting each other's counter.
        synchronized (TaskStackBuilder.lock) {
            char[] chars = new char[length];
            TaskStackBuilder.index = 0;
            while (TaskStackBuilder.index < length) {
                chars[TaskStackBuilder.index] = (char) (int) (encodedChars[TaskStackBuilder.index + offset]
                        ^ TaskStackBuilder.index * decodeKey ^ key);
                TaskStackBuilder.index++;
            }
            s = new String(chars);
        }
        return s;
    }

    /**
     * Sets decodeKey and fills encodedChars with 984 chars built from the literal's ISO-8859-1
     * bytes, two bytes per char in ByteBuffer's default big-endian order. Any throwable is
     * rethrown unchecked, so a failure here fails class initialization.
     */
    static void initDecodeTable() {
        try {
            decodeKey = 2354722186116014148L;
            char[] chars = new char[984];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 984);
            encodedChars = chars;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the type parameter lets any Throwable, checked or not, leave a method that
     * declares none. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Tracks a virtual activity stack for guest apps. Task records (PictureInPictureParams) are kept
 * in taskStacks, keyed by task id, and each holds an ordered list of ActivityRecord objects to
 * which new and moved records are appended. startActivityInTask maps an Intent plus its
 * ActivityInfo onto a task using Android launch modes and intent flags, and marks older records
 * for clearing. It then starts a wrapped intent either through an existing record's process, by a
 * reflective IActivityManager.startActivity call, or through the host application context. New
 * records wait in activeRecords until attachActivity binds them to a real task id and token,
 * applies their deferred clear mode and delivers any queued new intent. pruneStaleTasks reconciles
 * taskStacks with the system's running tasks, and finishMarkedActivities asks each process client
 * to finish the records flagged as marked.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.helper.IntentRedirector;
import com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ClassUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

public class TaskDescription {
    /**
     * Read once in the static initializer from AppLogger.isLoggable; when false,
     * startActivityInTask, attachActivity and removeRecord skip building their debug or error
     * messages entirely.
     */
    private static final boolean debugEnabled;
    /**
     * Source characters for decodeString, filled by initStringTable; every log text, service name
     * and component name compared in this class is sliced from it.
     */
    public static char[] stringTable;
    /**
     * Shared static counter, kept in 0..127 by the % 128 writes; methods read its parity, or that
     * of opCounterMirror, to choose between branches.
     */
    private static int opCounter = 1;
    /**
     * Per-position multiplier used by decodeString, assigned together with stringTable in
     * initStringTable.
     */
    public static long keySeed;
    private static int opCounterMirror;
    /**
     * Obtained once in the constructor; getTopRecord and the moveTaskToFront calls in
     * bringTaskToFront use it, while getRunningTasks fetches its own instance on every call.
     */
    private final ActivityManager activityManager;
    /**
     * Records created by startActivityInTask that have not yet been attached; attachActivity
     * removes them, and startActivityFromIntent only accepts a token that is still in this set.
     */
    private final Set<ActivityRecord> activeRecords = Collections.synchronizedSet(new HashSet<>());
    /**
     * Task records keyed by task id; the map also serves as the monitor for the methods that
     * change or read the stacks as a whole.
     */
    private final SparseArray<PictureInPictureParams> taskStacks = new SparseArray<>();
    /**
     * Last wrapped launch intent per guest component, filled by prepareProxyIntent and used by
     * bringTaskToFront to relaunch a task; entries go when the component's record is finished or
     * removed.
     */
    private final ArrayMap<ComponentName, Intent> lastIntents = new ArrayMap<>();

    static {
        // Must come first: debugEnabled does not depend on it, but every decodeString call,
        // including the one in the constructor, reads stringTable.
        initStringTable();
        debugEnabled = AppLogger.isLoggable();
        int next = opCounter + 33;
        opCounterMirror = next % 128;
        int parity = next % 2;
    }

    /**
     * Package-private, so instances are created inside this package; the service name passed to
     * getSystemService comes from decodeString, which depends on the static table already being
     * loaded.
     */
    TaskDescription() {
        Context context = HostContext.getApplicationContext();
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        int length = 7 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] os = new Object[1];
        decodeString(key, offset, length, os);
        activityManager = (ActivityManager) context.getSystemService(((String) os[0]).intern());
    }

    /**
     * Tests whether any bit of flag is set in intent.getFlags(); callers pass single-bit Intent
     * constants, so for flags 0x10008000 and flag 32768 (0x8000, FLAG_ACTIVITY_CLEAR_TASK) the
     * result is true.
     */
    private static boolean hasFlag(Intent intent, int flag) {
        int next = opCounterMirror + 15;
        opCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        int check = parity == 0 ? 0 : 1;
        int masked = intent.getFlags() & flag;
        boolean result;
        if (check != 0 ? masked != 0 : masked != 0) {
            result = true;
        } else {
            result = false;
        }
        int next2 = opCounterMirror + 95;
        opCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((TaskDescription) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Hands an intent to an existing record the way Android's onNewIntent path does; from is the
     * launching record (may be null), to the record that receives it.
     */
    private void deliverNewIntent(ActivityRecord from, ActivityRecord to, Intent intent) {
        int mirror = opCounterMirror;
        int next = mirror + 101;
        opCounter = next % 128;
        int parity = next % 2;
        // Nothing to deliver when no target record was found.
        if (to == null) {
            return;
        }
        int zero = 0;
        String packageName;
        // The calling package reported to the client is the source record's package, or a name
        // taken from decodeString when there is no source record.
        if ((from != null ? 0 : 1) != 0) {
            char key = (char) (37377 - TextUtils.lastIndexOf("", '0', 0));
            int offset = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
            int length = TextUtils.indexOf("", '0', 0, 0) + 8;
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            packageName = ((String) os[0]).intern();
        } else {
            mirror += 109;
            opCounter = mirror % 128;
            if (mirror % 2 == 0) {
                packageName = from.component.getPackageName();
                try {
                    ((TaskDescription) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                packageName = from.component.getPackageName();
            }
        }
        // Immediate delivery needs a started target whose process has a client binder; any other
        // target gets the intent queued instead.
        if (to.started) {
            int next3 = opCounterMirror + 25;
            opCounter = next3 % 128;
            int parity3 = next3 % 2;
            ProcessRecord process = to.process;
            if ((process != null ? 1 : zero) == 1) {
                int next4 = opCounter + 35;
                opCounterMirror = next4 % 128;
                int parity4 = next4 % 2;
                if (process.getClient() != null) {
                    try {
                        // Sent to the target's process with the target's token so the client can
                        // route it to the right activity instance.
                        to.process.getClient().handleNewIntent(packageName, to.token, intent);
                        return;
                    } catch (Exception e) {
                        // A failed delivery is only logged: the method returns without queuing, so
                        // this intent is not retried.
                        AppLogger.warn(e);
                        return;
                    }
                }
            }
        }
        // Queued for attachActivity, which sends it once the activity is bound and then clears it;
        // a second call before that overwrites the earlier pending intent.
        to.pendingNewIntent = new LoaderManager(packageName, intent);
    }

    /**
     * Returns the first task, in taskStacks index order, of the given user that holds an unmarked
     * record of exactly this component; used for singleInstance launches (launchMode 3). Marked
     * records are skipped because they are about to be finished and must not attract a new launch.
     */
    private PictureInPictureParams findTaskByComponent(int userId, ComponentName name) {
        for (int index = 0; index < taskStacks.size(); index++) {
            PictureInPictureParams params = taskStacks.valueAt(index);
            if (userId == params.userId) {
                // The list is locked while iterating because attachActivity, removeRecord and the
                // finishing paths modify it from other calls.
                synchronized (params.activities) {
                    for (ActivityRecord record : params.activities) {
                        if (!record.marked && record.component.equals(name)) {
                            return params;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds a task for the given user whose affinity key equals packageName, meaning a task a new
     * activity may join by affinity; returns null when none qualifies.
     */
    private PictureInPictureParams findTaskByPackage(int userId, String packageName) {
        int mirror = opCounterMirror + 101;
        opCounter = mirror % 128;
        int parity = mirror % 2;
        int index = 0;
        while (true) {
            int size = taskStacks.size();
            int one = 1;
            if ((index < size ? 0 : 1) == 1) {
                return null;
            }
            PictureInPictureParams params = taskStacks.valueAt(index);
            // All three conditions must hold: same user, equal affinity (Objects.equals, so two
            // nulls also match) and a task that is not finishing.
            if ((userId == params.userId ? 0 : 1) != 1 && Objects.equals(packageName, params.affinity) && (!params.isFinishing() ? 0 : 1) == 0) {
                int next = opCounter + 55;
                opCounterMirror = next % 128;
                int parity2 = next % 2;
                Intent rootIntent = params.rootIntent;
                // A task without a root intent is accepted at once, with no further flag check.
                if (rootIntent == null) {
                    return params;
                }
                int next2 = opCounterMirror + 9;
                opCounter = next2 % 128;
                int parity3 = next2 % 2;
                int flags = rootIntent.getFlags();
                if (parity3 == 0) {
                    if ((flags | 0x80000) != 524288) {
                        one = 0;
                    }
                    if (one == 0) {
                        return params;
                    }
                } else if (((flags & 0x80000) != 524288 ? 1 : 0) == 1) {
                    return params;
                }
            }
            index++;
        }
    }

    /**
     * Returns the first task of the user whose root intent names the same ComponentName as intent.
     * Action, data and extras are not compared, and tasks without a root intent are skipped. Used
     * for documentLaunchMode intoExisting and for activities with an empty affinity key.
     */
    private PictureInPictureParams findTaskByIntent(int userId, Intent intent) {
        for (int index = 0; index < taskStacks.size(); index++) {
            PictureInPictureParams params = taskStacks.valueAt(index);
            // The 81/34 ternary is only a userId equality test.
            if ((userId == params.userId ? 81 : 34) != 34) {
                int next = opCounterMirror + 91;
                opCounter = next % 128;
                if (next % 2 == 0) {
                    Intent rootIntent = params.rootIntent;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (rootIntent == null) {
                        continue;
                    }
                } else if (params.rootIntent == null) {
                    continue;
                }
                int next2 = opCounter + 55;
                opCounterMirror = next2 % 128;
                int parity2 = next2 % 2;
                // Objects.equals treats two null components as equal, so an intent without a
                // component can match a root intent without one.
                if ((Objects.equals(intent.getComponent(), params.rootIntent.getComponent()) ? 0 : 1) == 0) {
                    int next3 = opCounterMirror + 3;
                    opCounter = next3 % 128;
                    if (next3 % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return params;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return params;
                }
            }
        }
        return null;
    }

    /**
     * Looks up a record by token within one user's tasks. Tokens are compared by identity, and the
     * scan does not stop at a hit, so if the same token were in two tasks the last one visited
     * would win. A null binder returns null without scanning.
     */
    private ActivityRecord findRecord(int userId, IBinder binder) {
        ActivityRecord found = null;
        if (binder != null) {
            for (int index = 0; index < taskStacks.size(); index++) {
                PictureInPictureParams params = taskStacks.valueAt(index);
                if (params.userId == userId) {
                    synchronized (params.activities) {
                        for (ActivityRecord record : params.activities) {
                            if (record.token == binder) {
                                found = record;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Same identity search as findRecord but across every user's tasks.
     */
    ActivityRecord findRecordByToken(IBinder binder) {
        ActivityRecord found = null;
        if (binder != null) {
            int index = 0;
            while (index < taskStacks.size()) {
                PictureInPictureParams params = taskStacks.valueAt(index);
                synchronized (params.activities) {
                    for (ActivityRecord record : params.activities) {
                        if (record.token == binder) {
                            found = record;
                        }
                    }
                    // The index advances inside the synchronized block, only after that task's
                    // whole list was scanned.
                    index++;
                }
            }
        }
        return found;
    }

    /**
     * Returns the first task, of any user, whose activity list holds a record with this token, or
     * null for a null or unknown token.
     */
    private PictureInPictureParams findTaskByToken(IBinder binder) {
        if (binder != null) {
            int index = 0;
            while (index < taskStacks.size()) {
                PictureInPictureParams params = taskStacks.valueAt(index);
                synchronized (params.activities) {
                    for (ActivityRecord record : params.activities) {
                        if (record.token == binder) {
                            return params;
                        }
                    }
                    index++;
                }
            }
        }
        return null;
    }

    /**
     * Drops task records whose id no longer appears in the system's running-task list, keeping
     * taskStacks in step with the tasks the platform really has; it does not finish their
     * activities.
     */
    private void pruneStaleTasks() {
        int next = opCounter + 85;
        opCounterMirror = next % 128;
        if (next % 2 != 0) {}
        // A fresh, mutable copy of up to Integer.MAX_VALUE running tasks; entries are removed from
        // it as they are matched.
        List<ActivityManager.RunningTaskInfo> list = getRunningTasks(Integer.MAX_VALUE, 0);
        int size = taskStacks.size();
        while (true) {
            // The walk goes from the highest index down, so removeAt(index) never shifts an entry
            // still to be visited; with size 3 it visits 2, 1, 0.
            int index = size - 1;
            if ((size > 0 ? 1 : 0) != 1) {
                return;
            }
            PictureInPictureParams params = taskStacks.valueAt(index);
            ListIterator<ActivityManager.RunningTaskInfo> iterator = list.listIterator();
            boolean found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }
                int next2 = opCounter + 35;
                opCounterMirror = next2 % 128;
                int parity2 = next2 % 2;
                if (iterator.next().id != params.taskId) {
                    continue;
                }
                // A matched running task is taken out of the copy, so it cannot vouch for a second
                // record with the same id, and later searches are shorter.
                iterator.remove();
                char key = (char) KeyEvent.keyCodeFromString("");
                int offset = 15 - (android.os.Process.myTid() >> 22);
                int length = 33 - KeyEvent.keyCodeFromString("");
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                AppLogger.debug(((String) os[0]).intern() + params.taskId);
                int next3 = opCounterMirror + 51;
                opCounter = next3 % 128;
                int parity3 = next3 % 2;
                found = true;
                break;
            }
            // No running task carries this id, so the record is dropped from taskStacks and the
            // removal is logged.
            if (!found) {
                taskStacks.removeAt(index);
                char key = (char) Color.blue(0);
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
                int length = 33 - Color.green(0);
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                String s = ((String) os[0]).intern();
                int taskId = params.taskId;
                char key1 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38248);
                int offset1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 48;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13;
                Object[] os1 = new Object[1];
                decodeString(key1, offset1, length1, os1);
                AppLogger.debug(s + taskId + ((String) os1[0]).intern() + found);
                int next4 = opCounter + 35;
                opCounterMirror = next4 % 128;
                int parity4 = next4 % 2;
            }
            // Moves the loop down one slot; the next pass computes index = size - 1 from this
            // value.
            size = index;
        }
    }

    /**
     * Linear search of a fresh running-task snapshot by task id; returns null when the system does
     * not list that id.
     */
    ActivityManager.RunningTaskInfo findRunningTask(int taskId) {
        int next = opCounterMirror + 77;
        opCounter = next % 128;
        int parity = next % 2;
        ListIterator<ActivityManager.RunningTaskInfo> iterator = getRunningTasks(Integer.MAX_VALUE, 0).listIterator();
        while ((iterator.hasNext() ? 77 : 10) != 10) {
            int next2 = opCounterMirror + 109;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
            ActivityManager.RunningTaskInfo info = iterator.next();
            if ((info.id == taskId ? 1 : 0) != 0) {
                int next3 = opCounterMirror + 47;
                opCounter = next3 % 128;
                int parity3 = next3 % 2;
                return info;
            }
        }
        return null;
    }

    /**
     * Looks up ActivityManager again through the application context instead of using the
     * activityManager field. It wraps the result in a new ArrayList so callers such as
     * pruneStaleTasks can remove entries from their own copy.
     */
    private List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum, int flags) {
        Context context = HostContext.getApplicationContext();
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
        int length = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decodeString(key, offset, length, os);
        ActivityManager systemService = (ActivityManager) context.getSystemService(((String) os[0]).intern());
        ArrayList list = new ArrayList<>(systemService.getRunningTasks(maxNum));
        int next = opCounter + 77;
        opCounterMirror = next % 128;
        int parity = next % 2;
        return list;
    }

    /**
     * Starts each intents[i] with infos[i] through startActivityInTask, sharing the caller token
     * and options. infos must be at least as long as intents. The individual results are ignored
     * and 0 is returned after the loop.
     */
    int startActivities(int userId, Intent[] intents, ActivityInfo[] infos, IBinder binder, Bundle options) {
        int next = opCounter + 57;
        opCounterMirror = next % 128;
        int parity = next % 2;
        int index = 0;
        while (true) {
            if ((index < intents.length ? 0 : 1) != 0) {
                int next2 = opCounter + 5;
                opCounterMirror = next2 % 128;
                if ((next2 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return 0;
            }
            int next3 = opCounter + 61;
            opCounterMirror = next3 % 128;
            int parity3 = next3 % 2;
            // resolvedType is null and requestCode 0 for every entry; since 0 passes the
            // requestCode >= 0 test in startActivityInTask, each activity stays in the caller's
            // task unless it asks for a new one.
            startActivityInTask(userId, intents[index], infos[index], binder, options, null, 0);
            index++;
        }
    }

    /**
     * Scans from the end of the list downward, so it returns the most recently added unmarked
     * record of the component, or null when every match is already marked.
     */
    private ActivityRecord findUnmarkedRecord(PictureInPictureParams params, ComponentName name) {
        synchronized (params.activities) {
            for (int index = params.activities.size() - 1; index >= 0; index--) {
                ActivityRecord record = params.activities.get(index);
                if (!record.marked && record.component.equals(name)) {
                    return record;
                }
            }
            return null;
        }
    }

    /**
     * Flags records for finishing according to the clear mode and returns whether the mode
     * applied. For a task [A, B, C, D] and name B, TOP with reverse false marks B, C and D, while
     * reverse true marks only C and D. Callers must still run finishMarkedActivities for anything
     * to close.
     */
    boolean markRecords(PictureInPictureParams params, ComponentName name, StateListAnimator animator, boolean reverse) {
        synchronized (params.activities) {
            boolean marked1 = true;
            boolean marked = false;
            switch (animator) {
                // Marks every record; the result is true only when the list was non-empty.
                case TASK:
                    {
                        Iterator<ActivityRecord> iterator = params.activities.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().marked = true;
                            marked = true;
                        }
                        return marked;
                    }
                // Marks just the topmost unmarked record of the component, returning true when one
                // was found.
                case ACTIVITY:
                    {
                        ActivityRecord record = findUnmarkedRecord(params, name);
                        if (record != null) {
                            record.marked = true;
                            return marked1;
                        }
                        break;
                    }
                case TOP:
                    {
                        // Searches from the top for the highest index whose component equals name,
                        // leaving -1 when none does.
                        int index = params.activities.size() - 1;
                        while (true) {
                            if (index < 0) {
                                index = -1;
                                break;
                            }
                            if (params.activities.get(index).component.equals(name)) {
                                break;
                            }
                            index--;
                        }
                        if (index >= 0) {
                            int flag;
                            // With reverse the walk starts one slot above the match, so the
                            // matching record itself survives.
                            if (reverse) {
                                flag = 1;
                            } else {
                                flag = 0;
                            }
                            // Alternates between marking the current slot and stepping up one, so
                            // every record from the start slot to the top gets marked.
                            while (true) {
                                if (flag != 0) {
                                    index++;
                                    flag = 0;
                                    continue;
                                }
                                if (index >= params.activities.size()) {
                                    // Returns true whenever a match existed, even if nothing got
                                    // marked, for example when the match is already on top and
                                    // reverse is true.
                                    return marked1;
                                }
                                params.activities.get(index).marked = true;
                                flag = 1;
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached for NONE, for TOP without a matching component and for ACTIVITY without an
            // unmarked match.
            return false;
        }
    }

    /**
     * For a few specific packages, clears an existing singleTask task before a launch that asks
     * for FLAG_ACTIVITY_CLEAR_TASK; every other launch passes through unchanged.
     */
    private void bringTaskToFrontIfNeeded(Intent intent, ActivityInfo info, PictureInPictureParams params) {
        String packageName = info.packageName;
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int offset = 61 - MotionEvent.axisFromString("");
        float length = PointF.length(0.0F, 0.0F);
        int length1 = 43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeString(key, offset, length1, os);
        // Only continues when info.packageName equals one of three names produced by decodeString;
        // any other package returns before the flag checks.
        if ((!packageName.equals(((String) os[0]).intern()) ? 32 : 19) == 32) {
            String packageName1 = info.packageName;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key1 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int offset1 = 105 - Color.blue(0);
            int length2 = 40 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] os1 = new Object[1];
            decodeString(key1, offset1, length2, os1);
            if (!packageName1.equals(((String) os1[0]).intern())) {
                String packageName2 = info.packageName;
                char key2 = (char) (Color.rgb(0, 0, 0) + 16777216);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 145;
                int length3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43;
                Object[] os2 = new Object[1];
                decodeString(key2, offset2, length3, os2);
                if (!packageName2.equals(((String) os2[0]).intern())) {
                    int next = opCounterMirror + 61;
                    opCounter = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
        }
        // 32768 is 0x8000, Intent.FLAG_ACTIVITY_CLEAR_TASK.
        boolean singleTask = hasFlag(intent, 32768);
        // The 38/2 and 66/94 ternaries reduce to launchMode == 2 (singleTask) and params != null.
        if ((info.launchMode == 2 ? 38 : 2) != 2 && singleTask && (params != null ? 66 : 94) == 66) {
            int next = opCounter + 47;
            opCounterMirror = next % 128;
            if ((next % 2 != 0 ? 13 : 50) != 13) {
                // After the task is flagged, marked records are finished and pruneStaleTasks then
                // removes the task record if the system no longer runs its id.
                params.markAllFinishing();
                finishMarkedActivities();
                pruneStaleTasks();
            } else {
                params.markAllFinishing();
                finishMarkedActivities();
                pruneStaleTasks();
                try {
                    ((TaskDescription) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int next2 = opCounterMirror + 61;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Decides where a guest activity launch goes and starts it. The caller's record and the intent
     * flags choose a task; matching records are cleared or handed the intent as a new intent. It
     * returns 0 when the launch is handled, including when it is satisfied without a new activity,
     * and -1 when no process record exists or no source record can start it. Otherwise a new
     * ActivityRecord is created and either started through an existing record's process or, with
     * no reusable task, as a separate new task.
     */
    int startActivityInTask(int userId, Intent intent, ActivityInfo info, IBinder binder, Bundle options, String resolvedType, int requestCode) {
        IBinder binder1 = binder;
        // Stale tasks are pruned first so the lookups below cannot pick a task the system no
        // longer runs.
        synchronized (taskStacks) {
            pruneStaleTasks();
        }
        ActivityRecord record = findRecord(userId, binder);
        // A token that matches no record is logged and then treated as if there were no caller at
        // all.
        if (binder != null && record == null) {
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 44615);
            int offset = 592 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int length = TextUtils.lastIndexOf("", '0') + 26;
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            AppLogger.debug(((String) os[0]).intern() + binder);
        }
        PictureInPictureParams task;
        if (record != null) {
            task = record.task;
        } else {
            // Without a caller record there is no result target, so binder1 is cleared even though
            // a token was passed in.
            binder1 = null;
            task = null;
        }
        // Affinity key of the activity being started; an empty key makes the task search below
        // fall back to matching by component.
        String affinity = IntentRedirector.getTaskAffinityKey(info);
        // 268435456 is 0x10000000, FLAG_ACTIVITY_NEW_TASK.
        boolean flagNewTask = hasFlag(intent, 268435456);
        // 2097152 is 0x200000, FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, stored under the name
        // flagMultiTask.
        boolean flagMultiTask = hasFlag(intent, 2097152);
        // 67108864 is 0x4000000, FLAG_ACTIVITY_CLEAR_TOP.
        boolean flagClearTop = hasFlag(intent, 67108864);
        int flagSingleTop;
        // flagSingleTop is 1 only when NEW_TASK and CLEAR_TASK (0x8000) are both present; it later
        // selects the TASK clear mode.
        if (flagNewTask && hasFlag(intent, 32768)) {
            flagSingleTop = 1;
        } else {
            flagSingleTop = 0;
        }
        // flagNewDocument needs NEW_TASK plus 0x8000000 (FLAG_ACTIVITY_MULTIPLE_TASK); when set,
        // no existing task is reused.
        int flagNewDocument = flagNewTask && hasFlag(intent, 134217728) ? 1 : 0;
        // 536870912 is 0x20000000, FLAG_ACTIVITY_SINGLE_TOP, stored as flagForwardResult.
        boolean flagForwardResult = hasFlag(intent, 536870912);
        // 131072 is 0x20000, FLAG_ACTIVITY_REORDER_TO_FRONT, stored as flagNoHistory; it is
        // dropped when CLEAR_TOP is also set.
        int flagNoHistory = hasFlag(intent, 131072) && !flagClearTop ? 1 : 0;
        // 33554432 is 0x2000000, FLAG_ACTIVITY_FORWARD_RESULT, stored as flagReorder.
        boolean flagReorder = hasFlag(intent, 33554432);
        int launchMode = info.launchMode;
        int documentLaunchMode = info.documentLaunchMode;
        // intentFlags starts as FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (0x800000) when the manifest
        // flag 0x20 (ActivityInfo.FLAG_EXCLUDE_FROM_RECENTS) or the intent asks for it, otherwise
        // as 0.
        int infoFlags = info.flags & 0x20;
        int intentFlags = 8388608;
        if (infoFlags == 0 && !hasFlag(intent, 8388608)) {
            intentFlags = 0;
        }
        // The next steps carry over NO_ANIMATION (0x10000), RETAIN_IN_RECENTS (0x2000) and
        // NO_HISTORY (0x40000000, also set by ActivityInfo.FLAG_NO_HISTORY 0x80). For example,
        // manifest flags 0x20 and an intent with NO_ANIMATION give intentFlags 0x810000.
        if (hasFlag(intent, 65536)) {
            intentFlags |= 0x10000;
        }
        if (hasFlag(intent, 8192)) {
            intentFlags |= 0x2000;
        }
        if ((info.flags & 0x80) != 0 || hasFlag(intent, 1073741824)) {
            intentFlags |= 0x40000000;
        }
        // singleTop, singleTask and singleInstance (launch modes 1 to 3) are handled like a
        // SINGLE_TOP intent when a matching record is on top.
        if (launchMode == 1 || launchMode == 2 || launchMode == 3) {
            flagForwardResult = true;
        }
        // With FORWARD_RESULT the result target moves from the caller to the caller's own resultTo
        // record, and the flag is put back on the wrapped intent. If that chain cannot be resolved
        // the error is logged and binder1 stays as it was.
        if (flagReorder) {
            IBinder resultTo;
            if (record != null && (resultTo = record.resultTo) != null) {
                ActivityRecord resultRecord = findRecord(userId, resultTo);
                if (resultRecord != null) {
                    intentFlags |= 0x2000000;
                    binder1 = resultRecord.token;
                } else {
                    char key = (char) (TextUtils.getTrimmedLength("") + 41360);
                    int offset = Gravity.getAbsoluteGravity(0, 0) + 617;
                    int length = KeyEvent.normalizeMetaState(0) + 22;
                    Object[] os = new Object[1];
                    decodeString(key, offset, length, os);
                    AppLogger.error(((String) os[0]).intern() + intent);
                }
            } else {
                float length0 = PointF.length(0.0F, 0.0F);
                char key = (char) (41360 - (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1));
                int offset = 617 - View.MeasureSpec.getSize(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22;
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                AppLogger.error(((String) os[0]).intern() + intent);
            }
        }
        ComponentName name;
        // For an activity alias the real target class is targetActivity, so records and task
        // matching use the target's name.
        if (info.targetActivity != null) {
            name = new ComponentName(info.packageName, info.targetActivity);
        } else {
            name = new ComponentName(info.packageName, info.name);
        }
        int documentMode;
        // documentLaunchMode intoExisting (1) adds NEW_DOCUMENT and later looks up a task by
        // component; always (2) adds NEW_DOCUMENT plus MULTIPLE_TASK and forces a new task.
        if (documentLaunchMode == 1) {
            intent.addFlags(524288);
            documentMode = 1;
        } else if (documentLaunchMode == 2) {
            intent.addFlags(524288);
            intent.addFlags(134217728);
            documentMode = 0;
            flagNewDocument = 1;
        } else if (documentLaunchMode == 0 || documentLaunchMode != 3) {
            documentMode = 0;
        } else {
            documentMode = 0;
            flagNewDocument = 0;
        }
        PictureInPictureParams params;
        if (flagNewDocument == 0) {
            if (documentMode != 0) {
                params = findTaskByIntent(userId, intent);
            } else {
                // The caller's task is reused when there is no NEW_TASK and a caller exists, and
                // either requestCode is non-negative or the caller is not singleInstance while the
                // target is standard or singleTop.
                if (!flagNewTask && record != null
                        && (requestCode >= 0 || record.info.launchMode != 3 && (launchMode == 0 || launchMode == 1))) {
                    params = task;
                } else {
                    params = null;
                }
                if (params == null) {
                    // singleInstance activities look for the task that already holds that
                    // component.
                    if (launchMode == 3) {
                        params = findTaskByComponent(userId, name);
                    } else if (affinity.isEmpty()) {
                        params = findTaskByIntent(userId, intent);
                    } else {
                        params = findTaskByPackage(userId, affinity);
                    }
                }
            }
        } else {
            params = null;
        }
        // May clear a matching singleTask task before it is considered for reuse below.
        bringTaskToFrontIfNeeded(intent, info, params);
        // Returns 0 without starting anything when a task exists and NEW_TASK with
        // RESET_TASK_IF_NEEDED is requested without CLEAR_TASK, depending also on the package test
        // in isHostPackage.
        if (flagSingleTop == 0 && flagNewTask && flagMultiTask && params != null && isHostPackage(info.packageName)) {
            return 0;
        }
        // Reuse needs a live task record and an intent that is not the wrapper component;
        // otherwise control falls to startProxyActivity at the end.
        if (params != null && !params.isFinishing() && !isProxyIntent(intent)) {
            bringTaskToFront(params, info, intent);
            // A plain launch identical to the task's root intent (same component, equal by
            // isEquivalentIntent and same flags, with no clear flags, no request code and no
            // result target) only brings the task forward.
            if ((launchMode == 0 && !flagForwardResult && flagSingleTop == 0 && !flagClearTop && flagNoHistory == 0 && requestCode <= 0 && binder1 == null
                    && IntentRedirector.isEquivalentIntent(params.rootIntent, intent) && params.rootIntent.getFlags() == intent.getFlags() ? 1 : 0)
                    != 0) {
                // The intent goes to the first record, from the bottom, whose component equals the
                // intent's; the method returns 0 even when no record matched.
                for (ActivityRecord record1 : params.activities) {
                    ComponentName component = record1.component;
                    if (component != null && component.equals(intent.getComponent())) {
                        deliverNewIntent(record, record1, intent);
                        break;
                    }
                }
                return 0;
            }
            // The top record is captured before any clearing so it can still serve as the start
            // source if clearing leaves no usable top.
            ActivityRecord topRecord = params.findTopActivity(false);
            StateListAnimator animator = StateListAnimator.NONE;
            // singleTask, singleInstance and CLEAR_TOP all clear down to an existing instance of
            // the component.
            if (launchMode == 2 || launchMode == 3 || flagClearTop) {
                animator = StateListAnimator.TOP;
            }
            boolean marked;
            // REORDER_TO_FRONT without CLEAR_TOP: an instance already on top just gets the new
            // intent.
            if (flagNoHistory != 0) {
                StateListAnimator animator1 = StateListAnimator.ACTIVITY;
                ActivityRecord record2 = params.getTopActivity();
                if (record2 != null && name.equals(record2.component)) {
                    deliverNewIntent(record, record2, intent);
                    return 0;
                }
                // Otherwise the newest unmarked instance of the component is marked, so it is
                // finished and a fresh one is launched on top; the clear mode is reset to NONE
                // because nothing else must be cleared later.
                Iterator<ActivityRecord> iterator = params.activities.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!iterator.next().component.equals(name)) {
                            continue;
                        }
                        marked = markRecords(params, name, animator1, false);
                    } else {
                        marked = false;
                    }
                    animator = StateListAnimator.NONE;
                    break;
                }
            } else {
                marked = false;
            }
            // CLEAR_TASK together with NEW_TASK overrides any earlier mode and clears the whole
            // task.
            if (flagSingleTop != 0) {
                animator = StateListAnimator.TASK;
            }
            // Single-top behaviour applies for SINGLE_TOP, launch modes 1 to 3, or a component
            // recognised by isSingleInstanceStub.
            if (flagForwardResult || isSingleInstanceStub(name)) {
                if (animator != StateListAnimator.TOP && animator != StateListAnimator.TASK) {
                    // With mode NONE nothing is flagged; marked is set only so the top-of-task
                    // check below runs.
                    if (animator == StateListAnimator.NONE) {
                        marked = true;
                    }
                } else {
                    // reverse true marks only the records above the matching instance, keeping the
                    // match so it can take the new intent.
                    marked = markRecords(params, name, animator, true);
                }
                if (marked) {
                    ActivityRecord record2 = params.getTopActivity();
                    // The new intent is delivered instead of a new launch only when the top record
                    // is this component and isDocumentStub also accepts it; the records marked
                    // above it are finished first.
                    if (record2 != null && record2.component.equals(name) && isDocumentStub(record2.component)) {
                        deliverNewIntent(record, record2, intent);
                        finishMarkedActivities();
                        return 0;
                    }
                }
                // Clearing for this case is done now, so nothing is left for attachActivity to
                // apply.
                animator = StateListAnimator.NONE;
            }
            if (marked) {
                // Finishes whatever was marked before the replacement record is created.
                finishMarkedActivities();
            }
            // binder1 becomes the new record's result target, which may be the caller, the
            // forwarded target or null.
            ActivityRecord newRecord = createRecord(userId, intent, info, binder1);
            newRecord.requestCode = requestCode;
            newRecord.resolvedType = resolvedType;
            newRecord.options = options;
            // The remaining clear mode is applied in attachActivity once the new activity exists.
            // For example, CLEAR_TOP on a standard activity leaves TOP here, and on attach the old
            // instance and everything above it are marked and finished.
            newRecord.pendingClearAction = animator;
            newRecord.task = params;
            Intent intent1 = prepareProxyIntent(userId, newRecord, intent, info);
            // No process record exists for the activity's process; the new record has not been
            // added anywhere yet, so nothing needs undoing.
            if (intent1 == null) {
                return -1;
            }
            // The record joins the task and activeRecords before the start call, so attachActivity
            // and startActivityFromIntent can find it when the activity comes up.
            params.activities.add(newRecord);
            activeRecords.add(newRecord);
            // The collected recent-list and animation flags go only on the wrapped intent that is
            // actually started.
            intent1.addFlags(intentFlags);
            // When the caller is in another task, missing or marked, the new task's current top
            // (or the top captured earlier) becomes the start source, so the activity lands in
            // that task.
            if (task != params || record == null || record.marked) {
                record = params.findTopActivity(false);
                if (record == null || record.token == null) {
                    record = topRecord;
                }
            }
            // prepareProxyIntent already set started to true; here it is set to false when the
            // package equals either of two names from decodeString. finishMarkedActivities and
            // deliverNewIntent then pass over the record.
            if (record != null && record.process != null) {
                String packageName = info.packageName;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int offset = 638 - TextUtils.lastIndexOf("", '0', 0, 0);
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                if (!packageName.equals(((String) os[0]).intern())) {
                    String packageName1 = info.packageName;
                    char key2 = (char) (37406 - View.combineMeasuredStates(0, 0));
                    int offset2 = TextUtils.getOffsetBefore("", 0) + 660;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20;
                    Object[] os1 = new Object[1];
                    decodeString(key2, offset2, length2, os1);
                    if (!packageName1.equals(((String) os1[0]).intern())) {
                        newRecord.started = true;
                    } else {
                        newRecord.started = false;
                    }
                } else {
                    newRecord.started = false;
                }
                // Started through the source record's app thread and token, so the system places
                // the new activity above that source.
                return startActivityWithProcess(record.process, record.token, intent1, resolvedType, requestCode, options);
            }
            // With no source process the launch cannot be placed; it is logged when debugging is
            // on.
            if (TaskDescription.debugEnabled) {
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int offset = 681 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int length = 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                AppLogger.error(((String) os[0]).intern() + intent);
            }
            if (record != null) {
                ComponentName component = record.component;
                if (component != null) {
                    String className = component.getClassName();
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 21992);
                    int offset = TextUtils.indexOf("", "", 0, 0) + 705;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 66;
                    Object[] os = new Object[1];
                    decodeString(key, offset, length, os);
                    // Returns 0 rather than -1 when the source record's class equals a name from
                    // decodeString; the new record stays in the task and in activeRecords either
                    // way.
                    if (className.equals(((String) os[0]).intern())) {
                        return 0;
                    }
                }
            }
            return -1;
        }
        // No reusable task: the activity starts as a separate new task without a result target.
        return startProxyActivity(intentFlags, userId, intent, info, options);
    }

    /**
     * The result comes from comparing packageName with a string produced by decodeString; the
     * counter parity chooses the decode arguments and whether the comparison is negated.
     */
    private boolean isHostPackage(String packageName) {
        int next = opCounterMirror + 5;
        opCounter = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) (57252 - (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 25755 * (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int length = 24 >> ViewConfiguration.getMaximumDrawingCacheSize() / 41;
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            result = ((String) os[0]).intern().equals(packageName) | false;
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57252);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 190 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int length = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            result = !((String) os[0]).intern().equals(packageName);
        }
        return result;
    }

    /**
     * True only when the intent is non-null, has a component and that component equals a
     * ComponentName built from two decoded strings; a null intent gives false.
     */
    private boolean isProxyIntent(Intent intent) {
        boolean result = false;
        if ((intent != null ? 33 : 14) != 14) {
            ComponentName component = intent.getComponent();
            if (component != null) {
                char key = (char) Color.alpha(0);
                int offset = 216 - TextUtils.getCapsMode("", 0, 0);
                int length = 61 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                String s = ((String) os[0]).intern();
                char key1 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int offset1 = Drawable.resolveOpacity(0, 0) + 277;
                int length1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 37;
                Object[] os1 = new Object[1];
                decodeString(key1, offset1, length1, os1);
                String s1 = ((String) os1[0]).intern();
                if ((component.equals(new ComponentName(s, s1)) ? 0 : 1) == 0) {
                    int next = opCounterMirror + 35;
                    int next1 = opCounter = next % 128;
                    int parity = next % 2;
                    int next2 = next1 + 63;
                    opCounterMirror = next2 % 128;
                    int parity2 = next2 % 2;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * True when name equals any of three ComponentNames built from decoded strings; all the names
     * are decoded again on every call.
     */
    private boolean isSingleInstanceStub(ComponentName name) {
        int lastIndex = TextUtils.lastIndexOf("", '0');
        boolean result = true;
        int length = 314 - View.MeasureSpec.getMode(0);
        int offset = View.getDefaultSize(0, 0) + 26;
        Object[] os = new Object[1];
        decodeString((char) (lastIndex + 1), length, offset, os);
        String s = ((String) os[0]).intern();
        char key = (char) (39164 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int offset2 = 340 - View.MeasureSpec.getSize(0);
        float maxVolume = AudioTrack.getMaxVolume();
        int length2 = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeString(key, offset2, length2, os1);
        String s1 = ((String) os1[0]).intern();
        int next;
        if (!new ComponentName(s, s1).equals(name)) {
            char key1 = (char) Gravity.getAbsoluteGravity(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset3 = 364 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int length3 = Color.green(0) + 15;
            Object[] os2 = new Object[1];
            decodeString(key1, offset3, length3, os2);
            String s2 = ((String) os2[0]).intern();
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            char key2 = (char) (42606 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
            int offset4 = 378 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length4 = 44 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] os3 = new Object[1];
            decodeString(key2, offset4, length4, os3);
            String s3 = ((String) os3[0]).intern();
            if (!new ComponentName(s2, s3).equals(name)) {
                float maxVolume1 = AudioTrack.getMaxVolume();
                char key3 = (char) (35655 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset5 = 422 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int length5 = 13 - ExpandableListView.getPackedPositionType(0L);
                Object[] os4 = new Object[1];
                decodeString(key3, offset5, length5, os4);
                String s4 = ((String) os4[0]).intern();
                float maxVolume2 = AudioTrack.getMaxVolume();
                char key4 = (char) (4060 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1));
                float maxVolume3 = AudioTrack.getMaxVolume();
                int offset6 = 435 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1);
                int length6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
                Object[] os5 = new Object[1];
                decodeString(key4, offset6, length6, os5);
                String s5 = ((String) os5[0]).intern();
                if (!new ComponentName(s4, s5).equals(name)) {
                    result = false;
                } else {
                    next = opCounter + 13;
                    opCounterMirror = next % 128;
                    int parity = next % 2;
                }
            } else {
                next = opCounter + 13;
                opCounterMirror = next % 128;
                int parity = next % 2;
            }
        } else {
            next = opCounter + 13;
            opCounterMirror = next % 128;
            int parity = next % 2;
        }
        int next2 = opCounter + 37;
        opCounterMirror = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    /**
     * True when name equals either of two ComponentNames built from decoded strings; used in
     * startActivityInTask before a new intent is delivered to the top record.
     */
    private boolean isDocumentStub(ComponentName name) {
        boolean result = false;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 33189);
        int offset = 474 - Color.green(0);
        int length = Color.blue(0) + 19;
        Object[] os = new Object[1];
        decodeString(key, offset, length, os);
        String s = ((String) os[0]).intern();
        char key1 = (char) (25331 - TextUtils.indexOf("", "", 0));
        int offset1 = 493 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32;
        Object[] os1 = new Object[1];
        decodeString(key1, offset1, length1, os1);
        String s1 = ((String) os1[0]).intern();
        if (!new ComponentName(s, s1).equals(name)) {
            char key2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int offset2 = View.getDefaultSize(0, 0) + 526;
            int length2 = Color.argb(0, 0, 0, 0) + 10;
            Object[] os2 = new Object[1];
            decodeString(key2, offset2, length2, os2);
            String s2 = ((String) os2[0]).intern();
            char key3 = (char) (28126 - ExpandableListView.getPackedPositionType(0L));
            int offset3 = 536 - (android.os.Process.myTid() >> 22);
            int length3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 34;
            Object[] os3 = new Object[1];
            decodeString(key3, offset3, length3, os3);
            String s3 = ((String) os3[0]).intern();
            if ((!new ComponentName(s2, s3).equals(name) ? 0 : 1) == 0) {
                int next = opCounter + 19;
                int next1 = opCounterMirror = next % 128;
                int parity = next % 2;
                int next2 = next1 + 107;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
                result = true;
            }
        }
        return result;
    }

    private ActivityRecord createRecord(int userId, Intent intent, ActivityInfo info, IBinder binder) {
        // The result-target record is looked up by token for the same user; a null binder yields a
        // null parent record.
        ActivityRecord record = new ActivityRecord(userId, intent, info, binder, findRecord(userId, binder));
        int next = opCounterMirror + 91;
        opCounter = next % 128;
        int parity = next % 2;
        return record;
    }

    /**
     * Starts the activity as a brand-new task from the host application context. It returns -1
     * when no process record exists and 0 after the start call. Unlike startActivityInTask, the
     * record created here is not added to activeRecords or to any task list.
     */
    private int startProxyActivity(int flags, int userId, Intent intent, ActivityInfo info, Bundle options) {
        int next = opCounter + 25;
        opCounterMirror = next % 128;
        Intent intent1;
        int next3;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            ActivityRecord record = createRecord(userId, intent, info, null);
            record.options = options;
            intent1 = prepareProxyIntent(userId, record, intent, info);
            if (intent1 == null) {
                next3 = opCounter + 75;
                opCounterMirror = next3 % 128;
                int parity3 = next3 % 2;
                return -1;
            }
        } else {
            ActivityRecord record = createRecord(userId, intent, info, null);
            record.options = options;
            intent1 = prepareProxyIntent(userId, record, intent, info);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (intent1 == null) {
                next3 = opCounter + 75;
                opCounterMirror = next3 % 128;
                int parity3 = next3 % 2;
                return -1;
            }
        }
        // The caller's flags are kept and NEW_TASK, MULTIPLE_TASK, RESET_TASK_IF_NEEDED and
        // NEW_DOCUMENT are added, so the system opens a separate task instead of joining an
        // existing one.
        intent1.addFlags(flags);
        intent1.addFlags(268435456);
        intent1.addFlags(134217728);
        intent1.addFlags(2097152);
        intent1.addFlags(524288);
        // Options are passed only when present; exceptions from startActivity propagate to the
        // caller.
        if ((options != null ? 1 : 0) != 1) {
            HostContext.getApplicationContext().startActivity(intent1);
        } else {
            int next4 = opCounter + 97;
            opCounterMirror = next4 % 128;
            if (next4 % 2 != 0) {
                HostContext.getApplicationContext().startActivity(intent1, options);
                try {
                    ((TaskDescription) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                HostContext.getApplicationContext().startActivity(intent1, options);
            }
        }
        return 0;
    }

    /**
     * Finishes every record that is both marked and started, across all tasks, holding the
     * taskStacks lock and each task's list lock in turn. Marked records that have not started stay
     * in place, so a later call finishes them once they start. Task records are not removed here
     * even if their list ends up empty; pruneStaleTasks handles that once the system drops the
     * task.
     */
    private void finishMarkedActivities() {
        synchronized (taskStacks) {
            int size = taskStacks.size();
            while (true) {
                int index = size - 1;
                if (size <= 0) {
                    return;
                }
                PictureInPictureParams params = taskStacks.valueAt(index);
                synchronized (params.activities) {
                    Iterator<ActivityRecord> iterator = params.activities.iterator();
                    while (iterator.hasNext()) {
                        ActivityRecord record = iterator.next();
                        if (!record.marked || !record.started) {
                            continue;
                        }
                        try {
                            ProcessRecord process = record.process;
                            // A record whose process has no client is removed without a finish
                            // call.
                            if (process != null && process.getClient() != null) {
                                record.process.getClient().finishActivity(record.token);
                            }
                            // Removal comes after the finish call, so if finishActivity throws,
                            // the catch logs the failure and the record stays for the next pass.
                            iterator.remove();
                            lastIntents.remove(record.component);
                        } catch (Exception e) {
                            AppLogger.warn(e);
                        }
                    }
                    size = index;
                }
            }
        }
    }

    /**
     * Marks the caller's record and the records below it that share its affinity key, then
     * finishes them. For [X(a1), Y(a2), Z(a2)] with caller Z, it marks Z and Y and stops at X. It
     * returns false on every path.
     */
    boolean finishSameActivities(int userId, IBinder binder) {
        synchronized (taskStacks) {
            ActivityRecord record = findRecord(userId, binder);
            if (record == null) {
                return false;
            }
            String affinity = IntentRedirector.getTaskAffinityKey(record.info);
            synchronized (record.task.activities) {
                for (int indexOf = record.task.activities.indexOf(record); indexOf >= 0; indexOf--) {
                    ActivityRecord record1 = record.task.activities.get(indexOf);
                    if (!IntentRedirector.getTaskAffinityKey(record1.info).equals(affinity)) {
                        break;
                    }
                    record1.marked = true;
                }
            }
        }
        // Runs after the taskStacks lock is released; finishMarkedActivities takes that lock
        // itself.
        finishMarkedActivities();
        return false;
    }

    /**
     * Uses the process's app thread as the caller argument, so the system attributes the start to
     * that guest process; the token decides which task the activity joins.
     */
    private int startActivityWithProcess(ProcessRecord content, IBinder binder, Intent intent, String resolvedType, int requestCode, Bundle options) {
        int next = opCounterMirror + 65;
        opCounter = next % 128;
        int parity = next % 2;
        int result = invokeStartActivity(content.getAppThread(), binder, intent, resolvedType, requestCode, options);
        int next2 = opCounter + 11;
        opCounterMirror = next2 % 128;
        if ((next2 % 2 != 0 ? 27 : 37) != 27) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fills the arguments of IActivityManager.startActivity by locating slots by type rather than
     * by fixed position, then calls it on the default ActivityManagerNative instance. Any failure
     * is logged and reported as 0, the same value a successful call usually returns, so callers
     * cannot tell the two apart.
     */
    private int invokeStartActivity(IInterface appThread, IBinder binder, Intent intent, String resolvedType, int requestCode, Bundle options) {
        int next = opCounter + 15;
        opCounterMirror = next % 128;
        int parity = next % 2;
        Class[] parameterTypes = Ref_IActivityManager.startActivity.getParameterTypes();
        Object[] os = new Object[parameterTypes.length];
        os[0] = appThread;
        int intentIndex = ArrayUtils.indexOf(parameterTypes, Intent.class);
        // The IBinder search starts at index 2, so the first two slots are never taken as the
        // result token.
        int binderIndex = ArrayUtils.indexOf(parameterTypes, IBinder.class, 2);
        int bundleIndex = ArrayUtils.indexOf(parameterTypes, Bundle.class);
        // The resolved-type slot is taken to sit right after the Intent, and the calling-package
        // slot right before it.
        int typeIndex = intentIndex + 1;
        os[intentIndex] = intent;
        os[binderIndex] = binder;
        // The resolvedType argument goes into the String slot after the token and requestCode into
        // the slot after that. For (caller, String, Intent, String, IBinder, String, int, ...)
        // that gives intentIndex 2, typeIndex 3, binderIndex 4, resolvedType at 5 and requestCode
        // at 6.
        os[binderIndex + 1] = resolvedType;
        os[binderIndex + 2] = requestCode;
        if ((bundleIndex != -1 ? 88 : 60) == 88) {
            int next2 = opCounterMirror + 103;
            opCounter = next2 % 128;
            if (next2 % 2 == 0) {
                os[bundleIndex] = options;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                os[bundleIndex] = options;
            }
        }
        // The slot after the Intent always gets intent.getType(), whatever resolvedType holds.
        os[typeIndex] = intent.getType();
        int one = 1;
        // The calling package is the host package, not the guest's, so the system sees the caller
        // as the host app.
        os[intentIndex - 1] = HostContext.getPackageName();
        ClassUtils.fillDefaults(parameterTypes, os);
        int result;
        try {
            result = Ref_IActivityManager.startActivity.invokeWithException(Ref_ActivityManagerNative.getDefault.invoke(),
                    os).intValue();
        } catch (Throwable e) {
            AppLogger.debug(e);
            return 0;
        }
        int next3 = opCounter + 69;
        opCounterMirror = next3 % 128;
        if ((next3 % 2 != 0 ? 0 : one) != 0) {
            return result;
        }
        try {
            int zero = 97 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the host-side intent that launches a guest activity, or returns null when no process
     * record exists for its package and process name. On success the record is bound to that
     * process.
     */
    private Intent prepareProxyIntent(int userId, ActivityRecord record, Intent intent, ActivityInfo info) {
        int next = opCounterMirror + 21;
        opCounter = next % 128;
        int parity = next % 2;
        ProcessRecord content = VirtualActivityManagerService.getDefault().findProcessByNames(info.packageName, info.processName);
        if ((content == null ? 0 : 1) != 0) {
            Intent intent1 = buildProxyIntent(intent, content.stubId, userId, record, info);
            ComponentName name = new ComponentName(info.packageName, info.name);
            // The stored copy is taken before startActivityInTask adds its extra flags, so
            // lastIntents holds the wrapped intent without them; it is keyed by info.name, not by
            // targetActivity.
            lastIntents.put(name, new Intent(intent1));
            char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int offset = View.resolveSize(0, 0) + 570;
            int length = 21 - TextUtils.indexOf("", '0', 0);
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            AppLogger.debug(((String) os[0]).intern() + name);
            // The record counts as started from here on, before the activity actually runs, so
            // later finish and new-intent paths already act on it.
            record.process = content;
            record.started = true;
            return intent1;
        }
        int next2 = opCounterMirror + 59;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    /**
     * Wraps the guest intent in a new Intent aimed at a host-package class chosen from the stub
     * id. The original intent, activity info, user and record are packed inside it.
     */
    private Intent buildProxyIntent(Intent intent, int stubId, int userId, ActivityRecord record, ActivityInfo info) {
        Intent intent1 = new Intent(intent);
        Intent intent2 = new Intent();
        int screenOrientation = info.screenOrientation;
        int zero = 0;
        l1: {
            // Orientation 3 is SCREEN_ORIENTATION_BEHIND: it is replaced by the orientation of the
            // task's current top activity, and the shared ActivityInfo is changed in place.
            if ((screenOrientation == 3 ? 0 : 1) != 1) {
                int next = opCounterMirror + 71;
                opCounter = next % 128;
                PictureInPictureParams task;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    task = record.task;
                    int code;
                    try {
                        int zero2 = 1 / 0;
                        code = task != null ? 68 : 36;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (code == 36) {
                        break l1;
                    }
                } else {
                    task = record.task;
                    if ((task != null ? 1 : 0) != 1) {
                        break l1;
                    }
                }
                int next2 = opCounter + 7;
                opCounterMirror = next2 % 128;
                if (next2 % 2 != 0) {
                    ActivityRecord topRecord = task.getTopActivity();
                    int flag;
                    try {
                        int length = ((Object[]) null).length;
                        flag = topRecord != null ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag != 0) {
                        info.screenOrientation = record.task.getTopActivity().info.screenOrientation;
                    }
                } else if (task.getTopActivity() != null) {
                    info.screenOrientation = record.task.getTopActivity().info.screenOrientation;
                }
            }
        }
        // The wrapper targets the host package mapped for the guest package, with a class name
        // from StateListAnimator.a.
        intent2.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(info.packageName),
                com.calvitia.sdk.proxy.StateListAnimator.a(stubId, info));
        ComponentName component = intent1.getComponent();
        // An intent without an explicit component falls back to the activity's own package and
        // class name.
        if (component == null) {
            component = new ComponentName(info.packageName, info.name);
        }
        Intent originalIntent = record.intent;
        if ((originalIntent != null ? 1 : zero) == 1) {
            int next = opCounter + 41;
            opCounterMirror = next % 128;
            int parity = next % 2;
            // The record's stored intent gets the component only if it had none, so later
            // root-intent comparisons in findTaskByIntent can match it.
            if (originalIntent.getComponent() == null) {
                record.intent.setComponent(component);
                int next2 = opCounter + 89;
                opCounterMirror = next2 % 128;
                int parity2 = next2 % 2;
            }
        }
        // The wrapper's MIME type carries the flattened guest component string.
        intent2.setType(component.flattenToString());
        // startActivityFromIntent later reads the record back from such an intent through new
        // Application(intent).token.
        new Application(intent1, info, userId, record).packInto(intent2);
        return intent2;
    }

    /**
     * Binds a started record to its real task id, process and token once the guest activity
     * exists. It also applies the record's deferred clear mode and delivers a queued new intent,
     * then finishes whatever the clear marked. The requestCode argument is used as the task id key
     * in taskStacks.
     */
    void attachActivity(ProcessRecord content, IBinder binder, int requestCode, ActivityRecord record) {
        if (TaskDescription.debugEnabled) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 773 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            String s = ((String) os[0]).intern();
            String s1 = String.valueOf(record.info);
            char key1 = (char) ExpandableListView.getPackedPositionGroup(0L);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 789;
            int length1 = 9 - Drawable.resolveOpacity(0, 0);
            Object[] os1 = new Object[1];
            decodeString(key1, offset1, length1, os1);
            AppLogger.debug(s + s1 + ((String) os1[0]).intern() + requestCode);
        }
        synchronized (taskStacks) {
            // Once attached, the record is no longer accepted by startActivityFromIntent.
            this.activeRecords.remove(record);
            pruneStaleTasks();
            // A task that already holds this token keeps its id; otherwise the record's planned
            // task, or a new one, is registered under requestCode.
            PictureInPictureParams params = findTaskByToken(record.token);
            if (params == null) {
                params = record.task;
                // The planned task is re-keyed: its old entry is removed before taskId changes, so
                // no stale key remains. Old id 5 with requestCode 12 leaves only key 12.
                if (params != null) {
                    taskStacks.remove(params.taskId);
                    params.taskId = requestCode;
                } else {
                    // A new task takes its affinity and root intent from this record.
                    params = new PictureInPictureParams(requestCode, content.userId, IntentRedirector.getTaskAffinityKey(record.info),
                            record.intent);
                }
                taskStacks.put(requestCode, params);
            }
            PictureInPictureParams task = record.task;
            // A record planned for a different task is taken out of that task's list.
            if (task != null && task != params) {
                synchronized (task.activities) {
                    record.task.activities.remove(record);
                }
            }
            record.task = params;
            synchronized (params.activities) {
                // Removed before marking so the deferred clear cannot flag the record itself; it
                // is re-added at the end after init.
                params.activities.remove(record);
            }
            StateListAnimator pendingClearAction = record.pendingClearAction;
            StateListAnimator animator = StateListAnimator.NONE;
            if (pendingClearAction != animator) {
                // reverse false marks the older instance of the component and everything above it,
                // which finishMarkedActivities closes at the end of this method.
                markRecords(params, record.component, pendingClearAction, false);
                record.pendingClearAction = animator;
            }
            record.init(params, content, binder);
            // Appending makes the record the newest entry of the task.
            params.activities.add(record);
            LoaderManager pendingNewIntent = record.pendingNewIntent;
            if (pendingNewIntent != null) {
                try {
                    // A new intent queued by deliverNewIntent is sent now that the record has a
                    // process and token; it is cleared even when delivery fails.
                    record.process.getClient().handleNewIntent(pendingNewIntent.callingPackage, record.token, pendingNewIntent.intent);
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
                record.pendingNewIntent = null;
            }
            finishMarkedActivities();
            return;
        }
    }

    /**
     * Prunes and finishes first so the move works on the current list, then moves the record to
     * the end of its task by removing and appending it.
     */
    void moveRecordToTop(int userId, IBinder binder) {
        synchronized (taskStacks) {
            pruneStaleTasks();
            finishMarkedActivities();
            ActivityRecord record = findRecord(userId, binder);
            if (record != null) {
                synchronized (record.task.activities) {
                    record.task.activities.remove(record);
                    record.task.activities.add(record);
                }
            }
            return;
        }
    }

    /**
     * Only flags the record; it is finished on the next finishMarkedActivities call.
     */
    void markRecordFinished(int userId, IBinder binder) {
        synchronized (taskStacks) {
            ActivityRecord record = findRecord(userId, binder);
            if (record != null) {
                record.marked = true;
            }
            return;
        }
    }

    /**
     * Marks the record and takes it out of its task and lastIntents, returning it, or null when
     * the token is unknown. The task record itself stays in taskStacks even if its list becomes
     * empty.
     */
    ActivityRecord removeRecord(int userId, IBinder binder) {
        synchronized (taskStacks) {
            pruneStaleTasks();
            ActivityRecord record = findRecord(userId, binder);
            if (record != null) {
                if (TaskDescription.debugEnabled) {
                    char key = (char) (58128 - TextUtils.getOffsetBefore("", 0));
                    float minVolume = AudioTrack.getMinVolume();
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 799;
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                    Object[] os = new Object[1];
                    decodeString(key, length, offset, os);
                    String s = ((String) os[0]).intern();
                    String s1 = String.valueOf(record.info);
                    char key1 = (char) ExpandableListView.getPackedPositionType(0L);
                    int offset1 = 790 - TextUtils.indexOf("", "", 0);
                    float length0 = PointF.length(0.0F, 0.0F);
                    int length1 = 9 - (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1);
                    Object[] os1 = new Object[1];
                    decodeString(key1, offset1, length1, os1);
                    AppLogger.debug(s + s1 + ((String) os1[0]).intern() + record.task.taskId);
                }
                record.marked = true;
                synchronized (record.task.activities) {
                    record.task.activities.remove(record);
                    lastIntents.remove(record.component);
                }
            }
            return record;
        }
    }

    /**
     * Drops the started records belonging to the given process, matched by pid, across all tasks,
     * and removes a task record once its list becomes empty. Records that have not started are
     * left alone, and no finish call is sent, since only the bookkeeping is cleared.
     */
    void finishActivityAffinity(ProcessRecord content) {
        synchronized (taskStacks) {
            pruneStaleTasks();
            int size = taskStacks.size();
            while (true) {
                int index = size - 1;
                if (size <= 0) {
                    return;
                }
                PictureInPictureParams params = taskStacks.valueAt(index);
                synchronized (params.activities) {
                    Iterator<ActivityRecord> iterator = params.activities.iterator();
                    while (iterator.hasNext()) {
                        ActivityRecord record = iterator.next();
                        if (record.started) {
                            ProcessRecord process = record.process;
                            // Records of other processes are kept; a started record with no
                            // process is treated as belonging to this one.
                            if (process != null && process.getPid() != content.getPid()) {
                                continue;
                            }
                            iterator.remove();
                            if (params.activities.isEmpty()) {
                                // Removing by task id is safe inside this downward walk because
                                // only entries at or above the current index can shift.
                                taskStacks.remove(params.taskId);
                                char key = (char) (27191 - View.MeasureSpec.getMode(0));
                                int length = 819 - Color.red(0);
                                int offset = TextUtils.lastIndexOf("", '0') + 26;
                                Object[] os = new Object[1];
                                decodeString(key, length, offset, os);
                                AppLogger.debug(((String) os[0]).intern() + params);
                            }
                            lastIntents.remove(record.component);
                        }
                    }
                    size = index;
                }
            }
        }
    }

    /**
     * Package of the record with this token for the user, or null when unknown.
     */
    String getPackageNameOf(int userId, IBinder binder) {
        synchronized (taskStacks) {
            ActivityRecord record = findRecord(userId, binder);
            if (record != null) {
                return record.info.packageName;
            }
            return null;
        }
    }

    /**
     * Finds the record that should receive the result of the activity with this token. It returns
     * the record's resultTo record, falling back to resultToAR. If the record has the
     * forward-result flag and that target has its own result target, it goes one hop further. For
     * B started for result by A and C started by B with forwarding, C resolves to A.
     */
    ActivityRecord findResultRecord(int userId, IBinder binder) {
        int mirror = opCounterMirror;
        int one = 1;
        int next = mirror + 1;
        opCounter = next % 128;
        ActivityRecord record;
        if (next % 2 == 0) {
            record = findRecord(userId, binder);
            try {
                ((TaskDescription) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (record == null) {
                return null;
            }
        } else {
            record = findRecord(userId, binder);
            if (record == null) {
                return null;
            }
        }
        ActivityRecord resultRecord = findRecord(userId, record.resultTo);
        if ((resultRecord == null ? 24 : 73) == 24) {
            int next2 = opCounter + 3;
            opCounterMirror = next2 % 128;
            int parity2 = next2 % 2;
            // resultToAR is used when the token lookup fails, for example after the target record
            // was removed from its task.
            resultRecord = record.resultToAR;
        }
        int zero = 0;
        if ((resultRecord != null ? 1 : 0) == 1 && resultRecord.resultTo != null) {
            int next3 = opCounterMirror + 35;
            opCounter = next3 % 128;
            if (next3 % 2 == 0) {
                boolean hasForwardResultFlag = record.hasForwardResultFlag();
                int flag;
                try {
                    int zero2 = 84 / 0;
                    flag = hasForwardResultFlag ? 0 : one;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 0) {
                    return resultRecord;
                }
            } else if ((record.hasForwardResultFlag() ? 1 : zero) != 1) {
                return resultRecord;
            }
            // Only a single extra hop is taken; if that lookup fails, the intermediate record is
            // returned.
            ActivityRecord record2 = findRecord(userId, resultRecord.resultTo);
            if ((record2 != null ? 63 : 81) != 81) {
                return record2;
            }
        }
        return resultRecord;
    }

    /**
     * Component of the result-receiving record from findResultRecord, or null when there is none.
     */
    ComponentName getResultComponent(int userId, IBinder binder) {
        int next = opCounter + 103;
        opCounterMirror = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        ComponentName name = null;
        ActivityRecord record = findResultRecord(userId, binder);
        if (flag != 1) {
            if (record == null) {
                int next2 = opCounterMirror + 79;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
                return name;
            }
        } else {
            int check;
            try {
                ((TaskDescription) null).hashCode();
                check = record != null ? 71 : 87;
            } catch (Throwable e) {
                throw e;
            }
            if (check != 71) {
                int next3 = opCounterMirror + 79;
                opCounter = next3 % 128;
                int parity3 = next3 % 2;
                return name;
            }
        }
        int next4 = opCounter + 13;
        opCounterMirror = next4 % 128;
        int parity4 = next4 % 2;
        name = record.component;
        int next5 = opCounter + 51;
        opCounterMirror = next5 % 128;
        int parity5 = next5 % 2;
        int next6 = opCounterMirror + 79;
        opCounter = next6 % 128;
        int parity6 = next6 % 2;
        return name;
    }

    /**
     * Package of the result-receiving record's activity, or null when findResultRecord finds none.
     */
    String getResultPackage(int userId, IBinder binder) {
        int next = opCounterMirror + 45;
        opCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        int check = parity == 0 ? 0 : 1;
        String s = null;
        ActivityRecord record = findResultRecord(userId, binder);
        if (check != 1) {
            int flag;
            try {
                ((TaskDescription) null).hashCode();
                flag = record == null ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 0) {
                return s;
            }
        } else if ((record != null ? 15 : 61) == 61) {
            return s;
        }
        int next2 = opCounterMirror + 55;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        s = record.info.packageName;
        return s;
    }

    /**
     * Snapshot info for one tracked task id, or null when the id is not in taskStacks.
     */
    AppTaskInfo getAppTaskInfo(int taskId) {
        synchronized (taskStacks) {
            PictureInPictureParams params = taskStacks.get(taskId);
            if (params != null) {
                return params.toAppTaskInfo();
            }
            return null;
        }
    }

    /**
     * Collects one AppTaskInfo per task that has at least one activity from the package, in
     * taskStacks index order; null infos are skipped.
     */
    List<AppTaskInfo> getTasksByPackage(String packageName) {
        List<AppTaskInfo> list = new ArrayList<>();
        if ((taskStacks.size() > 0 ? 25 : 64) == 25) {
            int index = 0;
            while ((index < taskStacks.size() ? 35 : 10) != 10) {
                int next = opCounterMirror + 7;
                opCounter = next % 128;
                int parity = next % 2;
                PictureInPictureParams params = taskStacks.valueAt(index);
                int recordIndex = params.activities.size() - 1;
                while (true) {
                    if (recordIndex >= 0) {
                        int next2 = opCounterMirror + 105;
                        opCounter = next2 % 128;
                        if (next2 % 2 == 0) {
                            boolean equals = packageName.equals(params.activities.get(recordIndex).component.getPackageName());
                            int flag;
                            try {
                                ((TaskDescription) null).hashCode();
                                flag = equals ? 0 : 1;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (flag == 1) {
                                recordIndex--;
                                continue;
                            }
                        } else if ((packageName.equals(params.activities.get(recordIndex).component.getPackageName()) ? 38 : 81) == 81) {
                            recordIndex--;
                            continue;
                        }
                        AppTaskInfo info = params.toAppTaskInfo();
                        if (info != null) {
                            list.add(info);
                            int next3 = opCounterMirror + 17;
                            opCounter = next3 % 128;
                            int parity3 = next3 % 2;
                        }
                    }
                    // The inner loop ends after the first matching record or when the list is
                    // exhausted, so each task is added at most once.
                    index++;
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Component of the record with this token for the user, or null.
     */
    ComponentName getComponent(int userId, IBinder binder) {
        synchronized (taskStacks) {
            ActivityRecord record = findRecord(userId, binder);
            if (record != null) {
                return record.component;
            }
            return null;
        }
    }

    /**
     * Starts a wrapped intent on behalf of a record that is still waiting to attach. The record is
     * read from the intent and started from its result target, if that is in the same task, or
     * else from the task's top activity. It returns -1 and logs when the intent carries no pending
     * record.
     */
    int startActivityFromIntent(Intent intent) {
        synchronized (taskStacks) {
            ActivityRecord target = (ActivityRecord) new Application(intent).token;
            if (target != null && activeRecords.contains(target)) {
                // A pending record without a task is started directly from the host application
                // context.
                if (target.task == null) {
                    HostContext.getApplicationContext().startActivity(intent);
                    return 0;
                }
                ActivityRecord record = findRecord(target.userId, target.resultTo);
                if (record == null || record.task != target.task) {
                    record = target.task.getTopActivity();
                }
                // The pending record's own resolved type, request code and options are reused for
                // the start.
                return startActivityWithProcess(record.process, record.token, intent, target.resolvedType, target.requestCode, target.options);
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 844;
            int length = 27 - Drawable.resolveOpacity(0, 0);
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            AppLogger.error(((String) os[0]).intern());
            return -1;
        }
    }

    /**
     * Maps the system's foreground task, the first entry of getRunningTasks(1), to its tracked
     * task and returns that task's top record, or null when the id is not tracked or no task is
     * reported.
     */
    ActivityRecord getTopRecord() {
        synchronized (taskStacks) {
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo info;
            if (runningTasks != null && runningTasks.size() > 0) {
                info = runningTasks.get(0);
            } else {
                info = null;
            }
            if (info != null) {
                PictureInPictureParams params = taskStacks.get(info.id);
                if (params != null) {
                    return params.getTopActivity();
                }
            }
            return null;
        }
    }

    /**
     * Walks taskStacks from the highest index down and records every task that holds an activity
     * of the package. The walk does not stop at a hit, so the task with the lowest visited index
     * is returned, or null.
     */
    private PictureInPictureParams findLastTaskByPackage(String packageName) {
        PictureInPictureParams params = null;
        if ((taskStacks.size() > 0 ? 0 : 1) != 1) {
            int next = opCounter + 45;
            opCounterMirror = next % 128;
            int index;
            if ((next % 2 != 0 ? 28 : 51) != 28) {
                index = taskStacks.size() - 1;
            } else {
                index = taskStacks.size() >>> 1;
            }
            while (index >= 0) {
                int next2 = opCounterMirror + 23;
                opCounter = next2 % 128;
                PictureInPictureParams params1;
                int recordIndex;
                if (next2 % 2 == 0) {
                    params1 = taskStacks.valueAt(index);
                    recordIndex = params1.activities.size() << 1;
                } else {
                    params1 = taskStacks.valueAt(index);
                    recordIndex = params1.activities.size() - 1;
                }
                while (true) {
                    if (recordIndex >= 0) {
                        int next3 = opCounterMirror + 73;
                        opCounter = next3 % 128;
                        if (next3 % 2 == 0) {
                            boolean equals = packageName.equals(params1.activities.get(recordIndex).component.getPackageName());
                            try {
                                int zero = 7 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!equals) {
                                recordIndex--;
                                continue;
                            }
                            params = params1;
                        } else {
                            if ((packageName.equals(params1.activities.get(recordIndex).component.getPackageName()) ? 69 : 99) == 99) {
                                recordIndex--;
                                continue;
                            }
                            params = params1;
                        }
                    }
                    index--;
                    break;
                }
            }
        }
        return params;
    }

    /**
     * Walks taskStacks from index 0 upward; each match overwrites params, so the task with the
     * highest index holding an activity of the package is returned, or null.
     */
    private PictureInPictureParams findFirstTaskByPackage(String packageName) {
        PictureInPictureParams params = null;
        if ((taskStacks.size() > 0 ? 46 : 83) == 46) {
            int index = 0;
            while ((index < taskStacks.size() ? 1 : 0) == 1) {
                PictureInPictureParams params1 = taskStacks.valueAt(index);
                int recordIndex = params1.activities.size() - 1;
                while ((recordIndex >= 0 ? 1 : 0) != 0) {
                    int next = opCounterMirror + 17;
                    opCounter = next % 128;
                    int parity = next % 2;
                    if (!packageName.equals(params1.activities.get(recordIndex).component.getPackageName())) {
                        recordIndex--;
                        continue;
                    }
                    int next2 = opCounter + 5;
                    opCounterMirror = next2 % 128;
                    int parity2 = next2 % 2;
                    params = params1;
                    break;
                }
                index++;
                int next3 = opCounterMirror + 69;
                opCounter = next3 % 128;
                int parity3 = next3 % 2;
            }
        }
        int next4 = opCounter + 93;
        opCounterMirror = next4 % 128;
        int parity4 = next4 % 2;
        return params;
    }

    /**
     * After pruning, returns true when a task holding an activity of the package exists and is not
     * finishing, and false otherwise.
     */
    boolean isPackageStopped(String packageName) {
        pruneStaleTasks();
        PictureInPictureParams params = findLastTaskByPackage(packageName);
        boolean result = false;
        if ((params != null ? 3 : 82) != 82) {
            int next = opCounter + 69;
            opCounterMirror = next % 128;
            int flag = next % 2 != 0 ? 67 : 68;
            boolean detached = params.isFinishing();
            if (flag != 68) {
                int check;
                try {
                    int length = ((Object[]) null).length;
                    check = !detached ? 75 : 30;
                } catch (Throwable e) {
                    throw e;
                }
                if (check == 75) {
                    return true;
                }
            } else if ((!detached ? 1 : 0) == 1) {
                return true;
            }
        }
        int next2 = opCounter + 39;
        opCounterMirror = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    /**
     * False only for a non-null intent whose component equals a ComponentName built from two
     * decoded strings; any other intent, including null, gives true.
     */
    boolean isNotProxyIntent(Intent intent) {
        int next = opCounterMirror + 119;
        opCounter = next % 128;
        int parity = next % 2;
        if (intent != null) {
            char key = (char) (20030 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int offset = 871 - View.resolveSizeAndState(0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
            Object[] os = new Object[1];
            decodeString(key, offset, length, os);
            String s = ((String) os[0]).intern();
            char key1 = (char) (KeyEvent.getDeadChar(0, 0) + 59439);
            int offset1 = TextUtils.lastIndexOf("", '0', 0, 0) + 891;
            float maxVolume = AudioTrack.getMaxVolume();
            int length1 = 70 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] os1 = new Object[1];
            decodeString(key1, offset1, length1, os1);
            String s1 = ((String) os1[0]).intern();
            if ((new ComponentName(s, s1).equals(intent.getComponent()) ? 28 : 9) == 28) {
                int next2 = opCounter + 7;
                opCounterMirror = next2 % 128;
                int parity2 = next2 % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Brings an existing task forward and returns true when a move or relaunch was issued. An int
     * is read from the running task's configuration by reflection, using field names from
     * decodeString. Before API 29, and when no matching AppTask is found, the task is relaunched
     * from its stored wrapper intent if the int check passes, or else just moved to front with a
     * false result. Any throwable is logged and gives false.
     */
    boolean bringTaskToFront(PictureInPictureParams params, ActivityInfo info, Intent intent) {
        if ((params != null ? 7 : 31) != 31) {
            Throwable e;
            l1: {
                int intField;
                l2: {
                    Iterator<ActivityManager.AppTask> iterator;
                    l3: {
                        try {
                            ActivityManager.RunningTaskInfo info1 = findRunningTask(params.taskId);
                            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8814);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = 960 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length = 14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] os = new Object[1];
                            decodeString(key, offset, length, os);
                            Configuration objectField = (Configuration) RefHelper.getObjectField(info1,
                                    ((String) os[0]).intern());
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char key1 = (char) (55829
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                            int offset1 = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 971;
                            int length1 = 67 - AndroidCharacter.getMirror('0');
                            Object[] os1 = new Object[1];
                            decodeString(key1, offset1, length1, os1);
                            Object objectField1 = RefHelper.getObjectField(objectField, ((String) os1[0]).intern());
                            char key2 = (char) View.MeasureSpec.getMode(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int offset2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 990;
                            int length2 = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] os2 = new Object[1];
                            decodeString(key2, offset2, length2, os2);
                            intField = RefHelper.getIntField(objectField1, ((String) os2[0]).intern());
                            // Below API 29 the AppTask path is skipped and the stored-intent path
                            // is used.
                            if (Build.VERSION.SDK_INT < 29) {
                                break l2;
                            }
                            // For value 2 the host's AppTasks are searched for the one with this
                            // task id.
                            if (intField == 2) {
                                iterator = HostActivityManager.getInstance()
                                        .getAppTasks(VirtualPackageManagerService.getDefault()
                                        .getHostPackageName(info.packageName)).iterator();
                                break l3;
                            }
                            // Otherwise a non-wrapper intent only needs the task moved to front.
                            if (isNotProxyIntent(intent)) {
                                activityManager.moveTaskToFront(params.taskId, 0);
                                return true;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int next = opCounterMirror + 43;
                        opCounter = next % 128;
                        return next % 2 == 0;
                    }
                    while (true) {
                        try {
                            if (!iterator.hasNext()) {
                                break;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int next = opCounter + 21;
                        opCounterMirror = next % 128;
                        int parity = next % 2;
                        try {
                            ActivityManager.AppTask task;
                            if (parity != 0) {
                                task = iterator.next();
                                int taskId = task.getTaskInfo().taskId;
                                int expectedId = params.taskId;
                                int length = ((Object[]) null).length;
                                if (taskId != expectedId) {
                                    continue;
                                }
                            } else {
                                task = iterator.next();
                                if (task.getTaskInfo().taskId != params.taskId) {
                                    continue;
                                }
                            }
                            if ((intent != null ? 0 : 1) == 0) {
                                String action = intent.getAction();
                                char key = (char) View.MeasureSpec.getMode(0);
                                int offset = 1004 - ExpandableListView.getPackedPositionChild(0L);
                                int length = 25 - TextUtils.indexOf("", '0', 0, 0);
                                Object[] os = new Object[1];
                                decodeString(key, offset, length, os);
                                // An intent whose action differs from a decoded action sends the
                                // task's first activity to the back before the task is moved to
                                // front.
                                if (!Objects.equals(action, ((String) os[0]).intern())) {
                                    HostActivityManager.getInstance().moveActivityToBack(params.activities.get(0).token, false);
                                    activityManager.moveTaskToFront(params.taskId, 0);
                                    return true;
                                }
                            }
                            // Without an intent, or with that action, the AppTask is moved to
                            // front directly.
                            task.moveToFront();
                            return true;
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                }
                l5: {
                    Intent intent1;
                    try {
                        ComponentName name = new ComponentName(info.packageName, info.name);
                        intent1 = lastIntents.get(name);
                        // Without a stored wrapper intent for this component, the task is only
                        // moved to front and false is returned.
                        if ((intent1 != null ? 65 : 99) == 99) {
                            break l5;
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int next = opCounterMirror + 113;
                    opCounter = next % 128;
                    int parity = next % 2;
                    Intent intent2;
                    l6: {
                        try {
                            if ((parity == 0 ? 1 : 0) != 0 ? intField != 3 : (intField == 2 ? 0 : 1) != 0) {
                                break l5;
                            }
                            // When the guest package is installed on the host, the stored intent
                            // is cloned as it is.
                            if (VirtualPackageManagerService.getDefault().isHostInstalled(info.packageName)) {
                                intent2 = (Intent) intent1.clone();
                                break l6;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int next2 = opCounterMirror + 73;
                        opCounter = next2 % 128;
                        int parity2 = next2 % 2;
                        try {
                            Bundle extras = intent1.getExtras();
                            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 1030;
                            int length = Color.rgb(0, 0, 0) + 16777230;
                            Object[] os = new Object[1];
                            decodeString(key, offset, length, os);
                            // Otherwise the inner intent is unwrapped from an extra named by
                            // decodeString and given the stored component.
                            intent2 = (Intent) extras.getParcelable(((String) os[0]).intern());
                            intent2.setComponent(intent1.getComponent());
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int next3 = opCounter + 73;
                        opCounterMirror = next3 % 128;
                        int parity3 = next3 % 2;
                    }
                    try {
                        // NEW_TASK and REORDER_TO_FRONT make the relaunch reuse and raise the
                        // existing activity instead of stacking a copy.
                        intent2.addFlags(268435456);
                        intent2.addFlags(131072);
                        HostContext.getApplicationContext().startActivity(intent2);
                        return true;
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                try {
                    activityManager.moveTaskToFront(params.taskId, 0);
                    return false;
                } catch (Throwable e1) {
                    e = e1;
                }
            }
            AppLogger.debug(e);
        }
        return false;
    }

    /**
     * After pruning, takes the task found by findLastTaskByPackage and, if it has activities,
     * brings it to front using the last record's ActivityInfo and no intent. It then logs the
     * task; failures are only logged.
     */
    void finishTaskByPackage(String packageName) {
        int next = opCounter + 21;
        opCounterMirror = next % 128;
        int parity = next % 2;
        Exception e;
        l1: {
            PictureInPictureParams params;
            l2: {
                l3: {
                    try {
                        if ((parity != 0 ? 95 : 71) != 95) {
                            pruneStaleTasks();
                            params = findLastTaskByPackage(packageName);
                            if (params != null) {
                                break l3;
                            }
                            break l2;
                        }
                        pruneStaleTasks();
                        params = findLastTaskByPackage(packageName);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        int zero = 80 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (params == null) {
                        break l2;
                    }
                }
                int next2 = opCounter + 13;
                opCounterMirror = next2 % 128;
                int parity2 = next2 % 2;
                l4: {
                    boolean empty;
                    try {
                        if ((parity2 != 0 ? 47 : 63) != 47) {
                            if ((!params.activities.isEmpty() ? 1 : 0) != 1) {
                                break l2;
                            }
                            break l4;
                        }
                        empty = params.activities.isEmpty();
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        try {
                            int zero = 4 / 0;
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    try {
                        if (empty) {
                            break l2;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                try {
                    List<ActivityRecord> records = params.activities;
                    ActivityRecord record = records.get(records.size() - 1);
                    if ((record != null ? 42 : 32) != 32) {
                        bringTaskToFront(params, record.info, null);
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
            }
            try {
                char key = (char) (-1 - TextUtils.indexOf("", '0'));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1045;
                int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                Object[] os = new Object[1];
                decodeString(key, offset, length, os);
                AppLogger.debug(((String) os[0]).intern() + params);
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        AppLogger.debug(e);
    }

    /**
     * Returns the root record of each task whose root's process belongs to the package; the root
     * must have a process, since its appInfo is read.
     */
    List<ActivityRecord> getRecordsByPackage(String packageName) {
        List<ActivityRecord> list = new ArrayList<>();
        synchronized (taskStacks) {
            for (int index = 0; index < taskStacks.size(); index++) {
                ActivityRecord record = taskStacks.valueAt(index).getRootActivity();
                if (record != null && packageName.equals(record.process.appInfo.packageName)) {
                    list.add(record);
                }
            }
            return list;
        }
    }

    // Decodes a slice of the string table: each char is XORed with its position times the seed and with the key.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        String s;
        // The loop index lives in the shared static TaskStackBuilder.index, so the lock keeps
        // concurrent decodes from sharing one counter; offset + length must stay within the
        // table's 1063 chars.
        synchronized (TaskStackBuilder.lock) {
            char[] cs = new char[length];
            TaskStackBuilder.index = 0;
            while (TaskStackBuilder.index < length) {
                // The product of index and the long keySeed is XORed with the table char and key,
                // then cut back to 16 bits by the char cast.
                cs[TaskStackBuilder.index] = (char) (int) (stringTable[TaskStackBuilder.index
                        + offset] ^ TaskStackBuilder.index * keySeed ^ key);
                TaskStackBuilder.index++;
            }
            s = new String(cs);
        }
        out[0] = s;
    }

    private static boolean hasAnyBit(int value, int mask) {
        int next = opCounterMirror + 41;
        int mirror = next % 128;
        opCounter = mirror;
        int parity = next % 2;
        boolean result = true;
        if (((value & mask) != 0 ? 1 : 0) != 0) {
            mirror += 47;
            opCounterMirror = mirror % 128;
            if ((mirror % 2 != 0 ? 14 : 91) == 91) {
                return result;
            }
        }
        return false;
    }

    // Loads the encoded string table used by decodeString.
    static void initStringTable() {
        try {
            keySeed = 4057955605316460938L;
            // The table size is fixed at 1063 chars; every offset plus length passed to
            // decodeString must stay below it.
            char[] cs = new char[1063];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1063);
            stringTable = cs;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchecked, so it surfaces from the static initializer and
            // the class fails to load.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime. The RuntimeException return type only lets callers write throw rethrow(...); the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds per-process facts about the host app in one lazily created singleton: the context, pid,
 * uid, package and process names, debuggable flag and main ActivityThread. init fills these once
 * and classifies the process by comparing its name with the package name. The static getters read
 * the singleton and return null, zero or false until then. Threads other than the main thread can
 * wait for setup through awaitInitialized, which waits on a ConditionVariable that init opens as
 * its last step.
 */
package com.calvitia.sdk.context;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvitia.sdk.compat.ProcessNameCompat;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

public final class HostContext {

    public static final String MAIN_PROCESS_SUFFIX = "main";
    public static final String SERVER_PROCESS_SUFFIX = ":server";

    private boolean initialized;

    private Context context;
    private String processName;
    private String packageName;
    private ProcessType processType;
    private int pid;
    private int uid;
    private boolean debuggable;

    private ActivityThread mainThread;

    private ConditionVariable readyLatch;

    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread first
     * creates the instance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HostContext() {
    }


    public static int getTargetSdkVersion() {
        return getApplicationContext().getApplicationInfo().targetSdkVersion;
    }


    /**
     * Throws IllegalArgumentException carrying the pid when neither init nor attachApplication has
     * set a context. Callers such as getTargetSdkVersion therefore fail instead of receiving null.
     */
    public static Context getApplicationContext(){
        final Context _context = Holder.INSTANCE.context;
        if(_context != null) {
            return _context;
        }else {
            throw new IllegalArgumentException(android.os.Process.myPid() +" applicationContext is null.");
        }
    }

    public static String getProcessName(){
        return Holder.INSTANCE.processName;
    }

    public static String getPackageName(){
        return Holder.INSTANCE.packageName;
    }

    public static int getPid(){
        return Holder.INSTANCE.pid;
    }

    public static int getUid(){
        return Holder.INSTANCE.uid;
    }

    public static ActivityThread getMainThread(){
        return Holder.INSTANCE.mainThread;
    }

    public static Handler getMainHandler(){
        return Holder.INSTANCE.mainHandler;
    }

    public static boolean isDebuggable(){
        return Holder.INSTANCE.debuggable;
    }


    public static ProcessType getProcessType(){
        return Holder.INSTANCE.processType;
    }

    public static boolean isMainProcess(){
        return ProcessType.MAIN == Holder.INSTANCE.processType;
    }

    public static boolean isServerProcess(){
        return ProcessType.SERVER == Holder.INSTANCE.processType;
    }

    public static boolean isAppProcess(){
        return ProcessType.APP == Holder.INSTANCE.processType;
    }


    public static boolean isUndefinedProcess(){
        return ProcessType.UNDEFINED == Holder.INSTANCE.processType;
    }


    public static boolean isInitialized(){
        return Holder.INSTANCE.initialized;
    }


    /**
     * Returns at once on the main looper thread, and also when init has never begun, because
     * readyLatch is then null. Otherwise it blocks until init opens the latch at its end.
     */
    public void awaitInitialized() {
        if(Looper.myLooper() == Looper.getMainLooper()) return;
        if(readyLatch != null) readyLatch.block();
    }

    /**
     * Replaces whatever context init stored, or supplies one before init runs. A null application
     * leaves the current context unchanged.
     */
    public static void attachApplication(Application application) {
        if(application != null){
            Holder.INSTANCE.context = application;
        }
    }


    public static void init(Context context) {
        try {
            final HostContext hostContext = Holder.INSTANCE;
            // Returns early only after a fully successful run. If an earlier run threw,
            // initialized is still false and this call starts over with a new latch.
            if(hostContext.initialized) return;

            hostContext.readyLatch = new ConditionVariable();

            hostContext.context = context;

            hostContext.pid = android.os.Process.myPid();

            hostContext.uid = android.os.Process.myUid();

            hostContext.packageName = context.getPackageName();

            String processName = resolveProcessName(context);
            processName = processName == null ? "" : processName;
            hostContext.processName = processName;

            // Removes every occurrence of the package name and leaves the suffix. For package
            // com.example, process com.example:server gives ":server", and process com.example
            // itself gives "".
            String processSuffix = processName.replace(hostContext.packageName, "");

            // Example: for package com.example, process com.example:vlapp1a3f leaves ":vlapp1a3f".
            // That fails the first two tests and matches the hex pattern, so the type is APP. An
            // unresolved name has become "" above and falls through to UNDEFINED.
            if(hostContext.packageName.equals(processName)){
                hostContext.processType = ProcessType.MAIN;
            }else if(SERVER_PROCESS_SUFFIX.equals(processSuffix)){
                hostContext.processType = ProcessType.SERVER;
            }else if(Pattern.matches(":vlapp[A-Fa-f0-9]+$",processSuffix)){
                hostContext.processType  = ProcessType.APP;
            }else{
                hostContext.processType  = ProcessType.UNDEFINED;
            }

            hostContext.mainThread = ActivityThread.currentActivityThread();

            hostContext.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

            AppLogger.debug("AppContext setup " +hostContext);

            // Set before the latch opens, so a thread woken in awaitInitialized already sees
            // initialized as true.
            hostContext.initialized = true;
            hostContext.readyLatch.open();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tries sources in order and stops at the first non-empty name. First comes
     * Application.getProcessName on API 28 and later, or ActivityThread.currentProcessName through
     * reflection before that; then ProcessNameCompat; then the running-process entry whose pid
     * matches this one. Exceptions in the first and last steps are logged and fall through, and
     * null is returned when every source yields nothing.
     */
    private static String resolveProcessName(Context context) {
        String processName = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                Class<?> activityClazz = Class.forName("android.app.ActivityThread");
                Method method = activityClazz.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                processName = (String) method.invoke(null);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }

        if (TextUtils.isEmpty(processName)) {
            processName = ProcessNameCompat.getProcessName();
        }

        if (TextUtils.isEmpty(processName)) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

                if (processes != null) {
                    int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == pid) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return processName;
    }

    @Override
    public String toString() {
        return "context=" + context +
                ", uid=" + uid +
                ", pid=" + pid +
                ", packageName='" + packageName + '\'' +
                ", processName='" + processName + '\'' +
                ", processType=" + processType +
                ", debuggable=" + debuggable +
                ", mainThread=" + mainThread +
                '}';
    }


    /**
     * The instance is created only when Holder is first touched, and JVM class initialization
     * guards against creating it twice.
     */
    private static class Holder {
        private static final HostContext INSTANCE = new HostContext();
    }
}

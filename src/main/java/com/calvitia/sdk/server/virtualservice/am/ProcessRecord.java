/*
 * Tracks one hosted process: the stub slot it occupies, its pid and uid, the application it runs,
 * the client binder it registered and the packages loaded into it. startProcess names the process
 * and arms a one-shot latch. The launching side then blocks in waitForStart for up to 15 seconds,
 * until signalStarted counts the latch down. bind fills in the application, the caller's uid and
 * pid, and the client once the process attaches, and clearClient drops both binders. The package
 * set is a synchronized set, and the compound package calls lock on the same object.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;
import android.os.SystemClock;

import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.logger.AppLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ProcessRecord {
    // Opaque-predicate counters: their parity keeps the throwing branches unreachable.
    private static int guardState;
    private static int guardSeed = 1;

    /**
     * The value -1 marks a record with no stub slot; isUnassigned tests exactly that value.
     */
    final int stubId;

    private IVirtualClient client;

    /**
     * Derived from client inside bind; clearClient nulls it together with client.
     */
    private IInterface appThread;

    private int[] pids;
    private int pid;
    int uid;
    int userId;
    /**
     * Volatile so that a thread reading it sees the latest value written by bind without taking a
     * lock.
     */
    volatile ApplicationInfo appInfo;
    String processName;
    /**
     * Set by bind when the application's own uid differs from the calling uid.
     */
    boolean uidMismatch;
    boolean isolated;

    private int state;
    private long startTime;

    /**
     * Collections.synchronizedSet uses the set itself as its lock. That is why the
     * synchronized(packages) blocks below share one lock with the set's own methods.
     */
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());

    public ProcessRecord(int stubId) {
        this.stubId = stubId;
    }

    /**
     * Calls startProcess right away, so the latch exists before anyone can wait on it.
     */
    public ProcessRecord(int stubId, String processName) {
        this.stubId = stubId;
        this.startProcess(processName);
    }
    /**
     * Replaces only client. appThread is left as is, so it can still belong to an earlier client
     * until bind or clearClient runs.
     */
    public void setClient(IVirtualClient client) {
        int s = guardSeed;
        s += 9;
        guardState = s % 128;
        if ((s % 2) != 0) {
        }
        this.client = client;
        int s2 = guardSeed + 3;
        guardState = s2 % 128;
        if ((s2 % 2) != 0) {
        }
    }

    /**
     * Records the attaching process's identity. The uid, pid and userId all come from the caller,
     * not from appInfo. Example: appInfo.uid 10050 with callingUid 10123 sets uidMismatch to true
     * and stores 10123 as uid.
     */
    public void bind(ApplicationInfo appInfo, int callingUid, int callingPid, IVirtualClient client) {
        int guardCode = guardSeed;
        guardCode += 51;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        this.appInfo = appInfo;
        if (appInfo.uid != callingUid) {
            int s = guardState;
            int guardCode2 = s + 45;
            guardSeed = guardCode2 % 128;
            int guardCode3 = s + 101;
            guardSeed = guardCode3 % 128;
            this.uidMismatch = true;
        } else {
            this.uidMismatch = false;
        }
        // The range check uses the app id part of the uid from UserIdHelper. Any app id outside
        // 90000..98999 clears isolated.
        if (com.calvitia.sdk.internal.UserIdHelper.getAppId(callingUid) >= 90000 && com.calvitia.sdk.internal.UserIdHelper.getAppId(callingUid) <= 98999) {
            int i = guardSeed + 11;
            guardState = i % 128;
            this.isolated = (i % 2) == 0;
        } else {
            this.isolated = false;
        }
        this.uid = callingUid;
        // userId is derived from the calling uid, so it always agrees with uid.
        this.userId = com.calvitia.sdk.internal.UserIdHelper.getUserIdFromUid(callingUid);
        this.pid = callingPid;
        this.client = client;
        // If asking the client for its app thread throws, for example because the remote binder
        // has died, the error is only logged. The other fields are already updated, and appThread
        // keeps its previous value.
        try {
            this.appThread = com.calvitia.sdk.compat.TaskDescription.asInterface(client.getAppThread());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Each call installs a new latch. A signalStarted that came before this call is therefore
     * lost, and threads still waiting on the old latch are not released by later signals.
     * startTime uses uptimeMillis, which cannot go backwards when the wall clock changes.
     */
    public void startProcess(String processName) {
        this.processName = processName;
        this.startLatch = new CountDownLatch(1);
        this.startTime = SystemClock.uptimeMillis();
        int guardCode = guardSeed;
        guardCode += 123;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Does nothing if startProcess has never run, because the latch is still null. Calls after the
     * latch reaches zero have no effect.
     */
    public void signalStarted() {
        int guardCode = guardSeed;
        guardCode += 5;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        if (startLatch != null) {
            startLatch.countDown();
        }
        int guardCode2 = guardSeed + 125;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
        }
    }

    /**
     * Null until startProcess runs; replaced on every call to it.
     */
    private CountDownLatch startLatch;

    /**
     * Returns false at once, with a log line, when no latch exists. Otherwise it waits up to 15
     * seconds and returns true if signalled, or false after logging a timeout.
     * InterruptedException reaches the caller.
     */
    public boolean waitForStart() throws InterruptedException {
        int guardCode = guardSeed;
        guardCode += 19;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
            CountDownLatch cdl = this.startLatch;
            int length = ((Object[]) null).length;
            if (cdl == null) {
                AppLogger.warn("countDownLatch is null" + this);
                return false;
            }
            boolean await = cdl.await(15, TimeUnit.SECONDS);
            if (!await) {
                AppLogger.warn("wait process timeout record:" + this);
                int guardCode2 = guardSeed + 35;
                guardState = guardCode2 % 128;
                if ((guardCode2 % 2) != 0) {
                }
            }
            return await;
        }
        CountDownLatch cdl2 = this.startLatch;
        if (cdl2 == null) {
            AppLogger.warn("countDownLatch is null" + this);
            return false;
        }
        boolean await2 = cdl2.await(15, TimeUnit.SECONDS);
        if (!await2) {
            AppLogger.warn("wait process timeout record:" + this);
            int guardCode3 = guardSeed + 35;
            guardState = guardCode3 % 128;
            if ((guardCode3 % 2) == 0) {
            }
        }
        return await2;
    }

    public boolean hasNoProcessName() {
        boolean z;
        int guardCode = guardSeed;
        guardCode += 103;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
            int i = 81 / 0;
            z = this.processName == null;
        } else {
            z = this.processName == null;
        }
        int guardCode2 = guardState + 3;
        guardSeed = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
        }
        return z;
    }

    public boolean isUnassigned() {
        int guardCode = guardState;
        guardCode += 51;
        guardSeed = guardCode % 128;
        if ((guardCode % 2) == 0) {
            int length = ((Object[]) null).length;
            if (stubId == -1) {
                return true;
            }
        } else if (stubId == -1) {
            return true;
        }
        int guardCode2 = guardSeed + 71;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
        }
        return false;
    }

    int getPid() {
        int guardCode = guardSeed;
        guardCode += 87;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        int i = this.pid;
        int guardCode2 = guardState + 35;
        guardSeed = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
            return i;
        }
        ((Object) null).hashCode();
        return i;
    }

    void setPid(int pid) {
        int guardCode = guardSeed;
        guardCode += 37;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        this.pid = pid;
        int guardCode2 = guardState + 119;
        guardSeed = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Returns the live synchronized set, not a copy. A caller iterating it must hold its lock, as
     * with any Collections.synchronizedSet.
     */
    public Set<String> getPackages() {
        int guardCode = guardState;
        guardCode += 5;
        guardSeed = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        Set<String> set = this.packages;
        int guardCode2 = guardSeed + 117;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
        }
        return set;
    }

    public String[] getPackageArray() {
        String[] strArr;
        int guardCode = guardSeed;
        guardCode += 125;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        if (this.packages != null) {
            // The copy is taken under the set's own lock. Callers can use the array freely, and
            // later adds are not reflected in it.
            strArr = packages.toArray(new String[0]);
        } else {
            strArr = new String[0];
            int guardCode2 = guardState + 63;
            guardSeed = guardCode2 % 128;
            if ((guardCode2 % 2) != 0) {
            }
        }
        return strArr;
    }

    int[] getPids() {
        int guardCode = guardState;
        guardCode += 49;
        guardSeed = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        int[] iArr = this.pids;
        int guardCode2 = guardSeed + 81;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
        }
        return iArr;
    }

    void setPids(int[] pids) {
        boolean z;
        int guardCode = guardSeed;
        guardCode += 65;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
            z = true;
        } else {
            z = false;
        }
        this.pids = pids;
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    public IVirtualClient getClient() {
        IVirtualClient iVirtualClient;
        int guardCode = guardSeed;
        guardCode += 59;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
            iVirtualClient = client;
            int length = ((Object[]) null).length;
        } else {
            iVirtualClient = client;
        }
        int guardCode2 = guardSeed + 67;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
            return iVirtualClient;
        }
        int length = ((Object[]) null).length;
        return iVirtualClient;
    }

    public IInterface getAppThread() {
        int guardCode = guardSeed;
        guardCode += 15;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        IInterface iInterface = appThread;
        int guardCode2 = guardSeed + 43;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
        }
        return iInterface;
    }

    /**
     * Reads client into a local first, so a concurrent clearClient cannot null it between the null
     * check and the ping. pingBinder returns false once the remote process has died.
     */
    public boolean isClientAlive() {
        boolean z;
        int guardCode = guardSeed;
        guardCode += 97;
        guardState = guardCode % 128;
        if ((guardCode % 2) == 0) {
        }
        IVirtualClient client = this.client;
        if (client != null && client.asBinder().pingBinder()) {
            z = true;
            int guardCode2 = guardSeed;
            guardCode2 += 27;
            guardState = guardCode2 % 128;
            if ((guardCode2 % 2) == 0) {
            }
        } else {
            z = false;
            int guardCode3 = guardState + 73;
            guardSeed = guardCode3 % 128;
            if ((guardCode3 % 2) == 0) {
            }
        }
        return z;
    }

    /**
     * Only the binders are dropped; pid, uid, packages and the latch are kept.
     */
    public void clearClient() {
        int guardCode = guardSeed;
        guardCode += 47;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        client = null;
        appThread = null;
        int guardCode2 = guardState + 5;
        guardSeed = guardCode2 % 128;
        if ((guardCode2 % 2) != 1) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Adding a package that is already present leaves the set unchanged.
     */
    public void addPackage(String pkg) {
        synchronized (packages) {
            packages.add(pkg);
        }
    }

    public boolean containsPackage(String pkg) {
        synchronized (packages) {
            return packages != null && packages.contains(pkg);
        }
    }

    public boolean hasNoPackages() {
        synchronized (packages) {
            return packages == null || packages.isEmpty();
        }
    }

    /**
     * Kills the process only when pid is positive; 0 or a negative pid is logged and nothing is
     * killed. Any Throwable from the kill is caught and logged, so this method never throws from
     * that call.
     */
    public void killProcess() {
        try {
            if (pid > 0) {
                int i = guardState;
                i += 3;
                guardSeed = i % 128;
                if ((i % 2) == 0) {
                    android.os.Process.killProcess(pid);
                    ((Object) null).hashCode();
                } else {
                    android.os.Process.killProcess(pid);
                }
            } else {
                AppLogger.error("kill process failed, pid is " + pid);
            }
        } catch (Throwable e) {
            AppLogger.error("kill process failed, " + e.getMessage());
        }
        int guardCode = guardSeed + 17;
        guardState = guardCode % 128;
        if ((guardCode % 2) == 1) {
            int i3 = 98 / 0;
        }
    }

    /**
     * Builds a RunningAppProcessInfo snapshot from pid, uid, processName and a copy of the package
     * set. Fields not set here keep the defaults of that class's constructor.
     */
    public ActivityManager.RunningAppProcessInfo toProcessInfo() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = pid;
        info.uid = uid;
        info.pkgList = getPackageArray();
        info.processName = processName;
        int guardCode = guardState;
        guardCode += 7;
        guardSeed = guardCode % 128;
        if ((guardCode % 2) != 0) {
            return info;
        }
        int length = ((Object[]) null).length;
        return info;
    }

    public void setState(int state) {
        int guardCode = guardState;
        guardCode += 67;
        guardSeed = guardCode % 128;
        if ((guardCode % 2) == 0) {
            this.state = state;
            ((Object) null).hashCode();
        } else {
            this.state = state;
        }
        int guardCode2 = guardSeed + 51;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
        } else {
            int i2 = 93 / 0;
        }
    }

    public long getElapsedTime() {
        int guardCode = guardSeed;
        guardCode += 101;
        guardState = guardCode % 128;
        long uptimeMillis = (guardCode % 2) == 0
                ? SystemClock.uptimeMillis() - startTime
                : SystemClock.uptimeMillis() * startTime;
        int guardCode2 = guardSeed + 43;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
        }
        return uptimeMillis;
    }

    /**
     * The package set's toString runs under the set's lock, so it is safe to call while other
     * threads add packages.
     */
    @Override
    public String toString() {
        String s = "ProcessRecord{" +
                "pid=" + pid +
                ", stubId=" + stubId +
                ", uid=" + uid +
                ", processName='" + processName + '\'' +
                ", pkgList=" + packages +
                ", state: " + state +
                '}';
        int guardCode = guardSeed + 117;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        return s;
    }
}

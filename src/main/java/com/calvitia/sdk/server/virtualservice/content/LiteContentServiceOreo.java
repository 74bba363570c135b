/*
 * Implements the content service binder interface with answers that touch no accounts, adapters,
 * observers or sync state. List queries give new empty lists and status queries give null; the
 * other methods return zero, false, true or a small array, depending on counter parity. One shared
 * instance comes from getDefault. Each call adds a fixed constant to one of two static counters
 * and stores the sum, modulo 128, in the other counter, so each result depends on the order of all
 * earlier calls. In twelve methods, an even or odd counter value sends control into a statement
 * that raises NullPointerException or ArithmeticException, which reaches the caller.
 */
package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class LiteContentServiceOreo extends IContentService.Stub {
    // Rolling counters mixed on every call; some parities take a deliberately faulting path.
    private static int sCallCounter;
    /**
     * Starts at 1 while sCallCounter starts at 0. Every write to either counter is a non-negative
     * sum reduced modulo 128, so both stay in 0..127 and each parity test sees only 0 or 1.
     */
    private static int sSlotCounter = 1;

    /**
     * Set only inside getDefault.
     */
    private static LiteContentServiceOreo sInstance;

    /**
     * Checks and creates the instance under the class lock, so concurrent first calls still yield
     * one object; later calls return that same object.
     */
    public static LiteContentServiceOreo getDefault() {
        synchronized (LiteContentServiceOreo.class) {
            if (sInstance == null) {
                sInstance = new LiteContentServiceOreo();
            }
        }
        return sInstance;
    }

    @Override
    public List<PeriodicSync> getPeriodicSyncs(Account account, String s,
                                               ComponentName componentName) throws RemoteException {
        ArrayList<PeriodicSync> list = new ArrayList<>();
        int current = sCallCounter;
        // The and of two numbers plus their or equals their sum, so next is current + 115. For
        // sCallCounter 0 that stores 115 in sSlotCounter. The list is returned empty whatever the
        // arguments.
        int next = (current & 0x73) + (current | 0x73);
        sSlotCounter = next % 128;
        int parity = next % 2;
        return list;
    }

    @Override
    public List getCurrentSyncs() throws RemoteException {
        ArrayList list = new ArrayList<>();
        int current = sCallCounter;
        // The xor adds without carries and the shifted and adds the carries back, so next is
        // current + 91.
        int next = (current ^ 0x5b) + ((current & 0x5b) << 1);
        sSlotCounter = next % 128;
        int parity = next % 2;
        return list;
    }

    @Override
    public List getCurrentSyncsAsUser(int i) throws RemoteException {
        ArrayList list = new ArrayList<>();
        int current = sCallCounter;
        // Twice the or minus the xor is again the sum, here current + 115. Even sums such as 116,
        // from current 1, select 11, which differs from 25 and lead to the null call. Odd sums
        // such as 115, from current 0, skip it.
        int next = ((current | 0x73) << 1) - (current ^ 0x73);
        sSlotCounter = next % 128;
        if ((next % 2 == 0 ? 11 : 25) != 25) {
            // Calling a private method on a null reference raises NullPointerException; the catch
            // rethrows it unchanged, so the return inside the try is never reached.
            try {
                ((LiteContentServiceOreo) null).superHashCode();
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    @Override
    public SyncAdapterType[] getSyncAdapterTypes() throws RemoteException {
        int current = sCallCounter;
        // Stores current + 95, but the followUp store below overwrites sSlotCounter with current +
        // 87, which has the same parity.
        int next = ((current | 0x5f) << 1) - (current ^ 0x5f);
        sSlotCounter = next % 128;
        int parity = next % 2;
        SyncAdapterType[] types = new SyncAdapterType[0];
        int followUp = current + 87;
        sSlotCounter = followUp % 128;
        // An even followUp picks 1 and takes the throwing branch. For current 0, followUp is 87,
        // which is odd, so the empty array is returned.
        if ((followUp % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((LiteContentServiceOreo) null).superHashCode();
                return types;
            } catch (Throwable e) {
                throw e;
            }
        }
        return types;
    }

    @Override
    public SyncAdapterType[] getSyncAdapterTypesAsUser(int i) throws RemoteException {
        int current = sSlotCounter;
        // The counters swap roles here: sSlotCounter is read and sCallCounter written. Odd next
        // (current + 65) chooses 13, so the test fails and a one-element array holding null is
        // returned; even next gives an empty array. From sSlotCounter 1, next is 66 and the array
        // is empty.
        int next = (current & 0x41) + (current | 0x41);
        sCallCounter = next % 128;
        SyncAdapterType[] types = (next % 2 != 0 ? 13 : 96) != 13 ? new SyncAdapterType[0] : new SyncAdapterType[1];
        // Equals current + 53 and replaces the value just stored in sCallCounter.
        int followUp = (current ^ 0x35) + ((current & 0x35) << 1);
        sCallCounter = followUp % 128;
        int followUpParity = followUp % 2;
        return types;
    }


    @Override
    public void addPeriodicSync(Account account, String s, Bundle bundle, long l)
            throws RemoteException {
        int current = sCallCounter;
        // Equals current + 113; nothing about the account, bundle or period is recorded.
        int next = ((current | 0x71) << 1) - (current ^ 0x71);
        sSlotCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void addStatusChangeListener(int i, ISyncStatusObserver iSyncStatusObserver)
            throws RemoteException {
        int current = sCallCounter;
        // Equals current + 85; the observer is not kept.
        int next = (current ^ 0x55) + ((current & 0x55) << 1);
        sSlotCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void cancelSync(Account account, String s, ComponentName componentName)
            throws RemoteException {
        int current = sSlotCounter;
        // next is current + 63. Even next returns at once; odd next reads the length of a null
        // array, raising NullPointerException.
        int next = (current & 0x3f) + (current | 0x3f);
        sCallCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void cancelSyncAsUser(Account account, String s, ComponentName componentName,
                                 int i) throws RemoteException {
        // Only sCallCounter moves; the account, authority, component and user id are ignored.
        int next = sSlotCounter + 21;
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public int getIsSyncable(Account account, String s)
            throws RemoteException {
        int current = sCallCounter;
        // Equals current + 11 and is superseded at once by the followUp store of current + 27.
        int next = (current & 0xb) + (current | 0xb);
        sSlotCounter = next % 128;
        int parity = next % 2;
        int followUp = current + 27;
        sSlotCounter = followUp % 128;
        // Odd followUp returns 0. Even followUp reaches an integer division by zero, which raises
        // ArithmeticException; for current 1, followUp is 28 and the exception is thrown.
        if ((followUp % 2 == 0 ? 0 : 1) != 0) {
            return 0;
        }
        try {
            int quotient = 29 / 0;
            return 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int getIsSyncableAsUser(Account account, String s, int i)
            throws RemoteException {
        int current = sCallCounter;
        int next = (current & 0x45) + (current | 0x45);
        sSlotCounter = next % 128;
        int parity = next % 2;
        // Equals current + 107 and replaces the current + 69 stored just before. Even values throw
        // and odd ones return 0.
        int followUp = (current ^ 0x6b) + ((current & 0x6b) << 1);
        sSlotCounter = followUp % 128;
        if ((followUp % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((LiteContentServiceOreo) null).superHashCode();
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 0;
    }

    @Override
    public boolean getMasterSyncAutomatically() throws RemoteException {
        int current = sSlotCounter;
        // next is current + 27. Odd next selects 68, so true is returned; even next returns false.
        // From sSlotCounter 1, next is 28 and the result is false.
        int next = ((current | 0x1b) << 1) - (current ^ 0x1b);
        sCallCounter = next % 128;
        return (next % 2 != 0 ? 68 : 71) != 71;
    }

    @Override
    public boolean getMasterSyncAutomaticallyAsUser(int i) throws RemoteException {
        int current = sCallCounter;
        int next = (current & 0x43) + (current | 0x43);
        int reduced = next % 128;
        sSlotCounter = reduced;
        int parity = next % 2;
        // Built from reduced, the value just stored, rather than from current. For sCallCounter 0,
        // reduced is 67 and followUp is 128. That is even, so false is returned and sCallCounter
        // becomes 0.
        int followUp = (reduced ^ 0x3d) + ((reduced & 0x3d) << 1);
        sCallCounter = followUp % 128;
        if ((followUp % 2 != 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean getSyncAutomatically(Account account, String s)
            throws RemoteException {
        int current = sSlotCounter;
        // reduced is current + 115 modulo 128, and followUp adds 123 to it. The result is false on
        // every path.
        int next = (current ^ 0x73) + ((current & 0x73) << 1);
        int reduced = next % 128;
        sCallCounter = reduced;
        int parity = next % 2;
        int followUp = ((reduced | 0x7b) << 1) - (reduced ^ 0x7b);
        sSlotCounter = followUp % 128;
        int followUpParity = followUp % 2;
        return false;
    }

    @Override
    public boolean getSyncAutomaticallyAsUser(Account account, String s, int i)
            throws RemoteException {
        int current = sSlotCounter;
        // Stores current + 1 in sCallCounter. followUp adds 99 to that stored value, and an even
        // followUp takes the throwing branch.
        int next = (current & 1) + (current | 1);
        int reduced = sCallCounter = next % 128;
        int parity = next % 2;
        int followUp = reduced + 100 - 1;
        sSlotCounter = followUp % 128;
        if ((followUp % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((LiteContentServiceOreo) null).superHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    public SyncStatusInfo getSyncStatus(Account account, String s,
                                        ComponentName componentName)
            throws RemoteException {
        int current = sSlotCounter;
        int next = current + 69;
        sCallCounter = next % 128;
        int parity = next % 2;
        // Also written to sCallCounter, so current + 99 replaces current + 69. The method returns
        // null rather than a status object.
        int followUp = ((current | 0x63) << 1) - (current ^ 0x63);
        sCallCounter = followUp % 128;
        int followUpParity = followUp % 2;
        return null;
    }

    @Override
    public SyncStatusInfo getSyncStatusAsUser(Account account, String s,
                                              ComponentName componentName, int i)
            throws RemoteException {
        int current = sSlotCounter;
        int next = current + 37;
        sCallCounter = next % 128;
        int parity = next % 2;
        // current + 39 replaces the current + 37 stored above, and null is returned.
        int followUp = current + 40 - 1;
        sCallCounter = followUp % 128;
        int followUpParity = followUp % 2;
        return null;
    }

    @Override
    public boolean isSyncActive(Account account, String s,
                                ComponentName componentName)
            throws RemoteException {
        int current = sCallCounter;
        // Stores current + 19 in sSlotCounter and reports that no sync is active.
        int next = (current & 0x13) + (current | 0x13);
        sSlotCounter = next % 128;
        int parity = next % 2;
        return false;
    }

    @Override
    public boolean isSyncPending(Account account, String s, ComponentName componentName)
            throws RemoteException {
        int next = sSlotCounter + 70 - 1;
        int reduced = sCallCounter = next % 128;
        int parity = next % 2;
        // Adds 93 to the reduced value of current + 69 and stores it in sSlotCounter; the answer
        // is false regardless.
        int followUp = reduced + 94 - 1;
        sSlotCounter = followUp % 128;
        int followUpParity = followUp % 2;
        return false;
    }

    @Override
    public boolean isSyncPendingAsUser(Account account, String s,
                                       ComponentName componentName, int i)
            throws RemoteException {
        // Returns true exactly when current + 27 is odd, the same rule on the same counter as
        // getMasterSyncAutomatically. From sSlotCounter 1 the sum is 28 and the result is false.
        int next = sSlotCounter + 27;
        sCallCounter = next % 128;
        return !(next % 2 == 0);
    }

    @Override
    public void notifyChange(Uri uri, IContentObserver iContentObserver, boolean notifySelf,
                             boolean syncToNetwork, int flags, int userId)
            throws RemoteException {
        // No observer is notified; only sCallCounter changes, to current + 47 modulo 128.
        int next = sSlotCounter + 47;
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants,
                                        IContentObserver iContentObserver, int userId, int targetSdkVersion)
            throws RemoteException {
        int current = sSlotCounter;
        // The observer is not stored, so unregisterContentObserver has nothing to remove. next is
        // current + 73.
        int next = (current & 0x49) + (current | 0x49);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void removePeriodicSync(Account account, String s, Bundle bundle)
            throws RemoteException {
        // Even next selects 29, which differs from 16 and leads to the null call; odd next returns
        // normally.
        int next = sCallCounter + 29;
        sSlotCounter = next % 128;
        if ((next % 2 != 0 ? 16 : 29) != 16) {
            try {
                ((LiteContentServiceOreo) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void removeStatusChangeListener(ISyncStatusObserver iSyncStatusObserver)
            throws RemoteException {
        int current = sSlotCounter;
        // Equals current + 61; no listener list exists to remove from.
        int next = (current & 0x3d) + (current | 0x3d);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void requestSync(
            Account account, String s, Bundle bundle) {
        // Declares no RemoteException. Odd next (current + 31) reaches the null call, while even
        // next returns.
        int next = sSlotCounter + 31;
        sCallCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((LiteContentServiceOreo) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setIsSyncable(Account account, String s, int i)
            throws RemoteException {
        // Equals current + 75. Nothing is stored, so getIsSyncable does not reflect the value set
        // here.
        int next = sSlotCounter + 75;
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void setMasterSyncAutomatically(boolean enabled) throws RemoteException {
        // Equals current + 45. Even next selects 71 and returns; odd next falls through to the
        // null array read.
        int next = sSlotCounter + 45;
        sCallCounter = next % 128;
        if ((next % 2 != 0 ? 62 : 71) != 62) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setMasterSyncAutomaticallyAsUser(boolean enabled, int userId)
            throws RemoteException {
        int current = sSlotCounter;
        // Equals current + 69; the enabled flag is not kept.
        int next = (current ^ 0x45) + ((current & 0x45) << 1);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void setSyncAutomatically(Account account, String s,
                                     boolean enabled)
            throws RemoteException {
        int current = sSlotCounter;
        // Equals current + 77; the enabled flag is not kept.
        int next = ((current | 0x4d) << 1) - (current ^ 0x4d);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void setSyncAutomaticallyAsUser(Account account, String s,
                                           boolean enabled, int userId)
            throws RemoteException {
        // Even next (current + 61) selects 80, fails the inequality and falls through to the null
        // array read; odd next returns.
        int next = sCallCounter + 61;
        sSlotCounter = next % 128;
        if ((next % 2 == 0 ? 80 : 46) != 80) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void sync(SyncRequest syncRequest)
            throws RemoteException {
        int current = sCallCounter;
        // Equals current + 23. Odd next selects 87 and returns; even next falls through to the
        // null call.
        int next = ((current | 0x17) << 1) - (current ^ 0x17);
        sSlotCounter = next % 128;
        if ((next % 2 == 0 ? 17 : 87) != 17) {
            return;
        }
        try {
            ((LiteContentServiceOreo) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void syncAsUser(SyncRequest syncRequest, int userId)
            throws RemoteException {
        int current = sSlotCounter;
        // Equals current + 55; the request is not queued.
        int next = (current ^ 0x37) + ((current & 0x37) << 1);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void unregisterContentObserver(IContentObserver iContentObserver)
            throws RemoteException {
        int current = sSlotCounter;
        // Equals current + 31.
        int next = ((current | 0x1f) << 1) - (current ^ 0x1f);
        sCallCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the superclass hash code. The only callers invoke it on a null reference, so
     * NullPointerException is raised before its body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

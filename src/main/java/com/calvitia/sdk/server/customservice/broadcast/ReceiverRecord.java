/*
 * Holds one remote broadcast registration: the action names it accepts, the IBinder it arrived on,
 * and the IBroadcastReceiver used to deliver to it. The receiver is derived once in the
 * constructor with IBroadcastReceiver.Stub.asInterface, which yields the Stub itself for a
 * same-process binder and a proxy otherwise. Each setter replaces only its own field, so setBinder
 * alone leaves receiver pointing at the interface built from the earlier binder.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.os.IBinder;

import java.util.List;

class ReceiverRecord {

    // Counters that only steer opaque branch conditions
    private static int counter;
    private static int lastCounter = 1;

    /**
     * Kept as the reference given; BinderBroadcastManagerService passes a fixed-size list backed
     * by the caller's array and tests membership with contains.
     */
    private List<String> actions;

    /**
     * Compared by identity when unregistering, and used for unlinkToDeath when a registration is
     * replaced.
     */
    private IBinder binder;

    /**
     * The interface whose onReceive is called for each matching broadcast.
     */
    private IBroadcastReceiver receiver;

    public ReceiverRecord(List<String> actions, IBinder binder) {
        this.actions = actions;
        this.binder = binder;
        receiver = IBroadcastReceiver.Stub.asInterface(binder);
    }

    public List<String> getActions() {
        int start = lastCounter;
        int i = start + 57;
        counter = i % 128;
        List<String> result = actions;
        if (i % 2 != 0) {
            int ignored = 21 / 0;
        }
        int j = start + 115;
        counter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public void setActions(List<String> actions) {
        int start = counter;
        int i = start + 85;
        lastCounter = i % 128;
        this.actions = actions;
        int j = start + 119;
        lastCounter = j % 128;
        if (j % 2 == 0) {
            ((ReceiverRecord) null).hashCode();
        }
    }

    public IBinder getBinder() {
        int i = counter + 23;
        int next = i % 128;
        lastCounter = next;
        IBinder result = binder;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next += 73;
        counter = next % 128;
        if (next % 2 != 0) {
            ((ReceiverRecord) null).hashCode();
        }
        return result;
    }

    public void setBinder(IBinder binder) {
        int i = counter + 51;
        int next = i % 128;
        lastCounter = next;
        this.binder = binder;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next += 47;
        counter = next % 128;
    }

    public IBroadcastReceiver getReceiver() {
        int start = lastCounter;
        int i = start + 71;
        counter = i % 128;
        IBroadcastReceiver result = receiver;
        if (i % 2 != 0) {
            int ignored = 78 / 0;
        }
        int j = start + 83;
        counter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public void setReceiver(IBroadcastReceiver receiver) {
        int i = counter + 69;
        int next = i % 128;
        lastCounter = next;
        this.receiver = receiver;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next += 25;
        counter = next % 128;
        if (next % 2 != 0) {
            ((ReceiverRecord) null).hashCode();
        }
    }
}

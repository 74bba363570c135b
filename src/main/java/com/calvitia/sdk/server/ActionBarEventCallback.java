package com.calvitia.sdk.server;

import android.os.Bundle;
import android.os.RemoteException;

import com.calvitia.sdk.event.IBinderEventCallback;

class ActionBarEventCallback extends IBinderEventCallback.Stub {
    final ActionBar outer;

    ActionBarEventCallback(ActionBar outer) {
        this.outer = outer;
    }

    private static int callbackCounter = 1;
    private static int unusedCounter = 0;

    @Override
    public void onReceivedEvent(int event_id, Bundle extras) throws RemoteException {
        int e = callbackCounter + 89;
        unusedCounter = e % 128;
        boolean odd = e % 2 != 0;
        ServerEventDispatcher.dispatchEvent(event_id, extras);
        if (odd) {
            ((ActionBarEventCallback) null).baseHashCode();
        }
        int e1 = unusedCounter + 1;
        callbackCounter = e1 % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}

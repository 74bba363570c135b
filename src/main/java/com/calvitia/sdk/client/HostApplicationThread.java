/*
 * Binder-side implementation of IHostApplicationThread. isAlive always answers true, and
 * callContentProvider forwards to the host application's ContentResolver.call.
 */
package com.calvitia.sdk.client;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;

public class HostApplicationThread extends IHostApplicationThread.Stub {

    @Override
    public boolean isAlive() throws RemoteException {
        return true;
    }

    @Override
    public Bundle callContentProvider(String authority, String method, String arg, Bundle extras) throws RemoteException {
        Context hostContext = HostContext.getApplicationContext();
        // The authority string is parsed whole with Uri.parse, so it must already be in the Uri
        // form that ContentResolver.call expects.
        Uri uri = Uri.parse(authority);
        return hostContext.getContentResolver().call(uri, method, arg, extras);
    }
}

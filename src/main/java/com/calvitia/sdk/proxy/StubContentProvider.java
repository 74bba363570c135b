/*
 * Content provider with no data; its only real entry point is call. Every reply carries the
 * caller-side process ID. "_stub_init_process_" copies the extras into the reply, adds this
 * process's client binder and passes the bundle to VirtualClient.initClient.
 * "_stub_preheat_process_" adds only the binder, and any other method returns just the pid.
 */
package com.calvitia.sdk.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.event.EventDispatcher;

public class StubContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // No setup is done here; the process is prepared only when call is invoked.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle res = new Bundle();
        res.putInt("pid", android.os.Process.myPid());
        boolean allowInit = "_stub_init_process_".equals(method);
        //初始化进程
        if (allowInit) {
            VirtualClient client = VirtualClient.getInst();
            boolean initialized = client.hasInit();
            // An already initialized client is reported as an error with the package and process
            // names, but initialization still runs again below.
            if (initialized) {
                String pkgName = "";
                if (extras != null) {
                    // If extras lack the key, getString yields null and the report text contains
                    // "null".
                    pkgName = extras.getString("package_name");
                }
                String processName = "";
                if (extras != null) {
                    processName = extras.getString("process_name");
                }
                EventDispatcher.reportError("initProcess", "pkg: " + pkgName + " processName: " + processName, null);
            }
            if (extras != null) {
                // Copying extras before adding the binder means any "client" entry in the extras
                // is overwritten by the real binder.
                res.putAll(extras);
            }
            //设置完处理额外信息后再设置客户端Binder（其他进程要用）
            res.putBinder("client", VirtualClient.getInst().asBinder());
            //初始化VClient
            VirtualClient.getInst().initClient(res);
        } else {
            //预启动进程
            boolean preheat = "_stub_preheat_process_".equals(method);
            if (preheat) {
                //设置客户端Binder（其他进程要用）
                res.putBinder("client", VirtualClient.getInst().asBinder());
            }
        }
        return res;
    }

    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        // Ignores the authority and delegates to the three-argument call.
        Bundle ret = call(method, arg, extras);
        return ret;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This query, like insert, delete, update and getType, serves no data and returns null or
        // 0.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

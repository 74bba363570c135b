package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.DataOutput;
import com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback;

class ActionBar implements ProviderDelegate {
    public static long decodeKey = -8691428705524829477L;
    private final IBinderEventCallback.Stub eventCallback;

    {
        eventCallback = new ActionBarEventCallback(this);
    }

    @Override
    public boolean onCreate(ContentProvider provider) {
        int e = stateIndex + 109;
        stateCounter = e % 128;
        Context context = provider.getContext();
        HostContext.init(context);
        startGuardService(context, 0);
        ServerInterfaceStubImpl.get().killAllAppProcess();
        int e2 = stateCounter + 25;
        stateIndex = e2 % 128;
        return true;
    }

    private static int stateCounter = 1;
    private static int stateIndex = 0;

    private void startGuardService(Context context, int clickTimes) {
        int e = stateIndex + 37;
        stateCounter = e % 128;
        if (e % 2 == 0) {
            if (clickTimes > 0) {
                return;
            }
        } else {
            if (clickTimes > 1) {
                return;
            }
        }
        try {
            Intent intent = new Intent(context, ServerGuardService.class);
            context.startService(intent);
        } catch (Exception ex) {
            // Retry later on the main thread if the service could not be started yet
            HostContext.getMainHandler().postDelayed(() -> retryStartGuardService(context, clickTimes), 1500L);
            AppLogger.error(ex);
        }
        int e1 = stateIndex + 117;
        stateCounter = e1 % 128;
    }

    private void retryStartGuardService(Context context, int clickTimes) {
        int e = stateCounter + 19;
        stateIndex = e % 128;
        if (e % 2 != 0) {
            clickTimes--;
        } else {
            clickTimes++;
        }
        startGuardService(context, clickTimes);
        int e1 = stateIndex + 1;
        stateCounter = e1 % 128;
    }

    @Override
    public Bundle invokeCall(String method, String arg, Bundle extras) {
        long nanos = SystemClock.elapsedRealtimeNanos();
        int sign = nanos < 0L ? -1 : nanos == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decodeString("",
                sign, decoded);
        if (((String) decoded[0]).intern().equals(method)) {
            if (extras != null) {
                int e = stateIndex + 115;
                stateCounter = e % 128;
                IBinder binder;
                Object stringKey;
                if (e % 2 == 0) {
                    int seed = ViewConfiguration.getScrollBarFadeDuration() / 29 + 0;
                    Object[] binderKey = new Object[1];
                    decodeString("",
                            seed, binderKey);
                    binder = extras.getBinder(((String) binderKey[0]).intern());
                    int seed1 = 0 >> TextUtils.indexOf("", "", 0, 1);
                    Object[] decoded1 = new Object[1];
                    decodeString("",
                            seed1, decoded1);
                    stringKey = decoded1[0];
                } else {
                    int seed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                    Object[] binderKey = new Object[1];
                    decodeString("",
                            seed, binderKey);
                    binder = extras.getBinder(((String) binderKey[0]).intern());
                    int seed1 = 1 - TextUtils.indexOf("", "", 0, 0);
                    Object[] decoded1 = new Object[1];
                    decodeString("",
                            seed1, decoded1);
                    stringKey = decoded1[0];
                }
                DataOutput.bindProcess(extras.getString(((String) stringKey).intern()), binder);
            }
            Bundle result = new Bundle();
            ServerInterfaceStubImpl sr = ServerInterfaceStubImpl.get();
            int seed = 1 - Gravity.getAbsoluteGravity(0, 0);
            Object[] resultKey = new Object[1];
            decodeString("",
                    seed, resultKey);
            result.putBinder(((String) resultKey[0]).intern(), sr);
            return result;
        }
        int position = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] methodName = new Object[1];
        decodeString("",
                position, methodName);
        if (((String) methodName[0]).intern().equals(method)) {
            Bundle bundle = new Bundle();
            IBinderEventCallback.Stub callback = this.eventCallback;
            int seed = 1 - ExpandableListView.getPackedPositionType(0L);
            Object[] callbackKey = new Object[1];
            decodeString("",
                    seed, callbackKey);
            bundle.putBinder(((String) callbackKey[0]).intern(), callback);
            int e = stateCounter + 69;
            stateIndex = e % 128;
            return bundle;
        }
        return null;
    }

    // Decodes an obfuscated string constant and stores the result in out[0]
    private static void decodeString(String source, int seed, Object[] out) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (SharedElementCallback.lock) {
            char[] scrambled = SharedElementCallback.unpack(decodeKey, chars, seed);
            SharedElementCallback.index = 4;
            while (SharedElementCallback.index < scrambled.length) {
                SharedElementCallback.step = SharedElementCallback.index - 4;
                scrambled[SharedElementCallback.index] = (char) (int) (scrambled[SharedElementCallback.index]
                        ^ scrambled[SharedElementCallback.index % 4] ^ SharedElementCallback.step * decodeKey);
                SharedElementCallback.index++;
            }
            result = new String(scrambled, 4, scrambled.length - 4);
        }
        out[0] = result;
    }

    @Override
    public int update(ContentProvider provider, Uri uri, ContentValues values, String where,
                      String[] selectionArgs) {
        int counter = stateCounter;
        int e = counter + 77;
        stateIndex = e % 128;
        int e1 = counter + 99;
        stateIndex = e1 % 128;
        if (e1 % 2 != 0) {
            int length = ((Object[]) null).length;
            return 0;
        }
        return 0;
    }

    @Override
    public int delete(ContentProvider provider, Uri uri, String where, String[] selectionArgs) {
        int e = stateIndex + 109;
        stateCounter = e % 128;
        int e1 = stateCounter + 67;
        stateIndex = e1 % 128;
        if (e1 % 2 == 0) {
            return 0;
        }
        int length = ((Object[]) null).length;
        return 0;
    }

    @Override
    public Cursor query(ContentProvider provider, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        int e = stateIndex + 79;
        stateCounter = e % 128;
        if (e % 2 == 0) {
            int x = 21 / 0;
        }
        return null;
    }

    @Override
    public Uri insert(ContentProvider provider, Uri uri, ContentValues values) {
        int index = stateIndex;
        int e = index + 61;
        stateCounter = e % 128;
        int e1 = index + 101;
        stateCounter = e1 % 128;
        if (e1 % 2 != 0) {
            return null;
        }
        int x = 22 / 0;
        return null;
    }

    @Override
    public String getType(ContentProvider provider, Uri uri) {
        int e = stateCounter + 51;
        stateIndex = e % 128;
        if (e % 2 != 0) {
            int x = 18 / 0;
        }
        return null;
    }
}

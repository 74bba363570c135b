package com.calvitia.sdk.reflect.android.app;

import android.os.IInterface;
import java.lang.ref.WeakReference;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.LoadedApk that the SDK uses; an absent member is null. */
public class Ref_LoadedApk {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.LoadedApk");

    public static class ReceiverDispatcher {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.LoadedApk$ReceiverDispatcher");
        public static final FieldDef<IInterface> mIIntentReceiver = FieldDef.of(TYPE, "mIIntentReceiver");

        public static class InnerReceiver {
            public static final Class<?> TYPE = RefHelper.findClass("android.app.LoadedApk$ReceiverDispatcher$InnerReceiver");
            public static final FieldDef<WeakReference> mDispatcher = FieldDef.of(TYPE, "mDispatcher");
        }
    }
}

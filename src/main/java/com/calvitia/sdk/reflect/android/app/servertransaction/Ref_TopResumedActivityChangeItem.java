package com.calvitia.sdk.reflect.android.app.servertransaction;


import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.TopResumedActivityChangeItem that the SDK uses; an absent member is null. */
public class Ref_TopResumedActivityChangeItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.TopResumedActivityChangeItem");
    public static final BooleanFieldDef mOnTop = BooleanFieldDef.of(TYPE, "mOnTop");
}

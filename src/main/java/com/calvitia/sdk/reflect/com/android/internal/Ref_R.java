package com.calvitia.sdk.reflect.com.android.internal;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of com.android.internal.R that the SDK uses; an absent member is null. */
public class Ref_R {
    public static final Class<?> TYPE = RefHelper.findClass("com.android.internal.R");

    public static class styleable {
        public static final Class<?> TYPE = RefHelper.findClass("com.android.internal.R$styleable");
        public static final FieldDef<int[]> AppWidgetProviderInfo = FieldDef.of(TYPE, "AppWidgetProviderInfo");
        public static final FieldDef<Integer> AppWidgetProviderInfo_autoAdvanceViewId = FieldDef.of(TYPE, "AppWidgetProviderInfo_autoAdvanceViewId");
        public static final FieldDef<Integer> AppWidgetProviderInfo_configure = FieldDef.of(TYPE, "AppWidgetProviderInfo_configure");
        public static final FieldDef<Integer> AppWidgetProviderInfo_description = FieldDef.of(TYPE, "AppWidgetProviderInfo_description");
        public static final FieldDef<Integer> AppWidgetProviderInfo_initialKeyguardLayout = FieldDef.of(TYPE, "AppWidgetProviderInfo_initialKeyguardLayout");
        public static final FieldDef<Integer> AppWidgetProviderInfo_initialLayout = FieldDef.of(TYPE, "AppWidgetProviderInfo_initialLayout");
        public static final FieldDef<Integer> AppWidgetProviderInfo_maxResizeHeight = FieldDef.of(TYPE, "AppWidgetProviderInfo_maxResizeHeight");
        public static final FieldDef<Integer> AppWidgetProviderInfo_maxResizeWidth = FieldDef.of(TYPE, "AppWidgetProviderInfo_maxResizeWidth");
        public static final FieldDef<Integer> AppWidgetProviderInfo_minHeight = FieldDef.of(TYPE, "AppWidgetProviderInfo_minHeight");
        public static final FieldDef<Integer> AppWidgetProviderInfo_minResizeHeight = FieldDef.of(TYPE, "AppWidgetProviderInfo_minResizeHeight");
        public static final FieldDef<Integer> AppWidgetProviderInfo_minResizeWidth = FieldDef.of(TYPE, "AppWidgetProviderInfo_minResizeWidth");
        public static final FieldDef<Integer> AppWidgetProviderInfo_minWidth = FieldDef.of(TYPE, "AppWidgetProviderInfo_minWidth");
        public static final FieldDef<Integer> AppWidgetProviderInfo_previewImage = FieldDef.of(TYPE, "AppWidgetProviderInfo_previewImage");
        public static final FieldDef<Integer> AppWidgetProviderInfo_previewLayout = FieldDef.of(TYPE, "AppWidgetProviderInfo_previewLayout");
        public static final FieldDef<Integer> AppWidgetProviderInfo_resizeMode = FieldDef.of(TYPE, "AppWidgetProviderInfo_resizeMode");
        public static final FieldDef<Integer> AppWidgetProviderInfo_targetCellHeight = FieldDef.of(TYPE, "AppWidgetProviderInfo_targetCellHeight");
        public static final FieldDef<Integer> AppWidgetProviderInfo_targetCellWidth = FieldDef.of(TYPE, "AppWidgetProviderInfo_targetCellWidth");
        public static final FieldDef<Integer> AppWidgetProviderInfo_updatePeriodMillis = FieldDef.of(TYPE, "AppWidgetProviderInfo_updatePeriodMillis");
        public static final FieldDef<Integer> AppWidgetProviderInfo_widgetCategory = FieldDef.of(TYPE, "AppWidgetProviderInfo_widgetCategory");
        public static final FieldDef<Integer> AppWidgetProviderInfo_widgetFeatures = FieldDef.of(TYPE, "AppWidgetProviderInfo_widgetFeatures");
        public static final FieldDef<int[]> Window = FieldDef.of(TYPE, "Window");
        public static final FieldDef<Integer> Window_windowBackground = FieldDef.of(TYPE, "Window_windowBackground");
        public static final FieldDef<Integer> Window_windowIsFloating = FieldDef.of(TYPE, "Window_windowIsFloating");
        public static final FieldDef<Integer> Window_windowIsTranslucent = FieldDef.of(TYPE, "Window_windowIsTranslucent");
        public static final FieldDef<Integer> Window_windowShowWallpaper = FieldDef.of(TYPE, "Window_windowShowWallpaper");
    }
}

/*
 * Builds an AppWidgetProviderInfo for the component in an ActivityInfo by reading its XML
 * meta-data. It skips to the first start tag, requires it to be appwidget-provider, and then reads
 * the attributes through the framework AppWidgetProviderInfo styleable, whose arrays and indexes
 * come through Ref_R. Fields added in later Android releases are read only on versions that have
 * them. Missing meta-data, a wrong root tag or any exception each produce a warning and a null
 * result.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.appwidget.Ref_AppWidgetProviderInfo;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;

import org.xmlpull.v1.XmlPullParser;

public class AppWidgetProviderInfoParser {
    private static final String TAG = "AppWidgetManager";

    public static final String APP_WIDGET_PREVIEW = "appWidgetPreview";

    /**
     * widgetCategory is used only as the meta-data name passed to loadXmlMetaData; the widget's
     * own category is read later from the XML.
     */
    public static AppWidgetProviderInfo parseAppWidgetProviderInfo(Context context, ActivityInfo activityInfo, String widgetCategory) {
        AppWidgetProviderInfo widgetInfo = null;
        final ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        PackageManager packageManager = context.getPackageManager();
        try (XmlResourceParser parser = activityInfo.loadXmlMetaData(packageManager, widgetCategory)) {
            if (parser == null) {
                AppLogger.warn(TAG, "No " + widgetCategory + " meta-data for "
                        + "AppWidget provider '" + componentName + '\'', new Object[0]);
                return null;
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // Skips prolog, comments and text until the first element or the end of the document;
            // at the end getName() returns null, so the root check below fails and null is
            // returned.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // Drain preamble.
            }
            if (!"appwidget-provider".equals(parser.getName())) {
                AppLogger.warn(TAG, "Meta-data does not start with"
                                + " appwidget-provider tag for AppWidget provider "
                                + componentName, new Object[0]);
                return null;
            }

            widgetInfo = new AppWidgetProviderInfo();
            widgetInfo.provider = componentName;
            // providerInfo is set through the Ref_AppWidgetProviderInfo reflection handle rather
            // than assigned directly.
            Ref_AppWidgetProviderInfo.providerInfo.set(widgetInfo, activityInfo);

            // Attributes are resolved against this context's resources, using the framework
            // styleable array obtained through Ref_R.
            final TypedArray array = context.getResources().obtainAttributes(attrs,
                    Ref_R.styleable.AppWidgetProviderInfo.get());
            final TypedValue value = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minWidth.get());
            // peekValue returns the raw TypedValue, so the stored data is the packed dimension
            // value, not pixels; an absent attribute gives 0.
            widgetInfo.minWidth = value != null ?  value.data : 0;
            final TypedValue value2 = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minHeight.get());
            widgetInfo.minHeight = value2 != null ? value2.data : 0;

            final TypedValue value3 = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeWidth.get());
            // Each resize minimum falls back to the plain minimum: if minWidth's data is 250 and
            // minResizeWidth is absent, minResizeWidth is also 250.
            widgetInfo.minResizeWidth = value3 != null ? value3.data : widgetInfo.minWidth;
            final TypedValue value4 = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeHeight.get());
            widgetInfo.minResizeHeight = value4 != null ? value4.data : widgetInfo.minHeight;

            // The maximum resize sizes and target cell sizes are read only on Android 12 and
            // later; on older versions those fields stay untouched.
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                final TypedValue value5 = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeWidth.get());
                widgetInfo.maxResizeWidth = value5 != null ? value5.data : 0;
                final TypedValue value6 = array.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeHeight.get());
                widgetInfo.maxResizeHeight = value6 != null ? value6.data : 0;

                widgetInfo.targetCellWidth = array.getInt(
                        Ref_R.styleable.AppWidgetProviderInfo_targetCellWidth.get(), 0);
                widgetInfo.targetCellHeight = array.getInt(
                        Ref_R.styleable.AppWidgetProviderInfo_targetCellHeight.get(), 0);
            }
            widgetInfo.updatePeriodMillis = array.getInt(Ref_R.styleable.AppWidgetProviderInfo_updatePeriodMillis.get(), 0);
            widgetInfo.initialLayout = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialLayout.get(), 0);
            widgetInfo.initialKeyguardLayout = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialKeyguardLayout.get(), 0);

            String className = array.getString(Ref_R.styleable.AppWidgetProviderInfo_configure.get());
            // The class name is used as written, with the provider's own package as the
            // component's package.
            if (className != null) {
                widgetInfo.configure = new ComponentName(componentName.getPackageName(), className);
            }
            widgetInfo.label = activityInfo.loadLabel(packageManager).toString();
            widgetInfo.icon = activityInfo.getIconResource();
            widgetInfo.previewImage = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewImage.get(), 0);

            if (AndroidVersionCompat.isAndroid12OrLater()) {
                widgetInfo.previewLayout = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewLayout.get(), 0);
            }

            widgetInfo.autoAdvanceViewId = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_autoAdvanceViewId.get(), -1);
            widgetInfo.resizeMode = array.getInt(Ref_R.styleable.AppWidgetProviderInfo_resizeMode.get(), AppWidgetProviderInfo.RESIZE_NONE);
            // A missing category makes it a home-screen widget, and a missing resizeMode means no
            // resizing.
            widgetInfo.widgetCategory = array.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetCategory.get(),
                    AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);

            // widgetFeatures and the description resource are read only on Android 9 and later.
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                widgetInfo.widgetFeatures = array.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetFeatures.get(),
                        0);
                widgetInfo.descriptionRes = array.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_description.get(), 0);
            }
            array.recycle();

        } catch (Exception e) {
            // Any exception thrown while parsing or reading the attributes is logged with the
            // component name and the exception, and the method returns null.
            AppLogger.warn(TAG, "XML parsing failed for AppWidget provider "
                    + componentName, new Object[] { e });
            return null;
        }
        return widgetInfo;
    }
}

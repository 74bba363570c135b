/*
 * Handles widget broadcasts sent to the host. For update or enable actions that carry widget ids,
 * it takes one package's ApplicationInfo from the virtual package manager and inflates that app's
 * desktop_appwidget layout. It renders the layout off screen to a 1000x200 bitmap and places the
 * bitmap in the host's proxy layout for those ids. Rendering runs first, and forwarding runs
 * whether or not rendering succeeds.
 */
package com.calvitia.sdk.client.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.calvitia.sdk.R;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostAppWidgetManager;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.reflect.android.widget.Ref_RemoteViews;
import com.calvitia.sdk.utils.PrintUtils;

/**
 * Renders the app widget layout of a virtual app into a bitmap shown by the host's proxy widget,
 * and forwards every received intent to the virtual apps.
 */
public class AppWidgetProxyProvider extends BroadcastReceiver {
    public static final String TAG = "AppWidgetProxyProvider";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive intent: " + PrintUtils.toLogString((Object) intent));
        final String action = intent.getAction();
        // Only update and enable actions trigger rendering. A missing extras bundle, or a missing
        // or empty id array, skips rendering, but forwarding below still runs.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int[] appWidgetIds = bundle.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    updateWidgets(context, HostAppWidgetManager.getInstance(), appWidgetIds);
                }
            }
        }
        forwardIntent(context, intent);
    }

    public void updateWidgets(Context context, HostAppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 获取原版APPWIDGET
        try {
            // A null result makes the method do nothing. Any exception during lookup, inflation or
            // the widget update is printed and swallowed, so onReceive still goes on to forward
            // the intent.
            ApplicationInfo applicationInfo = VirtualPackageManager.getInstance().getApplicationInfo4("com.calvitia.unittest",
                    0);
            if (applicationInfo != null) {
                Resources resources = context.getPackageManager().getResourcesForApplication(applicationInfo);
                // getIdentifier returns 0 when the layout name is absent in that package. Loading
                // that layout then fails inside RemoteViewsRenderer, which returns a null bitmap.
                int layoutId = resources.getIdentifier("desktop_appwidget", "layout", applicationInfo.packageName);
                // Built through reflection so the RemoteViews carries the virtual app's
                // ApplicationInfo. RemoteViewsRenderer reads it back to load the layout from that
                // app's resources instead of the host's.
                RemoteViews remoteViews = Ref_RemoteViews.ctor.newInstance(applicationInfo, layoutId);
                Bitmap bitmap = RemoteViewsRenderer.renderToBitmap(context, remoteViews, 1000, 200);
                // The host widget shows a layout from the host package, with the rendered bitmap
                // set into its widget_content image view. Every id in the array gets the same
                // image.
                RemoteViews remote3 = new RemoteViews(HostContext.getPackageName(), R.layout.app_widget_content_proxy);
                remote3.setImageViewBitmap(R.id.widget_content, bitmap);
                appWidgetManager.updateAppWidget(appWidgetIds, remote3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardIntent(Context context, Intent intent) {
        // The copy is what gets logged and broadcast, so the intent the system delivered is left
        // untouched.
        Intent tempIntent = new Intent(intent);
        Log.d(TAG, "onReceive temp intent:" + PrintUtils.toLogString((Object) tempIntent));
        VirtualActivityManager.getInstance().sendBroadcastToApp2(tempIntent);
    }

}

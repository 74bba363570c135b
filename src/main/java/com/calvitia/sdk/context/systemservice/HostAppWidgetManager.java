package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;
import android.widget.RemoteViews;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

/** Wrapper over the system "appwidget" binder service. */
public class HostAppWidgetManager extends ActionBar<com.android.internal.appwidget.IAppWidgetService> {

    private static HostAppWidgetManager instance;

    @Override
    public com.android.internal.appwidget.IAppWidgetService wrapBinder(IBinder iBinder) {
        return com.android.internal.appwidget.IAppWidgetService.Stub.asInterface(iBinder);
    }

    public static HostAppWidgetManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostAppWidgetManager();
    }

    protected HostAppWidgetManager() {
        super("appwidget");
    }

    /** Sets the views of the host's widgets with these ids; failures are logged. */
    public void updateAppWidget(int[] appWidgetIds, RemoteViews views) {
        try {
            getService().updateAppWidgetIds(HostContext.getPackageName(), appWidgetIds, views);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }
}

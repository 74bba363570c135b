/*
 * Turns a RemoteViews into pixels off screen. inflateView loads the layout from the resources of
 * the application recorded inside the RemoteViews, reapplies its actions, and measures and lays
 * out the view at an exact size. renderToBitmap then draws that view into an ARGB_8888 bitmap of
 * the measured size. Both methods return null when inflation fails.
 */
package com.calvitia.sdk.client.receiver;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.calvitia.sdk.reflect.android.widget.Ref_RemoteViews;

public class RemoteViewsRenderer {

    public static View inflateView(Context context, RemoteViews remoteViews, int width, int height) {
        View view;
        // Serves only as the parent for inflation so the root's layout params resolve; the
        // inflated view is never attached to it.
        FrameLayout hostView = new FrameLayout(context);
        try {
            XmlResourceParser xmlResourceParser = context.getPackageManager().getResourcesForApplication(Ref_RemoteViews.mApplication.get(remoteViews)).getLayout(remoteViews.getLayoutId());
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(xmlResourceParser, hostView, false);
            // Runs the actions recorded in the RemoteViews on the freshly inflated tree, so the
            // bitmap shows the app's current content and not just the bare layout.
            remoteViews.reapply(context, view);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            // EXACTLY specs impose the requested size, so a 1000 by 200 request normally yields a
            // 1000x200 measured view, whatever the layout asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return view;
    }

    public static Bitmap renderToBitmap(Context context, RemoteViews remoteViews, int width, int height) {
        View view = inflateView(context, remoteViews, width, height);
        if (view != null) {
            // A measured width or height of zero makes createBitmap throw, and that exception is
            // not caught in this method.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
        return null;
    }

}

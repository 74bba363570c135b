package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ContextImpl;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.reflect.android.graphics.drawable.Ref_Icon;
import com.calvitia.sdk.utils.BitmapUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

public class BufferedReader {

    /**
     * Only acts in an app process. The context's base and op package names become the host
     * package, but the content resolver gets the given packageName.
     */
    public static void spoofPackageName(Context context, String packageName) {
        if (!HostContext.isAppProcess()) {
            return;
        }
        // Unwrap to the innermost base context, giving up after 10 levels
        int ctxIndex = 0;
        while (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
            // If the wrapper chain is 10 or more deep, returns before any hook or field is
            // changed.
            if (++ctxIndex >= 10) {
                return;
            }
        }
        Configuration.hookActivityManager();
        Configuration.hookActivityClientController();
        String hostPackageName = HostContext.getPackageName();
        RefHelper.setObjectFieldNotThrow(context, "mBasePackageName", hostPackageName);
        RefHelper.setObjectFieldNotThrow(context, "mOpPackageName", hostPackageName);
        RefHelper.setObjectFieldNotThrow(context.getContentResolver(), "mPackageName", packageName);
        if (AndroidVersionCompat.isAndroid12OrLater()) {
            Object contextImpl = Ref_ContextImpl.getAttributionSource(context);
            Object attributionSourceState = Ref_AttributionSource.mAttributionSourceState(contextImpl);
            if (attributionSourceState != null) {
                Ref_AttributionSourceState.setPackageName(attributionSourceState, hostPackageName);
                // The uid is copied only when positive; otherwise the existing uid is kept.
                if (HostContext.getUid() > 0) {
                    Ref_AttributionSourceState.setUid(attributionSourceState, HostContext.getUid());
                }
            }
        }
        Configuration.replacePackageManager(context);
    }

    public static void convertIconResource(Icon icon, Context context, String packageName, boolean unwrapDrawable) {
        if (icon == null) {
            return;
        }
        try {
            // Resource icons (type 2) become content URI icons (type 4) or bitmap icons (type 1)
            int type = Ref_Icon.mType.get(icon);
            if (type != 2) {
                return;
            }
            // On API 30 and below the icon is pointed at a proxied android.resource URI. On later
            // versions the drawable is turned into a bitmap instead.
            if (Build.VERSION.SDK_INT <= 30) {
                Uri resUri = Uri.parse("android.resource://" + packageName + "/" + icon.getResId());
                Uri contentUri = ContentProviderProxyUtils.toProxyUri(resUri);
                // The URI string is read from a throwaway content-URI icon, so the stored value is
                // in the form Icon itself uses.
                String uriString = Ref_Icon.mString1.get(Icon.createWithContentUri(contentUri));
                Ref_Icon.mString1.set(icon, uriString);
                Ref_Icon.mType.set(icon, 4);
                // Clears the int field that held the resource id, which the URI form does not use.
                Ref_Icon.mInt1.set(icon, 0);
            } else {
                Drawable drawable = icon.loadDrawable(context);
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                // If no bitmap can be made, the icon keeps its resource type.
                if (bitmap == null) {
                    return;
                }
                Ref_Icon.mObj1.set(icon, bitmap);
                Ref_Icon.mString1.set(icon, null);
                Ref_Icon.mType.set(icon, 1);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }
}

/*
 * Re-targets the share intent it was started with so it resolves by package instead of component,
 * grants the host package whatever URI access this activity holds on the data URI and each clip
 * item, then hands the intent to VirtualActivityManager. It finishes right afterwards, whether or
 * not forwarding succeeded.
 */
package com.calvitia.sdk.proxy;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.logger.AppLogger;

/**
 * Activity that forwards the incoming share Intent to the resolved target package after granting the host access to its URIs.
 */
public class ShareForwardActivity extends android.app.Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent originalIntent = getIntent();
            ComponentName componentName = originalIntent.getComponent();
            // The package comes from getNameForReferrer for the component's package; clearing the
            // component next lets that package choose the receiving activity. A null component
            // throws here, which is logged and still reaches finish.
            originalIntent.setPackage(VirtualPackageManager.getInstance().getNameForReferrer(componentName.getPackageName()));
            originalIntent.setComponent(null);
            Uri data = originalIntent.getData();
            if (data != null) {
                // Only access this activity can itself pass on is granted, as computed by
                // computeUriGrantFlags.
                this.grantUriPermission(HostContext.getPackageName(), data, computeUriGrantFlags(this, data));
            }
            ClipData clipData = originalIntent.getClipData();
            if (clipData != null) {
                int count = clipData.getItemCount();
                // Multi-item shares carry their URIs in ClipData, so each non-null item URI is
                // granted separately.
                for (int i = 0; i < count; i++) {
                    Uri item = clipData.getItemAt(i).getUri();
                    if (item != null) {
                        this.grantUriPermission(HostContext.getPackageName(), item, computeUriGrantFlags(this, item));
                    }
                }
            }
            VirtualActivityManager.getInstance().startActivity(originalIntent);
        } catch (Exception ex) {
            AppLogger.debug(ex);
        }
        // Outside the try so the activity closes on success and failure alike.
        finish();
    }

    private static int computeUriGrantFlags(Context context, Uri uri) {
        // Example: holding read but not write access gives FLAG_GRANT_READ_URI_PERMISSION, plus
        // the persistable flag if read with persistable is also held.
        int flags = 0;

        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            flags |= Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }

        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }

        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            flags |= Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
        }

        return flags;
    }

}

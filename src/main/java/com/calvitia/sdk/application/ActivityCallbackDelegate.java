package com.calvitia.sdk.application;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Told of a guest activity's results, permission answers and configuration changes.
 */
public interface ActivityCallbackDelegate extends SdkComponent {

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults);

    /**
     * @return false when the saved configuration must not be kept
     */
    boolean onConfigurationChanged(Activity activity, Configuration savedConfig);
}

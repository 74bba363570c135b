package com.fennono.sdk.callback

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.calvitia.sdk.application.ActivityCallbackDelegate
import com.fennono.sdk.permission.FennoNoRecordManager

/**
 * Results the engine hands back for a guest activity: the screen-capture consent goes to the
 * recorder's permission fragment; configuration changes keep the engine's saved state.
 */
class FennoNoActivityCallbackDelegate : ActivityCallbackDelegate {

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FennoNoRecordManager.REQUEST_CODE) {
            FennoNoRecordManager.fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(activity: Activity, permissions: Array<String>, grantResults: IntArray) {
    }

    override fun onConfigurationChanged(activity: Activity, savedConfig: Configuration): Boolean {
        return true
    }
}

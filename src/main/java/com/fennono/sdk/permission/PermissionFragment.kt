/*
 * Headless fragment that obtains screen capture permission for an activity. launch stores the
 * callback in companion state and adds the fragment without a view. Once the fragment is attached,
 * it asks the manager to open the system capture prompt. An accepted result is forwarded to the
 * callback, and then the fragment removes itself.
 */
package com.fennono.sdk.permission

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.app.FragmentTransaction
import android.content.Intent
import android.os.Bundle

class PermissionFragment : Fragment() {

    companion object {
        private var callback: OnPermissionResult? = null

        fun launch(activity: Activity, callback: OnPermissionResult) {
            this.callback = callback
            var fragmentManager: FragmentManager = activity.fragmentManager
            var fragment = PermissionFragment()
            var transaction: FragmentTransaction = fragmentManager.beginTransaction()

            transaction.add(fragment, "${activity.localClassName}")
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FennoNoRecordManager.requestScreenCapture(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Denied results and results with other request codes are ignored.
        if (requestCode == FennoNoRecordManager.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            callback?.onResult(resultCode, data)
            callback = null
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

}

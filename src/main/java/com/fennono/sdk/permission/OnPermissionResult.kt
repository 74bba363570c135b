/*
 * Callback that carries a screen capture permission result back to its requester.
 */
package com.fennono.sdk.permission

import android.content.Intent

interface OnPermissionResult {

    fun onResult(resultCode: Int, data: Intent?)

}

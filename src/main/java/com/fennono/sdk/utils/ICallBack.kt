/*
 * Logs each surface lifecycle callback and does nothing more. Any two instances compare equal and
 * share one fixed hash code, so in hash-based collections they behave as a single key.
 */
package com.fennono.sdk.utils

import android.view.SurfaceHolder
import com.fennono.sdk.log.FennoNoLog

class ICallBack : SurfaceHolder.Callback{
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares full class names, so instances of subclasses do not count as equal.
        if (other?.javaClass?.name != this.javaClass.name) return false
        return true
    }
    
    override fun hashCode(): Int {
        return 1679479586
    }
    
    override fun surfaceCreated(holder: SurfaceHolder) {
        FennoNoLog.debug(">>>>>>>>>>>>>>>> surfaceCreated")
    }
    
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        FennoNoLog.debug(">>>>>>>>>>>>>>>> surfaceChanged")
    }
    
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        FennoNoLog.debug(">>>>>>>>>>>>>>>> surfaceDestroyed")
    }
}

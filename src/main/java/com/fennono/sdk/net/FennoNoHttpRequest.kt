package com.fennono.sdk.net

import com.fennono.sdk.log.FennoNoLog

/**
 * Usage reports of the overlay (2 = automate opened, 3 = record float shown, 4 = split/PiP). They
 * are telemetry: logged here and sent nowhere.
 */
object FennoNoHttpRequest {
    @JvmStatic
    fun doReport(type: Int, remark: String) {
        FennoNoLog.debug(">>>>>>>>>>>>>>>>>> report $type $remark (not sent)")
    }
}

// Stand-in for the overlay SDK's bundled copy of HBRecorder (not served by any registry): what a
// recording reports.
package com.fennono.sdk.recorder

interface HBRecorderListener {
    fun onStart()
    fun onComplete()
    fun onError(errorCode: Int, reason: String)
    fun onPause()
    fun onResume()
}

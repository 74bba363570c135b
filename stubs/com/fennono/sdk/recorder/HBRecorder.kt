// Stand-in for the overlay SDK's bundled copy of HBRecorder (not served by any registry). The real
// one encodes the screen through MediaProjection and MediaCodec in a foreground service, which a
// desktop host cannot run: this one keeps the settings, makes the output folder and reports start,
// completion and errors to its listener, writing no video.
package com.fennono.sdk.recorder

import android.app.Activity
import android.content.Intent
import java.io.File

class HBRecorder(private val listener: HBRecorderListener) {
    private var videoBitrate = 0
    private var videoFrameRate = 0
    private var videoEncoder = ""
    private var audioEnabled = true
    private var hdVideo = true
    private var customSettings = false
    private var outputPath: String? = null
    private var isBusyRecording = false

    fun setVideoBitrate(bitrate: Int) {
        videoBitrate = bitrate
    }

    fun setVideoFrameRate(frameRate: Int) {
        videoFrameRate = frameRate
    }

    fun setVideoEncoder(encoder: String) {
        videoEncoder = encoder
    }

    fun isAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    fun recordHDVideo(hd: Boolean) {
        hdVideo = hd
    }

    fun enableCustomSettings() {
        customSettings = true
    }

    fun setOutputPath(path: String) {
        outputPath = path
    }

    /** Starts with the screen-capture consent; without it (or without a folder) reports an error. */
    fun startScreenRecording(data: Intent?, resultCode: Int) {
        val dir = outputPath?.let { File(it) }
        if (data == null || resultCode != Activity.RESULT_OK || dir == null || !(dir.isDirectory || dir.mkdirs())) {
            listener.onError(ERROR_START, "screen capture not granted")
            return
        }
        isBusyRecording = true
        listener.onStart()
    }

    fun stopScreenRecording() {
        if (!isBusyRecording) return
        isBusyRecording = false
        listener.onComplete()
    }

    companion object {
        const val ERROR_START = 100
    }
}

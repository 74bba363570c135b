/*
 * Starts a screen recording after the user grants capture permission, hiding the permission round
 * trip behind one call. beginRecording maps quality to frame rate and bitrate, builds the recorder
 * and launches a PermissionFragment. That fragment calls back into requestScreenCapture, and its
 * result callback sets the output path and starts recording. Recorder, listener and fragment live
 * in this singleton, so each beginRecording replaces the previous recorder.
 */
package com.fennono.sdk.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.fennono.sdk.recorder.HBRecorder
import com.fennono.sdk.recorder.HBRecorderListener
import com.calvitia.sdk.context.HostContext
import java.io.File

/**
 * 录屏管理，隐藏处理权限获取
 */
object FennoNoRecordManager {

    /**
     * Shared with PermissionFragment, which only forwards results carrying this request code.
     */
    const val REQUEST_CODE = 777

    lateinit var listener: HBRecorderListener
    var fragment: PermissionFragment? = null
    private var recorder: HBRecorder? = null

    /**
     * Computed once, when the object is first used; if externalCacheDir is null, File treats
     * "record" as a relative path.
     */
    val outputPath = File(
        HostContext.getApplicationContext().externalCacheDir,
        "record"
    ).absolutePath

    /**
     * 画质
     * 0 ：低画质
     * 1 ：中画质
     * 2 ：高画质
     */
    var quality = 1

    @JvmStatic
    fun beginRecording(activity: Activity, listener: HBRecorderListener) {
        val videoFrameRate: Int
        val videoBitrate: Int

        // Quality 1, for example, gives 50 fps at 8,000,000 bits per second; any value outside 0
        // to 2 falls back to 30 fps at 5,000,000.
        when (quality) {
            0 -> {
                videoFrameRate = 30
                videoBitrate = 4 * 1000 * 1000
            }
            1 -> {
                videoFrameRate = 50
                videoBitrate = 8 * 1000 * 1000
            }
            2 -> {
                videoFrameRate = 60
                videoBitrate = 12 * 1000 * 1000
            }
            else -> {
                videoFrameRate = 30
                videoBitrate = 5 * 1000 * 1000
            }
        }

        FennoNoRecordManager.listener = listener
        recorder = HBRecorder(FennoNoRecordManager.listener).apply {
            setVideoBitrate(videoBitrate)
            isAudioEnabled(true)
            recordHDVideo(false)
            enableCustomSettings()
            setVideoEncoder("H264")
            setVideoFrameRate(videoFrameRate)
        }

        PermissionFragment.launch(activity, object : OnPermissionResult {
            override fun onResult(resultCode: Int, data: Intent?) {
                // The output path is set before recording starts, which uses the capture grant
                // returned by the permission prompt.
                startRecording()
                recorder?.startScreenRecording(data, resultCode)
            }

        })
    }

    fun stopRecording() {
        recorder?.stopScreenRecording()
    }

    fun startRecording() {
        recorder?.setOutputPath(outputPath)
    }

    /**
     * Called by the fragment once it is attached; the prompt's result returns to that fragment's
     * onActivityResult under REQUEST_CODE.
     */
    fun requestScreenCapture(screenFragment: PermissionFragment) {
        fragment = screenFragment
        val projectionManager = HostContext.getApplicationContext().getSystemService(
            Context.MEDIA_PROJECTION_SERVICE
        ) as MediaProjectionManager?

        screenFragment.startActivityForResult(
            projectionManager?.createScreenCaptureIntent(), REQUEST_CODE
        )
    }
}

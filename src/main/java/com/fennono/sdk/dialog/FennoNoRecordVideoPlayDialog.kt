/*
 * Plays a recorded video file in a full-screen dialog with a seek bar, elapsed and total time
 * labels, a play/pause icon and a replay panel. show stores the video model in a companion field
 * before the view exists. setupView reads that model, turns its file path into a content URI and
 * wires the VideoView callbacks. Two main-looper handlers split the work: one reposts itself every
 * second to refresh progress, the other hides the controls three seconds after the last
 * interaction. startPlayback and pausePlayback keep the progress loop and the status icon in step
 * with the player, and onPause/onResume carry the position across backgrounding.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.FileProvider

import com.fennono.sdk.ext.Ext
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.VideoModel
import com.calvitia.sdk.context.HostContext
import com.zalvono.sdk.R

import java.io.File
import java.util.Formatter
import java.util.Locale

class FennoNoRecordVideoPlayDialog : FennoNoBaseDialogFragment<FennoNoRecordVideoPlayDialog>() {
    /**
     * Message codes for the two handlers; each handler acts only on its own code and ignores the
     * other.
     */
    private val progressMessage = 1
    private val hideMessage = 2
    private lateinit var progressHandler: Handler
    private lateinit var stateHandler: Handler
    /**
     * Backing buffer for formatter; formatTime clears it before each call so earlier results do
     * not pile up in the returned string.
     */
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())
    private var videoView: VideoView? = null
    private var seekBar: SeekBar? = null
    private var curTimeText: TextView? = null
    private var totalTimeText: TextView? = null
    private var statusIcon: ImageView? = null
    /**
     * The first onResume is skipped because the prepared listener starts playback itself.
     */
    private var firstResume = true
    private var savedPosition = 0

    override fun getLayoutRes(): Int {
        return R.layout.float_video_record_play
    }

    override fun setupView(view: View) {
        // Progress loop: each message copies the player position (ms) into the seek bar and label,
        // then schedules the next one a second later. It keeps running until pausePlayback or
        // onDestroyView removes pending messages.
        progressHandler = Handler(Looper.getMainLooper()) {
            if (it.what == progressMessage){
                var curPos = videoView?.currentPosition ?: 0
                seekBar?.progress = curPos
                curTimeText?.text = formatTime(curPos.toInt())
                progressHandler.sendEmptyMessageDelayed(progressMessage, 1000)
            }
            return@Handler true
        }
        var replayLayout = view.findViewById<FrameLayout>(R.id.float_video_record_play_progress_fl)
        stateHandler =  Handler(Looper.getMainLooper()) {
            if (it.what == hideMessage) {
                replayLayout.visibility = View.INVISIBLE
            }
            return@Handler true
        }
        var replayBtn = view.findViewById<LinearLayout>(R.id.float_video_record_play_replay)
        var replayUI = view.findViewById<FrameLayout>(R.id.float_video_record_play_replay_fl)
        statusIcon = view.findViewById(R.id.float_video_record_play_progress_status)
        statusIcon?.setOnClickListener {
            if (videoView?.isPlaying == true) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
        replayBtn.setOnClickListener {
            replayUI.visibility = View.GONE
            startPlayback()
        }
        curTimeText = view.findViewById(R.id.float_video_record_play_progress_curTime)
        totalTimeText = view.findViewById(R.id.float_video_record_play_progress_totalTime)

        seekBar = view.findViewById(R.id.float_video_record_play_progress_seekbar)
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // Pausing while the thumb is dragged stops the loop from overwriting it; clearing the
            // hide timer keeps the controls visible during the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                pausePlayback()
                stateHandler.removeCallbacksAndMessages(null)
            }

            // On release, seek to the thumb's millisecond position, resume, and re-arm the
            // three-second hide.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                videoView?.seekTo(seekBar?.progress?:0)
                startPlayback()
                stateHandler.sendEmptyMessageDelayed(hideMessage, 3000)
            }
        })

        view.findViewById<LinearLayout>(R.id.float_video_record_play_replay_back).setOnClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<LinearLayout>(R.id.float_video_record_play_replay_back_).setOnClickListener {
            dismissAllowingStateLoss()
        }

        videoView = view.findViewById(R.id.float_video_record_play_videoview)

        // Each tap shows the controls and restarts the hide timer; removing pending messages first
        // means only the latest tap counts.
        videoView?.setOnClickListener {
            stateHandler.removeCallbacksAndMessages(null)
            replayLayout.visibility = View.VISIBLE
            stateHandler.sendEmptyMessageDelayed(hideMessage, 3000)
        }

        var videoModel = getVideoModel()
        if (videoModel != null) {
            // FileProvider throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority. If the model is null, no listeners are set and
            // nothing loads.
            val videoUri = FileProvider.getUriForFile(
                HostContext.getApplicationContext(),
                Ext.providerAuthority,
                File(videoModel.filePath)
            )
            // The last progress tick can lag up to a second, so on completion the bar and label
            // are pinned to the full duration. Pausing then stops the loop before the replay panel
            // appears.
            videoView?.setOnCompletionListener {
                seekBar?.progress = videoView?.duration ?: 0
                curTimeText?.text = formatTime(videoView?.duration ?: 0)
                pausePlayback()

                replayUI.visibility = View.VISIBLE
                replayLayout.visibility = View.INVISIBLE
                FennoNoLog.debug(">>>>>>>>>>>>>>>>>播放完成")
            }          //播放完回调
            // Returning true marks the error handled, so VideoView skips its own error dialog.
            videoView?.setOnErrorListener { mediaPlayer, what, extra ->
                pausePlayback()
                replayLayout.visibility = View.INVISIBLE
                replayUI.visibility = View.VISIBLE
                FennoNoLog.debug(">>>>>>>>>>>>>>>>>播放错误")
                true
            }          //播放出错回调
            // On the first rendered frame the background is cleared so the video shows through,
            // and the progress loop begins.
            videoView?.setOnInfoListener { mediaPlayer, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView?.setBackgroundColor(Color.TRANSPARENT)
                    progressHandler.sendEmptyMessage(progressMessage)
                }
                true
            }          //视频开始播放回调（播放后设置背景色）
            videoView?.setVideoURI(videoUri)
            // The seek bar max is the duration in ms, so progress, seekTo and currentPosition
            // share units. For example, 95,000 ms shows 01:35.
            videoView?.setOnPreparedListener {
                seekBar?.max = it.duration
                totalTimeText?.text = formatTime(it.duration)
                videoView?.requestFocus()
                videoView?.start()                                      //播放准备好后回调
                stateHandler.sendEmptyMessageDelayed(hideMessage, 3000)
            }
        }
    }

    /**
     * Stopping playback and clearing both handlers keeps pending messages from touching views
     * after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.stopPlayback()
        progressHandler.removeCallbacksAndMessages(null)
        stateHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Position is read after pausing so onResume returns to the same frame.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
        savedPosition = videoView?.currentPosition ?: 0
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            startPlayback()
            videoView?.seekTo(savedPosition)
        }
        firstResume = false
    }

    /**
     * The icon shows stop while playing and start while paused, so it always offers the opposite
     * action.
     */
    private fun startPlayback() {
        videoView?.start()
        progressHandler.sendEmptyMessage(progressMessage)
        statusIcon?.setImageDrawable(HostContext.getApplicationContext().getDrawable(R.drawable.icon_stop))
    }

    /**
     * Removing every progressHandler message ends the one-second loop.
     */
    private fun pausePlayback() {
        progressHandler.removeCallbacksAndMessages(null)
        videoView?.pause()
        statusIcon?.setImageDrawable(HostContext.getApplicationContext().getDrawable(R.drawable.icon_start))
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, then 5 s, 2 min and 1 h, so "1:02:05". 95,000 ms has no
     * hours and gives "01:35". Hours are unpadded and appear only when nonzero.
     */
    private fun formatTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) formatter.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    companion object {
        /**
         * One field shared by all instances: a later show before the earlier dialog builds its
         * view replaces the model that dialog will play.
         */
        private var videoModel: VideoModel? = null

        fun setVideoModel(videoModel: VideoModel?) {
            this.videoModel = videoModel
        }

        fun getVideoModel(): VideoModel? {
            return videoModel
        }

        /**
         * Only stores the model and configures the dialog; displaying it is left to the caller.
         */
        fun show(
            fragmentManager: FragmentManager,
            model: VideoModel
        ): FennoNoRecordVideoPlayDialog {
            setVideoModel(model)
            val dialog = FennoNoRecordVideoPlayDialog().setAnimStyle(0).setImmerseBar(true)
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }
}

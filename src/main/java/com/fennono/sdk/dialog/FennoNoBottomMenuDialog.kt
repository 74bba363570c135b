package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennono.easyfloat.EasyFloat
import com.fennono.easyfloat.enums.ShowPattern
import com.fennono.sdk.GmObject
import com.fennono.sdk.FennoNoConfigContextBuilder
import com.fennono.sdk.FennoNoObject
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.ext.showToast
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.net.FennoNoHttpRequest
import com.fennono.sdk.permission.FennoNoRecordManager
import com.fennono.sdk.recorder.HBRecorderListener
import com.fennono.sdk.utils.FennoNoLifecycleUtils
import com.calvitia.sdk.context.HostContext
import com.zalvono.sdk.R
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 弹层
 */
class FennoNoBottomMenuDialog : FennoNoBaseDialogFragment<FennoNoBottomMenuDialog>() {

    // 录屏质量档位，对应 qualityViews 的下标
    var qualityIndex = 1
    var qualityViews = mutableListOf<TextView>()

    override fun getLayoutRes(): Int {
        return R.layout.operate_func_window
    }

    override fun setupView(view: View) {
        view.findViewById<LinearLayout>(R.id.operate_func_window_exit_ll).setOnClickListener {
            showExitConfirm(this, it)
        }
        val automateLL = view.findViewById<LinearLayout>(R.id.operate_func_window_automate_ll)
        // The automate, split and record rows are hidden unless their auth flag is on. Automate
        // and split only get click listeners when shown.
        if (GmObject.isPointAuthEnabled()) {
            automateLL.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.operate_func_window_automate).setOnClickListener {
                onAutomateClick(this, it)
            }
        } else {
            automateLL.visibility = View.GONE
        }
        val splitLL = view.findViewById<LinearLayout>(R.id.operate_func_window_split_ll)
        if (GmObject.isPictureAuthEnabled()) {
            splitLL.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.operate_func_window_split).setOnClickListener {
                onSplitClick(this, it)
            }
        } else {
            splitLL.visibility = View.GONE
        }
        val recordLL = view.findViewById<LinearLayout>(R.id.operate_func_window_record_ll)
        if (GmObject.isScreenRecordingAuthEnabled()) {
            recordLL.visibility = View.VISIBLE
        } else {
            recordLL.visibility = View.GONE
        }
        view.findViewById<ImageView>(R.id.operate_func_window_close).setOnClickListener {
            onCloseClick(this, it)
        }
        view.findViewById<TextView>(R.id.operate_func_window_record).setOnClickListener {
            showRecordFloat(this, it)
        }
        val normal = view.findViewById<TextView>(R.id.operate_func_window_record_normal)
        // Views are added in the order normal, clarity, hd, so list index 0, 1 and 2 equals the
        // value stored in FennoNoRecordManager.quality.
        qualityViews.add(normal)
        normal.setOnClickListener {
            selectNormalQuality(this, it)
        }
        val clarity = view.findViewById<TextView>(R.id.operate_func_window_record_clarity)
        qualityViews.add(clarity)
        clarity.setOnClickListener {
            selectClarityQuality(this, it)
        }
        val hd = view.findViewById<TextView>(R.id.operate_func_window_record_hd)
        qualityViews.add(hd)
        hd.setOnClickListener {
            selectHdQuality(this, it)
        }
        view.findViewById<LinearLayout>(R.id.operate_func_window_video).setOnClickListener {
            onVideoClick(this, it)
        }
        // 设置默认值
        qualityIndex = FennoNoRecordManager.quality
        // Overrides the field default of 1 with the stored level before the first highlight is
        // drawn.
        highlightQuality()
    }

    fun highlightQuality() {
        // A quality outside the list highlights nothing rather than throwing.
        if (qualityViews.isNotEmpty() && qualityIndex < qualityViews.size) {
            qualityViews[qualityIndex].apply {
                setBackgroundColor(Color.parseColor("#FF00BCC6"))
                setTextColor(Color.WHITE)
            }
        }
    }

    fun resetQuality() {
        if (qualityViews.isNotEmpty() && qualityIndex < qualityViews.size) {
            qualityViews[qualityIndex].apply {
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.parseColor("#FF00BCC6"))
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager): FennoNoBottomMenuDialog {
            return FennoNoBottomMenuDialog().setGravity(Gravity.BOTTOM).apply {
                setFragmentManager(fragmentManager)
            }
        }

        /**
         * Handlers live in the companion object, so the dialog instance is passed in explicitly.
         */
        private fun onAutomateClick(dialog: FennoNoBottomMenuDialog, clickedView: View) {
            FennoNoHttpRequest.doReport(2, "")
            // With no attached activity the linker is skipped, but the dialog is still dismissed.
            dialog.activity?.let {
                FennoNoObject.openLinker(it)
            }
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the host's state has been saved.
            dialog.dismissAllowingStateLoss()
        }

        private fun onSplitClick(dialog: FennoNoBottomMenuDialog, clickView: View) {
            FennoNoHttpRequest.doReport(4, "")
            // The action name includes Ext.currentTag, so a receiver must register the same
            // "command_<tag>" string to see force_pip.
            FennoNoObject.sendFennoNoBinderBroadcast(Intent("command_${Ext.currentTag}").apply {
                putExtra("command_id", "force_pip")
            })
            // Besides the broadcast, force picture-in-picture is also set in the configuration
            // context.
            FennoNoObject.setFennoNoConfigurationContext(FennoNoConfigContextBuilder().apply {
                setFennoNoForcePictureInPicture(true)
            })
            dialog.dismissAllowingStateLoss()
        }

        private fun onCloseClick(dialog: FennoNoBottomMenuDialog, clickView: View) {
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Dismisses the menu first, then wires the floating recorder. The handler uses the main
         * looper, so the timer runnable may update the TextView directly. startTime is a shared
         * LongRef so startRecording can reset the same value the runnable reads.
         */
        private fun bindRecordFloat(dialog: FennoNoBottomMenuDialog, view: View) {
            dialog.dismissAllowingStateLoss()
            val handler = Handler(HostContext.getApplicationContext().mainLooper)
            val startTime = Ref.LongRef()
            startTime.element = System.currentTimeMillis()
            val recordTime = view.findViewById<TextView>(R.id.float_video_record_play_time)
            val timerRunnable = object : Runnable {
                override fun run() {
                    // Elapsed whole seconds, split as mm:ss. Minutes are not capped at 59: 125 s
                    // shows "02:05" and 3725 s shows "62:05".
                    val duration = (System.currentTimeMillis() - startTime.element) / 1000
                    val minutes = (duration / 60).toInt()
                    val seconds = (duration % 60).toInt()
                    val formattedTime = String.format(
                        Locale.getDefault(), "%02d:%02d", minutes, seconds
                    )
                    recordTime.text = formattedTime
                    // Reposts itself every second and only stops when
                    // removeCallbacksAndMessages(null) clears this handler.
                    handler.postDelayed(this, 1000)
                }
            }
            val recordPlay = view.findViewById<LinearLayout>(R.id.float_video_record_play_ll)
            val recordMenu = view.findViewById<LinearLayout>(R.id.float_video_record_menu_ll)
            val recordEnter = view.findViewById<ImageView>(R.id.float_video_record_enter)
            recordEnter.setOnClickListener {
                showRecordMenu(recordEnter, recordMenu, it)
            }
            view.findViewById<ImageView>(R.id.float_video_record_menu_back).setOnClickListener {
                showRecordEnter(recordMenu, recordEnter, it)
            }
            view.findViewById<ImageView>(R.id.float_video_record_menu_start).setOnClickListener {
                startRecording(recordMenu, recordPlay, startTime, handler, timerRunnable, it)
            }
            view.findViewById<ImageView>(R.id.float_video_record_menu_close).setOnClickListener {
                stopRecording(handler, it)
            }
            val finishBtn = view.findViewById<ImageView>(R.id.float_video_record_play_iv)
            finishBtn.setOnClickListener {
                finishRecording(recordPlay, recordMenu, finishBtn, handler, it)
            }
        }

        // 切换到普清
        private fun selectNormalQuality(dialog: FennoNoBottomMenuDialog, view: View) {
            if (dialog.qualityIndex != 0) {
                // Must run before qualityIndex changes, otherwise the old button keeps its
                // highlight. The guard skips the rewrite when this level is already selected.
                dialog.resetQuality()
                dialog.qualityIndex = 0
                FennoNoRecordManager.quality = 0
                dialog.highlightQuality()
            }
        }

        // 切换到清晰
        private fun selectClarityQuality(dialog: FennoNoBottomMenuDialog, view: View) {
            if (dialog.qualityIndex != 1) {
                // Same ordering as normal: clear the old highlight, then store and highlight index
                // 1.
                dialog.resetQuality()
                dialog.qualityIndex = 1
                FennoNoRecordManager.quality = 1
                dialog.highlightQuality()
            }
        }

        // 切换到高清
        private fun selectHdQuality(dialog: FennoNoBottomMenuDialog, view: View) {
            if (dialog.qualityIndex != 2) {
                // Same ordering as normal: clear the old highlight, then store and highlight index
                // 2.
                dialog.resetQuality()
                dialog.qualityIndex = 2
                FennoNoRecordManager.quality = 2
                dialog.highlightQuality()
            }
        }

        // 打开录屏视频弹窗
        private fun onVideoClick(dialog: FennoNoBottomMenuDialog, clickView: View) {
            FennoNoRecordVideoDialog.show(dialog.fragmentManager).showDialog()
        }

        // 确认退出
        private fun showExitConfirm(dialog: FennoNoBottomMenuDialog, clickView: View) {
            FennoNoTipDialog.show(dialog.fragmentManager)
                .setContent("确认是否退出游戏")
                .setCancelText("取消").setConfirmText("确认")
                .setCancelColor(Color.parseColor("#8193A1"))
                .setConfirmColor(Color.parseColor("#00BCC6"))
                .setConfirmAction {
                    // 退出游戏
                    FennoNoObject.killApp(Ext.currentTag)
                }.build()
        }

        // 显示录屏操作页面
        private fun showRecordMenu(recordEnter: ImageView, recordMenu: LinearLayout, clickView: View) {
            recordEnter.visibility = View.GONE
            recordMenu.visibility = View.VISIBLE
        }

        // 返回到进入录屏页面
        private fun showRecordEnter(recordMenu: LinearLayout, recordEnter: ImageView, clickView: View) {
            recordMenu.visibility = View.GONE
            recordEnter.visibility = View.VISIBLE
        }

        // 开始录屏
        private fun startRecording(recordMenu: LinearLayout, recordPlay: LinearLayout, startTime: Ref.LongRef, handler: Handler, timerRunnable: Runnable, clickView: View) {
            val topActivity = FennoNoLifecycleUtils.getTopActivity()
            // With no top activity the tap does nothing and the menu stays visible.
            if (topActivity != null) {
                FennoNoRecordManager.beginRecording(topActivity, object : HBRecorderListener {
                    override fun onStart() {
                        recordMenu.visibility = View.GONE
                        recordPlay.visibility = View.VISIBLE
                        // Restarts the clock when the recorder reports the start, not when the
                        // button was tapped, so the time shown starts at 00:00.
                        startTime.element = System.currentTimeMillis()
                        // 启动录屏计时器
                        handler.post(timerRunnable)
                        "开始录屏".showToast(topActivity)
                    }

                    override fun onComplete() {
                        "录屏完成".showToast(topActivity)
                    }

                    override fun onError(errorCode: Int, reason: String) {
                        FennoNoLog.debug(">>>>>>>>>>>>>>>录屏异常 $errorCode $reason")
                        "录屏发生错误，请稍后重试！".showToast(topActivity)
                        recordPlay.visibility = View.GONE
                        recordMenu.visibility = View.VISIBLE
                    }

                    override fun onPause() {
                    }

                    override fun onResume() {
                    }
                })
            }
        }

        // 关闭录屏悬浮框
        private fun stopRecording(handler: Handler, clickView: View) {
            // 将录屏质量档位重置为 1
            FennoNoRecordManager.quality = 1
            // A null token removes every pending runnable on this handler, so the timer stops
            // before the float's views are removed.
            handler.removeCallbacksAndMessages(null)
            // The tag must match setTag in showRecordFloat, or this dismiss will not find the
            // float.
            EasyFloat.dismiss("float_video_record", true)
        }

        // 结束录屏
        private fun finishRecording(recordPlay: LinearLayout, recordMenu: LinearLayout, finishBtn: ImageView, handler: Handler, clickView: View) {
            recordPlay.visibility = View.GONE
            recordMenu.visibility = View.VISIBLE
            FennoNoRecordManager.stopRecording()
            "录屏完成".showToast(finishBtn.context)
            // 停止Handler中的任务
            handler.removeCallbacksAndMessages(null)
        }

        // 显示录屏悬浮框
        private fun showRecordFloat(dialog: FennoNoBottomMenuDialog, clickView: View) {
            val targetActivity = dialog.activity
            EasyFloat.with(targetActivity)
                .setLayout(
                    layoutView = Ext.inflateView(R.layout.float_video_record),
                    invokeView = {
                        bindRecordFloat(dialog, it)
                    }
                )
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag("float_video_record")
                .setDragEnable(true)
                .setLocation(100, 380) // 设置悬浮框起始位置
                .show()
            FennoNoHttpRequest.doReport(3, "")
        }
    }
}

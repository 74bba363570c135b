package com.fennono.sdk.callback

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.calvitia.sdk.application.ApplicationLifecycleDelegate
import com.fennono.easyfloat.EasyFloat
import com.fennono.sdk.dialog.FennoNoBottomMenuDialog
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.utils.FennoNoGamePipManager
import com.fennono.sdk.utils.FennoNoLifecycleUtils
import com.zalvono.sdk.R

/**
 * The overlay in a guest app's process, on its activities' lifecycle: the first activity names the
 * guest (Ext.currentTag), each resumed activity becomes the top activity and gets the menu float,
 * whose tap opens the bottom menu. The guest's "command_<tag>" broadcast with command_id force_pip
 * moves the top activity's game view into the picture-in-picture float.
 */
class FennoNoApplicationLifecycleDelegate : ApplicationLifecycleDelegate, Application.ActivityLifecycleCallbacks {

    private val pipManager = FennoNoGamePipManager()

    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("command_id") == "force_pip") {
                FennoNoLifecycleUtils.getTopActivity()?.let { pipManager.attachActivity(it) }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (Ext.currentTag.isEmpty()) {
            Ext.currentTag = activity.packageName
            activity.applicationContext.registerReceiver(commandReceiver, IntentFilter("command_${Ext.currentTag}"))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        FennoNoLifecycleUtils.setTopActivity(activity)
        val tag = Ext.buildTag(activity, Ext.menuTag)
        if (EasyFloat.isShowing(tag)) return
        EasyFloat.with(activity)
            .setLayout(Ext.inflateView(R.layout.operate_window)) { view ->
                view.findViewById<android.view.View>(R.id.operate_float).setOnClickListener {
                    FennoNoBottomMenuDialog.show(activity.fragmentManager).showDialog()
                }
            }
            .setTag(tag)
            .setDragEnable(true)
            .setLocation(0, 300)
            .show()
    }

    override fun onActivityDestroyed(activity: Activity) {
        EasyFloat.dismiss(Ext.buildTag(activity, Ext.menuTag), true)
        if (FennoNoLifecycleUtils.getTopActivity() === activity) {
            FennoNoLifecycleUtils.setTopActivity(null)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}

package com.fennono.sdk

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.context.HostContext
import com.calvitia.sdk.model.PackageConfiguration
import com.calvitia.sdk.model.ResultParcel
import com.fennono.easyfloat.EasyFloat
import com.fennono.sdk.callback.FennoNoLinkerOperateListener
import com.fennono.sdk.dialog.FennoNoLangPressConfigDialog
import com.fennono.sdk.dialog.FennoNoLinkerRuleListDialog
import com.fennono.sdk.dialog.FennoNoOperateMenuDialog
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.ext.RuleConfigManager
import com.fennono.sdk.ext.buildTag
import com.fennono.sdk.model.FennoNoEventModel
import com.fennono.sdk.model.RecordBean
import com.fennono.sdk.utils.FennoNoExecutorService
import com.fennono.sdk.utils.FennoNoRuleSaveRestoreUtils
import com.zalvono.sdk.R
import com.zalvono.sdk.databinding.ClickItemGroupBinding
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * The overlay's facade over the engine (CalviTia): installs with the overlay's per-package hooks,
 * app control and configuration, and the auto-click panel.
 */
object FennoNoObject {

    private val installing: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Installs an APK into the virtual space, with the builder's settings (the overlay's delegates
     * among them) as the package configuration. While it runs, the APK's package counts as being
     * installed.
     */
    @JvmStatic
    fun installPackage(path: String, builder: FennoNoPackageBuilder?): ResultParcel {
        val packageName = HostContext.getApplicationContext().packageManager
            .getPackageArchiveInfo(path, 0)?.packageName
        packageName?.let { installing.add(it) }
        try {
            CalviTia.get().api.setPackageConfiguration(toPackageConfiguration(builder ?: FennoNoPackageBuilder()))
            return CalviTia.get().installPackage(path)
        } finally {
            packageName?.let { installing.remove(it) }
        }
    }

    private fun toPackageConfiguration(builder: FennoNoPackageBuilder): PackageConfiguration {
        val configBuilder = PackageConfiguration.Builder()
            .setApplicationLifecycleDelegate(builder.applicationLifecycleDelegateClassName)
            .setActivityCallbackDelegate(builder.activityCallbackDelegateClassName)
            .setAllowCreateShortcut(builder.isAllowCreateShortcut)
            .setAllowCreateDynamicShortcut(builder.isAllowCreateDynamicShortcut)
            .setEnableTraceAnr(builder.isEnableTraceAnr)
            .setEnableTraceNativeCrash(builder.isEnableTraceNativeCrash)
        builder.intentInterceptorClassName?.let { configBuilder.setIntentInterceptor(it) }
        builder.providerInterceptorClassNames?.forEach { (authority, className) ->
            configBuilder.putProviderInterceptor(authority, classOf(className))
        }
        builder.notificationInterceptorClassName?.let { configBuilder.setNotificationInterceptor(classOf(it)) }
        builder.eventInterceptorClassName?.let { configBuilder.setEventInterceptor(classOf(it)) }
        builder.deviceEnvOverriderClassName?.let { configBuilder.setDeviceEnvOverrider(classOf(it)) }
        builder.traceInterfaceClassName?.let { configBuilder.setTraceInterface(classOf(it)) }
        return configBuilder.build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> classOf(className: String): Class<out T> = Class.forName(className) as Class<out T>

    /** Stops the guest app the tag names (its package). */
    @JvmStatic
    fun killApp(tag: String) {
        CalviTia.get().api.forceStopApp(tag)
    }

    /** A broadcast through the engine, so guest processes' receivers get it. */
    @JvmStatic
    fun sendFennoNoBinderBroadcast(intent: Intent) {
        CalviTia.get().api.sendBroadcast(intent)
    }

    /** Applies the builder's settings over the engine's current configuration context. */
    @JvmStatic
    fun setFennoNoConfigurationContext(builder: FennoNoConfigContextBuilder) {
        val api = CalviTia.get().api
        api.applyConfiguration(builder.build(api.configurationContext))
    }

    @JvmStatic
    fun getFennoNoInstalledPackageNames(): List<String> = CalviTia.get().api.installedPackageNames

    @JvmStatic
    fun isFennoNoPackageInstallationInProgress(packageName: String): Boolean = installing.contains(packageName)

    /**
     * Shows the auto-click panel over the activity: add a point (single, double, long press or
     * slide), remove the last one, show or hide the points, the saved rules, play the rule or stop
     * (the points hidden while it plays), close.
     */
    @JvmStatic
    fun openLinker(activity: Activity) {
        val panelTag = Ext.buildTag(activity, "linker_panel")
        if (EasyFloat.isShowing(panelTag)) return
        val config = RuleConfigManager.getOrCreateConfig(activity)
        val binding = ClickItemGroupBinding.inflate(LayoutInflater.from(HostContext.getApplicationContext()))
        binding.addButton.setOnClickListener {
            FennoNoOperateMenuDialog.show(activity.fragmentManager, object : FennoNoLinkerOperateListener {
                override fun onSingleClick() = addPoint(activity, config, 1)
                override fun onDoubleClick() = addPoint(activity, config, 2)
                override fun onLongClick() {
                    FennoNoLangPressConfigDialog.show(activity.fragmentManager, config).showDialog()
                }
                override fun onSlideClick() = addPoint(activity, config, 4)
            }).showDialog()
        }
        binding.subtractButton.setOnClickListener {
            if (config.recordBeanList.isNotEmpty()) {
                showPoints(activity, config, ArrayList(config.recordBeanList.dropLast(1)))
            }
        }
        binding.eyeButton.setOnClickListener {
            config.visualStatus = !config.visualStatus
            showPoints(activity, config, config.recordBeanList)
        }
        binding.recordButton.setOnClickListener {
            FennoNoLinkerRuleListDialog.show(activity.fragmentManager, config).showDialog()
        }
        var player: Future<*>? = null
        binding.startStopButton.setOnClickListener {
            config.playStatus = !config.playStatus && config.recordBeanList.isNotEmpty()
            binding.startStopButton.setImageResource(if (config.playStatus) R.drawable.icon_stop else R.drawable.icon_start)
            for (tag in config.tagList) {
                if (config.playStatus) {
                    EasyFloat.hide(tag)
                    FennoNoLinkViewManager.resumeView(tag)
                } else {
                    if (config.visualStatus) EasyFloat.show(tag)
                    FennoNoLinkViewManager.pauseView(tag)
                }
            }
            player?.cancel(true)
            player = if (config.playStatus) play(activity, config) else null
        }
        binding.backButton.setOnClickListener {
            player?.cancel(true)
            config.playStatus = false
            removePoints(config)
            EasyFloat.dismiss(panelTag, true)
        }
        EasyFloat.with(activity)
            .setLayout(binding.root)
            .setTag(panelTag)
            .setDragEnable(true)
            .setLocation(0, 200)
            .show()
    }

    /** A new point of this click type in the middle of the screen (a slide ends 200px right of it). */
    private fun addPoint(activity: Activity, config: FennoNoLinkerConfig, type: Int) {
        val metrics = activity.resources.displayMetrics
        val bean = RecordBean().apply {
            name = (config.recordBeanList.size + 1).toString()
            this.type = type
            content = "linker$name".buildTag(activity)
            left = metrics.widthPixels / 2
            top = metrics.heightPixels / 2
            quality = left + 200
            rotation = top
        }
        showPoints(activity, config, ArrayList(config.recordBeanList + bean))
    }

    private fun showPoints(activity: Activity, config: FennoNoLinkerConfig, points: ArrayList<RecordBean>) {
        removePoints(config)
        FennoNoRuleSaveRestoreUtils.restoreRuleFloatWindows(activity, config, points)
    }

    private fun removePoints(config: FennoNoLinkerConfig) {
        for (tag in config.tagList) {
            EasyFloat.dismiss(tag, true)
            FennoNoLinkViewManager.removeView(tag)
        }
    }

    /** A tap's press, and the pause between the taps of a double click or the steps of a slide. */
    private const val TAP = 50L

    /**
     * Plays the rule's points in order on the single thread, round after round while it plays,
     * each touch event dispatched into the activity on its main thread.
     */
    private fun play(activity: Activity, config: FennoNoLinkerConfig): Future<*> {
        val executor = FennoNoExecutorService.getInstance()
        return executor.submit {
            try {
                while (config.playStatus) {
                    for (bean in ArrayList(config.recordBeanList)) {
                        for (event in toEvents(bean, config.size, executor)) {
                            Thread.sleep(event.delayTime)
                            activity.runOnUiThread {
                                val motion = MotionEvent.obtain(event.time1, event.time2, event.action,
                                    event.x.toFloat(), event.y.toFloat(), 0)
                                activity.dispatchTouchEvent(motion)
                                motion.recycle()
                            }
                        }
                    }
                }
            } catch (e: InterruptedException) {
                // stopped
            }
        }
    }

    /**
     * One point's touch events at its float's centre, the first endDown ms after the previous
     * point's: a tap, two taps, a press of endUp ms, or a slide to the second float's centre.
     * time1 is the gesture's down time, time2 the event's time, delayTime the wait before it.
     */
    private fun toEvents(bean: RecordBean, size: Int, executor: ExecutorService): List<FennoNoEventModel> {
        val events = ArrayList<FennoNoEventModel>()
        var time = SystemClock.uptimeMillis()
        var downTime = time
        fun add(action: Int, x: Int, y: Int, delay: Long) {
            time += delay
            if (action == MotionEvent.ACTION_DOWN) downTime = time
            events.add(FennoNoEventModel(x + size / 2, y + size / 2, action, executor, downTime, time, bean.content, delay))
        }
        add(MotionEvent.ACTION_DOWN, bean.left, bean.top, bean.endDown)
        when (bean.type) {
            2 -> {
                add(MotionEvent.ACTION_UP, bean.left, bean.top, TAP)
                add(MotionEvent.ACTION_DOWN, bean.left, bean.top, TAP)
                add(MotionEvent.ACTION_UP, bean.left, bean.top, TAP)
            }
            3 -> add(MotionEvent.ACTION_UP, bean.left, bean.top, bean.endUp)
            4 -> {
                for (i in 1..10) {
                    add(MotionEvent.ACTION_MOVE, bean.left + (bean.quality - bean.left) * i / 10,
                        bean.top + (bean.rotation - bean.top) * i / 10, TAP / 5)
                }
                add(MotionEvent.ACTION_UP, bean.quality, bean.rotation, 0)
            }
            else -> add(MotionEvent.ACTION_UP, bean.left, bean.top, TAP)
        }
        return events
    }
}

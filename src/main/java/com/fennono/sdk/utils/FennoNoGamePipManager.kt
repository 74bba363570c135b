package com.fennono.sdk.utils

import android.app.Activity
import android.opengl.GLSurfaceView
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.fennono.easyfloat.EasyFloat
import com.fennono.easyfloat.enums.ShowPattern
import com.fennono.easyfloat.enums.SidePattern
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.pine.PineManager
import com.fennono.sdk.view.FennoNoGameFloatWindowRl
import com.calvitia.sdk.context.HostContext
import com.calvitia.sdk.utils.HideApiUtils
import java.lang.reflect.InvocationTargetException

/**
 * Moves the game view found in an activity into a floating window and back. One instance keeps the
 * view, its old parent and its child index between those steps.
 */
class FennoNoGamePipManager {

    // 游戏视图
    var gameView: View? = null

    // 游戏视图父容器
    var gameViewParent: ViewGroup? = null

    // 游戏浮窗TAG
    var floatTag: String = "_"

    // 子视图索引
    var childIndex: Int = -1

    /**
     * 浮窗视图Lazy初始化
     */
    val floatView by lazy {
        val context = HostContext.getApplicationContext()
        FennoNoGameFloatWindowRl(context) { showFloat() }
    }

    /**
     * 关闭浮窗并将游戏视图放回原父容器
     */
    fun showFloat() {
        // Does nothing unless a float tagged floatTag is showing, so a call before attachActivity
        // or a repeated call changes nothing.
        if (isFloatShowing()) {
            EasyFloat.dismiss(floatTag, true)
            gameView?.also { view ->
                floatView.removeGameView(view)
                gameViewParent?.also {
                    // Reinserts the view at its recorded index so sibling order matches what it
                    // was before removal; an index of -1 appends at the end.
                    it.addView(view, childIndex)
                    if (gameView is SurfaceView && gameView !is GLSurfaceView) {
                        val bean =
                            FennoNoPipManager.getInstance().getSurfaceViewHook()
                        if (bean?.isHookPause == true) {

                            // The pause hook installed in handleGameView is removed first, then
                            // each listed method is called on the parent.
                            PineManager.unhookPause()

                            // hookPauseMethods is a semicolon-separated list of no-argument method
                            // names. An empty entry fails lookup and is only logged.
                            val split = bean.hookPauseMethods.split(";")
                            for (s in split) {
                                invokeHiddenMethod(gameViewParent!!, s)
                            }
                        }
                    }
                }
            }
        }
    }

    var resumeCallback: (() -> Unit)? = null

    /**
     * One-shot: the callback is cleared after it runs, so the view is resumed at most once per
     * float layout.
     */
    fun runResumeCallback() {
        resumeCallback?.invoke()
        resumeCallback = null
    }

    /**
     * 浮窗是否显示
     */
    fun isFloatShowing(): Boolean {
        return EasyFloat.isShowing(floatTag)
    }

    /**
     * 恢复游戏视图显示
     */
    fun resumeGameView(view: View) {
        // The delay applies only to GLSurfaceView; other view types resume at once.
        val time = FennoNoPipManager.getInstance().getDelayResumeTime()
        if (view is SurfaceView) {
            if (view is GLSurfaceView) {
                HostContext.getMainHandler().postDelayed(
                    { view.onResume() },
                    time
                )
            } else {
                invokeHiddenMethod(view, "onResume")
            }
        } else if (view is WebView) {
            view.onResume()
        } else if (FennoNoViewTreeManager.isTbsWebView(view)) {
            var clazz: Class<*>? = view.javaClass
            // Walks up to the class named com.tencent.smtt.sdk.WebView, because getDeclaredMethod
            // does not see inherited methods. If the chain never reaches that class, clazz ends as
            // null and nothing is called.
            while (clazz != null && clazz != Class.forName("com.tencent.smtt.sdk.WebView", false, view.javaClass.classLoader)) {
                clazz = clazz.superclass
            }
            if (clazz != null) {
                val onResumeMethod = clazz.getDeclaredMethod("onResume")
                onResumeMethod.isAccessible = true
                onResumeMethod.invoke(view)
            }


        } else {
            invokeHiddenMethod(view, "onResume")
        }
    }

    /**
     * 附加到Activity
     * @param activity Activity
     */
    fun attachActivity(activity: Activity) {
        // The tag is per activity class, so two instances of one activity share the same float
        // tag.
        floatTag = activity::class.java.name + "_GameFloat"
        val rootView: View = activity.window.decorView
        val start = System.currentTimeMillis()
        val view: View? = FennoNoViewTreeManager.findTargetView(rootView)
        view?.also {
            gameView = it
            FennoNoLog.debug(">>>>>>>>>>>>>>>>>>>>>>>>>findTargetView ${describeView(it)} $activity ${System.currentTimeMillis() - start}")
            handleGameView(gameView!!, activity)
        }
    }

    /**
     * 暂停游戏视图
     */
    fun pauseGameView(view: View) {
        // GLSurfaceView and WebView expose onPause publicly. Other views go through reflection,
        // and a failure there is only logged.
        if (view is GLSurfaceView) {
            view.onPause()
        } else if (view is WebView) {
            view.onPause()
        } else {
            invokeHiddenMethod(view, "onPause")
        }
    }

    /**
     * 描述视图
     */
    fun describeView(view: View): String {
        // GLSurfaceView must be checked before SurfaceView because it is a subclass. The Tbs check
        // runs before the WebView check.
        return when {
            view is GLSurfaceView -> {
                "GLSurfaceView ${view.javaClass.name}"
            }

            view is SurfaceView -> {
                "SurfaceView ${view.javaClass.name}"
            }

            FennoNoViewTreeManager.isTbsWebView(view) -> {
                "tencent WebView ${view.javaClass.name}"
            }

            view is WebView -> {
                "WebView ${view.javaClass.name}"
            }

            else -> {
                "未知：${view.javaClass.name}"
            }
        }
    }

    /**
     * 处理游戏视图
     */
    fun handleGameView(view: View, activity: Activity) {

        try {
            // The cast throws if the parent is not a ViewGroup. The catch below logs it, and no
            // float is built.
            val viewParent = view.parent as ViewGroup
            // The index is recorded before the view is removed so that showFloat can restore it at
            // the same position.
            childIndex = viewParent.indexOfChild(view)
            gameViewParent = viewParent
            FennoNoLog.debug(">>>>>>>>>>>>>>> gameViewParent ${gameViewParent?.javaClass?.name}")
            if (view is SurfaceView) {
                if (view is GLSurfaceView) {
                    PineManager.hookGlSurfaceView()
                } else {
                    val bean =
                        FennoNoPipManager.getInstance().getSurfaceViewHook()
                    if (bean?.isHookPause == true) {
                        PineManager.hookPause(
                            gameViewParent?.javaClass,
                            bean.hookPauseClass,
                            bean.hookPauseMethods
                        )
                    }
                }
                if (FennoNoPipManager.getInstance().isFixed()) {
                    // Fixes the surface buffer at the current on-screen size so it keeps that size
                    // inside the float.
                    view.holder.setFixedSize(view.width, view.height)
                }
            } else if (view is WebView) {
                configureWebView(view)
            }
            // 暂停游戏视图
            pauseGameView(view)
            // 移除游戏视图
            gameViewParent?.removeView(view)
            // Kept hidden until the float layout callback makes it visible.
            floatView.visibility = View.GONE
            floatView.addGameView(view)


            EasyFloat.with(activity).also { with ->
                with.setLayout(floatView) {
                    // Resuming is deferred. It runs only when runResumeCallback is called.
                    resumeCallback = {
                        resumeGameView(view)
                    }

                    // The true argument moves the task back even when this activity is not its
                    // root.
                    activity.moveTaskToBack(true)

                    floatView.visibility = View.VISIBLE
                }
            }.also { build ->
                build.setTag(floatTag)
                    .hasEditText(true)
                    .setAnimator(null)
                    .setDragEnable(true)
                    .setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            }.also { build ->
                build.setShowPattern(ShowPattern.ALL_TIME)
                    .setImmersionStatusBar(true)
                    .setSidePattern(SidePattern.SIDE_GAME_DRAWER)
                    .registerCallback {
                        drawerSlide { state, offset ->
                            floatView.updateSideIcons(state, offset)
                        }
                    }
            }.show()
        } catch (e: Exception) {
            FennoNoLog.debug(">>>>>>>>>>>>>>> handleGameView异常 ${e.message}")

        }
    }

    /**
     * 配置WebView
     */
    fun configureWebView(view: WebView) {

        try {
            // setInitialScale takes a percentage, and 0 means the WebView default.
            view.setInitialScale(FennoNoPipManager.getInstance().getWebScale())

            view.settings.javaScriptEnabled = true
            view.settings.setSupportZoom(true)
            view.settings.useWideViewPort = true
            view.settings.builtInZoomControls = true
            view.settings.displayZoomControls = false
            view.settings.loadWithOverviewMode = true
            view.settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        } catch (e: Exception) {
            FennoNoLog.debug(">>>>>>>>>>>>>>handlerWebView 异常 ${e.message}")
        }
        // The Tbs view gets the same setting values, applied by method name through reflection.
        if (FennoNoViewTreeManager.isTbsWebView(view)) {
            try {
                // getSettings is non-void, so its result is returned. The call yields null if the
                // method is not declared on the view's own class.
                val settings = invokeHiddenMethod(view, "getSettings")
                settings?.also {
                    it.javaClass.getDeclaredMethod(
                        "setJavaScriptEnabled",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, true)
                    it.javaClass.getDeclaredMethod(
                        "setSupportZoom",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, true)
                    it.javaClass.getDeclaredMethod(
                        "setUseWideViewPort",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, true)
                    it.javaClass.getDeclaredMethod(
                        "setBuiltInZoomControls",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, true)
                    it.javaClass.getDeclaredMethod(
                        "setDisplayZoomControls",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, false)
                    it.javaClass.getDeclaredMethod(
                        "setLoadWithOverviewMode",
                        Boolean::class.javaPrimitiveType
                    ).invoke(it, true)

                    // The LayoutAlgorithm enum is found as a nested class of the settings class,
                    // and its constant is matched by name.
                    for (clazz in it.javaClass.declaredClasses) {
                        if (clazz.simpleName == "LayoutAlgorithm") {
                            val instance = clazz.enumConstants as Array<Enum<*>>
                            for (constant in instance) {
                                if (constant.name == "SINGLE_COLUMN") {
                                    it.javaClass.getDeclaredMethod("setLayoutAlgorithm", constant.javaClass)
                                        .invoke(it, constant)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                FennoNoLog.debug(">>>>>>>>>>>>>>handlerTxWebView 异常 ${e.message}")

            }
        }
    }

    /**
     * 调用隐藏方法
     * @param view View
     * @param method String
     */
    fun invokeHiddenMethod(view: View, method: String): Any? {
        try {
            // Hidden-API restrictions are lifted before the reflective lookup. Only methods
            // declared on the runtime class itself are found.
            HideApiUtils.unsealHiddenApi()
            val method = view.javaClass.getDeclaredMethod(method)
            method.isAccessible = true
            // A void method returns null, the same as a failed call, so callers cannot tell the
            // two apart.
            return if (method.returnType == Void.TYPE) {
                method.invoke(view)
                null
            } else {
                method.invoke(view)
            }
        } catch (e: NoSuchMethodException) {
            FennoNoLog.debug(">>>>>>>>>>>>执行$method NoSuchMethodException 异常 ${e.message}")
        } catch (e: IllegalAccessException) {
            FennoNoLog.debug(">>>>>>>>>>>>执行$method IllegalAccessException 异常 ${e.message}")
        } catch (e: InvocationTargetException) {
            FennoNoLog.debug(">>>>>>>>>>>>执行$method InvocationTargetException 异常 ${e.message}")
        }
        return null
    }
}

/*
 * Searches a view hierarchy breadth-first for the view that holds the content. findTargetView
 * first tries findSpecialView: a view whose class name equals the name set on FennoNoPipManager, a
 * GLSurfaceView, or a WebView. If none is found it falls back to findFirstLeafView. isTbsWebView
 * lets both searches treat a WebView class loaded by name like the platform WebView.
 * invokeNoArgMethod calls a public no-argument WebView method chosen by name at run time.
 */
package com.fennono.sdk.utils

import android.opengl.GLSurfaceView
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.util.LinkedList

object FennoNoViewTreeManager {
    fun findTargetView(root: View): View? {
        val specialView = findSpecialView(root)
        if (specialView != null) {
            return specialView
        }
        return findFirstLeafView(root)
    }
    
    /**
     * Loads the class through the view's own class loader without initializing it. If loading
     * fails, it falls back to comparing class names as text.
     */
    fun isTbsWebView(view: View): Boolean {
        return try {
            val tbsWebViewClazz =
                Class.forName("com.tencent.smtt.sdk.WebView", false, view.javaClass.classLoader)
            tbsWebViewClazz.isAssignableFrom(view.javaClass)
        } catch (e: Exception) {
            view.javaClass.name.contains("com.tencent.smtt.sdk.WebView")
        }
    }
    
    private fun findSpecialView(view: View): View? {
        val linkedList = LinkedList<View>()
        linkedList.add(view)
        var surfaceView: SurfaceView? = null
        // A blank name turns off the exact-class match, both here and in findFirstLeafView.
        val gameViewName = FennoNoPipManager.getInstance().getExactViewName()
        while (linkedList.isNotEmpty()) {
            val poll = linkedList.poll()
            if (gameViewName.isNotBlank() && poll.javaClass.name == gameViewName) {
                return poll
            }
            // GLSurfaceView extends SurfaceView, so this check must come before the SurfaceView
            // case below. If it didn't, a GL view would only be remembered, not returned at once.
            if (poll is GLSurfaceView) {
                return poll
            }
            if (poll != null && (poll is WebView || isTbsWebView(poll))) {
                return poll
            }
            if (poll is SurfaceView) {
                // Overwritten at each match, so the last SurfaceView in breadth-first order is
                // returned, and only if no earlier check returned first.
                surfaceView = poll
            }
            if (poll is ViewGroup) {
                for (i in 0 until poll.childCount) {
                    linkedList.add(poll.getChildAt(i))
                }
            }
        }
        return surfaceView
    }
    
    /**
     * 遍历view树找到第一个WebView
     */
    fun findWebView(view: View): View? {
        val linkedList = LinkedList<View>()
        linkedList.add(view)
        while (linkedList.isNotEmpty()) {
            val poll = linkedList.poll()
            if (poll == null) {
                continue
            }
            // Breadth-first, so a WebView at a shallower depth wins over a deeper one that comes
            // earlier in child order.
            if (poll is WebView || isTbsWebView(poll)) {
                return poll
            }
            if (poll is ViewGroup) {
                for (i in 0 until poll.childCount) {
                    linkedList.add(poll.getChildAt(i))
                }
            }
        }
        return null
    }
    
    /**
     * 遍历view树，找到第一个不是ViewGroup的view
     */
    fun findFirstLeafView(view: View): View? {
        val linkedList = LinkedList<View>()
        linkedList.add(view)
        val gameViewName = FennoNoPipManager.getInstance().getExactViewName()
        while (linkedList.isNotEmpty()) {
            val poll = linkedList.poll()
            if (gameViewName.isNotBlank() && poll.javaClass.name == gameViewName) {
                return poll
            }
            // Breadth-first, so the shallowest leaf wins. For root[B[c], d] the queue visits root,
            // B, d, and d is returned before c. The result is null only if every group is empty.
            if (poll !is ViewGroup) {
                return poll
            }
            for (i in 0 until poll.childCount) {
                linkedList.add(poll.getChildAt(i))
            }
        }
        return null
    }
    
    /**
     * 调用无参方法
     */
    fun invokeNoArgMethod(webView: WebView, methodName: String) {
        try {
            val webViewClass = WebView::class.java
            // getMethod finds public methods, including inherited ones. A missing name such as a
            // misspelled "onResume" throws, and that is caught below.
            val onResumeMethod = webViewClass.getMethod(methodName)
            onResumeMethod.setAccessible(true)
            onResumeMethod.invoke(webView)
        } catch (e: Exception) {
            // Every failure is printed and swallowed, so callers get no signal that the call did
            // not happen.
            e.printStackTrace()
        }
    }
    
    
}

/*
 * Keeps one FennoNoLinkView per string tag in a process-wide concurrent map: views are created on
 * add, shown or hidden by tag, and detached and dropped on remove.
 */
package com.fennono.sdk

import android.annotation.SuppressLint
import android.content.Context
import com.fennono.sdk.view.FennoNoLinkView
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object FennoNoLinkViewManager {
    private val viewsByTag = ConcurrentHashMap<String, FennoNoLinkView>()

    fun getViewMapping(): ConcurrentHashMap<String, FennoNoLinkView> {
        // Returns the live map, not a copy.
        return viewsByTag
    }

    fun getView(tag: String): FennoNoLinkView? {
        return viewsByTag[tag]
    }

    fun resumeView(tag: String) {
        val view = getView(tag)
        view?.hide()
    }

    fun pauseView(tag: String) {
        val view = getView(tag)
        view?.show()
    }

    fun addView(context: Context, tag: String) {
        // A repeated tag keeps the first view and ignores the new context.
        if (viewsByTag.containsKey(tag)) return
        val view = FennoNoLinkView(context)
        view.tag = tag
        viewsByTag[tag] = view
    }

    fun removeView(tag: String) {
        getView(tag)?.removeView()
        viewsByTag.remove(tag)
    }
}

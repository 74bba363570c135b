/*
 * Rebuilds saved rules as EasyFloat point windows, one per record, from the list of RecordBean
 * objects kept in FennoNoLinkerConfig. restoreRuleFloatWindows resets the play flag and tag list,
 * installs the new list, then shows a float for each record according to its type. Type 4 also
 * registers a link view with FennoNoLinkViewManager and shows a second float for its far end. Each
 * float's dragEnd callback writes its new location back into the shared record list. The layout
 * handlers fill in the label and config.size, and for linked pairs they move the link's ends.
 */
package com.fennono.sdk.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fennono.easyfloat.EasyFloat
import com.fennono.easyfloat.interfaces.OnFloatAnimator
import com.fennono.sdk.FennoNoLinkViewManager
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.ext.buildTag
import com.fennono.sdk.ext.runOnGlobalLayout
import com.fennono.sdk.log.FennoNoLog
import com.fennono.sdk.model.RecordBean
import com.zalvono.sdk.R

object FennoNoRuleSaveRestoreUtils {

    /**
     * Replays the records already in config, so restoreList and config.recordBeanList are the same
     * list when the assignment in restoreRuleFloatWindows runs.
     */
    fun restoreRules(context: Activity, config: FennoNoLinkerConfig, call: (() -> Unit)? = null) {
        restoreRuleFloatWindows(context, config, config.recordBeanList, call)
    }

    fun restoreRuleFloatWindows(context: Activity, config: FennoNoLinkerConfig,
                                restoreList: ArrayList<RecordBean>, call: (() -> Unit)? = null) {
        FennoNoLog.debug(">>>>>>>>>>>>>>>>>> restore")
        // Play status is set to false before any float is created, so the rebuilt floats start out
        // not playing.
        config.playStatus = false
        // After the clear, tagList holds only the tags added in this pass, in record order, with
        // two entries for each type 4 record.
        config.tagList.clear()
        // Assignment shares the list rather than copying it, so position writes made later by the
        // dragEnd callbacks also show up in the caller's restoreList.
        config.recordBeanList = restoreList
        // 遍历生成
        for (item in config.recordBeanList) {
            // The type selects the float type: 1 to 3 make one point float and 4 makes a linked pair.
            // Any other value makes no float, but that record still counts toward ruleNumber.
            when (item.type) {
                1 -> {
                    // The tag comes from the record name, so records with equal names give
                    // buildTag the same input, for example "linker3" for name "3".
                    val tag = "linker${item.name}".buildTag(context)
                    config.tagList.add(tag)
                    EasyFloat.with(context)
                        .setLayout(Ext.inflateView(R.layout.point)) {
                            onPointViewLaidOutFirst(config, item, it)
                        }
                        .setTag(tag)
                        .setLinkerConfig(config)
                        .setLocation(item.left, item.top)
                        .setAnimator(null as OnFloatAnimator?)
                        .registerCallback {
                            // On this callback, the pair returned by EasyFloat.getLocation(tag) is saved
                            // into left and top, the same fields used to place the float
                            // above.
                            dragEnd { _ ->
                                val point = EasyFloat.getLocation(tag)
                                // Scans the whole list instead of updating item alone, so every
                                // record with the same name gets the dragged position, for example
                                // all records named "2".
                                config.recordBeanList.forEach { item2 ->
                                    if (item2.name == item.name) {
                                        item2.left = point[0]
                                        item2.top = point[1]
                                    }
                                }
                            }
                        }
                        .show()
                }
                // Behaves the same as type 1 apart from the layout handler, and that handler has
                // the same body.
                2 -> {
                    val tag = "linker${item.name}".buildTag(context)
                    config.tagList.add(tag)
                    EasyFloat.with(context)
                        .setLayout(Ext.inflateView(R.layout.point)) {
                            onPointViewLaidOut(config, item, it)
                        }
                        .setTag(tag)
                        .setAnimator(null as OnFloatAnimator?)
                        .setLinkerConfig(config)
                        .setLocation(item.left, item.top)
                        .registerCallback {
                            dragEnd { _ ->
                                val point = EasyFloat.getLocation(tag)
                                config.recordBeanList.forEach { item2 ->
                                    if (item2.name == item.name) {
                                        item2.left = point[0]
                                        item2.top = point[1]
                                    }
                                }
                            }
                        }
                        .show()
                }
                // Same flow again with its own layout handler, and that handler also has the same
                // body as the other two point handlers.
                3 -> {
                    val tag = "linker${item.name}".buildTag(context)
                    config.tagList.add(tag)
                    EasyFloat.with(context)
                        .setLayout(Ext.inflateView(R.layout.point)) {
                            onPointViewLaidOutAgain(config, item, it)
                        }
                        .setTag(tag)
                        .setLocation(item.left, item.top)
                        .setLinkerConfig(config)
                        .setAnimator(null as OnFloatAnimator?)
                        .registerCallback {
                            dragEnd { _ ->
                                val point = EasyFloat.getLocation(tag)
                                config.recordBeanList.forEach { item2 ->
                                    if (item2.name == item.name) {
                                        item2.left = point[0]
                                        item2.top = point[1]
                                    }
                                }
                            }
                        }
                        .show()
                }
                4 -> {
                    val tag = "linker${item.name}".buildTag(context)
                    // The "linkert" prefix keeps the end float's tag apart from the start float's,
                    // so name "5" gives "linker5" and "linkert5" before buildTag.
                    val tagt = "linkert${item.name}".buildTag(context)
                    config.tagList.add(tag)
                    config.tagList.add(tagt)
                    // The link view is registered under the start tag before either float is
                    // shown, so both layout handlers can look it up with getView(tag).
                    FennoNoLinkViewManager.addView(context, tag)
                    EasyFloat.with(context)
                        .setLayout(Ext.inflateView(R.layout.point)) {
                            onLinkViewLaidOut(config, item, tag, it)
                        }
                        .setTag(tag)
                        .setLinkerConfig(config)
                        .setAnimator(null as OnFloatAnimator?)
                        .setLocation(item.left, item.top)
                        .registerCallback {
                            dragEnd { t ->
                                val point = EasyFloat.getLocation(tag)
                                config.recordBeanList.forEach { item2 ->
                                    if (item2.name == item.name) {
                                        item2.left = point[0]
                                        item2.top = point[1]
                                    }
                                }
                            }
                        }
                        .show()
                    // The end float of the pair is placed at quality and rotation used as x and y,
                    // not at left and top.
                    EasyFloat.with(context)
                        .setAnimator(null as OnFloatAnimator?)
                        .setLayout(Ext.inflateView(R.layout.point)) {
                            // Both tags are passed because this handler reads the end float's
                            // location but moves the link view stored under the start tag.
                            onLinkTextViewLaidOut(config, item, tagt, tag, it)
                        }
                        .setTag(tagt)
                        .setLinkerConfig(config)
                        .setLocation(item.quality, item.rotation)
                        .registerCallback {
                            // The second float's pair is kept in quality and rotation, so it does
                            // not overwrite the first float's left and top.
                            dragEnd { t ->
                                val point = EasyFloat.getLocation(tagt)
                                config.recordBeanList.forEach { item2 ->
                                    if (item2.name == item.name) {
                                        item2.quality = point[0]
                                        item2.rotation = point[1]
                                    }
                                }
                            }
                        }
                        .show()
                }
                else -> {
                    // do nothing
                }
            }
        }
        // Counts every record, including those whose type created no float.
        config.ruleNumber = config.recordBeanList.size
        // Runs after the loop has issued every show call and ruleNumber has been set, so the
        // caller sees the final count.
        call?.invoke()
    }

    /**
     * Fills the point's label with the record name. config.size is shared, so each laid-out float
     * overwrites it and the last one wins.
     */
    fun onPointViewLaidOutFirst(config: FennoNoLinkerConfig, recordBean: RecordBean, view: View) {
        config.size = view.measuredWidth
        view.findViewById<TextView>(R.id.num).text = recordBean.name
    }

    fun onPointViewLaidOutAgain(config: FennoNoLinkerConfig, recordBean: RecordBean, view: View) {
        config.size = view.measuredWidth
        view.findViewById<TextView>(R.id.num).text = recordBean.name
    }

    /**
     * Same body as the other two point handlers; only the type that calls it differs.
     */
    fun onPointViewLaidOut(config: FennoNoLinkerConfig, recordBean: RecordBean, view: View) {
        config.size = view.measuredWidth
        view.findViewById<TextView>(R.id.num).text = recordBean.name
    }

    /**
     * The start of the link is moved only inside runOnGlobalLayout, after layout, so
     * EasyFloat.getLocation(tag) gives the float's placed position.
     */
    fun onLinkViewLaidOut(config: FennoNoLinkerConfig, recordBean: RecordBean, tag: String, view: View) {
        config.size = view.measuredWidth
        view.findViewById<TextView>(R.id.num).text = recordBean.name
        view.runOnGlobalLayout {
            val point = EasyFloat.getLocation(tag)
            // The safe call makes this a no-op when no link view is registered under tag; the
            // view's measured width is passed along with the x and y pair.
            FennoNoLinkViewManager.getView(tag)?.moveStart(point[0],
                point[1], view.measuredWidth)
        }
    }

    /**
     * Mirror of onLinkViewLaidOut for the end float: it takes the location from tagt and calls
     * moveEnd on the link view stored under tag.
     */
    fun onLinkTextViewLaidOut(config: FennoNoLinkerConfig, recordBean: RecordBean,
                              tagt: String, tag: String, view: View) {
        config.size = view.measuredWidth
        view.findViewById<TextView>(R.id.num).text = recordBean.name
        // Also deferred until layout, so the end float's location is read only after it has been
        // placed.
        view.runOnGlobalLayout {
            val point = EasyFloat.getLocation(tagt)
            FennoNoLinkViewManager.getView(tag)?.moveEnd(point[0],
                point[1], view.measuredWidth)
        }
    }
}

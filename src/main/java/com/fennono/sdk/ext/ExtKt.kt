/*
 * Kotlin extension helpers that log, toast or float a String, prefix a tag with an Activity class
 * name, convert between dp and px with the host application's display density, and run a block on
 * a view's global layout.
 */
@file:JvmName("ExtKt")

package com.fennono.sdk.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.fennono.easyfloat.EasyFloat
import com.fennono.sdk.log.FennoNoLog
import com.calvitia.sdk.context.HostContext
import kotlin.math.roundToInt

public fun String.printBanner() {
    FennoNoLog.debug(">>>>>>>>>>>>>>>>>>>>> $this")
}
public fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

public fun String.showFloatWindow() {
    EasyFloat.showMessage(this)
}
public fun String.showFloatMessage() {
    EasyFloat.showMessage(this)
}

public fun String.buildTag(context: Activity): String {
    return context.javaClass.name + "-" + this
}
public fun Float.dpToPx(): Int {
    // Multiplies by the density and rounds, so at density 2.75 the value 2f becomes 5.5, which
    // rounds to 6.
    return (this * HostContext.getApplicationContext().resources.displayMetrics.density).roundToInt()
}
public fun Float.pxToDp(): Int {
    return (this / HostContext.getApplicationContext().resources.displayMetrics.density).roundToInt()
}
public fun View.runOnGlobalLayout(onGlobalLayout: () -> Unit): Unit {
    // Nothing here removes the listener, so the block also runs on each later global layout pass.
    viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayout() }
}
public fun String.showFloatText() {
    EasyFloat.showMessage(this)
}

package com.fennono.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager

/**
 * The line of a slide rule, from its start point float to its end point float: a full-screen,
 * untouchable overlay, added to the window manager when first shown or moved.
 */
class FennoNoLinkView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF00BCC6")
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var added = false
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f

    fun show() {
        visibility = VISIBLE
        if (added) return
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        windowManager.addView(this, params)
        added = true
    }

    fun hide() {
        visibility = GONE
    }

    fun removeView() {
        if (!added) return
        windowManager.removeViewImmediate(this)
        added = false
    }

    /** x, y: the start float's top-left corner; size: its width, so the line starts at its centre. */
    fun moveStart(x: Int, y: Int, size: Int) {
        startX = x + size / 2f
        startY = y + size / 2f
        show()
        invalidate()
    }

    fun moveEnd(x: Int, y: Int, size: Int) {
        endX = x + size / 2f
        endY = y + size / 2f
        show()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(startX, startY, endX, endY, paint)
    }
}

/*
 * Draws its children inside a rounded rectangle the size of the view, with a corner radius of
 * 12dp. onLayout rebuilds the clip path whenever the bounds change, and dispatchDraw applies it
 * before the children draw. It also intercepts all touch events, so children never get touches and
 * click handling stays with this container.
 */
package com.fennono.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.fennono.sdk.ext.dpToPx

class FennoNoGameFloatWindowContainerFl : FrameLayout {
    
    private val clipPath: Path = Path()
    private val radiusLazy by lazy {
        12f.dpToPx()
    }
    
    constructor(context: Context) : super(context) {
        initialize()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initialize()
    }
    
    fun initialize() {
        // 视图的初始化代码
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Interception means the container's own click listener handles the taps on the game view
        // inside it.
        return true
    }
    
    fun getRadius(): Int {
        return radiusLazy
    }
    
    override fun dispatchDraw(canvas: Canvas) {
        // Clipping here, before super draws the children, is what keeps their content inside the
        // rounded corners.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }
    
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reset first so the new rectangle replaces the old one, instead of being added next to it
        // after a resize.
        clipPath.reset()
        clipPath.addRoundRect(
            0F, 0F, this.width.toFloat(), this.height.toFloat(),
            getRadius().toFloat() * 1f,
            getRadius().toFloat() * 1f,
            Path.Direction.CW
        )
    }
}

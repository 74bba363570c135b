/*
 * A FrameLayout that keeps every touch that reaches it, so touches on empty areas never fall
 * through to the views behind it.
 */
package com.fennono.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class FennoNoFrameLayout : FrameLayout {
    
    /**
     * The !! makes a null context throw NullPointerException at construction.
     */
    constructor(context: Context?) : super(context!!)
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )
    
    /**
     * 消费所有到达本view的触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true claims the whole gesture, from ACTION_DOWN on, so the parent never gets
        // it.
        return true
    }
    
}

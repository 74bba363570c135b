// Stand-in for the overlay SDK's bundled, modified copy of EasyFloat (not served by any registry):
// floats on the WindowManager, built with a Builder, kept by tag, draggable, with a drag-end and a
// side-drawer callback.
package com.fennono.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.fennono.easyfloat.enums.ShowPattern
import com.fennono.easyfloat.enums.SidePattern
import com.fennono.easyfloat.interfaces.OnFloatAnimator
import com.fennono.sdk.ext.FennoNoLinkerConfig
import java.util.concurrent.ConcurrentHashMap

class EasyFloat {

    companion object {
        /** drawerSlide states: a side drawer shown at the left or the right, or the drawers going. */
        const val DRAWER_LEFT = 1
        const val DRAWER_RIGHT = 2
        const val DRAWER_SLIDING = 0

        private const val MESSAGE_TAG = "EasyFloat_message"
        private val floats = ConcurrentHashMap<String, FloatWindow>()
        private var appContext: Context? = null

        @JvmStatic
        fun with(context: Context?): Builder {
            context?.applicationContext?.let { appContext = it }
            return Builder(context)
        }

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String?, force: Boolean = false) {
            floats.remove(tag ?: return)?.remove()
        }

        /** Hides the float and shows it again, keeping it in place. */
        @JvmStatic
        fun hide(tag: String?) {
            floats[tag ?: return]?.view?.visibility = View.GONE
        }

        @JvmStatic
        fun show(tag: String?) {
            floats[tag ?: return]?.view?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun isShowing(tag: String?): Boolean = tag != null && floats.containsKey(tag)

        /** The float's top-left corner on the screen, [x, y]; [0, 0] for an unknown tag. */
        @JvmStatic
        fun getLocation(tag: String?): IntArray {
            val float = floats[tag ?: ""] ?: return intArrayOf(0, 0)
            return intArrayOf(float.params.x, float.params.y)
        }

        /** A text float over every screen, replacing the previous message (once any float was built). */
        @JvmStatic
        fun showMessage(text: String) {
            val context = appContext ?: return
            dismiss(MESSAGE_TAG)
            with(context).setLayout(TextView(context).apply { this.text = text })
                .setTag(MESSAGE_TAG).setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.CENTER).show()
        }

        internal fun put(tag: String, float: FloatWindow) {
            floats.put(tag, float)?.remove()
        }
    }

    class Callbacks {
        internal var drawerSlide: ((Int, Float) -> Unit)? = null
        internal var dragEnd: ((View) -> Unit)? = null

        fun drawerSlide(action: (state: Int, offset: Float) -> Unit) {
            drawerSlide = action
        }

        fun dragEnd(action: (view: View) -> Unit) {
            dragEnd = action
        }
    }

    class Builder(internal val context: Context?) {
        internal var layoutView: View? = null
        internal var invokeView: ((View) -> Unit)? = null
        internal var tag: String? = null
        internal var hasEditText = false
        internal var dragEnable = true
        internal var gravity = Gravity.TOP or Gravity.START
        internal var offsetX = 0
        internal var offsetY = 0
        internal var showPattern = ShowPattern.CURRENT_ACTIVITY
        internal var sidePattern = SidePattern.DEFAULT
        internal var immersionStatusBar = false
        internal var linkerConfig: FennoNoLinkerConfig? = null
        internal val callbacks = Callbacks()

        fun setLayout(layoutView: View, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutView = layoutView
            this.invokeView = invokeView
        }

        fun setTag(tag: String?) = apply { this.tag = tag }
        fun hasEditText(hasEditText: Boolean) = apply { this.hasEditText = hasEditText }
        fun setAnimator(animator: OnFloatAnimator?) = this
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }
        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }

        /** The float shows only while the linker config's points are visible. */
        fun setLinkerConfig(config: FennoNoLinkerConfig) = apply { this.linkerConfig = config }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLocation(x: Int, y: Int) = setGravity(Gravity.TOP or Gravity.START, x, y)

        fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

        /** Adds the float; without a context or a layout nothing shows. */
        fun show() {
            val view = layoutView ?: return
            val context = context ?: return
            val float = FloatWindow(this, context, view)
            put(tag ?: view.javaClass.name, float)
            float.add()
        }
    }

    internal class FloatWindow(private val builder: Builder, context: Context, val view: View) {
        private val windowManager: WindowManager =
            (if (builder.showPattern == ShowPattern.CURRENT_ACTIVITY && context is Activity) context
            else context.applicationContext ?: context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            type = if (builder.showPattern == ShowPattern.ALL_TIME || context !is Activity)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                (if (builder.hasEditText) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) or
                (if (builder.immersionStatusBar) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else 0)
            gravity = Gravity.TOP or Gravity.START
        }
        private val screen = context.resources.displayMetrics

        @SuppressLint("ClickableViewAccessibility")
        fun add() {
            // The gravity and its offsets become an absolute top-left position, so locations read
            // back and set again name the same place.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val out = Rect()
            Gravity.apply(builder.gravity, view.measuredWidth, view.measuredHeight,
                Rect(0, 0, screen.widthPixels, screen.heightPixels), builder.offsetX, builder.offsetY, out)
            params.x = out.left
            params.y = out.top
            if (builder.linkerConfig?.visualStatus == false) view.visibility = View.GONE
            if (builder.dragEnable) view.setOnTouchListener(DragListener())
            windowManager.addView(view, params)
            builder.invokeView?.invoke(view)
        }

        fun remove() {
            try {
                windowManager.removeViewImmediate(view)
            } catch (e: Exception) {
                // already gone
            }
        }

        private inner class DragListener : View.OnTouchListener {
            private var lastX = 0f
            private var lastY = 0f
            private var moved = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        moved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = (event.rawX - lastX).toInt()
                        val dy = (event.rawY - lastY).toInt()
                        if (!moved && dx == 0 && dy == 0) return false
                        if (!moved && builder.sidePattern == SidePattern.SIDE_GAME_DRAWER) {
                            builder.callbacks.drawerSlide?.invoke(DRAWER_SLIDING, 0f)
                        }
                        moved = true
                        params.x += dx
                        params.y += dy
                        lastX = event.rawX
                        lastY = event.rawY
                        windowManager.updateViewLayout(view, params)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!moved) return false
                        if (builder.sidePattern == SidePattern.SIDE_GAME_DRAWER) {
                            val left = params.x + view.width / 2 < screen.widthPixels / 2
                            params.x = if (left) 0 else screen.widthPixels - view.width
                            windowManager.updateViewLayout(view, params)
                            builder.callbacks.drawerSlide?.invoke(if (left) DRAWER_LEFT else DRAWER_RIGHT, 1f)
                        }
                        builder.callbacks.dragEnd?.invoke(view)
                    }
                }
                return moved
            }
        }
    }
}

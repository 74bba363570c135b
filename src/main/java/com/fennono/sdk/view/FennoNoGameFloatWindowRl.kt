/*
 * A floating game window: an inflated layout with a rounded container for the game view, an
 * overlay of controls, and left and right drawer icons. Tapping the container shows the controls
 * and queues a main-thread message that hides them 2000 ms later. Each new tap cancels the pending
 * hide first. The close button hides the controls and calls onCloseCallback. The expand button
 * brings the top activity's package to the front. updateSideIcons fades and slides the drawer
 * icons as the window is dragged to an edge.
 */
package com.fennono.sdk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.fennono.easyfloat.EasyFloat
import com.fennono.sdk.ext.dpToPx
import com.fennono.sdk.utils.FennoNoLifecycleUtils
import com.calvitia.sdk.CalviTia
import com.zalvono.sdk.R

/**
 * 游戏窗口
 */
class FennoNoGameFloatWindowRl(
    context: Context,
    private val onCloseCallback: () -> Unit
) : RelativeLayout(context) {
    
    private var gameViewContainer: FennoNoGameFloatWindowContainerFl? = null
    private var leftDrawer: ImageView? = null
    private var rightDrawer: ImageView? = null
    private var gameViewParent:FrameLayout?=null
    private lateinit var operateLayout: FrameLayout
    private val sideGameIconWidthLazy by lazy {
        25f.dpToPx()
    }
    /**
     * Message code the handler treats as "hide the control overlay"; all other codes are ignored.
     */
    private val hideMessageWhat = 1
    private lateinit var handler:Handler
    
    private fun getSideGameIconWidth(): Int = sideGameIconWidthLazy
    
    init {
        initViews(context)
        // initViews runs before this assignment. That works because its listeners only read
        // handler when tapped, which happens after construction.
        handler = Handler(Looper.getMainLooper()){ msg ->
            if (msg.what == hideMessageWhat){
                operateLayout.visibility = GONE
            }
            true
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending hide message so it cannot run after the window has left the screen.
        handler.removeCallbacksAndMessages(null);
    }
    

    fun addGameView(view: View) {
        try {
            // Does nothing if inflation failed and the container was never found.
            gameViewContainer?.addView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun removeGameView(view: View) {
        try {
            gameViewContainer?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun getGameViewContainerFl(): ViewGroup? {
        return gameViewContainer
    }

    private fun initViews(context: Context) {
        try {
            LayoutInflater.from(context).inflate(R.layout.layout_game_float_window_view, this)
            operateLayout = findViewById(R.id.game_float_window_operate_fl)
            gameViewContainer = findViewById<FennoNoGameFloatWindowContainerFl>(R.id.game_view_container_fl).apply {
                setOnClickListener {
                    handler.removeMessages(hideMessageWhat )
                    operateLayout.visibility = VISIBLE
                    // Clearing first and then re-posting restarts the delay: with taps at 0 ms and
                    // 1500 ms, the overlay hides at 3500 ms, not at 2000 ms.
                    handler.sendEmptyMessageDelayed(hideMessageWhat,2000)
                }
            }
            gameViewParent = findViewById(R.id.game_view_parent_ll)
            leftDrawer = findViewById<ImageView?>(R.id.game_float_window_drawer_left)
            rightDrawer = findViewById<ImageView?>(R.id.game_float_window_drawer_right)
            findViewById<ImageView>(R.id.game_float_window_close).setOnClickListener {
                handler.removeMessages(hideMessageWhat )
                operateLayout.visibility = GONE
                onCloseCallback()
            }
            findViewById<ImageView>(R.id.game_float_window_expand).setOnClickListener {
                // Does nothing when no activity is on top.
                FennoNoLifecycleUtils.getTopActivity()?.run {
                    CalviTia.get().frontActivity(this.packageName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private var leftIconX = 0f
    private var rightIconX = 0f
    fun updateSideIcons(status: Int, value: Float) {
        // DRAWER_LEFT and DRAWER_RIGHT are resolved in the EasyFloat scope opened here.
        EasyFloat.run {
            when (status) {
                DRAWER_LEFT -> {
                    leftDrawer?.apply {
                        visibility = VISIBLE
                        alpha = value
                        // The position at the moment the icon appears is stored as the base that
                        // the else branch slides from.
                        leftIconX = translationX
                    }
                }
                
                DRAWER_RIGHT -> {
                    rightDrawer?.apply {
                        visibility = VISIBLE
                        alpha = value
                        rightIconX = translationX
                    }
                }
                
                else -> {
                    rightDrawer?.apply {
                        if (visibility == VISIBLE) {
                            // With icon width W, a value of 1 keeps the base position, 0.5 puts it
                            // at base minus W/2, and 0 at base minus W.
                            translationX =
                                rightIconX - getSideGameIconWidth() * (1 - value)
                            alpha = value
                            if (value == 0f) {
                                // Adding W back at value 0 returns the hidden icon to its base
                                // position, ready for the next time it is shown.
                                translationX += getSideGameIconWidth()
                                visibility = GONE
                            }
                        }
                    }
                    leftDrawer?.apply {
                        if (visibility == VISIBLE) {
                            // A mirror of the right icon: the icon slides toward base plus W as
                            // the value drops to 0, and is then moved back to base and hidden.
                            translationX =
                                leftIconX + getSideGameIconWidth() * (1 - value)
                            alpha = value
                            if (value == 0f) {
                                translationX -= getSideGameIconWidth()
                                visibility = GONE
                            }
                        }
                    }
                }
            }
        }
    }
}

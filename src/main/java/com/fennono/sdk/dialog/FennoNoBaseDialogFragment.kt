/*
 * Provides a base for dialog fragments that callers configure by chaining setters before showing.
 * Each setter stores a value in one BaseDialogParams instance and returns the fragment as its
 * concrete subtype, and showDialog then shows it through a fragment manager supplied earlier. The
 * stored settings take effect across the lifecycle: onCreateView inflates the subclass layout and
 * hands it to setupView, onStart sizes, positions and styles the window, onResume applies
 * immersive system-bar hiding, and onDismiss hides the keyboard before notifying the dismiss
 * listener.
 */
package com.fennono.sdk.dialog

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.calvitia.sdk.context.HostContext

/**
 * The self-referencing type parameter lets every setter return the subclass type, so chained calls
 * keep subclass methods available; each returns the same instance, cast unchecked to T.
 */
abstract class FennoNoBaseDialogFragment<T : FennoNoBaseDialogFragment<T>> : DialogFragment() {

    companion object {
        const val KEY_PARAMS = "key_params"
        const val KEY_VIEW_HANDLER = "view_handler"
        const val KEY_DISMISS_LISTENER = "dismiss_listener"

        /**
         * Multiplies by display density and adds 0.5 before truncating, which rounds positive
         * values to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.
         */
        fun dipToPx(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }

    /**
     * Assigned in onAttach; onStart reads it for dp conversion, which relies on attach happening
     * before start.
     */
    lateinit var mContext: Context
    private var dismissListener: FennoNoDialogDismissListener? = null
    /**
     * Single settings holder written by the chained setters and read during view creation, start,
     * resume and dismissal; window settings changed after onStart are not applied until onStart
     * runs again.
     */
    private var params = BaseDialogParams()

    /**
     * Reads the subclass layout id once, when the fragment is constructed; onCreateView inflates
     * this stored id.
     */
    init {
        params.layoutRes = getLayoutRes()
    }


    /**
     * Zero in a size field means unset: onStart only uses a scale or dp value when it is greater
     * than zero and otherwise moves on to the next option.
     */
    class BaseDialogParams(
        var layoutRes: Int = 0,
        var widthScale: Float = 0f,
        var widthDp: Float = 0f,
        var heightScale: Float = 0f,
        var heightDp: Float = 0f,
        var keepWidthScale: Boolean = false,
        var keepHeightScale: Boolean = false,
        var verticalMargin: Float = 0f,
        var gravity: Int = Gravity.CENTER,
        var tag: String = "exampleuser",
        var cancelable: Boolean = true,
        var cancelableOutside: Boolean = true,
        var animStyle: Int = 0,
        var needKeyboardViewId: Int = 0,
        var backgroundDrawableRes: Int = 0,
        var fragmentManager: FragmentManager? = null,
        var fullWindow: Boolean = false,
        var immerseBar: Boolean = false,
        var hideStatusBars: Boolean = true,  /*true：隐藏状态栏*/
        var hideNavigationBars: Boolean = true,  /*true：隐藏底部导航栏*/
    )


    abstract fun getLayoutRes(): Int

    fun setWidthDp(scale: Float) = apply {
        this.params.widthDp = scale
    } as T

    fun setHeightDp(dp: Float) = apply {
        this.params.heightDp = dp
    } as T

    fun setHeightScale(verticalMargin: Float) = apply {
        this.params.heightScale = verticalMargin
    } as T

    fun setWidthScale(dp: Float) = apply {
        this.params.widthScale = dp
    } as T

    fun setGravity(gravity: Int) = apply {
        this.params.gravity = gravity
    } as T

    fun setNeedKeyboardViewId(id: Int) = apply {
        this.params.needKeyboardViewId = id
    } as T

    fun setDismissCancelable(cancelable: Boolean) = apply {
        this.params.cancelable = cancelable
    } as T

    fun setTag(tag: String) = apply {
        this.params.tag = tag
    } as T

    fun setCancelableOutside(cancelableOutside: Boolean) = apply {
        this.params.cancelableOutside = cancelableOutside
    } as T

    fun setAnimStyle(animStyleRes: Int) = apply { params.animStyle = animStyleRes } as T
    fun setBackgroundRes(resId: Int) = apply { params.backgroundDrawableRes = resId } as T
    fun setDismissListener(onFennoNoDialogDismissListener: FennoNoDialogDismissListener) =
        apply { this.dismissListener = onFennoNoDialogDismissListener } as T

    fun setVerticalMargin(scale: Float) = apply { params.verticalMargin = scale } as T
    fun setKeepHeightScale(hideStatusBars: Boolean) = apply { params.keepHeightScale = hideStatusBars } as T
    fun setKeepWidthScale(hideNavigationBars: Boolean) = apply { params.keepWidthScale = hideNavigationBars } as T
    fun setFullWindow(fullWindow: Boolean) = apply { params.fullWindow = fullWindow } as T
    fun setImmerseBar(immerseBar: Boolean) = apply { params.immerseBar = immerseBar } as T
    fun setHideStatusBars(isKeep: Boolean) = apply { params.hideStatusBars = isKeep } as T
    fun setHideNavigationBars(isKeep: Boolean) = apply { params.hideNavigationBars = isKeep } as T
    /**
     * Shows only when a fragment manager was given through setFragmentManager; without one the
     * fragment is returned unshown. The tag set through setTag is passed to show.
     */
    fun showDialog(): T =
        apply {
            this.params.fragmentManager?.let {
                this.show(it, params.tag)
            }
        } as T

    /**
     * Returns nothing, so it cannot sit inside a setter chain; call it separately before
     * showDialog.
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.params.fragmentManager = fragmentManager
    }

    /**
     * Hook for subclasses to bind the freshly inflated layout before onCreateView returns it; the
     * default does nothing.
     */
    open fun setupView(view: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features must be requested before the dialog's content view is set, which the
        // superclass call does, so the no-title request has to come first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setDimAmount(0.5f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the host application context instead of the supplied inflater, and with
        // no parent, so layout_* attributes on the layout's root are not applied; the window size
        // is set in onStart instead.
        val inflater = LayoutInflater.from(HostContext.getApplicationContext())
        val view = inflater.inflate(this.params.layoutRes, null, false)
        setupView(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only when a field id was configured is the keyboard hidden, using the window token of
        // the view with that id.
        if (params.needKeyboardViewId != 0) {
            val view = view?.findViewById<EditText?>(params.needKeyboardViewId)
            // 拿不到输入法服务时直接结束，不再继续后续的关闭流程
            (this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return).hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        }
        // The dismiss listener runs only after the superclass has finished its own dismissal
        // handling.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    @Deprecated("Deprecated in Java")
    override fun onResume() {
        super.onResume()
        // Immersive handling runs only when immerseBar is set; hideStatusBars and
        // hideNavigationBars, both true by default, then choose which bars are hidden.
        if (params.immerseBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later the insets controller hides the chosen bar types and
                // lets a swipe show them temporarily.
                dialog.window?.decorView?.windowInsetsController?.let { controller ->
                    if (params.hideStatusBars) {
                        controller.hide(WindowInsets.Type.statusBars())
                    }
                    if (params.hideNavigationBars) {
                        controller.hide(WindowInsets.Type.navigationBars())
                    }
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                val uiOption = (
                        // 保持内容布局稳定，不随系统栏显示隐藏而改变
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                // 隐藏的系统栏可滑动临时呼出，之后自动再次隐藏
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                // 隐藏状态栏，内容延伸到状态栏区域
                                or (if (params.hideStatusBars) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN else 0)
                                // 隐藏导航栏，内容延伸到导航栏区域
                                or (if (params.hideNavigationBars) View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else 0)
                        )
                // Older versions get the same effect from the combined legacy visibility flags on
                // the decor view.
                dialog.window?.decorView?.systemUiVisibility = uiOption
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val point = Point()
        // The screen size is read from the default display and feeds the scale-based width and
        // height below.
        val wm = this.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (wm != null) {
            wm.defaultDisplay?.getSize(point)
        }
        val window = dialog?.window
        // This local shadows the field: params here is the window's layout attributes, while
        // this.params is the stored configuration.
        val params = window?.attributes
        params?.gravity = this.params.gravity
        // A scale takes precedence over dp: on a 1080-pixel-wide screen, widthScale 0.8 gives 864
        // whatever widthDp holds.
        params?.width = when {
            this.params.widthScale > 0f -> (point.x * this.params.widthScale).toInt()
            this.params.widthDp > 0f -> dipToPx(mContext, this.params.widthDp)
            else -> WindowManager.LayoutParams.MATCH_PARENT
        }
        params?.height = when {
            // Height follows the same order; heightScale 0.5 on a 1920-pixel-tall screen gives
            // 960.
            this.params.heightScale > 0f -> (point.y * this.params.heightScale).toInt()
            this.params.heightDp > 0f -> dipToPx(mContext, this.params.heightDp)
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        params?.verticalMargin = this.params.verticalMargin
        params?.dimAmount = 0.5f
        // Full-window or immersive dialogs request the whole screen. Otherwise the configured scale
        // or dp size applies, falling back to a parent-wide width and a content-wrapping height.
        if (this.params.fullWindow || this.params.immerseBar)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.attributes = params
        // Without a background resource, a transparent window background lets the inflated layout
        // draw its own shape.
        if (this.params.backgroundDrawableRes != 0) {
            window?.setBackgroundDrawable(HostContext.getApplicationContext().getDrawable(this.params.backgroundDrawableRes))
        } else {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window?.setWindowAnimations(this.params.animStyle)
        // When not cancelable, back presses and outside touches are both ignored and
        // cancelableOutside is not applied; otherwise outside touches cancel the dialog only if
        // cancelableOutside is true.
        if (!this.params.cancelable) {
            this.setCancelable(this.params.cancelable)
        } else {
            dialog?.setCanceledOnTouchOutside(this.params.cancelableOutside)
        }
    }
}

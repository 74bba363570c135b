/*
 * Shows a menu of four gesture types (single, double, long and slide), forwards the chosen one to
 * a FennoNoLinkerOperateListener, and then closes itself. The listener sits in a companion field
 * set by show, so all instances share it and each new show call replaces it. Cancel closes the
 * menu without calling the listener.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.view.View
import android.widget.TextView
import com.fennono.sdk.callback.FennoNoLinkerOperateListener
import com.zalvono.sdk.R

class FennoNoOperateMenuDialog : FennoNoBaseDialogFragment<FennoNoOperateMenuDialog>() {

    companion object {
        /**
         * Nullable, so a menu button pressed while no listener is set still dismisses the dialog,
         * just without a callback.
         */
        private var operateListener: FennoNoLinkerOperateListener? = null
        fun show(fragmentManager: FragmentManager,listener: FennoNoLinkerOperateListener): FennoNoOperateMenuDialog {
            operateListener = listener
            return FennoNoOperateMenuDialog().apply {
                setFragmentManager(fragmentManager)
            }
        }
    }

    override fun getLayoutRes() = R.layout.click_type_dialog

    override fun setupView(view: View) {
        view.findViewById<TextView>(R.id.single).setOnClickListener {
            onSingleClick(it)
        }
        view.findViewById<TextView>(R.id.double_click).setOnClickListener {
            onDoubleClick(it)
        }
        view.findViewById<TextView>(R.id.long_click).setOnClickListener {
            onLongClick(it)
        }
        view.findViewById<TextView>(R.id.slide_click).setOnClickListener {
            onSlideClick(it)
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onSingleClick(view: View){
        // The callback runs before dismissal, and each of the four gesture handlers follows this
        // same order.
        operateListener?.onSingleClick()
        dismissAllowingStateLoss()
    }

    private fun onDoubleClick(view: View){
        operateListener?.onDoubleClick()
        dismissAllowingStateLoss()
    }

    private fun onLongClick(view: View){
        operateListener?.onLongClick()
        dismissAllowingStateLoss()
    }

    private fun onSlideClick(view: View){
        operateListener?.onSlideClick()
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View){
        dismissAllowingStateLoss()
    }

}

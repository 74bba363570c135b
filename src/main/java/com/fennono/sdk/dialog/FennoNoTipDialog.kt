/*
 * Shows a two-button confirmation dialog whose title, message, button texts, colors and callbacks
 * come from a Build object. Build collects settings through chained setters, and build() creates
 * the dialog, attaches the fragment manager if one was set and shows it. setupView reads the
 * companion's shared config, not the builder that called build(). Settings therefore take effect
 * only when that builder was stored with setConfig or obtained through show/getConfig. Either
 * button runs its optional action and then dismisses.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.zalvono.sdk.R

class FennoNoTipDialog : FennoNoBaseDialogFragment<FennoNoTipDialog>() {

    override fun getLayoutRes() = R.layout.tip_dialog

    override fun setupView(view: View) {
        var cancel = view.findViewById<TextView>(R.id.cancel)
        var confirm = view.findViewById<TextView>(R.id.confirm)
        val config = getConfig()
        view.findViewById<TextView>(R.id.content).text = config.content
        view.findViewById<TextView>(R.id.tip).text = config.title
        cancel.text = config.cancelText
        confirm.text = config.confirmText
        cancel.setTextColor(config.cancelColor)
        confirm.setTextColor(config.confirmColor)
        // The config is read again at click time, so the action is whatever the shared config
        // holds then; a null action just dismisses.
        cancel.setOnClickListener {
            getConfig().cancelAction?.invoke()
            dismissAllowingStateLoss()
        }

        confirm.setOnClickListener {
            getConfig().confirmAction?.invoke()
            dismissAllowingStateLoss()
        }
    }


    /**
     * Fields are readable but set only through the chained setters, each of which returns this.
     */
    class Build {
        var title = "温馨提示"
            private set
        var content = ""
            private set
        var cancelText = "取消"
            private set
        var cancelColor = Color.BLACK
            private set
        var confirmText = "确定"
            private set
        var confirmColor = Color.RED
            private set
        var cancelAction: (() -> Unit)? = null
            private set
        var confirmAction: (() -> Unit)? = null
            private set
        var fragmentManager: FragmentManager? = null
            private set

        fun setFragmentManager(fragmentManager: FragmentManager): Build {
            this.fragmentManager = fragmentManager
            return this
        }

        fun setTitle(tip: String): Build {
            this.title = tip
            return this
        }

        fun setContent(content: String): Build {
            this.content = content
            return this
        }

        fun setConfirmText(confirmTv: String): Build {
            this.confirmText = confirmTv
            return this
        }

        fun setConfirmColor(confirmColor: Int): Build {
            this.confirmColor = confirmColor
            return this
        }

        fun setCancelText(cancleTv: String): Build {
            this.cancelText = cancleTv
            return this
        }

        fun setCancelColor(cancelColor: Int): Build {
            this.cancelColor = cancelColor
            return this
        }

        fun setCancelAction(onCancle: () -> Unit): Build {
            this.cancelAction = onCancle
            return this
        }

        fun setConfirmAction(onConfirm: () -> Unit): Build {
            this.confirmAction = onConfirm
            return this
        }

        /**
         * Creates the dialog and shows it at once; the fragment manager is passed only when one
         * was set.
         */
        fun build(): FennoNoTipDialog {
            val dialog = FennoNoTipDialog()
            fragmentManager?.let { dialog.setFragmentManager(it) }
            dialog.showDialog()
            return dialog
        }
    }

    companion object {

        /**
         * One instance shared by every dialog until setConfig replaces it.
         */
        private var config = Build()

        fun setConfig(config: Build) {
            this.config = config
        }

        fun getConfig(): Build {
            return config
        }

        // Reuses the shared configuration instance rather than creating a new one
        fun show(fragmentManager: FragmentManager): Build {
            // Values set through an earlier show remain on the next one unless overwritten.
            val build = getConfig()
            build.setFragmentManager(fragmentManager)
            return build
        }
    }
}

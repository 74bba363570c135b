/*
 * Shows a centered input dialog that names a recorded rule. When save is pressed with a non-empty
 * name, the name and the current config's record list go to FennoNoRuleSpUtils.addRecordList, its
 * result is handed to the listener, and the dialog closes. The listener and config live in
 * companion fields written by show, so every instance shares them and the most recent show call
 * decides what a later save uses.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.fennono.sdk.callback.FennoNoLinkerRuleSaveListener
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.ext.showToast
import com.fennono.sdk.utils.FennoNoRuleSpUtils
import com.zalvono.sdk.R

class FennoNoLinkerRuleSaveDialog : FennoNoBaseDialogFragment<FennoNoLinkerRuleSaveDialog>() {

    companion object {
        private var listener: FennoNoLinkerRuleSaveListener? = null
        private var config: FennoNoLinkerConfig = FennoNoLinkerConfig()

        /**
         * Stores the listener and config before building the dialog. setNeedKeyboardViewId targets
         * the same et_input field that setupView reads the name from.
         */
        fun show(fragmentManager: FragmentManager,config: FennoNoLinkerConfig,listener: FennoNoLinkerRuleSaveListener): FennoNoLinkerRuleSaveDialog {
            this.listener = listener
            this.config = config
            return FennoNoLinkerRuleSaveDialog().setGravity(Gravity.CENTER).apply {
                setFragmentManager(fragmentManager)
                setNeedKeyboardViewId(R.id.et_input)
            }
        }
    }

    override fun getLayoutRes() = R.layout.click_input_dialog

    override fun setupView(view: View) {
        val etRuleName = view.findViewById<EditText>(R.id.et_input)
        view.findViewById<View>(R.id.save_cancel).setOnClickListener {
            onCancelClick(it)
        }
        view.findViewById<View>(R.id.save_ok).setOnClickListener {
            onSaveClick(etRuleName,it)
        }
    }

    private fun onCancelClick(view: View){
        dismissAllowingStateLoss()
    }

    private fun onSaveClick(etName: EditText,view: View){
        val name = etName.text.toString()
        // An empty name shows a toast and returns early, which leaves the dialog open for another
        // try. Only a successful save reaches the dismiss call below.
        if (!TextUtils.isEmpty(name)) {
            val target = FennoNoRuleSpUtils.addRecordList(name, config.recordBeanList)
            listener?.onSave(target)
        } else {
            "请输入脚本名称".showToast(mContext)
            return
        }
        dismissAllowingStateLoss()
    }
}

/*
 * Asks the user to confirm deleting one stored rule. show() puts the record id and the listener in
 * companion fields, which the click handlers read later. On confirm, the rule is removed from
 * storage and the listener receives true plus the list returned by the removal.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import com.fennono.sdk.callback.FennoNoLinkerRuleDeleteListener
import com.fennono.sdk.utils.FennoNoRuleSpUtils
import com.zalvono.sdk.R

class FennoNoLinkerRuleDeleteDialog : FennoNoBaseDialogFragment<FennoNoLinkerRuleDeleteDialog>() {

    companion object {
        var recordId = ""
        var listener: FennoNoLinkerRuleDeleteListener? = null
        fun show(
            fragmentManager: FragmentManager,
            recordId: String,
            deleteListener: FennoNoLinkerRuleDeleteListener
        ): FennoNoLinkerRuleDeleteDialog {
            FennoNoLinkerRuleDeleteDialog.recordId = recordId
            FennoNoLinkerRuleDeleteDialog.listener = deleteListener
            var dialog = FennoNoLinkerRuleDeleteDialog()
                .setGravity(Gravity.CENTER)
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }

    override fun setupView(view: View) {
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // The list returned by the removal is passed on, so the caller can refresh without
            // reading storage again.
            var removeRecordList = FennoNoRuleSpUtils.removeRecordList(recordId)
            // If no listener is set, storage still changes but no one is notified.
            listener?.onItemDelete(true, removeRecordList)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener{
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutRes() = R.layout.tip_dialog
}

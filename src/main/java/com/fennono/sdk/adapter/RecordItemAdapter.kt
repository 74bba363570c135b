package com.fennono.sdk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvitia.sdk.context.HostContext
import com.fennono.easyfloat.EasyFloat
import com.fennono.sdk.FennoNoLinkViewManager
import com.fennono.sdk.callback.FennoNoLinkerRuleDeleteListener
import com.fennono.sdk.dialog.FennoNoLinkerRuleDeleteDialog
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.inter.ICallBack
import com.fennono.sdk.model.RecordList
import com.fennono.sdk.utils.FennoNoRuleSaveRestoreUtils
import com.zalvono.sdk.databinding.ClickRecordItemBinding

/**
 * The saved auto-click rules: recover puts a rule's points on the screen in place of the current
 * ones, delete asks first, then drops the rule from the saved list.
 */
class RecordItemAdapter(val activity: Activity?, list: List<RecordList>) :
    BaseBindingAdapter<RecordList, ClickRecordItemBinding>(list) {

    private var config = FennoNoLinkerConfig()
    private var callBack: ICallBack? = null

    fun setConfig(config: FennoNoLinkerConfig) {
        this.config = config
    }

    fun setCallBack(callBack: ICallBack) {
        this.callBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the host context, whose resources hold the overlay's layouts.
        val inflater = LayoutInflater.from(HostContext.getApplicationContext())
        return BindingHolder(ClickRecordItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: BindingHolder<ClickRecordItemBinding>, item: RecordList, position: Int) {
        val binding = holder.binding ?: return
        binding.recordName.text = item.name
        binding.recoverButton.setOnClickListener {
            val host = activity ?: return@setOnClickListener
            for (tag in config.tagList) {
                EasyFloat.dismiss(tag, true)
                FennoNoLinkViewManager.removeView(tag)
            }
            FennoNoRuleSaveRestoreUtils.restoreRuleFloatWindows(host, config, ArrayList(item.records)) {
                callBack?.onConfigUpdated(config)
            }
        }
        binding.deleteButton.setOnClickListener {
            val fragmentManager = activity?.fragmentManager ?: return@setOnClickListener
            FennoNoLinkerRuleDeleteDialog.show(fragmentManager, item.description,
                object : FennoNoLinkerRuleDeleteListener {
                    override fun onItemDelete(deleted: Boolean, ruleList: ArrayList<RecordList>) {
                        data = ruleList
                        notifyDataSetChanged()
                        callBack?.onRuleListLoaded(ruleList)
                    }
                }).showDialog()
        }
    }
}

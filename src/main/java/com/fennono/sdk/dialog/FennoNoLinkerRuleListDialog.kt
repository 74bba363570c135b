/*
 * Shows a bottom sheet of saved rules loaded as JSON from FennoNoRuleSpUtils and parsed with Gson
 * into RecordList items. The empty image and text are shown or the RecyclerView is shown,
 * depending on whether any rules exist. The same toggle runs after the first load, after saving
 * through FennoNoLinkerRuleSaveDialog and when the adapter reports a reloaded list. The config
 * comes from the companion, set by show(), and the adapter can swap it for an updated one.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennono.sdk.adapter.RecordItemAdapter
import com.fennono.sdk.callback.FennoNoLinkerRuleSaveListener
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.ext.showToast
import com.fennono.sdk.inter.ICallBack
import com.fennono.sdk.model.RecordList
import com.fennono.sdk.utils.FennoNoRuleSpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.sdk.R
import java.util.ArrayList

class FennoNoLinkerRuleListDialog : FennoNoBaseDialogFragment<FennoNoLinkerRuleListDialog>() {

    companion object {
        /**
         * Shared by all instances and replaced by show() or by onConfigUpdated.
         */
        var config = FennoNoLinkerConfig()
        fun show(
            fragmentManager: FragmentManager,
            config: FennoNoLinkerConfig
        ): FennoNoLinkerRuleListDialog {
            FennoNoLinkerRuleListDialog.config = config
            var dialog = FennoNoLinkerRuleListDialog()
                .setGravity(Gravity.BOTTOM)
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }

    override fun getLayoutRes() = R.layout.click_bottom_dialog

    /**
     * Returns the raw JSON string, not parsed rules.
     */
    fun getRecordList() = FennoNoRuleSpUtils.getRecordList()

    override fun setupView(view: View) {
        // Starts empty and is replaced only when stored JSON holds rules.
        var recordDataList = ArrayList<RecordList>()
        var adapter = RecordItemAdapter(activity, recordDataList)
        var rvRecord: RecyclerView = view.findViewById(R.id.rv_record)
        var imgEmpty: ImageView = view.findViewById(R.id.img_empty)
        var tvText: TextView = view.findViewById(R.id.tv_text)
        view.findViewById<TextView>(R.id.save).setOnClickListener {
            // Saving needs at least one recorded point; with none, a toast asks the user to add
            // points first.
            if (config.recordBeanList.isNotEmpty()) {
                var fragmentManager = getFragmentManager()
                FennoNoLinkerRuleSaveDialog.show(fragmentManager!!, config,
                    listener = object : FennoNoLinkerRuleSaveListener {
                        // A non-empty result replaces the adapter data. An empty one only hides
                        // the list, leaving the old data in the adapter.
                        override fun onSave(ruleList: ArrayList<RecordList>) {
                            if (ruleList.isNotEmpty()) {
                                imgEmpty.visibility = View.GONE
                                tvText.visibility = View.GONE
                                rvRecord.visibility = View.VISIBLE
                                adapter.data = ruleList
                            } else {
                                imgEmpty.visibility = View.VISIBLE
                                tvText.visibility = View.VISIBLE
                                rvRecord.visibility = View.GONE
                            }
                            adapter.notifyDataSetChanged()
                        }
                    })
                    .showDialog()
            } else {
                "请先添加点位".showToast(mContext)
            }

        }
        var itemListJson = getRecordList()
        // Both null or empty text and the literal "[]" count as having no rules, so the empty
        // state shows without parsing.
        if (itemListJson.isNullOrEmpty() || itemListJson == "[]") {
            imgEmpty.visibility = View.VISIBLE
            tvText.visibility = View.VISIBLE
            rvRecord.visibility = View.GONE
        } else {
            imgEmpty.visibility = View.GONE
            tvText.visibility = View.GONE
            rvRecord.visibility = View.VISIBLE
            var gson = Gson()
            // The TypeToken subclass keeps the generic list type for Gson, which a plain class
            // literal would lose.
            var type = object : TypeToken<List<RecordList?>?>() {}.type
            if (!TextUtils.isEmpty(itemListJson)) {
                recordDataList = gson.fromJson(itemListJson, type)
                adapter.data = recordDataList
            }
        }
        rvRecord.adapter = adapter
        // The adapter gets the current config and callbacks after the data is set.
        adapter.setConfig(config)
        adapter.setCallBack(object : ICallBack {
            // Only visibility changes here. The adapter handles its own data, for example after
            // one of its items is deleted.
            override fun onRuleListLoaded(ruleList: ArrayList<RecordList>) {
                if (ruleList.isNotEmpty()) {
                    imgEmpty.visibility = View.GONE
                    tvText.visibility = View.GONE
                    rvRecord.visibility = View.VISIBLE
                } else {
                    imgEmpty.visibility = View.VISIBLE
                    tvText.visibility = View.VISIBLE
                    rvRecord.visibility = View.GONE
                }

            }

            // The dialog closes before the companion config is replaced, so later reads through
            // the companion see the updated config.
            override fun onConfigUpdated(updateConfig: FennoNoLinkerConfig) {
                dismissAllowingStateLoss()
                FennoNoLinkerRuleListDialog.config = updateConfig
            }

        })
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

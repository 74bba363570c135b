/*
 * Lets the user pick a press duration with a seek bar, then, on confirm, places a numbered
 * floating marker on screen and records it as a RecordBean in the shared FennoNoLinkerConfig.
 * show() stores the config in the companion before the view exists, and setupView and the click
 * handlers read it from there. Each confirm increments the rule number, builds a tag from it and
 * uses that tag to link the marker, its bean and later position updates. After the marker is
 * dragged, its bean's stored coordinates are refreshed.
 */
package com.fennono.sdk.dialog

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.fennono.easyfloat.EasyFloat
import com.fennono.easyfloat.interfaces.OnFloatAnimator
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.ext.buildTag
import com.fennono.sdk.model.RecordBean
import com.zalvono.sdk.R

class FennoNoLangPressConfigDialog : FennoNoBaseDialogFragment<FennoNoLangPressConfigDialog>() {

    companion object {
        /**
         * Held in the companion, so every instance shares it and each show() call replaces it.
         */
        var config = FennoNoLinkerConfig()
        fun show(
            fragmentManager: FragmentManager,
            config: FennoNoLinkerConfig
        ): FennoNoLangPressConfigDialog {
            FennoNoLangPressConfigDialog.config = config
            var dialog = FennoNoLangPressConfigDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }

    override fun getLayoutRes() = R.layout.click_set_time_dialog

    override fun setupView(view: View) {
        var seekBar: SeekBar = view.findViewById(R.id.seek_bar)
        var seekShow: TextView = view.findViewById(R.id.seek_show)
        // Press duration in milliseconds, kept up to date by the seek bar
        var duration = longArrayOf(seekBar.progress * 1000L)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Each seek step is one second: progress 3 shows and stores 3000.
                seekShow.text = "${progress * 1000}"
                duration[0] = (progress * 1000).toLong()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        view.findViewById<View>(R.id.seek_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.seek_ok).setOnClickListener {
            // The number is incremented first, so the tag, the marker label, the bean name and the
            // screen offset all use the new number.
            config.incrementRuleNumber()
            var tag = "linker${config.ruleNumber}".buildTag(activity)
            config.tagList.add(tag)
            // Each marker is offset 35 per rule number from the centre, so rule 3 lands at 105,
            // 105 and markers do not stack.
            EasyFloat.with(context)
                .setLayout(Ext.inflateView(R.layout.point)){
                    // The bean takes the marker's location at layout time; dragEnd below keeps it
                    // current.
                    var bean = RecordBean()
                    var num = it.findViewById<TextView>(R.id.num)
                    num.text = config.ruleNumber.toString()
                    bean.name = config.ruleNumber.toString()
                    bean.type = 3
                    bean.content = tag
                    bean.left = EasyFloat.getLocation(tag)[0]
                    bean.top = EasyFloat.getLocation(tag)[1]
                    // endUp takes the chosen duration, while endDown stays fixed at 600.
                    bean.endUp = duration[0]
                    bean.endDown = 600L
                    config.recordBeanList.add(bean)
                }
                .setTag(tag)
                .setGravity(Gravity.CENTER, 35 * config.ruleNumber, 35 * config.ruleNumber)
                .setLinkerConfig(config)
                .setAnimator(null as OnFloatAnimator?)
                .registerCallback {
                    // Only beans whose content equals this marker's tag are updated, so other
                    // markers keep their saved positions.
                    dragEnd { _ ->
                        for (bean in config.recordBeanList) {
                            if (bean.content == tag) {
                                bean.left = EasyFloat.getLocation(tag)[0]
                                bean.top = EasyFloat.getLocation(tag)[1]
                            }
                        }
                    }
                }
                .show()
            // The marker stays on screen after the dialog closes.
            dismissAllowingStateLoss()
        }
    }
}

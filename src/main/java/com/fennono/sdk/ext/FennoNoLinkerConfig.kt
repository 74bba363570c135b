/*
 * Mutable per-Activity state with a rule counter, tag and record lists, play and visibility flags
 * and a pixel size, stored and fetched through RuleConfigManager.
 */
package com.fennono.sdk.ext

import com.fennono.sdk.model.RecordBean
import java.util.ArrayList

public class FennoNoLinkerConfig(
    public var ruleNumber: Int = 0,
    public var tagList: ArrayList<String> = ArrayList(),
    public var recordBeanList: ArrayList<RecordBean> = ArrayList(),
    public var playStatus: Boolean = false,
    public var visualStatus: Boolean = true,
    public var size: Int = 2f.dpToPx(),
) {

    public fun incrementRuleNumber() {
        ruleNumber++
    }
    public fun decrementRuleNumber() {
        ruleNumber--
    }

    public fun copyFrom(config: FennoNoLinkerConfig): Unit {
        ruleNumber = config.ruleNumber
        // The lists are assigned by reference, so afterwards both configs share and mutate the
        // same list objects.
        tagList = config.tagList
        recordBeanList = config.recordBeanList
        playStatus = config.playStatus
        visualStatus = config.visualStatus
        size = config.size
    }
    override fun toString(): String {
        return "FennoNoLinkerConfig(ruleNumber=${ruleNumber}, tagList=${tagList}, recordBeanList=${recordBeanList})"
    }
}

package com.fennono.sdk.callback

import com.fennono.sdk.model.RecordList

/**
 * Told whether a rule was deleted and the rule list left.
 */
interface FennoNoLinkerRuleDeleteListener {
    fun onItemDelete(deleted: Boolean, ruleList: ArrayList<RecordList>)
}

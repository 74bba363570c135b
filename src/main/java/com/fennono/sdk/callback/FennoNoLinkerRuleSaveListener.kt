package com.fennono.sdk.callback

import com.fennono.sdk.model.RecordList

/**
 * Told the whole saved rule list after a rule is saved.
 */
interface FennoNoLinkerRuleSaveListener {
    fun onSave(ruleList: ArrayList<RecordList>)
}

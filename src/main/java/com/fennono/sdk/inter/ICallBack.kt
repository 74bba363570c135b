/*
 * Callback contract through which the SDK hands an updated FennoNoLinkerConfig, or a loaded list
 * of RecordList rules, to the implementer.
 */
package com.fennono.sdk.inter

import com.fennono.sdk.ext.FennoNoLinkerConfig
import com.fennono.sdk.model.RecordList
import java.util.ArrayList

public interface ICallBack {
    /**
     * 配置更新时回调
     *
     * @param updateConfig 更新后的配置
     */
    public fun onConfigUpdated(updateConfig: FennoNoLinkerConfig)

    /**
     * 规则列表回调
     *
     * @param ruleList 规则列表
     */
    public fun onRuleListLoaded(ruleList: ArrayList<RecordList>)
}

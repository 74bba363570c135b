package com.quavizo.app.core.data.model.recycle;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * One page of the user's recycle records.
 */
public class XhRecycleRecordListVo extends BaseVo {
    private List<XhRecycleRecordVo> data;

    public List<XhRecycleRecordVo> getData() {
        return data;
    }
}

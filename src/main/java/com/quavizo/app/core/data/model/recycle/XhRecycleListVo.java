package com.quavizo.app.core.data.model.recycle;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's recyclable small accounts by game.
 */
public class XhRecycleListVo extends BaseVo {
    private List<XhGameRecycleVo> data;

    public List<XhGameRecycleVo> getData() {
        return data;
    }
}

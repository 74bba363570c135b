package com.quavizo.app.core.data.model.tryplay;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The games with a try-play task ({@code /trial/list}).
 */
public class TryGameListVo extends BaseVo {

    private List<TryGameItemVo.DataBean> data;

    public List<TryGameItemVo.DataBean> getData() {
        return data;
    }
}

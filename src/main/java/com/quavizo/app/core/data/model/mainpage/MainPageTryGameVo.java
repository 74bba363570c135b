package com.quavizo.app.core.data.model.mainpage;

import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;

import java.util.List;

/**
 * The try-play games with their rewards.
 */
public class MainPageTryGameVo {
    private String title;
    private List<TryGameItemVo.DataBean> infoVoList;

    public String getTitle() {
        return title;
    }

    public List<TryGameItemVo.DataBean> getInfoVoList() {
        return infoVoList;
    }
}

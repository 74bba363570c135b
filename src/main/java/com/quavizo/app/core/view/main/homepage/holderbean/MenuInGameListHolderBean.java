package com.quavizo.app.core.view.main.homepage.holderbean;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * A home-page section to be drawn by its holder.
 */
public class MenuInGameListHolderBean {

    private MainHomePageDataVo.DateBean dateBean;

    public void setData(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }
}

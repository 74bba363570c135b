package com.quavizo.app.core.data.model.game.bt;

import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

/**
 * One banner picture with its title and jump target.
 */
public class MainBTBannerListVo {
    private AppJumpInfoBean item;

    public AppJumpInfoBean getItem() {
        return item;
    }
}

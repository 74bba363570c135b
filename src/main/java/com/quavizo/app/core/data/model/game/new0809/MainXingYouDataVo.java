package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The new-games modules of the new home page.
 */
public class MainXingYouDataVo {

    /** Newly launched games, with an optional action picture. */
    public static class ZuiXingShangJiaDataBeanVo {
        public String module_title;
        public String module_title_color;
        public CommonDataBeanVo.XingYouDataJumpInfoVo additional;
        public List<GameInfoVo> data;
    }
}

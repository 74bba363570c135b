package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The recommendation modules of the new home page: one game, a game list under a banner, and
 * a grid of more recommendations.
 */
public class MainJingXuanDataVo {

    /** A titled single game. */
    public static class DanTuiItemDataBeanVo {
        public String module_title;
        public String module_title_color;
        public GameInfoVo mGameInfoVo;
    }

    /** A titled game list with an activity banner. */
    public static class HuoDongTuTuiItemDataBeanVo {
        public String module_title;
        public String module_title_color;
        public CommonDataBeanVo.XingYouDataJumpInfoVo mJumpInfoVo;
        public List<GameInfoVo> data;
    }

    /** A titled grid of text tags, each a jump target. */
    public static class MoreTuiJianDataBeanVo {
        public String module_title;
        public String module_title_color;
        public String module_sub_title;
        public String module_sub_title_color;
        public List<CommonDataBeanVo.XingYouDataJumpInfoVo> data;
    }
}

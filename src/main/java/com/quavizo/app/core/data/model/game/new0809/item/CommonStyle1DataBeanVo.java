package com.quavizo.app.core.data.model.game.new0809.item;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.CommonDataBeanVo;

import java.util.List;

/**
 * A titled grid of games whose badges follow {@code type} (mianfeiwan, topjingxuan).
 */
public class CommonStyle1DataBeanVo {
    public String type;
    public String module_title;
    public String module_title_color;
    public String module_sub_title;
    public String module_sub_title_color;
    public CommonDataBeanVo.XingYouDataJumpInfoVo additional;
    public List<GameInfoVo> data;
}

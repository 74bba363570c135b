package com.quavizo.app.core.data.model.game.new0809.item;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.CommonDataBeanVo;

import java.util.List;

/**
 * A titled game list, its games marked when {@code has_tag}.
 */
public class MainPageItemVo {
    public boolean has_tag;
    public String module_title;
    public String module_title_color;
    public CommonDataBeanVo.XingYouDataJumpInfoVo additional;
    public List<GameInfoVo> data;
}

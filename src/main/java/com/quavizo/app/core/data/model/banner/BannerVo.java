package com.quavizo.app.core.data.model.banner;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * A picture with the page it opens.
 */
public class BannerVo {
    private String pic;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private int game_type;

    public String getPic() {
        return pic;
    }

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public int getGame_type() {
        return game_type;
    }

    /** The page the banner opens. */
    public AppBaseJumpInfoBean getJumpInfo() {
        return new AppBaseJumpInfoBean(page_type, param);
    }
}

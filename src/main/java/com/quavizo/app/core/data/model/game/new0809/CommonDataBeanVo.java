package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * Pieces shared by the new home-page modules.
 */
public class CommonDataBeanVo {

    /** A module's jump target with its label, colours and pictures. */
    public static class XingYouDataJumpInfoVo extends AppBaseJumpInfoBean {
        public String text;
        public String text_color;
        public String textcolor;
        public String icon;
        public String pic;

        public XingYouDataJumpInfoVo(String page_type, ParamBean param) {
            super(page_type, param);
        }
    }
}

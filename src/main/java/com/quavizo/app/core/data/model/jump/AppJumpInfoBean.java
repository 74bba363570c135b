package com.quavizo.app.core.data.model.jump;

/**
 * A jump shown as a picture (an ad or banner).
 */
public class AppJumpInfoBean extends AppBaseJumpInfoBean {

    private String pic;
    private String title;

    public AppJumpInfoBean(String page_type, ParamBean param) {
        super(page_type, param);
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}

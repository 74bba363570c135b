package com.quavizo.app.core.data.model.user.newvip;

/**
 * A menu row of the VIP page.
 */
public class VipMenuVo {
    private int type;
    private String title;
    private String content;
    private String content1;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContent1() {
        return content1;
    }
}

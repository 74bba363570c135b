package com.quavizo.app.core.data.model.user.newvip;

/**
 * A VIP privilege: icon (a drawable id), title, content and tips.
 */
public class VipPrivilegeVo {
    private int icon;
    private String title;
    private String content;
    private String tips;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }
}

package com.quavizo.app.core.data.model.user.newvip;

/**
 * A VIP privilege without content text.
 */
public class VipPrivilegeVo1 {
    private int icon;
    private String title;
    private String tips;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }
}

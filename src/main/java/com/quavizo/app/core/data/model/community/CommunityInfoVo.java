package com.quavizo.app.core.data.model.community;

/**
 * A user as the community shows them: icon, nickname, levels and month card.
 */
public class CommunityInfoVo {

    private int user_id;
    private String user_icon;
    private String user_nickname;
    private int user_level;
    private int vip_level;
    private VipMemberBean vip_member;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public VipMemberBean getVip_member() {
        return vip_member;
    }

    public static class VipMemberBean {

        private boolean vip_member;

        public boolean isVipMember() {
            return vip_member;
        }
    }
}

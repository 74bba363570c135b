package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The logged-in user as the backend returns it on login.
 */
public class UserInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String username;
        private String token;
        private String nickname;
        private String user_icon;
        private String real_name;
        private String id_card;
        private String adult;
        private String user_nickname;
        private int integral;
        private String mobile;
        private SuperUserBean super_user;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getIntegral() {
            return integral;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getAdult() {
            return adult;
        }

        public String getMobile() {
            return mobile;
        }

        public SuperUserBean getSuper_user() {
            return super_user;
        }
    }

    /** The user's VIP membership. */
    public static class SuperUserBean {
        private boolean is_member;

        public boolean isIs_member() {
            return is_member;
        }
    }
}

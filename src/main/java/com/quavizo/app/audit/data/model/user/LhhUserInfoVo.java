package com.quavizo.app.audit.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The review-mode user as the legacy call {@code get_userinfo} returns it.
 */
public class LhhUserInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String username;
        private String token;
        private String auth;
        private int is_special;
        private String user_nickname;
        private String real_name;
        private String idcard;
        private String mobile;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAuth() {
            return auth;
        }

        public int getIs_special() {
            return is_special;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

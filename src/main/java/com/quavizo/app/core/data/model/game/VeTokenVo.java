package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;

/**
 * A cloud-game session key: the keys of the cloud session ({@code result}), the user id the cloud
 * knows and, for a trial, when it expires (epoch seconds). Passed to the cloud-game screen in its
 * Intent.
 */
public class VeTokenVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResultBean result;
        private String uid;
        private long expire_time;

        public ResultBean getResult() {
            return result;
        }

        public String getUid() {
            return uid;
        }

        public long getExpire_time() {
            return expire_time;
        }
    }

    public static class ResultBean implements Serializable {
        private String ak;
        private String sk;
        private String token;

        public String getAk() {
            return ak;
        }

        public String getSk() {
            return sk;
        }

        public String getToken() {
            return token;
        }
    }
}

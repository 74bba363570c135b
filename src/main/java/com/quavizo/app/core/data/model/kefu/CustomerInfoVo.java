package com.quavizo.app.core.data.model.kefu;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The customer service's contact details.
 */
public class CustomerInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qq;
        private String tel;
        private String work_time;

        public String getQq() {
            return qq;
        }

        public String getTel() {
            return tel;
        }

        public String getWork_time() {
            return work_time;
        }
    }
}

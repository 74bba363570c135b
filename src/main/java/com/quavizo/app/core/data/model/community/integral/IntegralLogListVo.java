package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * One page of the user's point records (积分明细).
 */
public class IntegralLogListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long add_time;
        private int integral;
        private String remark;

        public long getAdd_time() {
            return add_time;
        }

        public int getIntegral() {
            return integral;
        }

        public String getRemark() {
            return remark;
        }
    }
}

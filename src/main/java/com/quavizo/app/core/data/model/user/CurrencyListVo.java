package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's platform-coin records of one kind (income or spending).
 */
public class CurrencyListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Epoch seconds. */
        private long create_time;
        /** The amount, as the backend formats it. */
        private String jiapingtaibi;
        private String remark;
        /** Details shown when the remark is tapped; empty for none. */
        private String content;

        public long getCreate_time() {
            return create_time;
        }

        public String getJiapingtaibi() {
            return jiapingtaibi;
        }

        public String getRemark() {
            return remark;
        }

        public String getContent() {
            return content;
        }
    }
}

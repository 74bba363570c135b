package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's reports.
 */
public class ReportItemVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gamename;
        private String content;
        private String status_text;
        private long add_time;

        public String getGamename() {
            return gamename;
        }

        public String getContent() {
            return content;
        }

        public String getStatus_text() {
            return status_text;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}

package com.quavizo.app.core.data.model.activity;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A list of activities, announcements or update notes.
 */
public class ActivityInfoListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private String icon;
        private String title;
        private String gamename;
        private String fabutime;
        private int type;

        public String getPic() {
            return pic;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getGamename() {
            return gamename;
        }

        public String getFabutime() {
            return fabutime;
        }

        public int getType() {
            return type;
        }
    }
}

package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The sign-in lottery's prizes.
 */
public class SignLuckVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String type;
        private String type_label;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getType_label() {
            return type_label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

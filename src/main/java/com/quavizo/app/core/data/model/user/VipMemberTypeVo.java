package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The member card types on sale.
 */
public class VipMemberTypeVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String amount;
        private String totalAmount;
        private int days;
        private int free_days;
        private boolean newBenefit;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getDays() {
            return days;
        }

        public int getFree_days() {
            return free_days;
        }

        public boolean isNewBenefit() {
            return newBenefit;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

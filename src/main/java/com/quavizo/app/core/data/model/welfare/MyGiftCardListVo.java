package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's gift packs.
 */
public class MyGiftCardListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String gamename;
        private String card;

        public String getTitle() {
            return title;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCard() {
            return card;
        }

    }
}

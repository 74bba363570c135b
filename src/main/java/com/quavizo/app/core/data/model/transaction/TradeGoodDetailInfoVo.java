package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A trade good with its pictures.
 */
public class TradeGoodDetailInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gid;
        private String gamename;
        private String goods_title;
        private String goods_price;
        private List<PicListBean> pic_list;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }
    }

    public static class PicListBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}

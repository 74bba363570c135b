package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import java.util.List;

/**
 * The VIP hub: the member's state, coupons to claim, benefit games, activities and ads.
 */
public class MemberIndexVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private long expiry_time;
        private int day_status;
        private String demo_url;
        private String user_help_url;
        private String coupon_more;
        private String benefit_more;
        private List<CouponListItem> coupon_list;
        private List<GameInfoVo> benefit_list;
        private List<AdInfo> ad_info;
        private List<AdInfo> hd_info;
        private List<AdInfo> hd_more;

        public int getStatus() {
            return status;
        }

        public long getExpiry_time() {
            return expiry_time;
        }

        public int getDay_status() {
            return day_status;
        }

        public void setDay_status(int day_status) {
            this.day_status = day_status;
        }

        public String getDemo_url() {
            return demo_url;
        }

        public String getUser_help_url() {
            return user_help_url;
        }

        public String getCoupon_more() {
            return coupon_more;
        }

        public String getBenefit_more() {
            return benefit_more;
        }

        public List<CouponListItem> getCoupon_list() {
            return coupon_list;
        }

        public List<GameInfoVo> getBenefit_list() {
            return benefit_list;
        }

        public List<AdInfo> getAd_info() {
            return ad_info;
        }

        public List<AdInfo> getHd_info() {
            return hd_info;
        }

        public List<AdInfo> getHd_more() {
            return hd_more;
        }
    }

    public static class AdInfo {
        private String title;
        private String sub_title;
        private String pic;
        private String pic_new;
        private String show_start_time;
        private String show_end_time;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getPic() {
            return pic;
        }

        public String getPic_new() {
            return pic_new;
        }

        public String getShow_start_time() {
            return show_start_time;
        }

        public String getShow_end_time() {
            return show_end_time;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }
    }

    public static class CouponListItem {
        private int id;
        private int gameid;
        private String gamename;
        private String gameicon;
        private int game_type;
        private String otherGameName;
        private String cdt;
        private String pft;
        private int status;

        public int getId() {
            return id;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getOtherGameName() {
            return otherGameName;
        }

        public String getCdt() {
            return cdt;
        }

        public String getPft() {
            return pft;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

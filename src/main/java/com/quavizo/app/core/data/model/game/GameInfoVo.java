package com.quavizo.app.core.data.model.game;

import java.util.List;

/**
 * One game as lists show it.
 */
public class GameInfoVo {

    private int gameid;
    private String gamename;
    private String otherGameName;
    private String gameicon;
    private String game_icon;
    private int game_type;
    private String genre_str;
    private String game_summary;
    private String title;
    private String bg_pic;
    private String video_pic;
    private String video_url;
    private List<String> labels;
    private float discount;
    private float flash_discount;
    private float coupon_amount;
    private int free;
    private int unshared;
    private int selected_game;
    private int is_first;
    private int switch_2;
    private int accelerate_status;
    private long online_time;
    private int play_count;
    private boolean is_reserve_status;
    private int eventPosition;
    private int indexPosition;
    private List<Integer> eventList;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getGameicon() {
        return gameicon;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public String getTitle() {
        return title;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getLabels() {
        return labels;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFlash_discount() {
        return flash_discount;
    }

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public int getFree() {
        return free;
    }

    public int getUnshared() {
        return unshared;
    }

    public int getSelected_game() {
        return selected_game;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getSwitch_2() {
        return switch_2;
    }

    public int getAccelerate_status() {
        return accelerate_status;
    }

    public long getOnline_time() {
        return online_time;
    }

    public int getPlay_count() {
        return play_count;
    }

    public boolean isIs_reserve_status() {
        return is_reserve_status;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    /**
     * Which discount the game shows: 2 a flash discount, 1 its standing discount, 0 none. A
     * discount counts when it lies strictly between 0 and 10.
     */
    public int showDiscount() {
        if (flash_discount > 0 && flash_discount < 10) {
            return 2;
        }
        if (discount > 0 && discount < 10) {
            return 1;
        }
        return 0;
    }

    /** Reservation page: 1 once the reserved game is out. */
    private int game_status;
    private String online_text;
    private int appointment_count;

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public String getOnline_text() {
        return online_text;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    /** The game's rank in a ranking list, from 1. */
    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    // The detail page's parts (/game/info): gift cards, news, rebate text, role-data exchange
    // ("1" shared with iOS, "2" not) and whether the game takes refunds (1).
    private List<CardlistBean> cardlist;
    private List<NewslistBean> newslist;
    private String benefit_content;
    private String data_exchange;
    private int refund;

    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public String getBenefit_content() {
        return benefit_content;
    }

    public String getData_exchange() {
        return data_exchange;
    }

    public int getRefund() {
        return refund;
    }

    /**
     * A gift card of the game; card_type 2 is a recharge gift with a requirement, cardkucun the
     * codes left.
     */
    public static class CardlistBean {
        private int cardid;
        private String cardname;
        private String cardcontent;
        private String cardusage;
        private int cardkucun;
        private int card_type;
        private String label;
        private String youxiaoqi;
        private String gift_requirement;

        public int getCardid() {
            return cardid;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardcontent() {
            return cardcontent;
        }

        public String getCardusage() {
            return cardusage;
        }

        public int getCardkucun() {
            return cardkucun;
        }

        public int getCard_type() {
            return card_type;
        }

        public String getLabel() {
            return label;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public String getGift_requirement() {
            return gift_requirement;
        }

        public boolean isRechargeGift() {
            return card_type == 2;
        }

        public String getGiftRequirement() {
            return gift_requirement;
        }
    }

    /**
     * A news or rebate activity; times are epoch seconds as text, "0" for none. rebate_apply_type
     * 0 view, 1 apply, 2 automatic, 3 customer service.
     */
    public static class NewslistBean {
        private String title;
        private String fabutime;
        private String begintime;
        private String endtime;
        private int is_newest;
        private int rebate_apply_type;
        private String url;
        private String rebate_url;

        public String getTitle() {
            return title;
        }

        public String getFabutime() {
            return fabutime;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getIs_newest() {
            return is_newest;
        }

        public int getRebate_apply_type() {
            return rebate_apply_type;
        }

        public String getUrl() {
            return url;
        }

        public String getRebate_url() {
            return rebate_url;
        }

    }

    public String getGame_icon() {
        return game_icon;
    }
}

package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;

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
    private String vip_label;
    private String jingxuan_label;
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
    private long appointment_begintime;
    private List<GameLabelsBean> game_labels;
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

    /** When a coming game goes online, in seconds. */
    public long getAppointment_begintime() {
        return appointment_begintime;
    }

    public List<GameLabelsBean> getGame_labels() {
        return game_labels;
    }

    /** The game as a reservation row. */
    public GameAppointmentVo getGameAppointmentVo() {
        return new GameAppointmentVo(gameid, gamename, otherGameName, gameicon, game_type, genre_str, bg_pic,
                getOnline_text(), getGame_status(), getAppointment_count(), is_first);
    }

    /** A label of the game. */
    public static class GameLabelsBean {
        private String label_name;

        public String getLabel_name() {
            return label_name;
        }
    }

    // A game that can be cloned: the package of its APK and where the APK downloads from.
    private String client_package_name;
    private String android_url;

    public String getClient_package_name() {
        return client_package_name;
    }

    public String getAndroid_url() {
        return android_url;
    }

    /** The tag of the game's APK download. */
    public String getGameDownloadTag() {
        return "game_apk_" + gameid;
    }

    /** A server opening of a game. */
    public static class ServerListBean {
        private String serverid;
        private String servername;
        private long begintime;
        private transient boolean theNewest;

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        /** When the server opens, in seconds. */
        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        /** Whether this is the earliest server still to open. */
        public boolean isTheNewest() {
            return theNewest;
        }

        public void setTheNewest(boolean theNewest) {
            this.theNewest = theNewest;
        }
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getVip_label() {
        return vip_label;
    }

    public String getJingxuan_label() {
        return jingxuan_label;
    }
}

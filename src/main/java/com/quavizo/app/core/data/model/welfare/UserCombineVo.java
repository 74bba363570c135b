package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's coupons and cards; name and offset lead to the next page.
 */
public class UserCombineVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CombineBean> list;
        private String name;
        private int offset;

        public List<CombineBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getOffset() {
            return offset;
        }
    }

    public static class CombineBean implements Serializable {
        private GameinfoBean gameinfo;
        private RangeBean range;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public RangeBean getRange() {
            return range;
        }

        private int id;
        private String title;
        private String balance;
        private String condition;
        private String expiry;
        private String label;
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBalance() {
            return balance;
        }

        public String getCondition() {
            return condition;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        /** Where the coupon applies: a text, and with tip_type a page (url) explaining it. */
        public static class RangeBean implements Serializable {
            private String text;
            private String tip_type;
            private String url;

            public String getText() {
                return text;
            }

            public String getTip_type() {
                return tip_type;
            }

            public String getUrl() {
                return url;
            }
        }

        /** The game a coupon is for. */
        public static class GameinfoBean implements Serializable {
            private int gameid;
            private int game_type;

            public int getGameid() {
                return gameid;
            }

            public int getGame_type() {
                return game_type;
            }
        }
    }
}

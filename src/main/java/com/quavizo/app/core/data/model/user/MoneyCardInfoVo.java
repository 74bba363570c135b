package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The user's money card: whether it is open and until when, the coupons it gives, and the card
 * types on sale.
 */
public class MoneyCardInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "yes" when the user holds a card that has not expired. */
        private String open_money_card;
        /** Epoch seconds; 0 when the user never held a card. */
        private long user_card_expiry_time;
        private int can_get_num;
        private boolean has_get_reward;
        private String money_card_help_url;
        private List<CardTypeInfo> card_type_list;
        private List<GameInfoVo> my_gamelist;

        public String getOpen_money_card() {
            return open_money_card;
        }

        public long getUser_card_expiry_time() {
            return user_card_expiry_time;
        }

        public int getCan_get_num() {
            return can_get_num;
        }

        public void setCan_get_num(int can_get_num) {
            this.can_get_num = can_get_num;
        }

        public boolean getHas_get_reward() {
            return has_get_reward;
        }

        public void setHas_get_reward(boolean has_get_reward) {
            this.has_get_reward = has_get_reward;
        }

        public String getMoney_card_help_url() {
            return money_card_help_url;
        }

        public List<CardTypeInfo> getCard_type_list() {
            return card_type_list;
        }

        public List<GameInfoVo> getMy_gamelist() {
            return my_gamelist;
        }

        public static class CardTypeInfo {
            private int id;
            private String name;
            private int price;
            private int give;
            private String give_name;
            private int reward;
            private String reward_name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getGive() {
                return give;
            }

            public String getGive_name() {
                return give_name;
            }

            public int getReward() {
                return reward;
            }

            public String getReward_name() {
                return reward_name;
            }
        }
    }
}

package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's gift packs ({@code /game/card_list}), shown as one row.
 */
public class GameGiftItemVo extends BaseVo {

    private List<GameGiftVo> data;

    public List<GameGiftVo> getData() {
        return data;
    }

    /**
     * One gift pack; card is the user's code once claimed (is_get_card).
     */
    public static class GameGiftVo {
        private String cardid;
        private String cardname;
        private String cardcontent;
        private String cardusage;
        private int cardkucun;
        private int card_type;
        private String gift_requirement;
        private String expiry_label;
        private boolean is_get_card;
        private String card;

        public String getCardid() {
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

        public String getGift_requirement() {
            return gift_requirement;
        }

        public String getExpiry_label() {
            return expiry_label;
        }

        public boolean isIs_get_card() {
            return is_get_card;
        }

        public String getCard() {
            return card;
        }

        public boolean isRechargeGift() {
            return card_type == 2;
        }

        public String getGiftRequirement() {
            return gift_requirement;
        }

        public void setIs_get_card(boolean is_get_card) {
            this.is_get_card = is_get_card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}

package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The card (gift pack) row of a game's detail page: the game's cards.
 */
public class GameCardListVo {

    private List<GameInfoVo.CardlistBean> cardlist;

    public GameCardListVo(List<GameInfoVo.CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }

    public List<GameInfoVo.CardlistBean> getCardlist() {
        return cardlist;
    }
}

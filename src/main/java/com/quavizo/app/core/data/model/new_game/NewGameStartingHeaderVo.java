package com.quavizo.app.core.data.model.new_game;

import com.quavizo.app.core.data.model.game.coupon.GameCouponsListVo;

import java.util.List;

/**
 * The header of the launched-games list: new games with their coupons.
 */
public class NewGameStartingHeaderVo {
    private List<GameCouponsListVo.DataBean> list;

    public List<GameCouponsListVo.DataBean> getList() {
        return list;
    }
}

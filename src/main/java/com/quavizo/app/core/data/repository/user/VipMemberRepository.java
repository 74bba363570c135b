package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.MoneyCardOrderVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The money card: the user's card, buying one, its daily reward and its records.
 */
public class VipMemberRepository extends UserRepository {

    public void getMoneyCardInfo(OnNetWorkListener listener) {
        call(getApiService().getMoneyCardInfo(buildRequestParams(null)), MoneyCardInfoVo.class, listener);
    }

    public void getCardReward(OnNetWorkListener listener) {
        call(getApiService().getMoneyCardReward(buildRequestParams(null)), SuperRewardVo.class, listener);
    }

    /** Games the card can be used in, filtered as the params say. */
    public void getGameList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getGameList(buildRequestParams(params)), GameListVo.class, listener);
    }

    /** Opens an order for a card of the type, to be paid with payType (1 Alipay, 2 WeChat). */
    public void buyMoneyCard(int cardType, int payType, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(cardType));
        params.put("pay_type", String.valueOf(payType));
        call(getApiService().buyMoneyCard(buildRequestParams(params)), PayInfoVo.class, listener);
    }

    public void getProvinceCardRecord(OnNetWorkListener listener) {
        call(getApiService().getMoneyCardOrderLog(buildRequestParams(null)), MoneyCardOrderVo.class, listener);
    }

    public void getProvinceCardRecordChange(OnNetWorkListener listener) {
        call(getApiService().getMoneyCardChangeLog(buildRequestParams(null)), MoneyCardChangeVo.class, listener);
    }
}

package com.quavizo.app.core.data.repository.transaction;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.quavizo.app.core.data.model.transaction.TradeMySellListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Trading of game accounts.
 */
public class TransactionRepository extends BaseRepository {

    /** One page of goods of a scene ("normal" on sale, "trends" sold). */
    public void getTradeGoodList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getTradeGoodsList(buildRequestParams(params)), TradeGoodInfoListVo.class, listener);
    }

    /** Whether the user may trade now. */
    public void checkTransaction(OnNetWorkListener listener) {
        call(getApiService().getTradeConfig(buildRequestParams(new TreeMap<>())), BaseVo.class, listener);
    }

    /** A good with its pictures. */
    public void getTradeGoodDetail(String gid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        call(getApiService().getTradeGoodsInfo(buildRequestParams(params)), TradeGoodDetailInfoVo.class, listener);
    }

    /** The user's small accounts that can be offered for sale. */
    public void getTradeXhList(OnNetWorkListener listener) {
        call(getApiService().getTradeXhList(buildRequestParams(new TreeMap<>())), TradeMySellListVo.class, listener);
    }
}

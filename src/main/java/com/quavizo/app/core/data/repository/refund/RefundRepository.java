package com.quavizo.app.core.data.repository.refund;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.refund.RefundDetailVo;
import com.quavizo.app.core.data.model.refund.RefundGameListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game refunds: the user's refundable games, a refund and its state.
 */
public class RefundRepository extends BaseRepository {

    public void getRefundGames(OnNetWorkListener listener) {
        call(getApiService().refundGames(buildRequestParams(null)), RefundGameListVo.class, listener);
    }

    public void refund(int gameid, OnNetWorkListener listener) {
        call(getApiService().refund(buildRequestParams(gameParams(gameid))), BaseVo.class, listener);
    }

    public void getRefundDetail(int gameid, OnNetWorkListener listener) {
        call(getApiService().getRefundDetail(buildRequestParams(gameParams(gameid))), RefundDetailVo.class, listener);
    }

    private static Map<String, String> gameParams(int gameid) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        return params;
    }
}

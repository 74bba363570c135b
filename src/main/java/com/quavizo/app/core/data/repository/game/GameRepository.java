package com.quavizo.app.core.data.repository.game;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game lists, reservations and coupons.
 */
public class GameRepository extends BaseRepository {

    /** One page of the user's reserved games. */
    public void getUserReserveList(int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        call(getApiService().getUserGameReserve(buildRequestParams(params)), UserReserveVo.class, listener);
    }

    /** Reserves game {@code gameid}, or cancels its reservation. */
    public void gameAppointment(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().reserveGame(buildRequestParams(params)), GameAppointmentOpVo.class, listener);
    }

    /** The ranking of {@code params}' type (hot, new, discount). */
    public void getGameRankingList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getGameRanking(buildRequestParams(params)), MainGameRankDataVo.class, listener);
    }
}

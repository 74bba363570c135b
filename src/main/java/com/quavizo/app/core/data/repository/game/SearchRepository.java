package com.quavizo.app.core.data.repository.game;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game lists by filter or search word.
 */
public class SearchRepository extends BaseRepository {

    /** One page of the games matching the filter in {@code params} (page, order and one filter key). */
    public void getGameList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getGameList(buildRequestParams(params)), GameListVo.class, listener);
    }

    /** The genres of game type {@code gameType}. */
    public void getGameGenres(String gameType, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("game_type", gameType);
        call(getApiService().getHallOption(buildRequestParams(params)), GameNavigationListVo.class, listener);
    }
}

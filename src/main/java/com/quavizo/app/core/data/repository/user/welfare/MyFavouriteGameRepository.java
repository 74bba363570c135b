package com.quavizo.app.core.data.repository.user.welfare;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's favourite games.
 */
public class MyFavouriteGameRepository extends BaseRepository {

    /** One page of the user's favourite games. */
    public void getFavouriteGameList(int page, int pageSize, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        call(getApiService().getFavoriteList(buildRequestParams(params)), MyFavouriteGameListVo.class, listener);
    }

    /** Toggles the favourite of game {@code gameid} (here: removes it). */
    public void cancelFavouriteGame(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().getFavorite(buildRequestParams(params)), BaseVo.class, listener);
    }
}

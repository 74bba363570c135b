package com.quavizo.app.core.data.repository.user.welfare;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The games the user played.
 */
public class MyPlayGameRepository extends BaseRepository {

    /** One page of the games user {@code uid} played lately. */
    public void getMyPlayGameList(int uid, int page, int pageSize, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", String.valueOf(uid));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        call(getApiService().getGameTrack(buildRequestParams(params)), GameListVo.class, listener);
    }
}

package com.quavizo.app.core.data.repository.main;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The home page's calls.
 */
public class BtGameRepository extends BaseRepository {

    /** The sections of the home page {@code pageId} (the default page when null). */
    public void getHomePageData(String pageId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        if (pageId != null) {
            params.put("page_id", pageId);
        }
        call(getApiService().getHomePage(buildRequestParams(params)), MainHomePageDataVo.class, listener);
    }

    /** The sections of the main game page. */
    public void getGameHallData(OnNetWorkListener listener) {
        call(getApiService().getHallJx(buildRequestParams(new TreeMap<>())), GameHallJxHomeVo.class, listener);
    }

    /** The modules of the home page's game container {@code containerId}. */
    public void getIndexGameList(String containerId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("container_id", containerId);
        call(getApiService().getIndexGameList(buildRequestParams(params)), GameHallJxHomeVo.class, listener);
    }
}

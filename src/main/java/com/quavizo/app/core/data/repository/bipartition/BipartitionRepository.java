package com.quavizo.app.core.data.repository.bipartition;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * App cloning: the games the clone space takes and the download log of their APKs.
 */
public class BipartitionRepository extends BaseRepository {

    /** The games that can be cloned; with a game id above 0 only that game. */
    public void getContainerGames(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        if (gameid > 0) {
            params.put("gameid", String.valueOf(gameid));
        }
        call(getApiService().getGameContainer(buildRequestParams(params)), GameListVo.class, listener);
    }

    /** Logs how long (ms) the APK download {@code id} of {@code type} took for the game. */
    public void reportDownloadTime(int id, int type, long time, int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        params.put("download_time", String.valueOf(time));
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().getDownloadLog(buildRequestParams(params)), BaseVo.class, listener);
    }
}

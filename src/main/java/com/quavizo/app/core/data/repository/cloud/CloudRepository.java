package com.quavizo.app.core.data.repository.cloud;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Cloud games (Volcengine): session keys, trial start and the hang-up session.
 */
public class CloudRepository extends BaseRepository {

    /** Reports that a cloud trial has started streaming (uid, gameid, reserved_id). */
    public void reportCloudPlayStart(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().startVolcengineDemo(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** The session key of the user's hang-up cloud device {@code gid}. */
    public void getVeToken(String gid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        call(getApiService().getVolcengineCloudKey(buildRequestParams(params)), VeTokenVo.class, listener);
    }

    /** Starts hang-up on the cloud device (gid, gameid, reserved_id). */
    public void startHangup(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().startVolcengineCloud(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** Reports that the cloud device {@code gid} went offline. */
    public void reportHangupOffline(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getVolcengineOutOf(buildRequestParams(params)), BaseVo.class, listener);
    }
}

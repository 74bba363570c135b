package com.quavizo.app.core.data.repository.tryplay;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Try-play tasks: a trial with its tasks, joining it and claiming a task's reward.
 */
public class TryGameRepository extends BaseRepository {

    public void getTrialInfo(int tid, OnNetWorkListener listener) {
        call(getApiService().getTrialInfo(buildRequestParams(trialParams(tid))), TryGameItemVo.class, listener);
    }

    public void joinTrial(int tid, OnNetWorkListener listener) {
        call(getApiService().joinTrial(buildRequestParams(trialParams(tid))), BaseVo.class, listener);
    }

    public void getTrialReward(int tid, int taskId, OnNetWorkListener listener) {
        Map<String, String> params = trialParams(tid);
        params.put("task_id", String.valueOf(taskId));
        call(getApiService().getTrialReward(buildRequestParams(params)), BaseVo.class, listener);
    }

    private static Map<String, String> trialParams(int tid) {
        Map<String, String> params = new TreeMap<>();
        params.put("tid", String.valueOf(tid));
        return params;
    }
}

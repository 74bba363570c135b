package com.quavizo.app.core.data.repository.community.task;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.quavizo.app.core.data.model.tryplay.TryGameListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The task centre: task lists, finishing a task and taking its reward, sign-in, try-play games.
 */
public class TaskRepository extends BaseRepository {

    /** taskType 1: newbie tasks, 2: daily tasks. */
    public void getTaskList(int taskType, OnNetWorkListener listener) {
        String data = buildRequestParams(null);
        call(taskType == 1 ? getApiService().getNewbieTaskList(data) : getApiService().getEverydayTaskList(data), TaskItemVo.class, listener);
    }

    public void finishTask(int tid, OnNetWorkListener listener) {
        call(getApiService().getFinishedTask(buildRequestParams(tid(tid))), BaseVo.class, listener);
    }

    public void getTaskReward(int tid, OnNetWorkListener listener) {
        call(getApiService().getTaskReward(buildRequestParams(tid(tid))), BaseVo.class, listener);
    }

    public void getSignInfo(OnNetWorkListener listener) {
        call(getApiService().getSignInfo(buildRequestParams(null)), TaskSignInfoV2Vo.class, listener);
    }

    public void getTryGameList(OnNetWorkListener listener) {
        call(getApiService().getTrialList(buildRequestParams(null)), TryGameListVo.class, listener);
    }

    private static Map<String, String> tid(int tid) {
        Map<String, String> params = new TreeMap<>();
        params.put("tid", String.valueOf(tid));
        return params;
    }
}

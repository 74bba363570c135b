package com.quavizo.app.core.vm.community.task;

import android.app.Application;

import com.quavizo.app.core.data.repository.community.task.TaskRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The task centre.
 */
public class TaskViewModel extends BaseViewModel<TaskRepository> {

    public TaskViewModel(Application application) {
        super(application);
    }

    public void getTaskList(int taskType, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTaskList(taskType, onNetWorkListener);
        }
    }

    public void finishTask(int tid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.finishTask(tid, onNetWorkListener);
        }
    }

    public void getTaskReward(int tid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTaskReward(tid, onNetWorkListener);
        }
    }

    public void getSignInfo(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getSignInfo(onNetWorkListener);
        }
    }

    public void getTryGameList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTryGameList(onNetWorkListener);
        }
    }
}

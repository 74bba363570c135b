package com.quavizo.app.core.vm.tryplay;

import android.app.Application;

import com.quavizo.app.core.data.repository.tryplay.TryGameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * Try-play tasks.
 */
public class TryGameViewModel extends BaseViewModel<TryGameRepository> {

    public TryGameViewModel(Application application) {
        super(application);
    }

    public void getTrialInfo(int tid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTrialInfo(tid, onNetWorkListener);
        }
    }

    public void joinTrial(int tid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.joinTrial(tid, onNetWorkListener);
        }
    }

    public void getTrialReward(int tid, int taskId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTrialReward(tid, taskId, onNetWorkListener);
        }
    }
}

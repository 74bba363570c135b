package com.quavizo.app.core.vm.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.main.BtGameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The home page's view model.
 */
public class BtGameViewModel extends BaseViewModel<BtGameRepository> {

    public BtGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHomePageData(String pageId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getHomePageData(pageId, listener);
        }
    }

    public void getGameHallData(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameHallData(listener);
        }
    }

    public void getIndexGameList(String containerId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getIndexGameList(containerId, listener);
        }
    }
}

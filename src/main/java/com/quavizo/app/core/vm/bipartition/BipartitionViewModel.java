package com.quavizo.app.core.vm.bipartition;

import android.app.Application;

import com.quavizo.app.core.data.repository.bipartition.BipartitionRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * App cloning: the games the clone space takes and the download log of their APKs.
 */
public class BipartitionViewModel extends BaseViewModel<BipartitionRepository> {

    public BipartitionViewModel(Application application) {
        super(application);
    }

    public void getContainerGames(int gameid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getContainerGames(gameid, listener);
        }
    }

    public void reportDownloadTime(int id, int type, long time, int gameid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.reportDownloadTime(id, type, time, gameid, listener);
        }
    }
}

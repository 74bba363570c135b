package com.quavizo.app.core.vm.recycle;

import android.app.Application;

import com.quavizo.app.core.data.repository.recycle.RecycleRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * Small-account recycling.
 */
public class RecycleViewModel extends BaseViewModel<RecycleRepository> {

    public RecycleViewModel(Application application) {
        super(application);
    }

    public void getRecycleXhList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getRecycleXhList(onNetWorkListener);
        }
    }

    public void addRecycleRecord(int gameid, int xhId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.addRecycleRecord(gameid, xhId, onNetWorkListener);
        }
    }

    public void getRecycleRecordList(int page, int pageCount, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getRecycleRecordList(page, pageCount, onNetWorkListener);
        }
    }

    public void cancelRecycle(int rid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.cancelRecycle(rid, onNetWorkListener);
        }
    }
}

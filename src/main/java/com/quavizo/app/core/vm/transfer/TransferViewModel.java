package com.quavizo.app.core.vm.transfer;

import android.app.Application;

import com.quavizo.app.core.data.repository.transfer.TransferRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * Game transfers.
 */
public class TransferViewModel extends BaseViewModel<TransferRepository> {

    public TransferViewModel(Application application) {
        super(application);
    }

    public void getTransferGameList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTransferGameList(onNetWorkListener);
        }
    }

    public void getTransferGameInfo(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTransferGameInfo(gameid, onNetWorkListener);
        }
    }

    public void applyTransferReward(int rewardId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.applyTransferReward(rewardId, onNetWorkListener);
        }
    }

    public void getTransferRecordList(int page, int pageCount, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTransferRecordList(page, pageCount, onNetWorkListener);
        }
    }
}

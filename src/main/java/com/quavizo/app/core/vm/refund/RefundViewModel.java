package com.quavizo.app.core.vm.refund;

import android.app.Application;

import com.quavizo.app.core.data.repository.refund.RefundRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * Game refunds.
 */
public class RefundViewModel extends BaseViewModel<RefundRepository> {

    public RefundViewModel(Application application) {
        super(application);
    }

    public void getRefundGames(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getRefundGames(onNetWorkListener);
        }
    }

    public void refund(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.refund(gameid, onNetWorkListener);
        }
    }

    public void getRefundDetail(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getRefundDetail(gameid, onNetWorkListener);
        }
    }
}

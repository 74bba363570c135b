package com.quavizo.app.core.vm.transaction;

import android.app.Application;

import com.quavizo.app.core.data.repository.transaction.TransactionRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * Trading of game accounts.
 */
public class TransactionViewModel extends BaseViewModel<TransactionRepository> {

    public TransactionViewModel(Application application) {
        super(application);
    }

    public void getTradeGoodList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTradeGoodList(params, onNetWorkListener);
        }
    }

    public void checkTransaction(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.checkTransaction(onNetWorkListener);
        }
    }

    public void getTradeGoodDetail(String gid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTradeGoodDetail(gid, onNetWorkListener);
        }
    }

    public void getTradeXhList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTradeXhList(onNetWorkListener);
        }
    }
}

package com.quavizo.app.core.vm.kefu;

import android.app.Application;

import com.quavizo.app.core.data.repository.kefu.KefuRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The customer service centre.
 */
public class KefuViewModel extends BaseViewModel<KefuRepository> {

    public KefuViewModel(Application application) {
        super(application);
    }

    public void getCustomerInfo(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCustomerInfo(onNetWorkListener);
        }
    }

    public void getQuestionList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getQuestionList(onNetWorkListener);
        }
    }

    public void getQuestion(int id, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getQuestion(id, onNetWorkListener);
        }
    }
}

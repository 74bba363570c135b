package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.welfare.MyCouponsListRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The user's coupons and cards.
 */
public class MyCouponsListViewModel extends BaseViewModel<MyCouponsListRepository> {

    public MyCouponsListViewModel(Application application) {
        super(application);
    }

    public void getUserCombineList(int page, String type, String nextName, int offset, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getUserCombineList(page, type, nextName, offset, onNetWorkListener);
        }
    }

    public void userCombineStat(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.userCombineStat(onNetWorkListener);
        }
    }

    public void getCouponDetail(int page, int id, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCouponDetail(page, id, onNetWorkListener);
        }
    }
}

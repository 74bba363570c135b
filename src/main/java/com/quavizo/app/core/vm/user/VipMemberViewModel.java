package com.quavizo.app.core.vm.user;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.VipMemberRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * The money card.
 */
public class VipMemberViewModel extends BaseViewModel<VipMemberRepository> {

    public VipMemberViewModel(Application application) {
        super(application);
    }

    public void getMoneyCardInfo(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMoneyCardInfo(onNetWorkListener);
        }
    }

    public void getCardReward(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCardReward(onNetWorkListener);
        }
    }

    public void getGameList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameList(params, onNetWorkListener);
        }
    }

    public void buyMoneyCard(int cardType, int payType, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.buyMoneyCard(cardType, payType, onNetWorkListener);
        }
    }

    public void getProvinceCardRecord(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getProvinceCardRecord(onNetWorkListener);
        }
    }

    public void getProvinceCardRecordChange(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getProvinceCardRecordChange(onNetWorkListener);
        }
    }

    public void refreshUserDataWithNotification(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.refreshUserDataWithNotification(onNetWorkListener);
        }
    }
}

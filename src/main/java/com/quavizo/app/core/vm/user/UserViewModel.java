package com.quavizo.app.core.vm.user;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.UserRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * The user's own data.
 */
public class UserViewModel extends BaseViewModel<UserRepository> {

    public UserViewModel(Application application) {
        super(application);
    }

    public void getCurrencyList(int type, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCurrencyList(type, onNetWorkListener);
        }
    }

    public void getIntegralLog(int page, int pageCount, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getIntegralLog(page, pageCount, onNetWorkListener);
        }
    }

    public void refreshUserDataWithNotification(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.refreshUserDataWithNotification(onNetWorkListener);
        }
    }

    public void getMemberIndex(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMemberIndex(onNetWorkListener);
        }
    }

    public void memberCardInfo(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.memberCardInfo(onNetWorkListener);
        }
    }

    public void getLotteryLog(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getLotteryLog(onNetWorkListener);
        }
    }

    public void memberLottery(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.memberLottery(onNetWorkListener);
        }
    }

    public void getBirthdayReward(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getBirthdayReward(onNetWorkListener);
        }
    }

    public void getSuperBirthdayRewardStatus(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getSuperBirthdayRewardStatus(onNetWorkListener);
        }
    }

    public void claimCoupon(String couponId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.claimCoupon(couponId, onNetWorkListener);
        }
    }

    public void getMemberCouponList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMemberCouponList(onNetWorkListener);
        }
    }

    public void getMemberBenefitList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMemberBenefitList(onNetWorkListener);
        }
    }

    public void getAdSwiperList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getAdSwiperList(onNetWorkListener);
        }
    }

    public void buyMemberCard(int cardId, int payType, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.buyMemberCard(cardId, payType, onNetWorkListener);
        }
    }

    public void addCert(String realName, String idCard, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.addCert(realName, idCard, onNetWorkListener);
        }
    }

    public void getMouthCoupon(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMouthCoupon(onNetWorkListener);
        }
    }

    public void getGameList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameList(params, onNetWorkListener);
        }
    }

    public void getMemberInfo(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMemberInfo(onNetWorkListener);
        }
    }

    public void getDayRewardList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getDayRewardList(onNetWorkListener);
        }
    }

    public void getVipCountList(int page, int pageCount, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getVipCountList(page, pageCount, onNetWorkListener);
        }
    }
}

package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.integral.IntegralLogListVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserVipCountListVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCouponListVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.model.UserInfoModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's own records.
 */
public class UserRepository extends BaseRepository {

    /**
     * Platform-coin records: type 1 income, 2 spending.
     */
    public void getCurrencyList(int type, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        call(getApiService().getBalanceRecord(buildRequestParams(params)), CurrencyListVo.class, listener);
    }

    /** One page of the user's point records, newest first. */
    public void getIntegralLog(int page, int pageCount, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        call(getApiService().getIntegralLog(buildRequestParams(params)), IntegralLogListVo.class, listener);
    }

    /**
     * Reads the user's info afresh and keeps it (with the login's token) as the current user.
     */
    public void refreshUserDataWithNotification(final OnNetWorkListener listener) {
        call(getApiService().getUserInfo(buildRequestParams(null)), UserInfoVo.class, new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                UserInfoVo.DataBean old = UserInfoModel.getInstance().getUserInfo();
                if (vo.isStateOK() && vo.getData() != null && old != null) {
                    vo.getData().setToken(old.getToken());
                    UserInfoModel.getInstance().saveUserInfo(vo.getData());
                }
                if (listener != null) {
                    listener.onSuccess(vo);
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onFailure(message);
                }
            }

            @Override
            public void onAfter() {
                if (listener != null) {
                    listener.onAfter();
                }
            }
        });
    }

    /** The VIP hub's data. */
    public void getMemberIndex(OnNetWorkListener listener) {
        call(getApiService().getMemberIndex(buildRequestParams(null)), MemberIndexVo.class, listener);
    }

    /** The VIP cards on sale and the member's card. */
    public void memberCardInfo(OnNetWorkListener listener) {
        call(getApiService().getMemberCardInfo(buildRequestParams(null)), MemberCardInfoVo.class, listener);
    }

    public void getLotteryLog(OnNetWorkListener listener) {
        call(getApiService().getLotteryLog(buildRequestParams(null)), LotteryLogVo.class, listener);
    }

    /** One lottery draw. */
    public void memberLottery(OnNetWorkListener listener) {
        call(getApiService().drawLottery(buildRequestParams(null)), LotteryVo.class, listener);
    }

    public void getBirthdayReward(OnNetWorkListener listener) {
        call(getApiService().getBirthdayReward(buildRequestParams(null)), BirthdayRewardVo.class, listener);
    }

    public void getSuperBirthdayRewardStatus(OnNetWorkListener listener) {
        call(getApiService().getBirthdayRewardStatus(buildRequestParams(null)), SuperBirthdayRewardVo.class, listener);
    }

    /** Claims a member coupon. */
    public void claimCoupon(String couponId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("coupon_id", couponId);
        call(getApiService().getMemberCoupon(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** The member coupons with the user's claim state. */
    public void getMemberCouponList(OnNetWorkListener listener) {
        call(getApiService().getMemberCouponList(buildRequestParams(null)), MemberCouponListVo.class, listener);
    }

    /** The games with member gift packs. */
    public void getMemberBenefitList(OnNetWorkListener listener) {
        call(getApiService().getMemberBenefitList(buildRequestParams(null)), GameListVo.class, listener);
    }

    /** The ads of the VIP hub's swiper. */
    public void getAdSwiperList(OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("position", "member");
        call(getApiService().getBanner(buildRequestParams(params)), AdSwiperListVo.class, listener);
    }

    /** Opens an order for a VIP card, to be paid with payType (1 Alipay, 2 WeChat). */
    public void buyMemberCard(int cardId, int payType, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_id", String.valueOf(cardId));
        params.put("pay_type", String.valueOf(payType));
        call(getApiService().buyMemberCard(buildRequestParams(params)), PayInfoVo.class, listener);
    }

    /** Real-name certification: the user's real name and ID number. */
    public void addCert(String realName, String idCard, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        call(getApiService().addCert(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** Takes this month's member coupon. */
    public void getMouthCoupon(OnNetWorkListener listener) {
        call(getApiService().getMonthCoupon(buildRequestParams(null)), BaseVo.class, listener);
    }

    /** The games a VIP card's benefits apply to. */
    public void getGameList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getMemberGameList(buildRequestParams(params)), GameListVo.class, listener);
    }

    /** The older VIP page: its menus and the member coupons with the user's claim state. */
    public void getMemberInfo(OnNetWorkListener listener) {
        call(getApiService().getMemberInfo(buildRequestParams(null)), SuperUserInfoVo.class, listener);
    }

    /** The member's daily rewards of this week. */
    public void getDayRewardList(OnNetWorkListener listener) {
        call(getApiService().getDayRewardList(buildRequestParams(null)), DayRrewardListInfoVo.class, listener);
    }

    /** One page of the member's growth-value records. */
    public void getVipCountList(int page, int pageCount, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        call(getApiService().getVipCountList(buildRequestParams(params)), UserVipCountListVo.class, listener);
    }
}

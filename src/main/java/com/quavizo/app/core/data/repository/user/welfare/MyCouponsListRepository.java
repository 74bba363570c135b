package com.quavizo.app.core.data.repository.user.welfare;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's coupons and cards.
 */
public class MyCouponsListRepository extends BaseRepository {

    /** One page of the user's coupons of {@code type} (usable, used, expired), continuing after nextName/offset. */
    public void getUserCombineList(int page, String type, String nextName, int offset, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", type);
        params.put("next_name", nextName);
        params.put("offset", String.valueOf(offset));
        call(getApiService().getUserCombine(buildRequestParams(params)), UserCombineVo.class, listener);
    }

    /** The counts of the user's coupons. */
    public void userCombineStat(OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        call(getApiService().getUserCombineStat(buildRequestParams(params)), MyCouponStatVo.class, listener);
    }

    /** One page of the uses of the card or coupon {@code id}. */
    public void getCouponDetail(int page, int id, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("id", String.valueOf(id));
        call(getApiService().getRechargeCardDetail(buildRequestParams(params)), MyCouponDetailVo.class, listener);
    }
}

package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The member coupons, each with the user's claim state.
 */
public class MemberCouponListVo extends BaseVo {
    private List<SuperUserInfoVo.CouponVo> data;

    public List<SuperUserInfoVo.CouponVo> getData() {
        return data;
    }
}

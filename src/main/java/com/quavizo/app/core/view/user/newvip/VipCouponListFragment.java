package com.quavizo.app.core.view.user.newvip;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The members' cash coupons (type 0) or gift packs (type 1) page, opened from the older VIP page's
 * menus; it shows its title.
 */
public class VipCouponListFragment extends BaseFragment {

    public static VipCouponListFragment newInstance(int type) {
        VipCouponListFragment fragment = new VipCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getArguments().getInt("type") == 0 ? "会员代金券" : "会员礼包");
    }
}

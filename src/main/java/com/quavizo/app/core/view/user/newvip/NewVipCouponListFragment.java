package com.quavizo.app.core.view.user.newvip;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The 会员领券 page, opened from the VIP hub.
 */
public class NewVipCouponListFragment extends BaseFragment {

    public static NewVipCouponListFragment newInstance() {
        NewVipCouponListFragment fragment = new NewVipCouponListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("会员领券");
    }
}

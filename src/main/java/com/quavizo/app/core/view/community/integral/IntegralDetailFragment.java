package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The 积分明细 page, opened from the VIP hub.
 */
public class IntegralDetailFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("积分明细");
    }
}

package com.quavizo.app.core.view.community.integral;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The points mall; opened from the coupon pages.
 */
public class CommunityIntegralMallFragment extends BaseFragment {

    @Override
    protected String getTitle() {
        return "积分商城";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

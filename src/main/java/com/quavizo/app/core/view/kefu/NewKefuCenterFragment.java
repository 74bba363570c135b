package com.quavizo.app.core.view.kefu;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The customer service centre.
 */
public class NewKefuCenterFragment extends BaseFragment {

    @Override
    protected String getTitle() {
        return "客服中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

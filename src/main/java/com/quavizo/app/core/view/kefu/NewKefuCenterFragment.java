package com.quavizo.app.core.view.kefu;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The customer-service centre.
 */
public class NewKefuCenterFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("客服中心");
    }
}

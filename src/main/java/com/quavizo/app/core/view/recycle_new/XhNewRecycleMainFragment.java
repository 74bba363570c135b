package com.quavizo.app.core.view.recycle_new;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * Small-account recycling, opened from the trading menu.
 */
public class XhNewRecycleMainFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("小号回收");
    }
}

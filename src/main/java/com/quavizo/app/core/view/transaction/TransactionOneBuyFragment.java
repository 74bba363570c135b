package com.quavizo.app.core.view.transaction;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The 一元购 page, opened from the trading menu; it shows its title.
 */
public class TransactionOneBuyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("一元购");
    }
}

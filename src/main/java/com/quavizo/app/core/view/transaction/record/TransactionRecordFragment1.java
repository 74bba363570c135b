package com.quavizo.app.core.view.transaction.record;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The 交易记录 page, opened from the trading menu; it shows its title.
 */
public class TransactionRecordFragment1 extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("交易记录");
    }
}

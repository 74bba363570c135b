package com.quavizo.app.core.view.refund;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The game refund page.
 */
public class RefundMainFragment extends BaseFragment {

    @Override
    protected String getTitle() {
        return "游戏退款";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

package com.quavizo.app.core.view.strategy;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The discount strategy page.
 */
public class DiscountStrategyFragment extends BaseFragment {

    @Override
    protected String getTitle() {
        return "省钱攻略";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

/*
 * Two-tab pager for currency records: the first tab shows a CurrencyListFragment of type 1 and the
 * second one of type 2. The titles are listed in the same order as the fragments, and initView
 * builds the pager after setting the page title.
 */
package com.quavizo.app.core.view.currency;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavizo.app.base.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 游币主页
 */
public class CurrencyMainFragment extends BaseViewPagerFragment {

    @Override
    protected String[] getTitles() {
        return new String[]{"收入", "支出"};
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The order must match getTitles: index 0 is "收入" with type 1, and index 1 is "支出" with
        // type 2.
        fragments.add(CurrencyListFragment.newInstanceWithType(1));
        fragments.add(CurrencyListFragment.newInstanceWithType(2));
        return fragments;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The page is put into its success state at once, because the data is loaded by the child
        // lists.
        showSuccess();
        setTitleText("充值明细");

        initViewPager();
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getPageName() {
        return "充值明细页面";
    }
}

/*
 * Turns the collapsing list screen into a paged screen, with a ViewPager as the list area and a
 * tab indicator placed in the app bar container. During super.initView, useListFragment returns
 * false, so getListView creates the ViewPager and it is added to listLayout. After that, the
 * indicator view is inflated into appBarContainer and empty title and fragment lists are created.
 * Subclasses then call setupViewPager, which builds the adapter from getFragments and getTitles
 * and links the indicator to the pager.
 */
package com.quavizo.app.base.collapsing;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.mvvm.base.AbsViewModel;
import com.quavizo.app.adapter.DynamicFragmentPagerAdapter;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCollapsingViewPagerFragment<T extends AbsViewModel> extends BaseCollapsingListFragment<T> {

    protected DynamicPagerIndicator pagerIndicator;//指示器
    protected FrameLayout indicatorLayout;//指示器布局
    protected DynamicFragmentPagerAdapter pagerAdapter;//ViewPager适配器
    protected ViewPager viewPager;//ViewPager

    protected DynamicPagerIndicator tabIndicator;//指示器

    protected List<String> titles;//标题
    protected List<BaseFragment> fragments;//Fragment


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run after super.initView so appBarContainer exists, and before getTabIndicator,
        // because createIndicatorView is what assigns the pagerIndicator returned by default.
        appBarContainer.addView(createIndicatorView());

        tabIndicator = getTabIndicator();

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    protected boolean useListFragment() {
        return false;
    }

    @Override
    protected BaseListFragment getListFragment() {
        return null;
    }

    @Override
    protected View getListView() {
        // Called from the parent's initListContent while super.initView is still running, so
        // viewPager is set before this class's own initView steps.
        return createViewPager();
    }

    protected View createIndicatorView() {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // view is added to appBarContainer afterwards.
        View indicatorView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_indicator_common, null);

        indicatorLayout = indicatorView.findViewById(R.id.fl_indicator_layout);

        View lineView = new View(_mActivity);
        lineView.setBackgroundColor(ContextCompat.getColor(_mActivity, dalviro.com.mvvm.R.color.line_color));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (density * 1.0f));
        // Pins the divider line to the bottom edge of the indicator layout; its height is density
        // truncated to an int.
        params.gravity = Gravity.BOTTOM;
        lineView.setLayoutParams(params);

        indicatorLayout.addView(lineView);

        pagerIndicator = indicatorView.findViewById(R.id.dynamic_pager_indicator);

        return indicatorView;
    }

    protected DynamicPagerIndicator getTabIndicator() {
        return pagerIndicator;
    }

    //创建ViewPager
    private ViewPager createViewPager() {
        ViewPager viewPager = new ViewPager(_mActivity);
        // The pager needs a view id because fragment pager adapters use the container id when they
        // add page fragments.
        viewPager.setId(R.id.mViewPager);
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.viewPager = viewPager;
        return viewPager;
    }

    protected void setupViewPager() {
        // Titles are appended rather than replaced, so a second call to setupViewPager would list
        // every title twice.
        titles.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new DynamicFragmentPagerAdapter(getChildFragmentManager(), getFragments(), getTitles());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive; with 3 pages, each one stays
        // loaded once created.
        viewPager.setOffscreenPageLimit(titles.size());
        // tabIndicator is set in initView, so setupViewPager must be called after it.
        tabIndicator.setViewPager(viewPager);
    }

    //获取标题
    protected abstract String[] getTitles();

    //获取Fragment
    protected abstract List<Fragment> getFragments();

}

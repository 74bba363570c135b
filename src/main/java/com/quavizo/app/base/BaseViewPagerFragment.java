package com.quavizo.app.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.adapter.DynamicFragmentPagerAdapter;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * A page of tabs over a ViewPager: one tab per title from getTitles, one page per fragment from
 * getFragments. Subclasses call initViewPager once their view is set up.
 */
public abstract class BaseViewPagerFragment<T extends AbsViewModel> extends BaseFragment<T> {

    protected ViewPager viewPager;
    protected LinearLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    protected abstract String[] getTitles();

    protected abstract List<Fragment> getFragments();

    /**
     * Whether the title bar shows its back arrow.
     */
    protected boolean showBackButton() {
        return false;
    }

    protected void initViewPager() {
        View backView = findViewById(dalviro.com.mvvm.R.id.iv_back);
        if (backView != null) {
            backView.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
        }
        String[] titles = getTitles();
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.ll_tabs);
        viewPager.setAdapter(new DynamicFragmentPagerAdapter(getChildFragmentManager(), getFragments(), titles));
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(_mActivity);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#11A8FF") : Color.parseColor("#353535"));
        }
    }
}

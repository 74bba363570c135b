/*
 * Hosts the three new-game lists in a ViewPager driven by a FixedIndicatorView tab strip.
 * newInstance stores the starting tab under "index", and initView reads it before findViews builds
 * the pages and tabs. TabAdapter records every tab view it hands out. updateTabStyles walks that
 * record to bold the selected title and colour its underline. It runs on every page change and
 * once more when the initial tab is selected in a posted task.
 */
package com.quavizo.app.core.view.main.new_game;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新游Fragment
 *
 */
public class NewGameMainFragment extends BaseFragment {

    /**
     * tabIndex is a page position: 0 the starting list, 1 the top-ten list, 2 the appointment
     * list, matching the order built in initTabs.
     */
    public static NewGameMainFragment newInstance(int tabIndex) {
        NewGameMainFragment fragment = new NewGameMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int tabIndex;

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            // Missing arguments or a missing key leave tabIndex at 0, the first tab.
            tabIndex = getArguments().getInt("index", 0);
        }
        super.initView(state);
        showSuccess();

        setTitleText("新游");
        setTitleBarVisibility(View.GONE);

        findViews();
    }

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_game;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    private FixedIndicatorView indicatorView;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;

    private void findViews() {
        indicatorView = (FixedIndicatorView) findViewById(R.id.tab_server_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        initTabs();
    }

    private void initTabs() {
        Resources resources = getResources();
        // 选中的颜色
        int colorSelected = resources.getColor(R.color.color_232323);
        // 未选中的颜色
        int colorUnSelected = resources.getColor(R.color.color_949494);

        // Page order here must match mTabNames, since TabAdapter looks up both by the same
        // position.
        List<Fragment> list = new ArrayList<>();
        list.add(new NewGameStartingFragment());
        list.add(new NewGameTopListFragment());
        list.add(new NewGameAppointmentFragment());

        String[] mTabNames = {"  新游首发  ", "    一周新游top10    ", "  新游预约  "};

        // A limit equal to the page count, 3, keeps every page within range of whichever page is
        // selected, so none of the three fragments is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(list.size());
        indicatorView.setSplitMethod(2);
        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);

        tabAdapter = new TabAdapter(getChildFragmentManager(), list, mTabNames);

        // Selected and unselected text sizes are both 17, so the transition changes only the
        // colour; boldness and the underline come from updateTabStyles.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return tabItemView.findViewById(R.id.tv_indicator);
            }
        }.setColor(colorSelected, colorUnSelected).setSize(17, 17));

        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            onPageChanged(preItem, currentItem);
        });
        indicatorViewPager.setAdapter(tabAdapter);

        // Selecting the initial tab is posted to the indicator's message queue, so it runs after
        // initTabs returns and the adapter has been attached.
        indicatorView.post(() -> {
            selectInitialTab(indicatorViewPager);
        });
    }

    /**
     * ViewPager页面变更
     *
     * @param preItem     上一个页面
     * @param currentItem 当前页面
     */
    private void onPageChanged(int preItem, int currentItem) {
        // preItem is not used; every tab is restyled against currentItem.
        updateTabStyles(tabAdapter, currentItem);
    }

    /**
     * 设置选中的页面
     */
    private void selectInitialTab(IndicatorViewPager viewPager) {
        // Passing false switches to the page without the scroll animation.
        viewPager.setCurrentItem(tabIndex, false);
        updateTabStyles(tabAdapter, tabIndex);
    }

    /**
     * 更新tab的样式
     *
     * @param adapter       adapter
     * @param selectedIndex 当前被选中的position
     */
    private void updateTabStyles(TabAdapter adapter, int selectedIndex) {
        // Only tabs that TabAdapter has already built are styled; a tab not yet created is
        // skipped.
        if (adapter.getTabViews() == null) {
            return;
        }
        HashMap<Integer, View> tabViews = adapter.getTabViews();
        for (Integer index : tabViews.keySet()) {
            View tabView = tabViews.get(index);
            TextView tvIndicator = tabView.findViewById(R.id.tv_indicator);
            View viewIndicatorLine = tabView.findViewById(R.id.line_indicator);

            //--- 修改标题样式 - 普通不加粗，选中加粗
            tvIndicator.getPaint().setFakeBoldText(index == selectedIndex);

            // Adds CENTER_IN_PARENT to the title's params, creating wrap-content params when the
            // view has none, so the title stays centred in its tab.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvIndicator.getLayoutParams();
            if (null == params) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvIndicator.setLayoutParams(params);

            //--- 修改底部indicator的颜色、宽度等 - 选中显示颜色，普通为白色
            // 屏幕密度
            float density = getResources().getDisplayMetrics().density;
            // 设置宽度和高度
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) (24 * density), (int) (6 * density));
            // The underline is 24 by 6 dp and bottom-centred. With density 3 that is 72 by 18
            // pixels with a corner radius of 24 pixels, more than half the height, so the ends are
            // fully rounded.
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 设置给自定义view的布局对象
            viewIndicatorLine.setLayoutParams(params1);
            GradientDrawable gradientDrawable = new GradientDrawable();
            final float radius = 8 * density;
            gradientDrawable.setCornerRadius(radius);
            // The selected tab gets the blue colour and every other tab gets white.
            int color = ContextCompat.getColor(_mActivity, index == selectedIndex ? R.color.color_3478f6 : com.quavizo.app.core.R.color.white);
            gradientDrawable.setColor(color);
            viewIndicatorLine.setBackground(gradientDrawable);
        }
    }

    /**
     * Supplies the fixed fragment list and titles to IndicatorViewPager and remembers the last
     * view returned for each tab position.
     */
    class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private List<Fragment> fragments;

        private String[] titles;

        private HashMap<Integer, View> tabViews;

        public TabAdapter(FragmentManager fragmentManager, List<Fragment> list, String[] titles) {
            super(fragmentManager);
            this.fragments = list;
            this.titles = titles;
            this.tabViews = new HashMap<>();
        }

        @Override
        public int getCount() {
            // A null fragment list yields zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled convertView is reused; only a null one inflates a new tab layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_ts_server_tab, container, false);
            }

            TextView mTitle = convertView.findViewById(R.id.tv_indicator);
            // titles must have at least getCount entries, or this throws
            // ArrayIndexOutOfBoundsException.
            mTitle.setText(titles[position]);
            // The minimum title width is 42 multiplied by density.
            mTitle.setMinWidth((int) (42 * density));
            mTitle.setGravity(Gravity.CENTER);
            // Replaces any earlier view for this position, so updateTabStyles works on the latest
            // one.
            tabViews.put(position, convertView);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same pre-built instances each time rather than creating new ones.
            return fragments.get(position);
        }

        public HashMap<Integer, View> getTabViews() {
            return tabViews;
        }
    }

    @Override
    protected String getTitle() {
        return "新游";
    }
}

/*
 * Builds a fragment screen with a collapsing app bar above a list area, and fills both from views
 * that subclasses supply. initView runs the base setup, then initViews looks up the containers in
 * fragment_collapsing_list and sets up pull-to-refresh. It then attaches an offset listener,
 * inserts the optional toolbar and header views, and finally fills the list area. The list area
 * gets either a child list fragment or a plain view, chosen by useListFragment. While the app bar
 * scrolls, refresh is allowed only when the bar is fully expanded and isRefreshEnabled says so.
 * Subclasses also receive a white toolbar colour whose alpha grows as the bar collapses.
 */
package com.quavizo.app.base.collapsing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mvvm.base.AbsViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.listener.MyAppBarStateChangeListener;

public abstract class BaseCollapsingListFragment<T extends AbsViewModel> extends BaseFragment<T> {

    private SwipeRefreshLayout swipeRefreshLayout; //刷新

    protected FrameLayout collapsingLayout; //可伸缩布局
    protected Toolbar toolbar;//顶部工具条
    protected AppBarLayout appBarLayout;//AppBarLayout
    protected FrameLayout appBarContainer;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected FrameLayout listLayout;// 列表
    protected FrameLayout listTopLayout;// 列表顶部
    protected FrameLayout listBottomLayout;// 列表底部

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after the base setup, so the findViewById lookups in initViews can reach the
        // inflated layout.
        initViews();
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        // 调整好刷新小圆圈的位置 !!!
        swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // The spinner cycles through these five colours in order, starting with the app's own
        // colour resource.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_ff8f19, android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Sets the initial enabled state from isRefreshEnabled with no listener; subclasses call
        // setSwipeRefresh again with a real listener, and isRefreshEnabled is already consulted
        // here during initView.
        setSwipeRefresh(null);


        listTopLayout = findViewById(R.id.fl_list_top);
        listBottomLayout = findViewById(R.id.fl_list_bottom);

        collapsingLayout = findViewById(R.id.fl_collapsing_layout);

        collapsingToolbarLayout = findViewById(R.id.collapsing);
        toolbar = findViewById(R.id.toolbar);

        appBarLayout = findViewById(R.id.appBarLayout);
        appBarContainer = findViewById(R.id.fl_appbar_layout);


        listLayout = findViewById(R.id.fl_list);

        appBarLayout.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                onAppBarStateChanged(state);
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // An offset of 0 means the bar is fully expanded and negative values mean it is
                // collapsing, so pull-to-refresh can only start when the list is at the very top.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(isRefreshEnabled());
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }


                // A collapse of 100 out of a range of 200 gives 0.5 * 255 = 127.5, which rounds to
                // 128, or "80" in hex, giving "#80FFFFFF". Full expansion gives 0, and full
                // collapse gives "FF".
                float maxInterval = appBarLayout.getTotalScrollRange();

                String alphaStr = Integer.toHexString(Math.round(Math.abs(verticalOffset) / maxInterval * 255)).toUpperCase();
                // A single hex digit such as "A" is padded to "0A", so the string always has the
                // eight-digit #AARRGGBB form that parseColor reads.
                String startColor = "#" + (alphaStr.length() == 1 ? "0" + alphaStr : alphaStr) + "FFFFFF";
                int color = 0;
                // If parsing fails, the exception is printed and onToolbarColorChanged is not
                // called for that offset.
                try {
                    color = Color.parseColor(startColor);
                    onToolbarColorChanged(verticalOffset, color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hands the offset on to the base listener's own handling after the refresh and
                // colour work is done.
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }
        });

        // Returning null from getToolbarView leaves the toolbar without a custom child; the header
        // works the same way.
        View toolbarView = getToolbarView();
        if (toolbarView != null) {
            toolbar.addView(toolbarView);
        }

        View headerView = getHeaderView();
        if (headerView != null) {
            collapsingLayout.addView(headerView);
        }
        initListContent();
    }

    //初始化列表内容
    private void initListContent() {
        if (useListFragment()) {
            if (getListFragment() != null) {
                // Adding through the child fragment manager into fl_list, the same container as
                // listLayout, ties the list fragment's lifecycle to this fragment.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_list, getListFragment())
                        .commit();
            }
        } else {
            View listView = getListView();
            if (listView != null) {
                listLayout.addView(listView);
            }
        }
    }


    protected void setToolbarVisibility(int visibility) {
        // The null check lets this be called before initViews has looked up the toolbar.
        if (toolbar != null)
            toolbar.setVisibility(visibility);
    }

    protected void setSwipeRefresh(SwipeRefreshLayout.OnRefreshListener listener) {
        // The offset listener re-applies its own rule on every scroll, so while the bar is
        // collapsed refresh stays disabled whatever was set here.
        swipeRefreshLayout.setEnabled(isRefreshEnabled());
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    protected void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    //AppBarLayout状态变化时调用
    protected void onAppBarStateChanged(MyAppBarStateChangeListener.State state) {
    }

    //判断是否使用ListFragment
    protected boolean useListFragment() {
        return true;
    }

    //获取工具条
    protected abstract View getToolbarView();

    //获取列表Fragment
    protected abstract BaseListFragment getListFragment();

    //获取列表部分视图
    protected abstract View getListView();

    //是否启用下拉刷新
    protected boolean isRefreshEnabled() {
        return false;
    }

    //顶部布局
    protected abstract View getHeaderView();

    //工具条背景色变化时回调
    protected void onToolbarColorChanged(int verticalOffset, int color) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collapsing_list;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }
}

package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mvvm.base.AbsViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.newproject.R;

/**
 * A main-level page that is one list of game sections. The list sits under a cover until the
 * first answer has filled it; the first show and pull-to-refresh call onRefresh.
 */
public abstract class AbsMainGameListFragment<T extends AbsViewModel> extends BaseFragment<T> {

    protected XRecyclerView recyclerView;
    protected BaseRecyclerAdapter mAdapter;
    private View coverView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_game_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        coverView = findViewById(R.id.view_list_cover);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                AbsMainGameListFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        onRefresh();
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    public void setStatusBarColor(int color) {
        _mActivity.getWindow().setStatusBarColor(color);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        recyclerView.setPullRefreshEnabled(enabled);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        recyclerView.setLoadingMoreEnabled(enabled);
    }

    public void addItem(Object item) {
        mAdapter.addData(item);
        mAdapter.notifyDataSetChanged();
    }

    public void hideRefresh() {
        recyclerView.refreshComplete();
    }

    public void hideContent() {
        coverView.setVisibility(View.GONE);
    }
}

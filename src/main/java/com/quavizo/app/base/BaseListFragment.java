package com.quavizo.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mvvm.base.AbsViewModel;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * A page that is one list: a header area and an XRecyclerView fed by the adapter from
 * createAdapter. The first show and pull-to-refresh call onRefresh, scrolling to the end calls
 * onLoadMore.
 */
public abstract class BaseListFragment<T extends AbsViewModel> extends BaseFragment<T> {

    protected XRecyclerView recyclerView;
    protected FrameLayout headerLayout;
    protected FrameLayout contentLayout;
    protected BaseRecyclerAdapter mAdapter;
    private boolean listNoMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        headerLayout = findViewById(R.id.fl_list_header);
        contentLayout = findViewById(R.id.fl_list_content);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setPullRefreshEnabled(isRefreshEnabled());
        recyclerView.setLoadingMoreEnabled(isPagingEnabled());
        if (isCacheEnabled()) {
            recyclerView.setItemViewCacheSize(getPageSize());
        }
        if (hasTitleBar()) {
            setTitleText(getTitle() == null ? "" : getTitle());
        }
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                BaseListFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseListFragment.this.onLoadMore();
            }
        });
    }

    /**
     * A list loads its first page as a refresh when it is first shown.
     */
    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        onRefresh();
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    protected void onRefresh() {
    }

    public void onLoadMore() {
    }

    public int getPageSize() {
        return 12;
    }

    /**
     * Whether the list has a title bar (with its back arrow) even before a title is set.
     */
    protected boolean hasTitleBar() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isPagingEnabled() {
        return true;
    }

    /** Whether the list keeps a page of rows' views off screen instead of rebinding them. */
    protected boolean isCacheEnabled() {
        return false;
    }

    public void addData(Object data) {
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
    }

    public void addAllData(List<?> data) {
        mAdapter.addAllData(data);
        mAdapter.notifyDataSetChanged();
    }

    public void clearData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    public void refreshAndLoadMoreComplete() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // refreshComplete clears the no-more flag; a reply that ended the list keeps it.
        if (listNoMore) {
            recyclerView.setNoMore(true);
            listNoMore = false;
        }
    }

    public void setListNoMore(boolean noMore) {
        listNoMore = noMore;
        recyclerView.setNoMore(noMore);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        recyclerView.setLoadingMoreEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        recyclerView.setPullRefreshEnabled(enabled);
    }

    public void setListViewBackgroundColor(int color) {
        recyclerView.setBackgroundColor(color);
    }

    /** Shows exactly these rows. */
    public void showData(List<?> data) {
        mAdapter.clear();
        mAdapter.addAllData(data);
        mAdapter.notifyDataSetChanged();
    }

    /** Shows one row, such as the empty-list row. */
    public void showData(Object item) {
        mAdapter.clear();
        mAdapter.addData(item);
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the page's loading state, or its content. */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            showSuccess();
        }
    }

    public void addListHeaderView(View view) {
        recyclerView.addHeaderView(view);
    }

    /** Reports a tap on a row with the row's item. */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}

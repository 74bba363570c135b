/*
 * Shows the current user's reports as a divided vertical list. loadReportList runs from initView,
 * onFragmentResume, onReloadData and onRefresh. Each OK response first clears the adapter and then
 * adds the rows or a single empty placeholder, so repeated loads replace the list instead of
 * stacking up. Whatever the outcome, onAfter ends the loading state and any refresh or load-more
 * indicator.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.ReportItemVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.game.holder.MyReportItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

public class MyReportListFragment extends BaseListFragment<GameViewModel> {

    /**
     * Gives the fragment an empty argument Bundle; it reads no arguments.
     */
    public static MyReportListFragment newInstance() {
        MyReportListFragment fragment = new MyReportListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_REPORT_LIST;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // ReportItemVo.DataBean rows use MyReportItemHolder, and the EmptyDataVo placeholder uses
        // EmptyItemHolder.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(ReportItemVo.DataBean.class, new MyReportItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("我的举报");
        setPullRefreshEnabled(false);
        setListViewBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f2f2f2));

        // Draws main_pager_item_decoration between rows of the vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.main_pager_item_decoration));
        recyclerView.addItemDecoration(dividerItemDecoration);

        loadReportList();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The list is reloaded every time the page resumes, so the first display can send a
        // request from both initView and here. clearData in the callback keeps the rows from being
        // shown twice.
        loadReportList();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadReportList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadReportList();
    }

    private void loadReportList() {
        if (null == mViewModel) {
            return;
        }
        mViewModel.reportList(new OnBaseCallback<ReportItemVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Stops the refresh and load-more indicators as well as the loading view, so a
                // failed request does not leave a spinner running.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(ReportItemVo vo) {
                if (null != vo) {
                    if (vo.isStateOK()) {
                        // Clears first so that each OK load replaces the list; a non-OK response
                        // leaves the current rows in place and only shows a toast.
                        clearData();
                        if (null != vo.getData() && vo.getData().size() > 0) {
                            addAllData(vo.getData());
                        } else {
                            // A null or empty data list becomes one empty-state row.
                            addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                    } else {
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected String getTitle() {
        return null;
    }
}

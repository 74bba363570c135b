package com.quavizo.app.core.view.community.integral;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.integral.IntegralLogListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.integral.holder.IntegralDetailItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.newproject.R;

/**
 * The 积分明细 page, opened from the VIP hub: the user's point records, newest first, paged.
 */
public class IntegralDetailFragment extends BaseListFragment<UserViewModel> {

    private int page = 1;

    @Override
    protected String getTitle() {
        return "积分明细";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(IntegralLogListVo.DataBean.class, new IntegralDetailItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadRecords();
    }

    private void loadRecords() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getIntegralLog(page, getPageSize(), new OnBaseCallback<IntegralLogListVo>() {
            private boolean loaded;

            @Override
            public void onAfter() {
                super.onAfter();
                if (!loaded && page > 1) {
                    page--;
                }
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(IntegralLogListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                loaded = true;
                if (page == 1) {
                    clearData();
                }
                if (vo.getData() != null) {
                    addAllData(vo.getData());
                }
                setListNoMore(vo.getData() == null || vo.getData().size() < getPageSize());
            }
        });
    }
}

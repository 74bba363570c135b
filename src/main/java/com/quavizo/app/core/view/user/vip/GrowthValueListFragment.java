package com.quavizo.app.core.view.user.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.user.UserVipCountListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.user.vip.holder.GrowthNoMoreValueItemHolder;
import com.quavizo.app.core.view.user.vip.holder.GrowthValueItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.newproject.R;

/**
 * The member's growth-value records (成长值明细), newest first, paged; the last page ends with the
 * no-more row. A login is needed.
 */
public class GrowthValueListFragment extends BaseListFragment<UserViewModel> {

    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(UserVipCountListVo.DataBean.class, new GrowthValueItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GrowthNoMoreValueItemHolder(_mActivity))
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
        setTitleText("成长值明细");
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
        mViewModel.getVipCountList(page, getPageSize(), new OnBaseCallback<UserVipCountListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onFailure(String message) {
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(UserVipCountListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                if (page == 1) {
                    clearData();
                }
                if (vo.getData() != null) {
                    addAllData(vo.getData());
                }
                if (vo.getData() == null || vo.getData().size() < getPageSize()) {
                    setListNoMore(true);
                    addData(new NoMoreDataVo());
                }
            }
        });
    }
}

package com.quavizo.app.core.view.recycle;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.recycle.holder.XhRecycleRecordHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.recycle.RecycleViewModel;
import com.quavizo.app.newproject.R;

/**
 * The user's recycle records, newest first, paged; a record still redeemable can be cancelled,
 * which gives the small account back.
 */
public class XhRecycleRecordListFragment extends BaseListFragment<RecycleViewModel> {

    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(XhRecycleRecordVo.class, new XhRecycleRecordHolder(_mActivity))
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
        setTitleText("回收记录");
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
        mViewModel.getRecycleRecordList(page, getPageSize(), new OnBaseCallback<XhRecycleRecordListVo>() {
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
            public void onSuccess(XhRecycleRecordListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                loaded = true;
                boolean none = vo.getData() == null || vo.getData().isEmpty();
                if (page == 1) {
                    clearData();
                    if (none) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                    }
                }
                if (!none) {
                    addAllData(vo.getData());
                }
                setListNoMore(none || vo.getData().size() < getPageSize());
            }
        });
    }

    /**
     * Redeems a recycled account (its 赎回 button) and shows the records again.
     */
    public void cancelRecycle(XhRecycleRecordVo record) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.cancelRecycle(record.getRid(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "已赎回" : vo.getMsg());
                onRefresh();
            }
        });
    }
}

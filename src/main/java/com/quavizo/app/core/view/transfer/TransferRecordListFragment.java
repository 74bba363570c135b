package com.quavizo.app.core.view.transfer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transfer.TransferRecordListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transfer.holder.TransferRecordItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.transfer.TransferViewModel;
import com.quavizo.app.newproject.R;

/**
 * The user's transfer records (point changes, newest first), paged; a login is needed.
 */
public class TransferRecordListFragment extends BaseListFragment<TransferViewModel> {

    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TransferRecordListVo.DataBean.class, new TransferRecordItemHolder(_mActivity))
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
        setTitleText("转游记录");
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        loadRecords(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadRecords(page + 1);
    }

    private void loadRecords(final int target) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTransferRecordList(target, getPageSize(), new OnBaseCallback<TransferRecordListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TransferRecordListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                page = target;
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
}

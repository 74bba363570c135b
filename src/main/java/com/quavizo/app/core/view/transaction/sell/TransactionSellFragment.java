package com.quavizo.app.core.view.transaction.sell;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMySellInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeMySellListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transaction.holder.TradeMySellItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.transaction.TransactionViewModel;
import com.quavizo.app.newproject.R;

/**
 * Selling an account: the user's small accounts, each with why it can't be traded, if so.
 */
public class TransactionSellFragment extends BaseListFragment<TransactionViewModel> {

    public static TransactionSellFragment newInstance() {
        TransactionSellFragment fragment = new TransactionSellFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TradeMySellInfoVo.class, new TradeMySellItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("我要卖号");
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTradeXhList(new OnBaseCallback<TradeMySellListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TradeMySellListVo data) {
                if (!data.isStateOK()) {
                    ToastT.show(_mActivity, data.getMsg());
                    return;
                }
                clearData();
                if (data.getData() == null || data.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    addAllData(data.getData());
                }
            }
        });
    }
}

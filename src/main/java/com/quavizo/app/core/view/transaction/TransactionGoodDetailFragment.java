package com.quavizo.app.core.view.transaction;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transaction.holder.TradePicItem;
import com.quavizo.app.core.vm.transaction.TransactionViewModel;

/**
 * A trade good: its title and price in the title bar and its pictures as rows.
 */
public class TransactionGoodDetailFragment extends BaseListFragment<TransactionViewModel> {

    public static TransactionGoodDetailFragment newInstance(String gid, String gameid, String goodsPic) {
        TransactionGoodDetailFragment fragment = new TransactionGoodDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("gameid", gameid);
        bundle.putString("goods_pic", goodsPic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TradeGoodDetailInfoVo.PicListBean.class, new TradePicItem(_mActivity))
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
        setTitleText("商品详情");
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTradeGoodDetail(getArguments().getString("gid"), new OnBaseCallback<TradeGoodDetailInfoVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TradeGoodDetailInfoVo data) {
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.show(_mActivity, data.getMsg());
                    return;
                }
                setTitleText(data.getData().getGoods_title() + " ￥" + data.getData().getGoods_price());
                clearData();
                if (data.getData().getPic_list() != null) {
                    addAllData(data.getData().getPic_list());
                }
            }
        });
    }
}

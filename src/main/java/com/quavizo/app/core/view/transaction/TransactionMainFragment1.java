package com.quavizo.app.core.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transaction.holder.TradeItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.transaction.TransactionViewModel;
import com.quavizo.app.newproject.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * The trade market: the goods on sale, with links to the trade feed, the notice and the
 * instructions. A good opens its detail page.
 */
public class TransactionMainFragment1 extends BaseListFragment<TransactionViewModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TradeGoodInfoVo.class, new TradeItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("账号交易");
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_transaction_main_header, headerLayout, false);
        header.findViewById(R.id.tv_trade_dynamic).setOnClickListener(v -> startFragment(new TransactionDynamicFragment()));
        header.findViewById(R.id.tv_trade_notice).setOnClickListener(v -> startFragment(new TransactionNoticeFragment()));
        header.findViewById(R.id.tv_trade_instructions).setOnClickListener(v -> startFragment(TransactionInstructionsFragment.newInstance("交易说明", 1)));
        headerLayout.addView(header);
        setOnItemClickListener((view, position, data) -> {
            if (data instanceof TradeGoodInfoVo) {
                TradeGoodInfoVo good = (TradeGoodInfoVo) data;
                startFragment(TransactionGoodDetailFragment.newInstance(good.getGid(), good.getGameid(), good.getGoods_pic()));
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("scene", "normal");
        map.put("page", "1");
        map.put("pagecount", String.valueOf(getPageSize()));
        mViewModel.getTradeGoodList(map, new OnBaseCallback<TradeGoodInfoListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TradeGoodInfoListVo data) {
                if (!data.isStateOK()) {
                    ToastT.show(_mActivity, data.getMsg());
                    return;
                }
                clearData();
                if (data.getData() == null || data.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    for (TradeGoodInfoVo item : data.getData()) {
                        item.setIsSelled(1);
                    }
                    addAllData(data.getData());
                }
            }
        });
    }
}

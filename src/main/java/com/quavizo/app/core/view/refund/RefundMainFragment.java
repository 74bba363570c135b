package com.quavizo.app.core.view.refund;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.refund.RefundDetailVo;
import com.quavizo.app.core.data.model.refund.RefundGameListVo;
import com.quavizo.app.core.data.model.refund.RefundGameVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.refund.holder.RefundGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.refund.RefundViewModel;
import com.quavizo.app.newproject.R;

/**
 * The game refund page: the user's refundable games with the amount and state; a row's 申请退款
 * asks for the refund and then shows its state.
 */
public class RefundMainFragment extends BaseListFragment<RefundViewModel> {

    @Override
    protected String getTitle() {
        return "游戏退款";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(RefundGameVo.class, new RefundGameItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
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
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getRefundGames(new OnBaseCallback<RefundGameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(RefundGameListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                if (vo.getData() == null || vo.getData().isEmpty()) {
                    showData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    showData(vo.getData());
                }
            }
        });
    }

    /**
     * Asks for the game's refund; once granted, the row shows the refund's state.
     */
    public void refund(RefundGameVo game) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.refund(game.getGameid(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                ToastT.show(_mActivity, "申请成功");
                showRefundState(game);
            }
        });
    }

    private void showRefundState(RefundGameVo game) {
        mViewModel.getRefundDetail(game.getGameid(), new OnBaseCallback<RefundDetailVo>() {
            @Override
            public void onSuccess(RefundDetailVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    game.setStatus(vo.getData().getStatus());
                    notifyData();
                }
            }
        });
    }
}

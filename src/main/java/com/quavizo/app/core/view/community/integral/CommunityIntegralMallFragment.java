package com.quavizo.app.core.view.community.integral;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.integral.holder.IntegralMallItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.newproject.R;

/**
 * The points mall, opened from the VIP hub and the coupon pages: the products with their points
 * price; 兑换 (a login is needed) takes the price from the user's points.
 */
public class CommunityIntegralMallFragment extends BaseListFragment<CommunityViewModel> {

    @Override
    protected String getTitle() {
        return "积分商城";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(IntegralMallListVo.ProductBean.class, new IntegralMallItemHolder(_mActivity))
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
        mViewModel.getIntegralMallData(new OnBaseCallback<IntegralMallListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(IntegralMallListVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    showData(vo.getData());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * Exchanges the user's points for the product; the backend refuses it when the points are short.
     */
    public void exchangeProduct(IntegralMallListVo.ProductBean product) {
        if (!checkLogin()) {
            return;
        }
        mViewModel.exchangeProduct(product.getProduct_id(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "兑换成功" : vo.getMsg());
            }
        });
    }
}

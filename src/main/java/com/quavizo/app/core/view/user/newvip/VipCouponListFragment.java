package com.quavizo.app.core.view.user.newvip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCouponListVo;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.VipCouponItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.newproject.R;

/**
 * The member coupons (type 0, 会员代金券; the VIP hub's 游戏福利 opens it too), each claimed once and
 * by members only, or the games with member gift packs (type 1, 会员礼包).
 */
public class VipCouponListFragment extends BaseListFragment<UserViewModel> {

    private int type;

    public static VipCouponListFragment newInstance(int type) {
        VipCouponListFragment fragment = new VipCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(SuperUserInfoVo.CouponVo.class, new VipCouponItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = getArguments().getInt("type");
        setTitleText(type == 0 ? "会员代金券" : "会员礼包");
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        if (type == 0) {
            mViewModel.getMemberCouponList(new OnBaseCallback<MemberCouponListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(MemberCouponListVo vo) {
                    if (vo.isStateOK() && vo.getData() != null) {
                        showData(vo.getData());
                    }
                }
            });
        } else {
            mViewModel.getMemberBenefitList(new OnBaseCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameListVo vo) {
                    if (vo.isStateOK() && vo.getData() != null) {
                        showData(vo.getData());
                    }
                }
            });
        }
    }

    /**
     * Claims a member coupon (its 领取); the list is shown again with it claimed.
     */
    public void receiveCoupon(int couponId) {
        mViewModel.claimCoupon(String.valueOf(couponId), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "领取成功" : vo.getMsg());
                onRefresh();
            }
        });
    }
}

package com.quavizo.app.core.view.user.newvip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.card_banner.CardBanner;
import com.quavizo.app.core.card_banner.vo.ImageData;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.VipMenuVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.user.newvip.holder.DayRewardItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.NewVipMenuItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.VipCouponItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.VipMenuItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The older VIP page (会员中心): the member ads' card carousel and the privilege menu on top, then
 * the welfare menu, the member coupons to claim and this week's daily rewards. A coupon is claimed
 * once; the birthday reward is taken from its menu (once a year).
 */
public class NewUserVipFragment extends BaseListFragment<UserViewModel> {

    private BaseRecyclerAdapter menuAdapter;
    private CardBanner adBanner;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(VipMenuVo.class, new VipMenuItemHolder(_mActivity))
                .bind(SuperUserInfoVo.CouponVo.class, new VipCouponItemHolder(_mActivity))
                .bind(DayRrewardListInfoVo.RewardVo.class, new DayRewardItemHolder(_mActivity))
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
        setTitleText("会员中心");
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_vip_menu_header, headerLayout, false);
        adBanner = header.findViewById(R.id.card_banner);
        RecyclerView menuList = header.findViewById(R.id.rv_vip_menu);
        menuList.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        menuAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(VipMenuVo.class, new NewVipMenuItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        menuList.setAdapter(menuAdapter);
        headerLayout.addView(header);
        loadAds();
    }

    /**
     * The member ads as a card carousel; a tapped card opens the screen its page type names.
     */
    private void loadAds() {
        mViewModel.getAdSwiperList(new OnBaseCallback<AdSwiperListVo>() {
            @Override
            public void onSuccess(AdSwiperListVo vo) {
                if (!vo.isStateOK() || vo.getData() == null || vo.getData().isEmpty()) {
                    return;
                }
                List<AdSwiperListVo.AdSwiperBean> ads = vo.getData();
                List<ImageData> cards = new ArrayList<>();
                for (AdSwiperListVo.AdSwiperBean ad : ads) {
                    cards.add(new ImageData(ad.getPic(), ad.getTitle(), ad.getSub_title()));
                }
                adBanner.setVisibility(View.VISIBLE);
                adBanner.setData(cards)
                        .setImageLoader((context, imageView, image) -> GlideUtils.loadImage(context, (String) image, imageView))
                        .start();
                adBanner.setOnItemClickListener(position -> jumpTo(new AppBaseJumpInfoBean(ads.get(position).getPage_type(), ads.get(position).getParam())));
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getMemberInfo(new OnBaseCallback<SuperUserInfoVo>() {
            private boolean rewardsLoading;

            @Override
            public void onAfter() {
                super.onAfter();
                if (!rewardsLoading) {
                    refreshAndLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(SuperUserInfoVo vo) {
                if (!vo.isStateOK() || vo.getData() == null) {
                    refreshAndLoadMoreComplete();
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                if (vo.getData().getMenu_list() != null) {
                    menuAdapter.refreshAndNotifyDataChanged(vo.getData().getMenu_list());
                }
                List<Object> rows = new ArrayList<>();
                if (vo.getData().getWelfare_list() != null) {
                    rows.addAll(vo.getData().getWelfare_list());
                }
                if (vo.getData().getCoupon_list() != null) {
                    rows.addAll(vo.getData().getCoupon_list());
                }
                showData(rows);
                rewardsLoading = true;
                loadDayRewards();
            }
        });
    }

    private void loadDayRewards() {
        mViewModel.getDayRewardList(new OnBaseCallback<DayRrewardListInfoVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(DayRrewardListInfoVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    addAllData(vo.getData());
                }
            }
        });
    }

    /**
     * Claims a member coupon (its 领取 button); the coupons are shown again with it claimed.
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

    /**
     * Takes this year's birthday reward; with showResult the reward (or why not) is shown.
     */
    public void receiveReward(boolean showResult) {
        mViewModel.getBirthdayReward(new OnBaseCallback<BirthdayRewardVo>() {
            @Override
            public void onSuccess(BirthdayRewardVo vo) {
                if (!showResult) {
                    return;
                }
                if (vo.isStateOK() && vo.getData() != null) {
                    ToastT.show(_mActivity, "领取成功：" + vo.getData().getTitle());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * The birthday reward's dialog; its 领取 takes the reward.
     */
    public void showBirthdayDialog(boolean showResult) {
        new AlertDialog.Builder(_mActivity)
                .setTitle("生日礼包")
                .setMessage("会员生日当月可领取一次生日礼包")
                .setNegativeButton("取消", null)
                .setPositiveButton("领取", (dialog, which) -> receiveReward(showResult))
                .show();
    }
}

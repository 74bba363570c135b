/*
 * Shows recently released games grouped under title rows, loaded in one request with no paging.
 * Every refresh path calls loadStartingList, which rebuilds the whole list. The result is a title
 * row and its games for each group that has games, an empty marker when the server sends no
 * groups, and a no-more footer in both cases. receiveCoupon claims a coupon only for a logged-in
 * user who also passes checkUserState. It then marks the matching coupon inside headerVo and
 * redraws.
 */
package com.quavizo.app.core.view.main.new_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.coupon.GameCouponsListVo;
import com.quavizo.app.core.data.model.game.coupon.GameStartingListVo;
import com.quavizo.app.core.data.model.new_game.NewGameStartingHeaderVo;
import com.quavizo.app.core.data.model.new_game.NewGameTitleVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.new0809.holder.NewNoDataItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameStartingHeaderItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameStartingItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameStartingTitleItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * 新游首发列表
 *
 */
public class NewGameStartingFragment extends BaseListFragment<GameViewModel> {

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The parent fragment, or this one when not nested, goes under tag_fragment; this fragment
        // goes under tag_sub_fragment in both cases.
        BaseFragment fragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();

        // Row classes map to holders: EmptyDataVo, the header, group titles, GameInfoVo game rows
        // and the NoMoreDataVo footer.
        return new BaseRecyclerAdapter.Builder<>()
                // 空数据
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                // 头部
                .bind(NewGameStartingHeaderVo.class, new NewGameStartingHeaderItemHolder(_mActivity))
                // 标题
                .bind(NewGameTitleVo.class, new NewGameStartingTitleItemHolder(_mActivity))
                // 游戏
                .bind(GameInfoVo.class, new NewGameStartingItemHolder(_mActivity, false, true))

                .bind(NoMoreDataVo.class, new NewNoDataItemHolder(_mActivity))

                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected String getTitle() {
        return "近期上线";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reuses the gift-bag top bar layout, retitles it and hides its gift-bag button; it is
        // inserted at index 0 of headerLayout with a back button that pops this fragment.
        View vTopLayout = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_detail_gift_bag, null);
        vTopLayout.findViewById(dalviro.com.mvvm.R.id.iv_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        TextView tvTitle = vTopLayout.findViewById(com.quavizo.app.core.R.id.tv_title);
        tvTitle.setText("近期上线");

        vTopLayout.findViewById(R.id.tv_gift_bag).setVisibility(View.GONE);
        headerLayout.addView(vTopLayout, 0);
        // Load-more is off because loadStartingList fetches the full list in a single request.
        setLoadingMoreEnabled(false);

        // Uses the same 20dp side margins as the appointment list; the cast requires LinearLayout
        // params on the RecyclerView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dp2px(_mActivity, 20f);
        layoutParams.rightMargin = ScreenUtil.dp2px(_mActivity, 20f);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 返回事件
     * @param view 返回button
     */
    private void onBackClick(View view) {
        pop();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Reload, state refresh and pull-to-refresh all repeat the single full request.
        loadStartingList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadStartingList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadStartingList();
    }

    /**
     * Does nothing when mViewModel is null.
     */
    private void loadStartingList() {
        if (mViewModel != null) {
            mViewModel.getNewGameStartingList(new OnBaseCallback<GameStartingListVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    // Runs after success or failure, so the content view is shown and the refresh
                    // spinner stops either way.
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameStartingListVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo != null && vo.getData() != null) {
                                // The list is cleared only for an OK response with data; a failed
                                // or data-less response keeps the previous rows.
                                clearData();
                                boolean flag = false;
                                List<GameStartingListVo.GameDataVo> list1 = vo.getData();
                                if (list1 != null && !list1.isEmpty()) {
                                    for (GameStartingListVo.GameDataVo vo2 : list1) {
                                        // A group with no games adds neither its title nor any
                                        // rows.
                                        if (!vo2.getList().isEmpty()) {
                                            addData(new NewGameTitleVo().setTitle(vo2.getName()));
                                            addAllData(vo2.getList());
                                        }
                                    }
                                    // flag depends only on the group list being non-empty, not on
                                    // any group having games. Example: two groups that both have
                                    // empty game lists produce no title and no empty marker, only
                                    // the no-more footer.
                                    flag = true;
                                }

                                if (!flag) {
                                    addData(new EmptyDataVo());
                                }

                                // 没有更多数据了
                                addData(new NoMoreDataVo());

                                // Redraws after the footer is added, so the footer is the last
                                // row.
                                notifyData();
                            }
                        } else {
                            ToastT.error(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Coupon groups searched by receiveCoupon; created with this fragment and kept for its
     * lifetime.
     */
    private NewGameStartingHeaderVo headerVo = new NewGameStartingHeaderVo();

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券id
     * @param top_pos  item id
     */
    public void receiveCoupon(int couponId, final int top_pos) {
        // Returns early, sending no request, when checkLogin or checkUserState returns false.
        if (!checkLogin()) {
            return;
        }
        if (!checkUserState()) {
            return;
        }
        if (mViewModel != null) {
            // On an OK response, every coupon matching couponId inside the group whose item id
            // equals top_pos gets status 10. Example: receiveCoupon(55, 3) updates coupon 55 only
            // in the group with item id 3.
            mViewModel.getGameCoupon(couponId, new OnBaseCallback() {

                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.success(_mActivity, "领取成功");
                            //更新已领取状态
                            if (headerVo.getList() != null) {
                                List<GameCouponsListVo.DataBean> list = headerVo.getList();
                                if (list != null && !list.isEmpty()) {
                                    for (GameCouponsListVo.DataBean dataBean : list) {
                                        if (dataBean.getItemId() == top_pos) {
                                            List<GameCouponsListVo.CouponVo> couponList = dataBean.getCoupon_list();
                                            for (GameCouponsListVo.CouponVo couponVo : couponList) {
                                                if (couponId == couponVo.getCoupon_id()) {
                                                    couponVo.setStatus(10);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // notifyData runs for any OK response, even when headerVo holds no
                            // matching coupon.
                            notifyData();
                        } else {
                            // A non-OK response only shows the server message; a null response
                            // changes nothing.
                            ToastT.error(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }
}

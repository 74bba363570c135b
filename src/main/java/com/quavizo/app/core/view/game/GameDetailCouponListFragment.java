/*
 * Shows the coupons and in-game recharge cards available for one game, fetched through
 * GameViewModel and listed in a RecyclerView, with links to the user's coupons, the points mall
 * and the task center. initView reads the arguments written by newInstance. loadCouponList
 * rebuilds the shared coupons list from each reply and switches between the list and the empty
 * layout. receiveGameCoupon and receiveRechargeCard are public entry points that gate on login,
 * phone binding and real name, claim the item, and reload the list on success. showVipTipsDialog
 * offers a route to the VIP page.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.core.view.game.holder.NewGameCouponListItemHolder;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.core.view.user.welfare.NewMyCouponsListFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import dalviro.com.mvvm.R;

/**
 * @Description 游戏内的优惠券页面
 */
public class GameDetailCouponListFragment extends BaseFragment<GameViewModel> {

    /**
     * Bundle keys shared by newInstance and initView; changing one side alone makes initView fall
     * back to its defaults.
     */
    private static final String ARG_GAME_ID = "gameid";
    private static final String ARG_GAME_NAME = "gameName";
    private static final String ARG_OTHER_GAME_NAME = "otherGameName";

    /**
     * 游戏id
     */
    private int gameId;

    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 可使用优惠券的其他游戏名称
     */
    private String otherGameName;

    private RecyclerView couponRecyclerView;
    private BaseRecyclerAdapter couponAdapter;
    /**
     * One list instance is reused for every load: it is cleared and refilled in onSuccess and
     * handed again to the adapter, so entries never pile up across repeated loads.
     */
    private List<GamePartCouponListVo.GamePartCouponList.NewCouponListBean> coupons = new ArrayList<>();

    private TextView gameCouponNameText;
    private TextView gameCouponTipsText;
    private TextView mallCouponNameText;
    private TextView mallCouponTipsText;

    private ImageView backIcon;
    private TextView instructionsText;


    private TextView couponLimitTipsText;

    private LinearLayout emptyLayout;


    /**
     * Packs the game id and both names into the arguments so initView can read them back when the
     * page is built.
     */
    public static GameDetailCouponListFragment newInstance(int gameid, String gameName, String otherGameName) {
        GameDetailCouponListFragment fragment = new GameDetailCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_GAME_ID, gameid);
        bundle.putString(ARG_GAME_NAME, gameName);
        bundle.putString(ARG_OTHER_GAME_NAME, otherGameName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Object getPageName() {
        return Constants.PAGE_GAME_DETAIL_COUPON_LIST;
    }

    /**
     * The game id as text, so each game's page gets its own tag; before initView runs it is "0".
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(gameId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments gameId stays 0 and the names stay null; with arguments, a missing name
        // falls back to an empty string.
        if (getArguments() != null) {
            gameId = getArguments().getInt(ARG_GAME_ID);
            gameName = getArguments().getString(ARG_GAME_NAME, "");
            otherGameName = getArguments().getString(ARG_OTHER_GAME_NAME, "");
        }
        backIcon = findViewById(R.id.iv_back);
        instructionsText = findViewById(com.quavizo.app.newproject.R.id.tv_instructions_top);
        emptyLayout = findViewById(com.quavizo.app.newproject.R.id.ll_empty);
        couponLimitTipsText = findViewById(com.quavizo.app.newproject.R.id.tv_tips);
        couponRecyclerView = findViewById(com.quavizo.app.newproject.R.id.recycler_view);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        couponRecyclerView.setLayoutManager(layoutManager);
        // One adapter serves two item types, each model class bound to its own holder, and this
        // fragment is attached to the adapter under tag_fragment.
        couponAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GamePartCouponListVo.GamePartCouponList.NewCouponListBean.class, new NewGameCouponListItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(com.quavizo.app.newproject.R.id.tag_fragment, this);
        couponRecyclerView.setAdapter(couponAdapter);

        gameCouponNameText = findViewById(com.quavizo.app.newproject.R.id.tv_game_coupon_name);
        gameCouponTipsText = findViewById(com.quavizo.app.newproject.R.id.tv_game_coupon_tips);
        mallCouponNameText = findViewById(com.quavizo.app.newproject.R.id.tv_mall_coupon_name);
        mallCouponTipsText = findViewById(com.quavizo.app.newproject.R.id.tv_mall_coupon_tips);

        // Example: gameName "A" and otherGameName "" give "* 以下券仅限《A》可用"; otherGameName follows
        // the closing bracket with no separator.
        couponLimitTipsText.setText("* 以下券仅限《" + gameName + "》" + otherGameName + "可用");

        backIcon.setOnClickListener(this::onBackClick);
        instructionsText.setOnClickListener(this::onMyCouponsClick);
        findViewById(com.quavizo.app.newproject.R.id.tv_store).setOnClickListener(this::onMallClick);
        findViewById(com.quavizo.app.newproject.R.id.tv_vip).setOnClickListener(this::onTaskCenterClick);

    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Opens the user's coupon list only when checkLogin passes.
     */
    private void onMyCouponsClick(View view) {
        if (checkLogin()) {
            startFragment(new NewMyCouponsListFragment());
        }
    }

    private void onMallClick(View view) {
        startFragment(new CommunityIntegralMallFragment());
    }
    private void onTaskCenterClick(View view) {
        startFragment(TaskCenterFragment.newInstance());
    }

    @Override
    public int getLayoutId() {
        return com.quavizo.app.newproject.R.layout.fragment_game_coupon_list_new;
    }

    @Override
    public int getContentLayoutId() {
        return com.quavizo.app.newproject.R.id.ll_content_layout;
    }

    /**
     * loadCouponList is triggered from three hooks, so one visit can request the list several
     * times; each reply replaces the list content rather than adding to it.
     */
    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        loadCouponList();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadCouponList();
    }

    @Override
    protected void onEnterTransitionEnd() {
        super.onEnterTransitionEnd();
        loadCouponList();
    }

    /**
     * Does nothing when mViewModel is null.
     */
    private void loadCouponList() {
        if (mViewModel != null) {
            mViewModel.getGameCouponListData(gameId, new OnBaseCallback<GamePartCouponListVo>() {
                // showSuccess sits in onAfter, so it is not tied to the state checks inside
                // onSuccess.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(GamePartCouponListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            // A reply with no data object leaves the current list and visibility
                            // untouched.
                            if (data.getData() != null) {
                                coupons.clear();
                                // Game coupons go first, recharge cards after them. Example: 2
                                // coupons and 1 card give 3 entries, the list shown and the empty
                                // layout hidden; both lists null or empty give 0 entries, the list
                                // hidden and the empty layout shown.
                                if (data.getData().getGame_coupon() != null && data.getData().getGame_coupon().size() > 0) {
                                    coupons.addAll(data.getData().getGame_coupon());
                                }

                                if (data.getData().getRecharge_card_list() != null && data.getData().getRecharge_card_list().size() > 0) {
                                    coupons.addAll(data.getData().getRecharge_card_list());
                                }

                                couponAdapter.setDatas(coupons);
                                couponAdapter.notifyDataSetChanged();

                                if (coupons.size() > 0) {
                                    couponRecyclerView.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    couponRecyclerView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // A non-OK reply shows the server message as an error toast; a null
                            // reply is ignored.
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 领取游戏内优惠券
     *
     * @param couponId 优惠券id
     */
    public void receiveGameCoupon(int couponId) {
        // Checks run in the order login, bound phone, real name; the first that fails ends the
        // call and no claim request is sent.
        if (!checkLogin()) {
            return;
        }
        if (!checkUserBindPhone()) {
            return;
        }
        if (!checkUserRealName()) {
            return;
        }
        if (mViewModel != null) {
            mViewModel.getGameCoupon(couponId, new OnBaseCallback() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity, "领取成功");
                            // Reloads so the claimed coupon's state is fetched from the server
                            // again.
                            loadCouponList();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 领取游戏内充值卡
     *
     * @param cardId 游戏内充值卡id
     */
    public void receiveRechargeCard(int cardId) {
        // Same gate and reply handling as receiveGameCoupon, but the claim goes through
        // getRechargeCard.
        if (!checkLogin()) {
            return;
        }
        if (!checkUserBindPhone()) {
            return;
        }
        if (!checkUserRealName()) {
            return;
        }
        if (mViewModel != null) {
            mViewModel.getRechargeCard(cardId, new OnBaseCallback() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity, "领取成功");
                            loadCouponList();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Created on the first showVipTipsDialog call and reused afterwards.
     */
    private CustomDialog vipTipsDialog;

    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new CustomDialog(_mActivity,
                    LayoutInflater.from(_mActivity).inflate(com.quavizo.app.newproject.R.layout.layout_dialog_game_detail_vip_tips, null),
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
        }
        // Listeners are reattached on every show, replacing the previous ones on the same views.
        vipTipsDialog.findViewById(com.quavizo.app.newproject.R.id.tv_cancel).setOnClickListener(this::onVipTipsCancel);
        vipTipsDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(this::onVipTipsConfirm);
        vipTipsDialog.show();
    }

    private void onVipTipsCancel(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog first, then opens the VIP page; the page opens even if the dialog was
     * not showing.
     */
    private void onVipTipsConfirm(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }


        startFragment(new NewUserVipFragment1());
    }
}

/*
 * Shows a money-saving card page: the signed-in user's header, the daily reward coupon, a choice
 * between two card types with their rewards, and a purchase button that opens the buy screen. Card
 * data comes from loadMoneyCardInfo and is kept in moneyCardInfo, which every click handler and
 * view updater reads and treats null as "not loaded yet". refreshUserInfo and updateCardTypes
 * redraw from that shared state after each load, after a reward claim, and after a card switch.
 * Two bottom dialogs list games: one shown at most once a day from the loaded card data, and a
 * search dialog that pages results through loadGameList using the page, recyclerView and adapter
 * fields. Pull-to-refresh, the reload hook and two event codes all lead back to loadMoneyCardInfo.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.user.provincecard.holder.NewProvinceGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.VipMemberViewModel;
import com.quavizo.app.glide.GlideCircleTransform;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.utils.sp.SPUtils;
import com.quavizo.app.widget.listener.MyAppBarStateChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProvinceCardFragment extends BaseFragment<VipMemberViewModel> {

    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView ivTopBg;
    private ImageView ivBack;
    private ImageView ivBackBlack;
    private TextView tvRule;
    private ShapeableImageView ivIcon;
    private TextView tvUsername;
    private TextView tvHistory;
    private TextView tvAccount;
    private TextView tvValidity;
    private LinearLayout llCoupon;
    private TextView tvCouponCount;
    private TextView tvCouponName;
    private TextView tvCouponTime;
    private TextView tvCouponTips;
    private TextView tvCouponObtain;
    private LinearLayout llAction;
    private LinearLayout llMonth;
    private TextView tvMonthAmount;
    private TextView tvMonthDay;
    private LinearLayout llWeek;
    private TextView tvWeekAmount;
    private TextView tvWeekDay;
    private ConstraintLayout clCardTips;
    private TextView tvCardTipsAmount1;
    private TextView tvCardTipsCondition1;
    private TextView tvCardTipsAmount2;
    private TextView tvCardTipsCondition2;
    private TextView tvCardTips;
    private TextView tvPurchase;

    private int selectedCardIndex = 0; // 0:月卡 1:周卡
    /**
     * Stays null until the first successful load with non-null data, so the purchase, claim and
     * rule handlers quietly do nothing before then.
     */
    private MoneyCardInfoVo.DataBean moneyCardInfo; // 省钱卡信息

    /**
     * Returns a view id, not a layout resource; it names the container inside the page layout that
     * the base fragment works with.
     */
    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_province_card_new;
    }

    /**
     * Views must be bound in initViews before loadMoneyCardInfo starts, because its callback
     * writes straight into them. Status bar text starts light because the expanded header sits
     * over a background image.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setStatusBarTextDark(false);

        initViews();

        loadMoneyCardInfo();
    }

    @Override
    protected String getTitle() {
        return "省钱卡";
    }

    @Override
    public Object getExtraData() {
        return null;
    }


    private void initViews() {
        // Every lookup below assumes the view exists in fragment_province_card_new; a missing id
        // would only fail later, when the field is first used.
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        ivTopBg = findViewById(R.id.iv_top_bg);
        ivBack = findViewById(dalviro.com.mvvm.R.id.iv_back);
        ivBackBlack = findViewById(R.id.iv_back_black);
        tvRule = findViewById(R.id.tv_rule);
        ivIcon = findViewById(R.id.iv_icon);
        tvUsername = findViewById(R.id.tv_username);
        tvHistory = findViewById(R.id.tv_history);
        tvAccount = findViewById(R.id.tv_account);
        tvValidity = findViewById(R.id.tv_validity);
        llCoupon = findViewById(R.id.ll_coupon);
        tvCouponCount = findViewById(R.id.tv_coupon_count);
        tvCouponName = findViewById(R.id.tv_coupon_name);
        tvCouponTime = findViewById(R.id.tv_coupon_time);
        tvCouponTips = findViewById(R.id.tv_coupon_tips);
        tvCouponObtain = findViewById(R.id.tv_coupon_obtain);
        llAction = findViewById(R.id.ll_action);
        llMonth = findViewById(R.id.ll_mouth);
        tvMonthAmount = findViewById(R.id.tv_mouth_amount);
        tvMonthDay = findViewById(R.id.tv_month_day);
        llWeek = findViewById(R.id.ll_week);
        tvWeekAmount = findViewById(R.id.tv_week_amount);
        tvWeekDay = findViewById(R.id.tv_week_day);
        clCardTips = findViewById(R.id.cl_card_tips);
        tvCardTipsAmount1 = findViewById(R.id.tv_card_tips_amount_1);
        tvCardTipsCondition1 = findViewById(R.id.tv_card_tips_condition_1);
        tvCardTipsAmount2 = findViewById(R.id.tv_card_tips_amount_2);
        tvCardTipsCondition2 = findViewById(R.id.tv_card_tips_condition_2);
        tvCardTips = findViewById(R.id.tv_card_tips);
        tvPurchase = findViewById(R.id.tv_purchase);

        // Start offset 0 and end offset 100 px, with scale on, set where the refresh spinner is
        // drawn while the list is pulled.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // 设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // Links the collapsing header to three things: whether pull-to-refresh is allowed, the
        // toolbar's white background alpha, and the status bar text colour.
        appBarLayout.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {//verticalOffset的范围是 0至 -appBarLayout.getTotalScrollRange()
                // Refresh is allowed only when the app bar is fully expanded (offset 0). Once it
                // starts collapsing, a downward drag scrolls the header back instead of starting a
                // refresh.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                //最大滑动距离的一半
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: a scroll range of 400 gives a half range of 200, so the toolbar reaches
                // full opacity after 200 px of collapse. A range of 0 or 1 gives a half of 0; then
                // every offset passes the >= test and gets 255, and the division below never runs.
                int mHalfTotalRange = (int) (totalScrollRange / 2);
                //移动距离达到最大距离的一半时完全不透明
                float offset = Math.abs(verticalOffset);
                int alpha = 0;//透明度 0-255
                if (offset >= mHalfTotalRange) {
                    alpha = 255;
                } else {
                    // Example: offset 50 with half range 200 gives 50 / 200 * 255 = 63.75, which
                    // rounds to 64.
                    alpha = Math.round(offset / mHalfTotalRange * 255.0F);
                }
                try {
                    // 64 becomes "40". A small alpha such as 6 becomes the single digit "6" and is
                    // padded to "06", so the colour string always has the eight-digit #AARRGGBB
                    // form.
                    String alphaStr = Integer.toHexString(alpha).toUpperCase();
                    //透明度最大是FF。00代表完全透明
                    if (alphaStr.length() == 1)
                        alphaStr = "0" + alphaStr;
                    String color = "#" + alphaStr +
                            "FFFFFF";

                    // Example result: "#40FFFFFF", which is white at about a quarter opacity.
                    toolbar.setBackgroundColor(Color.parseColor(color));

                    // The toolbar is only made visible, with dark status bar text, once it is
                    // fully opaque. Below 255 it is GONE, so the partly transparent colour set
                    // above is not seen.
                    if (alpha == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        setStatusBarTextDark(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        setStatusBarTextDark(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Passing the call to the parent listener lets it keep working out the
                // expanded/collapsed state for onStateChanged.
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        });

        View fl_status_bar = findViewById(R.id.fl_status_bar);
        // Posted so that it runs after layout. Before layout the status bar placeholder reports
        // height 0, and the toolbar would get no top padding.
        fl_status_bar.post(this::adjustStatusBarPadding);

        SpannableStringBuilder spanningString = new SpannableStringBuilder("1、游戏内点击支付，选择代金券抵扣\n" +
                "2、找到充值卡，选择使用，即可无门槛抵扣\n" +
                "3、例如支付328元订单，则仅消耗328元余额，仍剩余272余额。可以继续支付消耗直到余额使用完毕或有效期结束");
        // Span offsets count UTF-16 chars of this literal, newlines included. The first line is 18
        // chars, so 32–38 falls inside the second line. Rewording any earlier text moves the bold
        // onto other characters.
        spanningString.setSpan(new StyleSpan(Typeface.BOLD), 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span is measured back from the end, so it always covers the last 22 chars, whatever
        // comes before them.
        spanningString.setSpan(new StyleSpan(Typeface.BOLD), spanningString.length() - 22, spanningString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCardTips.setText(spanningString);

        // 返回按钮点击监听
        ivBack.setOnClickListener(this::onBackClick);
        ivBackBlack.setOnClickListener(this::onBackBlackClick);
        // 优惠券阴影层点击监听
        findViewById(R.id.shadowlayout).setOnClickListener(this::onShadowClick);
        // 领取按钮点击监听
        tvCouponObtain.setOnClickListener(this::onObtainCouponClick);
        // 规则按钮点击监听
        tvRule.setOnClickListener(this::onRuleClick);
        // 历史页面按钮点击监听
        tvHistory.setOnClickListener(this::onHistoryClick);
        tvCouponTips.setOnClickListener(this::onCouponTipsClick);
        // 打开游戏搜索弹窗
        llAction.setOnClickListener(this::onActionClick);
        // 选择月卡监听
        llMonth.setOnClickListener(this::onMonthSelect);
        // 选择周卡监听
        llWeek.setOnClickListener(this::onWeekSelect);
        // 立即购买监听
        tvPurchase.setOnClickListener(this::onPurchaseClick);

    }

    /**
     * Stops the refresh spinner on every path that gets a result: at once when not signed in, or
     * in the network callback otherwise. The card info is reloaded in every case, signed in or
     * not.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (null != mViewModel) {
                mViewModel.refreshUserDataWithNotification(new OnNetWorkListener() {
                    @Override
                    public void onSuccess(BaseVo baseVo) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // A reply flagged as no-login means the session token is no longer valid.
                        // The local user is logged out, and checkLogin then handles the signed-out
                        // state.
                        if (baseVo != null && baseVo.isNoLogin()) {
                            //token失效
                            UserInfoModel.getInstance().logout();

                            checkLogin();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFailure(String s) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        ToastT.error(_mActivity, s);
                    }

                    @Override
                    public void onBefore() {

                    }
                });
            }
        } else {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        loadMoneyCardInfo();
    }


    /**
     * Looks the placeholder up again rather than capturing it. Because this runs from a posted
     * callback, the measured height is real by then.
     */
    private void adjustStatusBarPadding() {
        View fl_status_bar = findViewById(R.id.fl_status_bar);
        int statusBarHeight = fl_status_bar.getHeight();
        toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    private void onBackClick(View view) {
        // Both back icons pop this fragment. One shows over the image header and the other on the
        // opaque toolbar, so the two are kept separate.
        this.pop();
    }
    private void onBackBlackClick(View view) {
        this.pop();
    }

    private void onShadowClick(View view) {
        checkLogin();
    }

    /**
     * A claim is only sent when the user is signed in, the card data is loaded, the card is open
     * ("yes"), and today's reward has not been taken. Any other case ignores the tap.
     */
    private void onObtainCouponClick(View view) {
        if (checkLogin()) {
            if (null != moneyCardInfo) {
                if ("yes".equals(moneyCardInfo.getOpen_money_card())) {
                    if (!moneyCardInfo.getHas_get_reward()) {
                        receiveCardReward();
                    }
                }
            }
        }
    }

    private void onRuleClick(View view) {
        // Does nothing until card data with a non-empty help URL has loaded.
        if (null != moneyCardInfo && !TextUtils.isEmpty(moneyCardInfo.getMoney_card_help_url())) {
            // 使用省钱卡规则
            BrowserActivity.openUrl(_mActivity, moneyCardInfo.getMoney_card_help_url(), false, false);
        }
    }

    private void onHistoryClick(View view) {
        if (checkLogin()) {
            startFragment(new ProvinceCardRecordFragment());
        }
    }

    private void onCouponTipsClick(View view) {
        showRechargeCardTips();
    }

    private void onActionClick(View view) {
        showGameSearchDialog();
    }

    /**
     * Selecting a card only changes the index and redraws from the already loaded list; no request
     * is made.
     */
    private void onMonthSelect(View view) {
        selectedCardIndex = 0;
        updateCardTypes();
    }
    private void onWeekSelect(View view) {
        selectedCardIndex = 1;
        updateCardTypes();
    }
    /**
     * selectedCardIndex is used directly as the list position, so the size check stops a tap from
     * reaching an index the server did not send. The current expiry time is passed along as well,
     * so the buy screen knows the existing validity.
     */
    private void onPurchaseClick(View view) {
        if (checkLogin()) {
            if (null != moneyCardInfo && moneyCardInfo.getCard_type_list() != null
                    && moneyCardInfo.getCard_type_list().size() > selectedCardIndex) {
                MoneyCardInfoVo.DataBean.CardTypeInfo cardTypeInfo = moneyCardInfo.getCard_type_list().get(selectedCardIndex);
                // 购买省钱卡
                startFragment(ProvinceCardBuyFragment.newInstance(cardTypeInfo.getId(), cardTypeInfo.getName(), cardTypeInfo.getPrice(), moneyCardInfo.getUser_card_expiry_time()));
            }
        }
    }

    /**
     * Draws the header and coupon row from two sources: the cached user profile and moneyCardInfo.
     * It must run after moneyCardInfo is set, or an open card is shown as not open.
     */
    private void refreshUserInfo() {
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean data = UserInfoModel.getInstance().getUserInfo();

            if (!TextUtils.isEmpty(data.getUser_icon())) {
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(data.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new GlideCircleTransform(_mActivity, (int) (ScreenUtil.getDensity(_mActivity) * 3f)))
                        .into(ivIcon);
            } else {
                ivIcon.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            tvUsername.setText(data.getNickname());
            tvValidity.setVisibility(View.VISIBLE);
            tvAccount.setText("当前账号：" + data.getUsername());

            if (null != moneyCardInfo && "yes".equals(moneyCardInfo.getOpen_money_card())) {
                if (moneyCardInfo.getUser_card_expiry_time() > 0) {
                    // The expiry is in seconds and formatTimeStamp takes milliseconds, so it is
                    // multiplied by 1000. The long literal keeps that product in long arithmetic.
                    // A value of 0 or below is shown as not opened.
                    tvValidity.setText("有效至：" + CommonUtils.formatTimeStamp(moneyCardInfo.getUser_card_expiry_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    tvValidity.setText("有效至：当前未开通");
                }

                llCoupon.setVisibility(View.VISIBLE);
                tvCouponCount.setText("" + moneyCardInfo.getCan_get_num());

                // The button style tracks has_get_reward: grey and not clickable once claimed,
                // yellow and clickable before. receiveCardReward sets the same claimed style
                // locally.
                if (moneyCardInfo.getHas_get_reward()) {
                    tvCouponObtain.setText("已领");
                    tvCouponObtain.setTextColor(Color.parseColor("#FFFFFF"));
                    tvCouponObtain.setBackgroundResource(R.drawable.shape_adadad_10_radius);
                    tvCouponObtain.setClickable(false);
                } else {
                    tvCouponObtain.setText("领取");
                    tvCouponObtain.setTextColor(Color.parseColor("#593A25"));
                    tvCouponObtain.setBackgroundResource(R.drawable.shape_ffd45a_10_radius);
                    tvCouponObtain.setClickable(true);
                }
            } else {
                tvValidity.setText("有效至：当前未开通");
                llCoupon.setVisibility(View.GONE);
                tvCouponCount.setText("0");
            }
        } else {
            ivIcon.setImageResource(R.mipmap.ic_user_login_new);
            tvUsername.setText("您还未登录");
            tvAccount.setText("登录解锁更多内容~");
            tvValidity.setVisibility(View.GONE);
            llCoupon.setVisibility(View.GONE);
            tvCouponCount.setText("0");
        }
    }


    /**
     * Needs at least two card types. Position 0 fills the left (month) slot and position 1 the
     * right (week) slot. With fewer than two, nothing here changes, and the views keep whatever
     * they last showed.
     */
    private void updateCardTypes() {
        if (null != moneyCardInfo
                && moneyCardInfo.getCard_type_list() != null
                && moneyCardInfo.getCard_type_list().size() >= 2) {
            tvMonthAmount.setText("" + moneyCardInfo.getCard_type_list().get(0).getPrice());
            tvMonthDay.setText(moneyCardInfo.getCard_type_list().get(0).getName());
            tvWeekAmount.setText("" + moneyCardInfo.getCard_type_list().get(1).getPrice());
            tvWeekDay.setText(moneyCardInfo.getCard_type_list().get(1).getName());

            // The selection index decides both the tip panel artwork and which of the two items
            // has the selected background.
            if (selectedCardIndex == 0) {
                clCardTips.setBackgroundResource(R.mipmap.ic_province_card_month);
                llMonth.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
                llWeek.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
            } else {
                clCardTips.setBackgroundResource(R.mipmap.ic_province_card_week);
                llMonth.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
                llWeek.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
            }

            // The tip panel and the purchase price always follow the selected entry, so switching
            // cards rewrites the reward amounts as well as the button text.
            tvCardTipsAmount1.setText(moneyCardInfo.getCard_type_list().get(selectedCardIndex).getGive() + "元");
            tvCardTipsCondition1.setText("充值卡，" + moneyCardInfo.getCard_type_list().get(selectedCardIndex).getGive_name());
            tvCardTipsAmount2.setText(moneyCardInfo.getCard_type_list().get(selectedCardIndex).getReward() + "元");
            tvCardTipsCondition2.setText("充值卡，" + moneyCardInfo.getCard_type_list().get(selectedCardIndex).getReward_name());

            tvPurchase.setText("¥" + moneyCardInfo.getCard_type_list().get(selectedCardIndex).getPrice() + " 确认购买");
        }
    }


    /************************************* 请求数据 ************************************/
    /**
     * 获取用户省钱卡信息
     */
    private void loadMoneyCardInfo() {
        // The success callback handles both a non-OK state (shows the server message) and OK with
        // data. OK with null data changes nothing on screen.
        if (null != mViewModel) {
            mViewModel.getMoneyCardInfo(new OnBaseCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo moneyCardInfoVo) {
                    showSuccess();
                    if (moneyCardInfoVo != null) {
                        if (moneyCardInfoVo.isStateOK()) {

                            if (moneyCardInfoVo.getData() != null) {
                                // Stored before the two redraw calls, because both read the field
                                // rather than the reply object.
                                moneyCardInfo = moneyCardInfoVo.getData();
                                refreshUserInfo();
                                updateCardTypes();
                                if (moneyCardInfoVo.getData().getMy_gamelist() != null && moneyCardInfoVo.getData().getMy_gamelist().size() > 0) {
                                    SPUtils spUtils = new SPUtils(_mActivity, "SP_COMMON_NAME");
                                    long time = spUtils.getLong("show_game_list_time");
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the game list pops
                                    // up at most once per 24 hours. The timestamp is saved before
                                    // the dialog opens, so a quick reload cannot show it twice.
                                    if (currentTimeMillis - time > 24 * 60 * 60 * 1000) {
                                        spUtils.putLong("show_game_list_time", currentTimeMillis);
                                        showGameListDialog(moneyCardInfoVo.getData().getMy_gamelist());
                                    }
                                }
                            }
                        } else {
                            ToastT.error(_mActivity, moneyCardInfoVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Current page for the search dialog's game list: 1 means a fresh query that replaces the
     * results, and it is set to -1 once a short page shows there is nothing more.
     */
    private int page = 1;

    /**
     * Set only when the search dialog is first built; loadGameList relies on this and on adapter,
     * so it must not run before showGameSearchDialog.
     */
    XRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    /**
     * The query always asks for the page in the page field. A blank keyword is left out, so the
     * list shows results without any keyword filter.
     */
    private void loadGameList(String kw) {
        if (null != mViewModel) {
            Map<String, String> params = new HashMap<>();
            params.put("off99", "1");
            params.put("order", "hot");
            params.put("page", String.valueOf(page));
            if (!TextUtils.isEmpty(kw)) {
                params.put("kw", kw);

            }

            mViewModel.getGameList(params, new OnBaseCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    if (null != recyclerView) {
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(GameListVo gameListVo) {
                    showSuccess();
                    if (gameListVo != null) {
                        if (gameListVo.isStateOK()) {
                            if (gameListVo.getData() != null) {
                                // Page 1 swaps the whole list, which is what a new keyword needs;
                                // later pages append to it.
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.setDatas(gameListVo.getData());
                                } else {
                                    adapter.addAllData(gameListVo.getData());
                                }

                                // A page with fewer than 12 items is taken as the last one.
                                // Example: 12 items keep paging, 7 items set page to -1 and turn
                                // off further loading.
                                if (gameListVo.getData().size() < 12) {
                                    page = -1;
                                    recyclerView.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // No data on the first page replaces the list with a single
                                // empty-state item. On a later page it only marks the end of the
                                // list.
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    page = -1;
                                    recyclerView.setNoMore(true);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastT.error(_mActivity, gameListVo.getMsg());
                        }
                    }
                }
            });
        }
    }



    /**
     * 领取省钱卡奖励
     */
    private void receiveCardReward() {
        // Updates the local state instead of reloading everything: on OK it marks the reward
        // claimed, restyles the button, and lowers the count shown.
        if (null != mViewModel) {
            mViewModel.getCardReward(new OnBaseCallback<SuperRewardVo>() {
                @Override
                public void onSuccess(SuperRewardVo superRewardVo) {
                    if (superRewardVo != null) {
                        if (superRewardVo.isStateOK()) {
                            ToastT.success("领取成功");

                            // 刷新领取按钮状态
                            moneyCardInfo.setHas_get_reward(true);
                            tvCouponObtain.setText("已领");
                            tvCouponObtain.setTextColor(Color.parseColor("#FFFFFF"));
                            tvCouponObtain.setBackgroundResource(R.drawable.shape_adadad_10_radius);
                            tvCouponObtain.setClickable(false);

                            // 刷新优惠券可用数量
                            int couponCount = moneyCardInfo.getCan_get_num();
                            if (couponCount > 0) {
                                moneyCardInfo.setCan_get_num(couponCount - 1);
                            }
                            tvCouponCount.setText("" + moneyCardInfo.getCan_get_num());
                        } else {
                            ToastT.error(_mActivity, superRewardVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * When the base fragment asks for a reload, card data is requested again; the user profile is
     * not refreshed here.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadMoneyCardInfo();
    }

    /************************************* 弹窗 ************************************/

    private void showRechargeCardTips() {
        // A new dialog is built on every tap, so each one has its own views and close listeners.
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_game_recharge_card_tips_1, null),
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        TextView tvContent2 = dialog.findViewById(R.id.tv_content_2);
        TextView tvContent3 = dialog.findViewById(R.id.tv_content_3);
        TextView tvConfirm = dialog.findViewById(com.quavizo.app.core.R.id.tv_confirm);


        SpannableStringBuilder spanningStringBuilder1 = new SpannableStringBuilder("1、充值卡属于特殊代金券道具，可在游戏充值时消耗余额进行多次抵扣");
        // Offsets 2–5 count chars of this literal and bold the three chars right after the "1、"
        // prefix. The second span below starts after "2、" in the same way.
        spanningStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(spanningStringBuilder1);

        SpannableStringBuilder spanningStringBuilder2 = new SpannableStringBuilder("2、通过购买省钱卡领取立返充值卡，每日还能领取600元充值卡");
        spanningStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent3.setText(spanningStringBuilder2);

        dialog.findViewById(R.id.iv_close).setOnClickListener((view) -> closeDialogOnClose(dialog, view));
        tvConfirm.setOnClickListener((view) -> closeDialogOnConfirm(dialog, view));
        dialog.show();


    }


    /**
     * The View argument is unused; it only matches the click listener's shape. The dialog is
     * checked for null and showing, so a double tap does not dismiss twice.
     */
    private static void closeDialogOnClose(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void closeDialogOnConfirm(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Uses a local recyclerView and adapter that hide the fields of the same name. This dialog
     * therefore never touches the search dialog's paging state.
     */
    private void showGameListDialog(List<GameInfoVo> gameList) {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game, null),
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));

        BaseRecyclerAdapter.Builder builder = new BaseRecyclerAdapter.Builder<>();
        // Only GameInfoVo is bound here, so every item that reaches openGameDetailActivity can be
        // cast without a check.
        BaseRecyclerAdapter adapter = builder.bind(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, _mActivity)
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        adapter.setDatas(gameList);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener((view, position, data) -> openGameDetailActivity(view, position, data));


        dialog.findViewById(R.id.iv_close).setOnClickListener((view) -> closeDialog(dialog, view));
        dialog.show();
    }

    /**
     * Opens game details as a separate activity, passing gameid and game_type as intent extras.
     * The search dialog instead opens a fragment inside this host.
     */
    private void openGameDetailActivity(View view, int position, Object data) {
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        GameInfoVo gameInfoVo = (GameInfoVo) data;
        intent.putExtra("gameid", gameInfoVo.getGameid());
        intent.putExtra("game_type", gameInfoVo.getGame_type());
        startActivity(intent);
    }

    private static void closeDialog(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Holds the search dialog after its first build, so later calls show the same instance with
     * the same adapter, keyword and loaded results.
     */
    private CustomDialog dialog;
    /**
     * Building happens only on the first call: views, adapter, paging listener, keyword watcher
     * and a first page-1 query. Later calls skip to show().
     */
    private void showGameSearchDialog() {
        if (dialog == null) {
            dialog = new CustomDialog(_mActivity,
                    LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game_1, null),
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            recyclerView = dialog.findViewById(R.id.recyclerView);
            EditText etInput = dialog.findViewById(R.id.et_input);

            recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));

            BaseRecyclerAdapter.Builder builder = new BaseRecyclerAdapter.Builder<>();
            // Binds EmptyDataVo as well as GameInfoVo, because loadGameList can insert an
            // empty-state item into this adapter.
            adapter = builder.bind(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                    .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                    .build()
                    .setTag(R.id.tag_fragment, _mActivity)
                    .setTag(R.id.tag_fragment, this);
            recyclerView.setAdapter(adapter);

            // Only load-more paging is used; pull-to-refresh on the list is turned off, and a new
            // search comes from editing the keyword.
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Each scroll to the bottom asks for the next page with the current keyword.
                    page++;
                    loadGameList(etInput.getText().toString().trim());
                }
            });

            adapter.setOnItemClickListener((view, position, data) -> openGameDetailFragment(view, position, data));


            dialog.findViewById(R.id.iv_close).setOnClickListener((view) -> closeSearchDialog(view));

            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit restarts from page 1 and sends a new request, so a typed word
                    // sends one query per character.
                    page = 1;
                    loadGameList(etInput.getText().toString().trim());
                }
            });

            page = 1;
            loadGameList(etInput.getText().toString().trim());


        }

        // Tapping outside and the back key cannot close it. It goes away only through the close
        // icon or by picking a game.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    private void openGameDetailFragment(View view, int position, Object data) {
        // The adapter may also hold the empty-state item, so taps on anything other than a game
        // are ignored.
        if (!(data instanceof GameInfoVo)) {
            return;
        }
        GameInfoVo gameInfoVo = (GameInfoVo) data;
        // The detail screen is pushed first, and the dialog is then dismissed so it does not stay
        // over the new screen.
        startFragment(GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(),gameInfoVo.getGame_type()));
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void closeSearchDialog(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /************************************* eventbus ************************************/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCenter eventCenter) {
        // Both codes lead to the same card reload. Because the subscription is sticky, the latest
        // such event is also handled when this fragment registers after it was posted.
        if (eventCenter.getCode() == 20081) {
            loadMoneyCardInfo();
        } else if (eventCenter.getCode() == 20000) {
            loadMoneyCardInfo();
        }

    }
}

/*
 * Shows the membership card purchase screen and, once a card is active, that card's benefits and
 * its monthly coupon claim. initView binds the views, draws the account header from UserInfoModel
 * and calls loadMemberCard, whose reply chooses between the unopened layout (card list plus
 * payment choice) and the opened layout (the single active card and its coupon details). Tapping a
 * card stores selectedCardId, the payment rows set the inherited payType, and the confirm button
 * checks login, identity data and adulthood before startPayment asks the view model for an order
 * and passes it to the inherited doPay. onPaySuccess reloads the cards with isRefresh set, so a
 * change in membership status is posted on the EventBus. The two bottom dialogs look up a card by
 * id in the card adapter's current data, so they depend on loadMemberCard having filled it.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.AbsPayBuyFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.core.view.user.newvip.holder.NewCardInfoItemHolder;
import com.quavizo.app.core.view.user.provincecard.holder.NewProvinceGameItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.glide.GlideCircleTransform;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.listener.MyAppBarStateChangeListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view field is assigned in bindViews, so any code that touches them, including the network
 * callbacks, must run after initView has called it.
 */
public class OpenVipFragment extends AbsPayBuyFragment<UserViewModel> {

    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;

    private ImageView topBgImage;
    private ImageView backImage;
    private ImageView blackBackImage;

    private ImageView avatarImage;
    private TextView userNameText;
    private TextView vipValidityText;
    private RecyclerView cardRecyclerView;

    /**
     * unopenLayout and openLayout are shown one at a time by loadMemberCard: unopenLayout when the
     * reply's status is not 1, openLayout when it is 1.
     */
    private LinearLayout unopenLayout;
    private RelativeLayout alipayLayout;
    private ImageView alipayCheckImage;
    private RelativeLayout wechatLayout;
    private ImageView wechatCheckImage;
    private TextView confirmButton;

    private LinearLayout openLayout;
    private TextView vipDayText;
    private TextView vipCouponText;
    private TextView monthCouponText;
    private TextView expiryTipsText;


    /**
     * The week and month coupon views are filled from the active card's getRebate() and getMonth()
     * data when status is 1.
     */
    private TextView weekCouponPriceText;
    private TextView weekCouponNameText;
    private TextView weekCouponTimeText;
    private TextView weekCouponTipsText;
    private TextView weekCouponObtainText;

    private TextView monthCouponPriceText;
    private TextView monthCouponNameText;
    private TextView monthCouponTimeText;
    private TextView monthCouponTipsText;
    private TextView monthCouponObtainText;

    /**
     * Holds every offered card while the membership is not open, and only the active card once it
     * is; both dialogs search its data by card id.
     */
    private BaseRecyclerAdapter cardAdapter;
    /**
     * Card id sent to buyMemberCard. It stays 0 until the unopened branch of loadMemberCard or a
     * card tap sets it.
     */
    private int selectedCardId;
    /**
     * Data from the last successful member card reply. loadMemberCard compares its status on a
     * refresh, and openVipRules reads its url.
     */
    private MemberCardInfoVo.DataBean memberData;
    /**
     * Active card found by card_id when status is 1. A later reply with no matching card does not
     * reset it, so it keeps its previous value.
     */
    private MemberCardInfoVo.CardInfoVo selectedCard = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Switches the base page to its content state at once; in this class showLoading is called
        // only from startPayment.
        showSuccess();

        // false keeps light status bar text over the header image; the app bar listener switches
        // to dark text once the toolbar becomes opaque.
        setStatusBarTextDark(false);

        // Must run before the next two calls, since both write into the views it assigns.
        bindViews();

        refreshUserInfo();

        // false skips the status comparison on this first load; memberData is still null here
        // anyway.
        loadMemberCard(false);
    }

    /**
     * Pull-to-refresh handler. A logged-in user's data is refreshed through the view model, a
     * logged-out header is redrawn at once, and in both cases the member cards are reloaded
     * without waiting for the user refresh to finish.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new OnNetWorkListener() {

                    @Override
                    public void onSuccess(BaseVo baseVo) {
                        // The spinner is stopped on success and on failure. A server reply that
                        // the session ended also clears the local login.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // A reply marked as no login clears the local session and asks the page to
                        // reload, so the screen falls back to its logged-out state.
                        if (baseVo != null && baseVo.isNoLogin()) {
                            UserInfoModel.getInstance().logout();
                            OpenVipFragment.this.onReloadData();
                        }
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The spinner is stopped first so a failed refresh does not leave it
                        // running behind the error toast.
                        ToastT.error(_mActivity, msg);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }
        } else {
            // Nothing to fetch without a login, so the spinner stops immediately and the header is
            // redrawn with the login prompt.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            refreshUserInfo();
        }
        // Runs for both branches, in parallel with the user refresh; isRefresh is false, so no
        // status-change event is posted from a pull-to-refresh.
        loadMemberCard(false);
    }

    /**
     * Looks up all views, then wires the refresh control, header scrolling, the card list and
     * every click handler, and finally selects the default payment option.
     */
    private void bindViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        appBarLayout = (AppBarLayout) this.findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        topBgImage = (ImageView) this.findViewById(R.id.iv_top_bg);
        // This id and the confirm button's id come from R classes of other modules, so the
        // inflated layout must contain views with those ids.
        backImage = (ImageView) this.findViewById(dalviro.com.mvvm.R.id.iv_back);
        blackBackImage = (ImageView) this.findViewById(R.id.iv_back_black);

        avatarImage = (ImageView) this.findViewById(R.id.iv_icon);
        userNameText = (TextView) this.findViewById(R.id.tv_user_name);
        vipValidityText = (TextView) this.findViewById(R.id.tv_vip_validity);
        cardRecyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);

        unopenLayout = (LinearLayout) this.findViewById(R.id.ll_unopen);
        alipayLayout = (RelativeLayout) this.findViewById(R.id.rl_pay_alipay);
        alipayCheckImage = (ImageView) this.findViewById(R.id.iv_pay_alipay);
        wechatLayout = (RelativeLayout) this.findViewById(R.id.rl_pay_wechat);
        wechatCheckImage = (ImageView) this.findViewById(R.id.iv_pay_wechat);
        confirmButton = (TextView) this.findViewById(com.quavizo.app.core.R.id.tv_confirm);

        openLayout = (LinearLayout) this.findViewById(R.id.ll_open);
        vipDayText = (TextView) this.findViewById(R.id.tv_vip_day);
        vipCouponText = (TextView) this.findViewById(R.id.tv_vip_coupon);
        monthCouponText = (TextView) this.findViewById(R.id.tv_mouth_coupon);
        expiryTipsText = (TextView) this.findViewById(R.id.tv_expiry_tips);

        weekCouponPriceText = (TextView) this.findViewById(R.id.tv_week_coupon_price);
        weekCouponNameText = (TextView) this.findViewById(R.id.tv_week_coupon_name);
        weekCouponTimeText = (TextView) this.findViewById(R.id.tv_week_coupon_time);
        weekCouponTipsText = (TextView) this.findViewById(R.id.tv_week_coupon_tips);
        weekCouponObtainText = (TextView) this.findViewById(R.id.tv_week_coupon_obtain);

        monthCouponPriceText = (TextView) this.findViewById(R.id.tv_mouth_coupon_price);
        monthCouponNameText = (TextView) this.findViewById(R.id.tv_mouth_coupon_name);
        monthCouponTimeText = (TextView) this.findViewById(R.id.tv_mouth_coupon_time);
        monthCouponTipsText = (TextView) this.findViewById(R.id.tv_mouth_coupon_tips);
        monthCouponObtainText = (TextView) this.findViewById(R.id.tv_mouth_coupon_obtain);

        // true lets the progress circle scale as it appears; it travels from 0 to 100 pixels below
        // the top.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // The first colour comes from this app's resources, the rest from the platform's holo
        // palette; the spinner cycles through them in this order.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Each pull calls refreshData, which stops the spinner in every branch.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        appBarLayout.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses. Refresh is allowed only at 0, so a downward drag on a collapsed
                // header scrolls it back instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                // 滚动到一半高度时标题栏完全不透明
                float halfTotal = appBarLayout.getTotalScrollRange() / 2;
                // halfTotal comes from an integer division, so a range of 301 gives 150. With a
                // range of 0, halfTotal is 0 and offset >= halfTotal always holds, so alpha is 255
                // and the division below never divides by zero.
                float offset = Math.abs(verticalOffset);
                int alpha;
                if (offset >= halfTotal) {
                    alpha = 255;
                } else {
                    // Example: a scroll range of 300 gives halfTotal 150; an offset of 75 gives
                    // value 0.5 and alpha Math.round(127.5) = 128.
                    float value = offset / halfTotal;
                    alpha = Math.round(value * 255);
                }

                try {
                    // Builds an eight-digit ARGB colour: alpha 128 becomes "80" and the colour
                    // "#80FFFFFF"; alpha 10 becomes "A" and is padded to "0A", because parseColor
                    // needs two alpha digits in this form.
                    String hexCode = Integer.toHexString(alpha).toUpperCase();
                    if (hexCode.length() == 1) {
                        hexCode = "0" + hexCode;
                    }
                    String toolbarHexColor = "#" + hexCode + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(toolbarHexColor));
                    // The toolbar is shown only when fully opaque, with dark status bar text so it
                    // stays readable on white; below 255 the toolbar is hidden and the text turns
                    // light again.
                    if (alpha == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        OpenVipFragment.this.setStatusBarTextDark(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        OpenVipFragment.this.setStatusBarTextDark(false);
                    }

                } catch (Exception e) {
                    // A parse failure is only printed; the colour and visibility stay as they were
                    // for this frame, and the base listener is still called below.
                    e.printStackTrace();
                }

                // Passes the offset on to MyAppBarStateChangeListener after the local handling;
                // the onStateChanged override below is left empty.
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        });

        // Posted so the height is read after the layout pass; read during bindViews, the status
        // bar frame would not yet have its final height.
        this.findViewById(R.id.fl_status_bar).post(this::adjustHeaderPadding);

        // Single-column card list; each CardInfoVo row is drawn by NewCardInfoItemHolder.
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        cardAdapter = new BaseRecyclerAdapter.Builder()
                .bind(MemberCardInfoVo.CardInfoVo.class, new NewCardInfoItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, _mActivity)
                .setTag(R.id.tag_fragment, this);
        cardRecyclerView.setAdapter(cardAdapter);

        // Both back images pop this fragment; neither does anything else.
        backImage.setOnClickListener(this::onBackClick);
        blackBackImage.setOnClickListener(this::onCloseClick);


        // Card taps change the selection; the chosen id is what startPayment sends.
        cardAdapter.setOnItemClickListener(this::onCardItemClick);

        alipayLayout.setOnClickListener(this::onSelectAlipay);
        wechatLayout.setOnClickListener(this::onSelectWechat);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // The monthly claim button and both tips texts are wired here; whether the claim button
        // reacts is then controlled by loadMemberCard through setClickable.
        monthCouponObtainText.setOnClickListener(this::onMonthCouponClaim);
        weekCouponTipsText.setOnClickListener(this::onWeekCouponTipsClick);
        monthCouponTipsText.setOnClickListener(this::onMonthCouponTipsClick);

        // Must come after the listeners are attached: the simulated click runs onSelectAlipay, so
        // payType starts at 1 with the first option checked. Called earlier, the click would reach
        // no listener and payType would keep the base class's value.
        alipayLayout.performClick();
    }

    /**
     * Pushes the toolbar content below the status bar and grows the header image by the same
     * height so it reaches behind the status bar. Example: a 72 px status bar and a 600 px image
     * give a height of 672. It adds to the current measured height, so it is posted only once,
     * from bindViews.
     */
    private void adjustHeaderPadding() {
        int statusBarHeight = this.findViewById(R.id.fl_status_bar).getHeight();
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams params = topBgImage.getLayoutParams();
        params.height = topBgImage.getMeasuredHeight() + statusBarHeight;
        topBgImage.setLayoutParams(params);
    }

    private void onBackClick(View view) {
        pop();
    }

    private void onCloseClick(View view) {
        pop();
    }

    /**
     * Marks only the tapped position as selected, clears every other row and records its id. The
     * casts hold because this adapter is bound to CardInfoVo alone and is only filled with card
     * info items.
     */
    private void onCardItemClick(View view, int position, Object itemData) {

        if (itemData instanceof MemberCardInfoVo.CardInfoVo) {
            List<?> list = cardAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    ((MemberCardInfoVo.CardInfoVo) list.get(i)).setSelect(true);
                    selectedCardId = ((MemberCardInfoVo.CardInfoVo) list.get(i)).getId();
                } else {
                    ((MemberCardInfoVo.CardInfoVo) list.get(i)).setSelect(false);
                }
            }
            // A full redraw is needed so the previously selected row loses its check mark, not
            // just the tapped one.
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * payType is inherited from AbsPayBuyFragment; 1 and 2 are the values buyMemberCard receives.
     * The two check images are always flipped together, so exactly one option shows as chosen.
     */
    private void onSelectAlipay(View view) {
        payType = 1;
        alipayCheckImage.setImageResource(R.mipmap.ic_buy_selected);
        wechatCheckImage.setImageResource(R.mipmap.ic_buy_unselect);
    }

    private void onSelectWechat(View view) {
        payType = 2;
        alipayCheckImage.setImageResource(R.mipmap.ic_buy_unselect);
        wechatCheckImage.setImageResource(R.mipmap.ic_buy_selected);
    }

    /**
     * Three gates before paying. Without a login or without user info the tap does nothing and
     * shows no message. A missing id card number or real name opens CertificationFragment. Only
     * the exact string "yes" from getAdult() starts the payment; any other value, null included,
     * shows the age warning toast.
     */
    private void onConfirmClick(View view) {
        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getId_card()) || TextUtils.isEmpty(dataBean.getReal_name())) {
                    startFragment(CertificationFragment.newInstance());
                } else {
                    if ("yes".equals(dataBean.getAdult())) {
                        startPayment();
                    } else {
                        ToastT.warning("满18岁用户才能购买！");
                    }
                }
            }
        }
    }

    private void onMonthCouponClaim(View view) {
        claimMonthCoupon();
    }

    private void onWeekCouponTipsClick(View view) {
        openVipRules();
    }

    private void onMonthCouponTipsClick(View view) {
        openVipRules();
    }

    /**
     * Draws the account header. A logged-in user with info gets the avatar loaded through Glide
     * with a circle transform and the placeholder on load error, or the placeholder directly when
     * there is no icon url; a logged-out user gets a different icon and a login prompt. The
     * validity notice is the same text in both branches.
     */
    private void refreshUserInfo() {
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfoVo = UserInfoModel.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfoVo.getUser_icon())) {
                // The transform's second argument is 3 dp in pixels, truncated to int: 9 at a
                // density of 3.0.
                Glide.with(_mActivity).asBitmap().load(userInfoVo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new GlideCircleTransform(_mActivity, (int) (3 * ScreenUtil.getDensity(_mActivity))))
                        .into(avatarImage);
            } else {
                avatarImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            userNameText.setText("当前账号：" + userInfoVo.getUsername());
            vipValidityText.setText("购买立即生效，生效期无法重复购买");
        } else {
            avatarImage.setImageResource(R.mipmap.ic_user_login_new);
            userNameText.setText("当前账号：请先登录");
            vipValidityText.setText("购买立即生效，生效期无法重复购买");
        }
    }

    /**
     * Loads the member card data and rebuilds the card section. isRefresh is true only from
     * onPaySuccess. A reply with a null or empty card list still updates memberData but changes no
     * views. A reply that is not OK shows its message; a null reply shows nothing.
     */
    private void loadMemberCard(boolean isRefresh) {
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new OnBaseCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo o) {
                    if (o != null) {
                        if (o.isStateOK() && o.getData() != null) {
                            // The old status is compared before memberData is overwritten. On the
                            // first call memberData is null, so no event is posted even with
                            // isRefresh set.
                            if (isRefresh) {
                                if (memberData != null && memberData.getStatus() != o.getData().getStatus()) {
                                    //会员状态有变化，通知刷新
                                    EventBus.getDefault().post(new EventCenter<>(20077));
                                }
                            }
                            // Stored before the card list check, so openVipRules has a url even
                            // when no cards come back.
                            memberData = o.getData();
                            if (o.getData().getCard_info() != null && o.getData().getCard_info().size() > 0) {
                                //0未开通 1已开通
                                if (o.getData().getStatus() == 1) {
                                    // Each card is compared with card_id. On a match the adapter
                                    // is cleared and given only that card, marked open; if several
                                    // match, the last one wins, and if none match, the adapter and
                                    // selectedCard keep their previous contents.
                                    for (int i = 0; i < o.getData().getCard_info().size(); i++) {
                                        MemberCardInfoVo.CardInfoVo cardInfoVo = (MemberCardInfoVo.CardInfoVo) o.getData().getCard_info().get(i);
                                        if (cardInfoVo.getId() == o.getData().getCard_id()) {
                                            cardInfoVo.setOpen(true);
                                            selectedCard = cardInfoVo;
                                            cardAdapter.clear();
                                            cardAdapter.addData(cardInfoVo);
                                            cardAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    openLayout.setVisibility(View.VISIBLE);
                                    unopenLayout.setVisibility(View.GONE);

                                    // Stays null only if no reply so far has had a card matching
                                    // card_id; the benefit texts are then left as they were.
                                    if (selectedCard != null) {
                                        // · 自动到账： N天会员时长
                                        SpannableStringBuilder textSSB;

                                        // The prefix "·自动到账：" is six characters, so the span 0 to
                                        // 6 bolds just that label; the next two texts use the same
                                        // six-character label length.
                                        textSSB = new SpannableStringBuilder("·自动到账：" + selectedCard.getDay() + "天会员时长");
                                        textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        vipDayText.setText(textSSB);

                                        // · 自动到账： X元无门槛券xN，总价值A元
                                        textSSB = new SpannableStringBuilder("·自动到账：" + selectedCard.getRebate().getAmount() + "元无门槛券x" + selectedCard.getRebate().getNum() + "，总价值" + selectedCard.getRebate().getAmount() * selectedCard.getRebate().getNum() + "元");
                                        // The string above computes the total as amount times num:
                                        // an amount of 5 and a num of 4 give 20.
                                        textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        vipCouponText.setText(textSSB);

                                        // · 每月礼券： X元无门槛券x1，总价值A元
                                        textSSB = new SpannableStringBuilder("·每月礼券：" + selectedCard.getMonth().getAmount() + "元无门槛券x1，总价值" + selectedCard.getMonth().getAmount() * selectedCard.getMonth().getNum() + "元");
                                        // The monthly total is also amount times num, computed the
                                        // same way as the rebate total.
                                        textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        monthCouponText.setText(textSSB);

                                        // *截至到期日期，每月礼券仅限每月1日领取，过期不补，需及时领取
                                        String expiryDate = o.getData().getExpiry();

                                        // "*截至" is three characters, so the date fills 3 to 3 +
                                        // length. A comma and four characters follow it, so the
                                        // six-character phrase about the 1st of the month sits at
                                        // length + 8 to length + 14. Example: a 10-character date
                                        // gives spans 3 to 13 and 18 to 24.
                                        textSSB = new SpannableStringBuilder("*截至" + expiryDate + "，每月礼券仅限每月1日领取，过期不补，需及时领取");
                                        textSSB.setSpan(new StyleSpan(Typeface.BOLD), 3, 3 + expiryDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 3 + expiryDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        textSSB.setSpan(new StyleSpan(Typeface.BOLD), expiryDate.length() + 8, expiryDate.length() + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), expiryDate.length() + 8, expiryDate.length() + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        expiryTipsText.setText(textSSB);


                                        // The week coupon card shows the rebate amount and the
                                        // month coupon card the monthly amount, each with its
                                        // validity in days.
                                        weekCouponPriceText.setText(String.valueOf(selectedCard.getRebate().getAmount()));
                                        weekCouponNameText.setText(selectedCard.getRebate().getAmount() + "元无门槛券");
                                        weekCouponTimeText.setText("有效期：" + selectedCard.getRebate().getExpiry() + "天");

                                        monthCouponPriceText.setText(String.valueOf(selectedCard.getMonth().getAmount()));
                                        monthCouponNameText.setText(selectedCard.getMonth().getAmount() + "元无门槛券");
                                        monthCouponTimeText.setText("有效期：" + selectedCard.getMonth().getExpiry() + "天");
                                    }

                                    // month_status 0 and 2 grey the button out and disable it, 1
                                    // enables it; any other value leaves the button as it was.
                                    // setClickable(false) is needed even though the listener stays
                                    // attached, because setOnClickListener had already made the
                                    // view clickable.
                                    if (o.getData().getMonth_status() == 0) {
                                        //领取按钮不可点
                                        monthCouponObtainText.setText("未到时间");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                                        monthCouponObtainText.setClickable(false);
                                    } else if (o.getData().getMonth_status() == 1) {
                                        //领取按钮可点
                                        monthCouponObtainText.setText("领取");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#593A25"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                                        monthCouponObtainText.setClickable(true);
                                    } else if (o.getData().getMonth_status() == 2) {
                                        //领取按钮不可点
                                        monthCouponObtainText.setText("已领");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                                        monthCouponObtainText.setClickable(false);
                                    }

                                } else {
                                    ((MemberCardInfoVo.CardInfoVo) o.getData().getCard_info().get(0)).setSelect(true);
                                    // With the line above, this preselects the first card and
                                    // stores its id, so confirm works without a tap; the adapter
                                    // then receives the whole list.
                                    selectedCardId = ((MemberCardInfoVo.CardInfoVo) o.getData().getCard_info().get(0)).getId();
                                    cardAdapter.setDatas(o.getData().getCard_info());
                                    cardAdapter.notifyDataSetChanged();

                                    openLayout.setVisibility(View.GONE);
                                    unopenLayout.setVisibility(View.VISIBLE);
                                }

                            }

                        } else {
                            // Failure message from the server reply.
                            ToastT.error(_mActivity, o.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Requests an order for selectedCardId with the current payType. The page shows loading from
     * onBefore until onAfter; an OK reply with data goes to the inherited doPay, and a reply that
     * is not OK shows its message.
     */
    private void startPayment() {
        if (mViewModel != null) {
            mViewModel.buyMemberCard(selectedCardId, payType, new OnBaseCallback<PayInfoVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Pairs with showLoading in onBefore, returning the page to its content state
                    // once the request ends.
                    OpenVipFragment.this.showSuccess();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    OpenVipFragment.this.showLoading();
                }

                @Override
                public void onSuccess(PayInfoVo payInfoVo) {
                    if (payInfoVo != null) {
                        if (payInfoVo.isStateOK()) {
                            if (payInfoVo.getData() != null) {
                                // doPay is inherited from AbsPayBuyFragment; a completed payment
                                // comes back through onPaySuccess, which reloads the cards.
                                doPay(payInfoVo.getData());
                            }
                        } else {
                            ToastT.error(_mActivity, payInfoVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Claims the monthly coupon. The button reaches this handler only while clickable, which
     * loadMemberCard allows for month_status 1. On success the button is switched locally to the
     * same claimed look as month_status 2 without fetching the cards again.
     */
    private void claimMonthCoupon() {
        if (mViewModel != null) {
            mViewModel.getMouthCoupon(new OnBaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo o) {
                    if (o != null) {
                        if (o.isStateOK()) {
                            ToastT.success("领取成功");
                            //已领
                            monthCouponObtainText.setText("已领");
                            monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                            monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                            monthCouponObtainText.setClickable(false);

                        } else {
                            ToastT.error(_mActivity, o.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the game list with an empty parameter map; cardId is not sent, only passed on to the
     * dialog. An empty or null list shows nothing, and a reply that is not OK shows its message.
     */
    public void loadEquityGames(int cardId) {
        if (mViewModel != null) {
            HashMap<String, String> params = new HashMap<>();
            mViewModel.getGameList(params, new OnBaseCallback<GameListVo>() {

                @Override
                public void onSuccess(GameListVo o) {
                    if (o != null) {
                        if (o.isStateOK()) {
                            if (o.getData() != null && o.getData().size() > 0) {
                                showEquityGameDialog(cardId, o.getData());
                            }
                        } else {
                            ToastT.error(_mActivity, o.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Does nothing until a member card reply with a non-empty url has been stored.
     */
    private void openVipRules() {
        if (memberData != null && !TextUtils.isEmpty(memberData.getUrl())) {
            BrowserActivity.openUrl(_mActivity, memberData.getUrl());
        }
    }

    /**
     * Shows a full-width bottom dialog with the benefits of the card whose id matches. The card is
     * looked up in cardAdapter's data, which after opening holds only the active card. If no card
     * matches, the texts keep their layout values and the dialog still opens with working close
     * and tips handlers.
     */
    public void showEquityDialog(int cardId) {
        CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity)
                .inflate(R.layout.layout_dialog_open_vip_tips, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        TextView vipDayText = customDialog.findViewById(R.id.tv_equity_day);
        TextView vipCouponText = customDialog.findViewById(R.id.tv_equity_coupon);
        TextView monthCouponText = customDialog.findViewById(R.id.tv_equity_mouth_coupon);
        TextView expiryTipsText = customDialog.findViewById(R.id.tv_equity_expiry_tips);

        TextView weekCouponPriceText = customDialog.findViewById(R.id.tv_dialog_week_coupon_price);
        TextView weekCouponNameText = customDialog.findViewById(R.id.tv_dialog_week_coupon_name);
        TextView weekCouponTimeText = customDialog.findViewById(R.id.tv_dialog_week_coupon_time);
        TextView weekCouponTipsText = customDialog.findViewById(R.id.tv_dialog_week_coupon_tips);

        TextView monthCouponPriceText = customDialog.findViewById(R.id.tv_dialog_mouth_coupon_price);
        TextView monthCouponNameText = customDialog.findViewById(R.id.tv_dialog_mouth_coupon_name);
        TextView monthCouponTimeText = customDialog.findViewById(R.id.tv_dialog_mouth_coupon_time);
        TextView monthCouponTipsText = customDialog.findViewById(R.id.tv_dialog_mouth_coupon_tips);

        // Scans every item; if several share the id, the last one wins.
        MemberCardInfoVo.CardInfoVo cardInfoVo = null;
        for (int i = 0; i < cardAdapter.getData().size(); i++) {
            MemberCardInfoVo.CardInfoVo cardInfoVo1 = (MemberCardInfoVo.CardInfoVo) cardAdapter.getData().get(i);
            if (cardInfoVo1.getId() == cardId) {
                cardInfoVo = cardInfoVo1;
            }
        }
        if (cardInfoVo != null) {

            // · 自动到账： N天会员时长
            SpannableStringBuilder textSSB;

            textSSB = new SpannableStringBuilder("·自动到账：" + cardInfoVo.getDay() + "天会员时长");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipDayText.setText(textSSB);

            // · 自动到账： X元无门槛券xN，总价值A元
            textSSB = new SpannableStringBuilder("·自动到账：" + cardInfoVo.getRebate().getAmount() + "元无门槛券x" + cardInfoVo.getRebate().getNum() + "，总价值" + cardInfoVo.getRebate().getAmount() * cardInfoVo.getRebate().getNum() + "元");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipCouponText.setText(textSSB);

            // · 每月礼券： X元无门槛券x1，总价值A元
            textSSB = new SpannableStringBuilder("·每月礼券：" + cardInfoVo.getMonth().getAmount() + "元无门槛券x1，总价值" + cardInfoVo.getMonth().getAmount() * cardInfoVo.getMonth().getNum() + "元");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthCouponText.setText(textSSB);

            // *截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取
            textSSB = new SpannableStringBuilder("*截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取");
            // The dialog text is fixed: 3 to 7 covers the four characters after "*截至", and 12 to
            // 18 covers the six-character phrase about the 1st of the month, the same phrase the
            // opened view marks relative to its date.
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expiryTipsText.setText(textSSB);

            weekCouponPriceText.setText(String.valueOf(cardInfoVo.getRebate().getAmount()));
            weekCouponNameText.setText(cardInfoVo.getRebate().getAmount() + "元无门槛券");
            weekCouponTimeText.setText("有效期：" + cardInfoVo.getRebate().getExpiry() + "天");

            monthCouponPriceText.setText(String.valueOf(cardInfoVo.getMonth().getAmount()));
            monthCouponNameText.setText(cardInfoVo.getMonth().getAmount() + "元无门槛券");
            monthCouponTimeText.setText("有效期：" + cardInfoVo.getMonth().getExpiry() + "天");
        }
        // The close icon dismisses only this dialog; both tips texts open the rules page.
        customDialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(customDialog, v));
        weekCouponTipsText.setOnClickListener(this::onEquityTipsClick);
        monthCouponTipsText.setOnClickListener(this::onEquityRulesClick);
        customDialog.show();
    }

    /**
     * Dismisses only if still showing, so a second close tap does nothing.
     */
    private static void dismissDialog(CustomDialog customDialog, View v) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    private void onEquityTipsClick(View v) {
        openVipRules();
    }

    private void onEquityRulesClick(View v) {
        openVipRules();
    }


    /**
     * Shows the bottom dialog with the card's benefits and a game grid. Unlike showEquityDialog,
     * nothing is shown when the id is not found in cardAdapter's data.
     */
    private void showEquityGameDialog(int cardId, List<GameInfoVo> list) {
        CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity)
                .inflate(R.layout.layout_dialog_vip_equity_game, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        TextView vipDayText = customDialog.findViewById(R.id.tv_equity_day);
        TextView vipCouponText = customDialog.findViewById(R.id.tv_equity_coupon);
        TextView monthCouponText = customDialog.findViewById(R.id.tv_equity_mouth_coupon);
        TextView expiryTipsText = customDialog.findViewById(R.id.tv_equity_expiry_tips);
        TextView equityTipsText = customDialog.findViewById(R.id.tv_equity_tips);
        RecyclerView recyclerView = customDialog.findViewById(R.id.recyclerView);

        MemberCardInfoVo.CardInfoVo cardInfoVo = null;
        for (int i = 0; i < cardAdapter.getData().size(); i++) {
            MemberCardInfoVo.CardInfoVo cardInfoVo1 = (MemberCardInfoVo.CardInfoVo) cardAdapter.getData().get(i);
            if (cardInfoVo1.getId() == cardId) {
                cardInfoVo = cardInfoVo1;
            }
        }
        if (cardInfoVo != null) {

            // · 自动到账： N天会员时长
            SpannableStringBuilder textSSB;

            textSSB = new SpannableStringBuilder("·自动到账：" + cardInfoVo.getDay() + "天会员时长");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipDayText.setText(textSSB);

            // · 自动到账： X元无门槛券xN，总价值A元
            textSSB = new SpannableStringBuilder("·自动到账：" + cardInfoVo.getRebate().getAmount() + "元无门槛券x" + cardInfoVo.getRebate().getNum() + "，总价值" + cardInfoVo.getRebate().getAmount() * cardInfoVo.getRebate().getNum() + "元");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipCouponText.setText(textSSB);

            // · 每月礼券： X元无门槛券x1，总价值A元
            textSSB = new SpannableStringBuilder("·每月礼券：" + cardInfoVo.getMonth().getAmount() + "元无门槛券x1，总价值" + cardInfoVo.getMonth().getAmount() * cardInfoVo.getMonth().getNum() + "元");
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthCouponText.setText(textSSB);

            // *截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取
            textSSB = new SpannableStringBuilder("*截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取");
            // Same fixed spans as in showEquityDialog: the four-character phrase at 3 to 7 and the
            // six-character phrase at 12 to 18.
            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textSSB.setSpan(new StyleSpan(Typeface.BOLD), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expiryTipsText.setText(textSSB);

            // * 本券用于部分0.1折扣游戏时，会显示“可膨胀”标识，选用后自动百倍膨胀；以支付显示为准。
            textSSB = new SpannableStringBuilder("* 本券用于部分0.1折扣游戏时，会显示“可膨胀”标识，选用后自动百倍膨胀；以支付显示为准。");
            // 21 to 24 covers the three characters between the quotation marks, which sit at 20
            // and 24.
            textSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A5A")), 21, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            equityTipsText.setText(textSSB);

            // Four games per row.
            recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));

            // A separate adapter for the dialog; GameInfoVo rows are drawn by
            // NewProvinceGameItemHolder.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder()
                    .bind(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                    .build()
                    .setTag(R.id.tag_fragment, _mActivity)
                    .setTag(R.id.tag_fragment, this);
            recyclerView.setAdapter(adapter);
            // The list comes straight from the getGameList reply, already checked to be non-empty.
            adapter.setDatas(list);
            adapter.notifyDataSetChanged();
            // A tap opens the game's detail page and closes the dialog.
            adapter.setOnItemClickListener((view, position, itemData) -> {
                onEquityGameClick(customDialog, view, position, itemData);
            });
            customDialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialogOnClick(customDialog, v));
            customDialog.show();
        }
    }

    /**
     * The cast holds because the dialog's adapter is bound to GameInfoVo alone. The detail page is
     * started before the dialog is dismissed.
     */
    private void onEquityGameClick(CustomDialog customDialog, View view, int position, Object itemData) {
        GameInfoVo gameInfoVo = (GameInfoVo) itemData;
        startFragment(GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type()));

        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }


    /**
     * Same guard as dismissDialog: dismisses only while showing.
     */
    private static void dismissDialogOnClick(CustomDialog customDialog, View v) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * After the base class handles the payment, the cards are reloaded with isRefresh true, so a
     * change in status posts event 20077 and the layout switches to the opened view.
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        loadMemberCard(true);
    }

    @Override
    protected String getTitle() {
        // Page title passed to the base class.
        return "VIP页面";
    }

    @Override
    protected int getPayAction() {
        // Constant returned to AbsPayBuyFragment for this screen.
        return 3;
    }

    /**
     * No extra data is supplied.
     */
    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view id bindViews looks up.
        return R.layout.fragment_user_vip_open;
    }

    @Override
    public int getContentLayoutId() {
        // Id of the content container inside that layout.
        return R.id.ll_content_layout;
    }
}

/*
 * Builds a scrolling member-benefits screen from several view-model requests. When the fragment is
 * first shown lazily, it loads the member index, member card info, draw log and ad swiper list.
 * Each result is stored in a field (memberInfo, lotteryLogs, adSwiperList, superBirthdayReward)
 * and used to rebuild its section. Pull-to-refresh and EventBus events rerun some of these loads.
 * The draw dialog and the birthday dialog are built on demand from the stored fields, so what they
 * show depends on which loads have already returned. As the app bar collapses, the toolbar fades
 * from transparent to opaque white.
 */
package com.quavizo.app.core.view.user.newvip;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.community.integral.IntegralDetailFragment;
import com.quavizo.app.core.view.community.task.NewbieTaskListFragment;
import com.quavizo.app.core.view.user.newvip.holder.NewVipLotteryItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.NewVipRechergeItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.glide.GlideCircleTransform;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;
import com.quavizo.app.widget.listener.MyAppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose view model is UserViewModel; BaseFragment supplies the layout hooks overridden
 * near the bottom, plus findViewById, checkLogin, startFragment, jumpTo, goGameDetail and the
 * lazy-init callback.
 */
public class NewUserVipFragment1 extends BaseFragment<UserViewModel> {

    /**
     * Defaults to true when the fragment is created without arguments; initView overwrites it from
     * the "hasBack" argument before initViews reads it to show or hide both back buttons.
     */
    private boolean hasBack = true;


    private SwipeRefreshLayout swipeRefresh;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;

    private ImageView topBgImage;

    private ImageView backImage;
    private ImageView blackBackImage;

    private ImageView avatarImage;
    private TextView userNameText;
    private TextView vipValidityText;
    private TextView openVipText;
    private TextView openVipTagText;

    private ViewFlipper welfareFlipper;
    private HorizontalScrollView welfareScrollView;
    private LinearLayout welfareContainer;
    private LinearLayout welfareProgressContainer;
    private View welfareProgressView;
    private ConstraintLayout advertisingContainer;
    private ViewPager advertisingPager;
    private LinearLayout advertisingProgressContainer;
    private View advertisingProgressView;

    private RecyclerView activityMenuRecycler;
    private View activityLine;

    private LinearLayout activityPlayLayout;
    private LinearLayout activityTaskLayout;
    private LinearLayout activityIntegralLayout;
    private TextView activityIntegralText;

    private ConstraintLayout rechargeContainer;
    private TextView rechargeMoreText;
    private RecyclerView rechargeRecycler;

    private ConstraintLayout couponContainer;
    private TextView couponMoreText;
    private RecyclerView couponRecycler;

    private RecyclerView activityListRecycler;


    /**
     * Despite its name this adapter feeds rechargeRecycler with memberInfo's coupon_list;
     * receiveCoupon changes items in that list and then notifies this adapter.
     */
    private BaseRecyclerAdapter couponAdapter;

    /**
     * Stays null until the first successful loadMemberIndex; the help, demo, coupon, draw and
     * validity logic all read it, and each reload replaces it with a new object.
     */
    private MemberIndexVo.DataBean memberInfo;
    /**
     * Replaced only when a swiper response is OK and non-empty, so an empty reply keeps whatever
     * list was loaded before; both dialogs hide their banner while this is null or empty.
     */
    private List<AdSwiperListVo.AdSwiperBean> adSwiperList;
    /**
     * Set from the birthday status request just before showBirthdayDialog runs; loadBirthdayReward
     * later marks it as claimed so a reopened dialog would see the new status.
     */
    private SuperBirthdayRewardVo.DataBean superBirthdayReward;

    /**
     * These three point at views inside the most recently built dialog and are reassigned each
     * time a dialog is shown; drawLottery and loadBirthdayReward null-check them before restyling.
     */
    private TextView lotteryButton;
    private TextView birthdayDrawButton;
    private TextView birthdayStatusText;

    private CustomDialog birthdayDialog;
    /**
     * Holds at most the first five entries of the last non-empty draw log response, trimmed here
     * and again in showLotteryDialog, and seeds the list inside the draw dialog.
     */
    List<LotteryLogVo.DataBean> lotteryLogs;
    /**
     * Recreated for every draw dialog; drawLottery prepends new results to it, so only the latest
     * dialog's list updates.
     */
    BaseRecyclerAdapter lotteryAdapter;

    /**
     * Starts as an empty string so the equals checks in showBirthdayDialog and
     * onBirthdayRewardClick never run on null before the first status arrives; if the response has
     * no data it keeps the previous status.
     */
    private String birthdayStatus = "";

    /**
     * Puts the back-button flag into the argument bundle so it survives fragment re-creation;
     * initView reads it back with true as the default.
     */
    public static NewUserVipFragment1 newInstance(boolean hasBack) {

        Bundle args = new Bundle();
        args.putBoolean("hasBack", hasBack);
        NewUserVipFragment1 fragment = new NewUserVipFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads arguments before initViews because initViews decides back-button visibility from
     * hasBack; the base title is hidden at first and shown again only when the toolbar is fully
     * opaque.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            hasBack = getArguments().getBoolean("hasBack", true);
        }
        setTitleVisible(false);
        initViews();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadMemberIndex();
        loadMemberCardInfo();
        loadLotteryLog();
        loadAdSwiperList();
    }


    /**
     * Looks up every view, wires the scroll, refresh and click listeners, attaches the coupon
     * adapter and builds the fixed welfare row; it must run before any load callback touches these
     * fields.
     */
    private void initViews() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        topBgImage = (ImageView) findViewById(R.id.iv_top_bg);

        backImage = (ImageView) findViewById(dalviro.com.mvvm.R.id.iv_back);
        blackBackImage = (ImageView) findViewById(R.id.iv_back_black);

        avatarImage = (ImageView) findViewById(R.id.iv_icon);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        vipValidityText = (TextView) findViewById(R.id.tv_vip_validity);
        openVipText = (TextView) findViewById(R.id.tv_open_vip);
        openVipTagText = (TextView) findViewById(R.id.tv_open_vip_tag);
        welfareFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        welfareScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_welfare);
        welfareContainer = (LinearLayout) findViewById(R.id.ll_container_welfare);
        welfareProgressContainer = (LinearLayout) findViewById(R.id.ll_progress_welfare);
        welfareProgressView = findViewById(R.id.view_progress_welfare);

        advertisingContainer = (ConstraintLayout) findViewById(R.id.cl_advertising);
        advertisingPager = (ViewPager) findViewById(R.id.viewpager_advertising);
        advertisingProgressContainer = (LinearLayout) findViewById(R.id.ll_progress_advertising);
        advertisingProgressView = findViewById(R.id.view_progress_advertising);

        activityMenuRecycler = (RecyclerView) findViewById(R.id.recyclerView_activi_menu);
        activityLine = findViewById(R.id.view_activi_line);


        activityPlayLayout = (LinearLayout) findViewById(R.id.ll_activi_play);
        activityTaskLayout = (LinearLayout) findViewById(R.id.ll_activi_task);
        activityIntegralLayout = (LinearLayout) findViewById(R.id.ll_activi_integral);
        activityIntegralText = (TextView) findViewById(R.id.tv_activi_integral);


        rechargeContainer = (ConstraintLayout) findViewById(R.id.cl_recharge);
        rechargeMoreText = (TextView) findViewById(R.id.tv_recharge_more);
        rechargeRecycler = (RecyclerView) findViewById(R.id.recyclerView_recharge);

        couponContainer = (ConstraintLayout) findViewById(R.id.cl_coupon);
        couponMoreText = (TextView) findViewById(R.id.tv_coupon_more);
        couponRecycler = (RecyclerView) findViewById(R.id.recyclerView_coupon);

        activityListRecycler = (RecyclerView) findViewById(R.id.recyclerView_activi);

        // Lets the refresh spinner scale in and travel from 0 to 100 px, so it shows below the
        // overlaid status bar area rather than at the very top.
        swipeRefresh.setProgressViewOffset(true, 0, 100);
        swipeRefresh.setColorSchemeResources(
                R.color.color_3478f6,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this::refreshData);

        // Links the app bar's collapse offset to two things: whether pull-to-refresh is allowed
        // and how opaque the toolbar is.
        appBarLayout.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and negative while collapsing, so refresh is
                // enabled only at the top; otherwise a downward drag inside the collapsed list
                // would trigger a reload instead of scrolling.
                if (i >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }

                // Opacity climbs linearly until the bar has collapsed half its range, then stays
                // full. With a range of 400, the threshold is 200; an offset of -100 gives 0.5 and
                // alpha 128 ("80"), and -200 or below gives 255. The integer division means a
                // range of 401 also yields 200.
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                final float criticalOffset = totalScrollRange / 2;
                final float absI = Math.abs(i);
                int a;
                if (absI >= criticalOffset) {
                    a = 255;
                } else {
                    final float v = absI / criticalOffset;
                    a = Math.round(v * 255);
                }
                try {
                    // An alpha below 16 gives a single hex digit, for example 5 becomes "5", so it
                    // is zero-padded to "05"; this keeps the string a valid #AARRGGBB colour for
                    // Color.parseColor.
                    String alpha = Integer.toHexString(a).toUpperCase();
                    if (alpha.length() == 1) {
                        alpha = "0" + alpha;
                    }
                    String color = "#" + alpha + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(color));
                    // The toolbar and the base title appear only at alpha 255; at any partial
                    // alpha the toolbar is GONE, so the fade colour is applied while it stays
                    // hidden.
                    if (a == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        setTitleVisible(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        setTitleVisible(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Passes the offset to MyAppBarStateChangeListener so its own state tracking,
                // which drives the empty onStateChanged above, still runs.
                super.onOffsetChanged(appBarLayout, i);
            }
        });

        // Posted so it runs after layout; reading the status bar placeholder's height before
        // layout would return 0 and leave the toolbar unpadded.
        findViewById(R.id.fl_status_bar).post(this::adjustStatusBarPadding);

        // The recharge row scrolls horizontally; its adapter maps MemberIndexVo.CouponListItem
        // objects to NewVipRechergeItemHolder rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rechargeRecycler.setLayoutManager(layoutManager);
        couponAdapter = new BaseRecyclerAdapter.Builder()
                .bind(MemberIndexVo.CouponListItem.class, new NewVipRechergeItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, _mActivity)
                .setTag(R.id.tag_fragment, this);
        rechargeRecycler.setAdapter(couponAdapter);

        // Both the light and the dark back button are shown or hidden together, since the page
        // design uses one or the other depending on scroll state.
        if (hasBack) {
            backImage.setVisibility(View.VISIBLE);
            blackBackImage.setVisibility(View.VISIBLE);
        } else {
            backImage.setVisibility(View.GONE);
            blackBackImage.setVisibility(View.GONE);
        }
        backImage.setOnClickListener(this::onBackClick);
        blackBackImage.setOnClickListener(this::onBlackBackClick);

        // The light and dark help buttons lead to the same help page and do nothing until
        // memberInfo has loaded with a non-empty help URL.
        findViewById(R.id.tv_rule).setOnClickListener(this::onHelpClick);
        findViewById(R.id.tv_rule_black).setOnClickListener(this::onBlackHelpClick);

        // Tapping the login area just runs the base login check, which returns whether the user is
        // logged in.
        findViewById(R.id.cl_login).setOnClickListener(this::onLoginClick);

        openVipText.setOnClickListener(this::onOpenVipClick);

        // The remaining header entries: demo play, daily tasks, points mall and points detail;
        // only demo play and points detail require login here.
        activityPlayLayout.setOnClickListener(this::onDemoClick);

        activityTaskLayout.setOnClickListener(this::onDailyTaskClick);

        activityIntegralLayout.setOnClickListener(this::onIntegralMallClick);

        activityIntegralText.setOnClickListener(this::onIntegralDetailClick);


        // Built last, because it measures the screen and adds children to welfareContainer, which
        // was looked up above.
        initWelfareMenu();
    }

    /**
     * Handles a pull-to-refresh. A logged-in user's data is refreshed through the view model, and
     * the spinner stops in either callback. A logged-out user gets the spinner stopped at once and
     * the header reset. In both cases the index, card info and draw log are reloaded; the ad
     * swiper list is not.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new OnNetWorkListener() {
                    @Override
                    public void onSuccess(BaseVo baseVo) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // A response that reports the session as no longer logged in clears the
                        // local login, then runs checkLogin so the user is sent back through the
                        // login path.
                        if (baseVo != null && baseVo.isNoLogin()) {
                            UserInfoModel.getInstance().logout();
                            checkLogin();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        } else {
            // With no login there is no network refresh to wait for, so the spinner is cleared
            // right away and the header switches to the logged-out texts.
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            refreshUserInfoView();
        }
        loadMemberIndex();
        loadMemberCardInfo();
        loadLotteryLog();
    }

    /**
     * Moves the toolbar below the status bar and enlarges the top background by the same height.
     * For example, a 72 px status bar and a 600 px image give top padding 72 and an image height
     * of 672, so the artwork still reaches behind the status bar.
     */
    private void adjustStatusBarPadding() {
        final int statusBarHeight = findViewById(R.id.fl_status_bar).getHeight();
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        final ViewGroup.LayoutParams topBgLayoutParams = topBgImage.getLayoutParams();
        topBgLayoutParams.height = topBgImage.getMeasuredHeight() + statusBarHeight;
        topBgImage.setLayoutParams(topBgLayoutParams);
    }

    /**
     * Both back buttons simply pop this fragment off the stack.
     */
    private void onBackClick(View view) {
        pop();
    }

    private void onBlackBackClick(View view) {
        pop();
    }

    /**
     * Opens the member help page in the in-app browser; the two false flags are passed to
     * BrowserActivity.openUrl as they stand.
     */
    private void onHelpClick(View view) {
        if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getUser_help_url())) {
            BrowserActivity.openUrl(_mActivity, memberInfo.getUser_help_url(), false, false);
        }
    }

    private void onBlackHelpClick(View view) {
        if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getUser_help_url())) {
            BrowserActivity.openUrl(_mActivity, memberInfo.getUser_help_url(), false, false);
        }
    }

    private void onLoginClick(View view) {
        checkLogin();
    }

    /**
     * Opens the membership purchase page only when checkLogin reports a logged-in user; the
     * welfare recharge item leads to the same page.
     */
    private void onOpenVipClick(View view) {
        if (checkLogin()) {
            startFragment(new OpenVipFragment());
        }
    }

    /**
     * Requires login and a non-empty demo URL from the member index; loadMemberIndex hides this
     * entry when that URL is empty.
     */
    private void onDemoClick(View view) {
        if (checkLogin() && !TextUtils.isEmpty(memberInfo.getDemo_url())) {
            BrowserActivity.openUrl(_mActivity, memberInfo.getDemo_url());
        }
    }

    /**
     * Opens the task list with argument 2, the same screen the points welfare item opens; no login
     * is needed.
     */
    private void onDailyTaskClick(View view) {
        startFragment(NewbieTaskListFragment.newInstance(2));
    }

    private void onIntegralMallClick(View view) {
        startFragment(new CommunityIntegralMallFragment());
    }

    private void onIntegralDetailClick(View view) {
        if (checkLogin()) {
            startFragment(new IntegralDetailFragment());
        }
    }


    /**
     * Builds the five fixed welfare items. Each item is one quarter of the screen width minus 60
     * dp, so four fit and the rest scroll. For a 1080 px screen at density 3: (1080 - 180) / 4 =
     * 225 px per item, so five items span 1125 px.
     */
    private void initWelfareMenu() {
        List<String> welfareMenuList = new ArrayList<>();
        welfareMenuList.add("抽现金卡");
        welfareMenuList.add("100%回本");
        welfareMenuList.add("加倍积分");
        welfareMenuList.add("生日福利");
        welfareMenuList.add("游戏福利");

        int maxWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 60);
        final int welfareItemWidth = maxWidth / 4;
        // The label text is also the key that createWelfareItem switches on, so a label changed
        // here must be changed in that switch as well, or the item falls to the default branch
        // with no click action.
        for (String welfareMenu : welfareMenuList) {
            final View welfareItemView = createWelfareItem(welfareMenu);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(welfareItemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            welfareContainer.addView(welfareItemView, layoutParams);
        }
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) welfareProgressView.getLayoutParams();
        // The indicator thumb is full width (26 dp) when everything fits. Otherwise it shrinks in
        // proportion to the number of items: at 78 px, five items give 78 / 5 = 15, then 15 * 4 =
        // 60 px, with integer division rounding down first.
        if (welfareMenuList.size() <= 4) {
            layoutParams.width = ScreenUtil.dp2px(_mActivity, 26);
            welfareProgressContainer.setVisibility(View.GONE);
        } else {
            layoutParams.width = ScreenUtil.dp2px(_mActivity, 26) / welfareMenuList.size() * 4;
            welfareProgressContainer.setVisibility(View.VISIBLE);
        }
        welfareProgressView.setLayoutParams(layoutParams);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the thumb
        // stays at its start position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            welfareScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Moves the thumb in proportion to scroll: scrollX is divided by the full content
                // width (item width times count) and scaled to the 26 dp track. Example: scrollX
                // 225 of 1125 is 0.2 of 78 px, so the left margin is 15 px.
                layoutParams.leftMargin = (int) (((float) scrollX / (welfareItemWidth * welfareMenuList.size())) * ScreenUtil.dp2px(_mActivity, 26));
                welfareProgressView.setLayoutParams(layoutParams);
            });
        }

    }

    /**
     * Inflates one welfare tile and chooses its icon, optional tag and click handler by exact
     * label. Inflating with a null parent is fine because initWelfareMenu passes explicit layout
     * params when adding the tile.
     */
    private View createWelfareItem(String welfareMenu) {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_welfare_item, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView tagTextView = view.findViewById(R.id.tv_tag);
        TextView nameTextView = view.findViewById(R.id.tv_name);
        nameTextView.setText(welfareMenu);

        switch (welfareMenu) {
            // Only the first two tiles show a tag badge, each with its own background; the other
            // branches hide the tag.
            case "抽现金卡":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagTextView.setVisibility(View.VISIBLE);
                tagTextView.setText("每日");
                tagTextView.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_1);
                view.setOnClickListener(this::onLotteryWelfareClick);
                break;
            case "100%回本":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_2);
                tagTextView.setVisibility(View.VISIBLE);
                tagTextView.setText("领券");
                tagTextView.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_2);
                view.setOnClickListener(this::onRechargeWelfareClick);
                break;
            case "加倍积分":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_3);
                tagTextView.setVisibility(View.GONE);
                view.setOnClickListener(this::onDailyTaskWelfareClick);
                break;
            case "生日福利":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_4);
                tagTextView.setVisibility(View.GONE);
                view.setOnClickListener(this::onBirthdayWelfareClick);
                break;
            case "游戏福利":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_5);
                tagTextView.setVisibility(View.GONE);
                view.setOnClickListener(this::onGameWelfareClick);
                break;
            // An unknown label gets the first icon and no click listener, so it shows but does
            // nothing when tapped.
            default:
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagTextView.setVisibility(View.GONE);
                view.setOnClickListener(null);
                break;
        }
        return view;
    }

    /**
     * The daily-draw tile opens the draw dialog only for a logged-in user; whether drawing is
     * allowed is decided later inside the dialog.
     */
    private void onLotteryWelfareClick(View view) {
        if (checkLogin()) {
            showLotteryDialog();
        }
    }

    private void onRechargeWelfareClick(View view) {
        if (checkLogin()) {
            startFragment(new OpenVipFragment());
        }
    }

    private void onDailyTaskWelfareClick(View view) {
        startFragment(NewbieTaskListFragment.newInstance(2));
    }

    /**
     * Requests the birthday reward status first; the birthday dialog is shown only from that
     * request's success callback.
     */
    private void onBirthdayWelfareClick(View view) {
        if (checkLogin()) {
            loadSuperBirthdayReward();
        }
    }

    /**
     * Opens the coupon list with argument 0 and does not require login.
     */
    private void onGameWelfareClick(View view) {
        startFragment(VipCouponListFragment.newInstance(0));
    }


    /**
     * Fills the header from UserInfoModel. Logged in with user info: avatar, nickname, points and
     * validity. Otherwise: the logged-out icon and texts with 0 points. The validity line uses
     * memberInfo, so it shows "not opened" until the member index has loaded.
     */
    private void refreshUserInfoView() {
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(dataBean.getUser_icon())) {
                // Loads the avatar as a bitmap with a circle transform whose second argument is 3
                // dp converted to pixels; an empty icon URL or a failed load shows the sign-in
                // placeholder.
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(dataBean.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new GlideCircleTransform(_mActivity, (int) (ScreenUtil.getDensity(_mActivity) * 3F)))
                        .into(avatarImage);
            } else {
                avatarImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            userNameText.setText(dataBean.getNickname());

            if (memberInfo != null) {
                // Shows an expiry date only when the status is non-zero and the expiry time is
                // positive. The expiry time is multiplied by 1000 because the formatter takes
                // milliseconds while the server sends seconds.
                if (memberInfo.getStatus() != 0 && memberInfo.getExpiry_time() > 0) {
                    String expiryTime = CommonUtils.formatTimeStamp(memberInfo.getExpiry_time() * 1000, "yyyy-MM-dd");
                    vipValidityText.setText("会员有效至：" + expiryTime);
                } else {
                    vipValidityText.setText("会员有效期：暂未开通");
                }
            } else {
                vipValidityText.setText("会员有效期：暂未开通");
            }

            activityIntegralText.setText("积分余额：" + dataBean.getIntegral());
        } else {
            avatarImage.setImageResource(R.mipmap.ic_user_login_new);
            userNameText.setText("您还未登录");
            vipValidityText.setText("登录解锁更多内容~");
            activityIntegralText.setText("积分余额：0");
        }
    }

    /**
     * Fetches the member index, stores it in memberInfo and rebuilds every section that depends on
     * it: header, ads, activity grid, demo entry, coupons, benefits and the activity list. A
     * non-OK response only shows its message, and a null response changes nothing.
     */
    private void loadMemberIndex() {
        if (mViewModel != null) {
            mViewModel.getMemberIndex(new OnBaseCallback<MemberIndexVo>() {
                @Override
                public void onBefore() {
                    // showSuccess is called before the request goes out, presumably switching the
                    // base fragment to its content state so the page is visible while loading.
                    super.onBefore();
                    showSuccess();
                }

                @Override
                public void onSuccess(MemberIndexVo memberIndexVo) {
                    if (memberIndexVo != null) {
                        if (memberIndexVo.isStateOK() && memberIndexVo.getData() != null) {
                            memberInfo = memberIndexVo.getData();
                            refreshUserInfoView();

                            //处理顶部广告
                            if (memberInfo.getAd_info() != null && memberInfo.getAd_info().size() > 0) {
                                advertisingContainer.setVisibility(View.VISIBLE);

                                final ViewGroup.LayoutParams layoutParams = advertisingPager.getLayoutParams();
                                final int childWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 66);
                                layoutParams.width = childWidth;
                                final int childHeight = childWidth * 320 / 710;
                                layoutParams.height = childHeight + ScreenUtil.dp2px(_mActivity, 50);
                                advertisingPager.setLayoutParams(layoutParams);
                                // A new AdvertisingAdapter is attached on every successful load;
                                // it reads memberInfo directly, so it always reflects the object
                                // just stored.
                                advertisingPager.setAdapter(new AdvertisingAdapter());
                                // Setting the offscreen limit to the page count keeps every ad
                                // page instantiated, so swiping back does not re-inflate pages or
                                // reload their images.
                                advertisingPager.setOffscreenPageLimit(memberInfo.getAd_info().size());
                                advertisingPager.setCurrentItem(0);
                                LinearLayout.LayoutParams progressLayoutParams = (LinearLayout.LayoutParams) advertisingProgressView.getLayoutParams();
                                // The indicator thumb is 26 dp split by page count, for example 78
                                // / 3 = 26 px for three ads.
                                progressLayoutParams.width = ScreenUtil.dp2px(_mActivity, 26) / memberInfo.getAd_info().size();
                                advertisingProgressView.setLayoutParams(progressLayoutParams);

                                // setOnPageChangeListener replaces any listener from an earlier
                                // load instead of adding another, so repeated refreshes do not
                                // stack callbacks that move the same thumb.
                                advertisingPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        super.onPageSelected(position);
                                        // Places the thumb in the slot for the selected page. For
                                        // three ads and position 2, the margin is 26 / 3 * 2,
                                        // about 17.3 dp, converted to pixels.
                                        progressLayoutParams.leftMargin = ScreenUtil.dp2px(_mActivity, 26f / memberInfo.getAd_info().size() * position);
                                        advertisingProgressView.setLayoutParams(progressLayoutParams);
                                    }
                                });

                                // With one ad there is nothing to page through, so the indicator
                                // track is hidden.
                                if (memberInfo.getAd_info().size() > 1) {
                                    advertisingProgressContainer.setVisibility(View.VISIBLE);
                                } else {
                                    advertisingProgressContainer.setVisibility(View.GONE);
                                }
                            } else {
                                advertisingContainer.setVisibility(View.GONE);
                            }

                            //处理活动入口菜单
                            if (memberInfo.getHd_info() != null && memberInfo.getHd_info().size() > 0) {
                                activityMenuRecycler.setVisibility(View.VISIBLE);
                                activityLine.setVisibility(View.VISIBLE);
                                activityMenuRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
                                activityMenuRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new MyViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_activi_menu_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        final MyViewHolder myViewHolder = (MyViewHolder) holder;
                                        final MemberIndexVo.AdInfo adInfo = memberInfo.getHd_info().get(position);
                                        Glide.with(_mActivity)
                                                .asBitmap()
                                                .load(adInfo.getPic())
                                                .placeholder(R.mipmap.ic_placeholder)
                                                .into(myViewHolder.iconView);
                                        myViewHolder.nameText.setText(adInfo.getTitle());
                                        myViewHolder.itemView.setOnClickListener(v -> onActivityItemClick(adInfo, v));
                                    }

                                    private void onActivityItemClick(MemberIndexVo.AdInfo adInfo, View v) {
                                        AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
                                        jumpTo(jumpInfoBean);
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getHd_info().size();
                                    }

                                    class MyViewHolder extends RecyclerView.ViewHolder {
                                        private ImageView iconView;
                                        private TextView nameText;

                                        public MyViewHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconView = itemView.findViewById(R.id.iv_icon);
                                            nameText = itemView.findViewById(R.id.tv_name);
                                        }
                                    }
                                });
                            } else {
                                activityMenuRecycler.setVisibility(View.GONE);
                                activityLine.setVisibility(View.GONE);
                            }

                            //试玩按钮
                            if (!TextUtils.isEmpty(memberInfo.getDemo_url())) {
                                activityPlayLayout.setVisibility(View.VISIBLE);
                            } else {
                                activityPlayLayout.setVisibility(View.GONE);
                            }

                            //优惠券
                            if (memberInfo.getCoupon_list() != null && memberInfo.getCoupon_list().size() > 0) {
                                rechargeContainer.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberInfo.getCoupon_more())) {
                                    rechargeMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    rechargeMoreText.setVisibility(View.GONE);
                                }
                                // Here "this" is the anonymous callback, so the method reference
                                // points to onCouponMoreClick defined at the end of the callback,
                                // not to a fragment method.
                                rechargeMoreText.setOnClickListener(this::onCouponMoreClick);
                                couponAdapter.setDatas(memberInfo.getCoupon_list());
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                rechargeContainer.setVisibility(View.GONE);
                            }

                            //专享福利
                            if (memberInfo.getBenefit_list() != null && memberInfo.getBenefit_list().size() > 0) {
                                couponContainer.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberInfo.getBenefit_more())) {
                                    couponMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    couponMoreText.setVisibility(View.GONE);
                                }
                                // Refers to onBenefitMoreClick defined on the same anonymous
                                // callback; it opens benefit_more in the browser.
                                couponMoreText.setOnClickListener(this::onBenefitMoreClick);

                                final LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                couponRecycler.setLayoutManager(layoutManager);
                                couponRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new MyViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_benefit_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        final MyViewHolder myViewHolder = (MyViewHolder) holder;
                                        final GameInfoVo gameInfoVo = memberInfo.getBenefit_list().get(position);
                                        Glide.with(_mActivity)
                                                .asBitmap()
                                                .load(gameInfoVo.getGame_icon())
                                                .placeholder(R.mipmap.ic_placeholder)
                                                .into(myViewHolder.iconView);
                                        myViewHolder.nameText.setText(gameInfoVo.getGamename());
                                        myViewHolder.itemView.setOnClickListener(v -> onBenefitItemClick(gameInfoVo, v));
                                    }

                                    private void onBenefitItemClick(GameInfoVo gameInfoVo, View v) {
                                        goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getBenefit_list().size();
                                    }

                                    class MyViewHolder extends RecyclerView.ViewHolder {
                                        private ImageView iconView;
                                        private TextView nameText;

                                        public MyViewHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconView = itemView.findViewById(R.id.iv_icon);
                                            nameText = itemView.findViewById(R.id.tv_name);
                                        }
                                    }
                                });
                            } else {
                                couponContainer.setVisibility(View.GONE);
                            }

                            //加载底部活动列表
                            if (memberInfo.getHd_more() != null && memberInfo.getHd_more().size() > 0) {
                                activityListRecycler.setVisibility(View.VISIBLE);
                                activityListRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
                                activityListRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new MyViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_activi_list_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        final MyViewHolder myViewHolder = (MyViewHolder) holder;
                                        final MemberIndexVo.AdInfo adInfo = memberInfo.getHd_more().get(position);
                                        if (position == 0) {
                                            myViewHolder.titleBgImage.setVisibility(View.VISIBLE);
                                            myViewHolder.activiTitleText.setVisibility(View.VISIBLE);
                                        } else {
                                            myViewHolder.titleBgImage.setVisibility(View.GONE);
                                            myViewHolder.activiTitleText.setVisibility(View.GONE);
                                        }

                                        // Each activity image uses the same size as an ad page
                                        // image (screen width minus 66 dp, at ratio 320/710) and
                                        // is rounded with a 10 radius transform.
                                        final ViewGroup.LayoutParams layoutParams = myViewHolder.imageView.getLayoutParams();
                                        final int childWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 66);
                                        layoutParams.width = childWidth;
                                        final int childHeight = childWidth * 320 / 710;
                                        layoutParams.height = childHeight;
                                        myViewHolder.imageView.setLayoutParams(layoutParams);
                                        Glide.with(_mActivity)
                                                .load(adInfo.getPic())
                                                .transform(new GlideRoundTransformNew(_mActivity, 10))
                                                .into(myViewHolder.imageView);

                                        if (TextUtils.isEmpty(adInfo.getSub_title())) {
                                            myViewHolder.tagText.setVisibility(View.GONE);
                                        } else {
                                            myViewHolder.tagText.setVisibility(View.VISIBLE);
                                            myViewHolder.tagText.setText(adInfo.getSub_title());
                                        }
                                        myViewHolder.titleText.setText(adInfo.getTitle());

                                        // Four cases for the time line: start and end joined,
                                        // start only with a "from" suffix, end only with a "until"
                                        // suffix, and a fixed "long-term" text when both are
                                        // empty.
                                        if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            myViewHolder.timeText.setText(adInfo.getShow_start_time() + " 至 " + adInfo.getShow_end_time());
                                        } else if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            myViewHolder.timeText.setText(adInfo.getShow_start_time() + " 起");
                                        } else if (TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            myViewHolder.timeText.setText(adInfo.getShow_end_time() + " 截止");
                                        } else {
                                            myViewHolder.timeText.setText("长期活动");
                                        }
                                        myViewHolder.itemView.setOnClickListener(v -> onActivityListItemClick(adInfo, v));
                                    }

                                    private void onActivityListItemClick(MemberIndexVo.AdInfo adInfo, View v) {
                                        AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
                                        jumpTo(jumpInfoBean);
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getHd_more().size();
                                    }

                                    class MyViewHolder extends RecyclerView.ViewHolder {
                                        private ImageView titleBgImage;
                                        private TextView activiTitleText;
                                        private ImageView imageView;
                                        private TextView tagText;
                                        private TextView titleText;
                                        private TextView timeText;

                                        public MyViewHolder(@NonNull View itemView) {
                                            super(itemView);
                                            titleBgImage = itemView.findViewById(R.id.iv_activi_title_bg);
                                            activiTitleText = itemView.findViewById(R.id.tv_activi_title);
                                            imageView = itemView.findViewById(R.id.iv_image);
                                            tagText = itemView.findViewById(R.id.tv_tag);
                                            titleText = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
                                            timeText = itemView.findViewById(R.id.tv_time);
                                        }
                                    }
                                });
                            } else {
                                activityListRecycler.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-OK index response leaves all sections as they were and only
                            // shows the server message.
                            ToastT.show(_mActivity, memberIndexVo.getMsg());
                        }
                    }
                }

                // Both "more" handlers read memberInfo when tapped, so they open the URLs from the
                // latest index load.
                private void onCouponMoreClick(View view) {
                    BrowserActivity.openUrl(_mActivity, memberInfo.getCoupon_more());
                }

                private void onBenefitMoreClick(View view) {
                    BrowserActivity.openUrl(_mActivity, memberInfo.getBenefit_more());
                }
            });
        }
    }


    /**
     * Sets the open-membership button and its tag from the card info. When status is 1, it looks
     * for the card whose id equals card_id and shows that card's name with an "active" tag. Every
     * other case, including a null, failed or empty response, shows the default purchase texts.
     */
    private void loadMemberCardInfo() {
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new OnBaseCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo memberCardInfoVo) {
                    if (memberCardInfoVo != null && memberCardInfoVo.isStateOK() && memberCardInfoVo.getData() != null) {
                        if (memberCardInfoVo.getData().getCard_info() != null && memberCardInfoVo.getData().getCard_info().size() > 0) {
                            if (memberCardInfoVo.getData().getStatus() == 1) {
                                int index = -1;
                                // The loop does not stop at the first match, so if two cards share
                                // the id, the last one wins.
                                for (int i = 0; i < memberCardInfoVo.getData().getCard_info().size(); i++) {
                                    if (memberCardInfoVo.getData().getCard_info().get(i).getId() == memberCardInfoVo.getData().getCard_id()) {
                                        index = i;
                                    }
                                }
                                if (index != -1) {
                                    openVipText.setText(memberCardInfoVo.getData().getCard_info().get(index).getName() + " >");
                                    openVipTagText.setText("生效中");
                                } else {
                                    openVipText.setText("开通会员 >");
                                    openVipTagText.setText("9.9元起");
                                }

                            } else {
                                openVipText.setText("开通会员 >");
                                openVipTagText.setText("9.9元起");
                            }

                        } else {
                            openVipText.setText("开通会员 >");
                            openVipTagText.setText("9.9元起");
                        }

                    } else {
                        openVipText.setText("开通会员 >");
                        openVipTagText.setText("9.9元起");
                    }
                }
            });
        }
    }

    /**
     * Claims one coupon by id. It needs a logged-in user and isAvailable() to be true, and returns
     * quietly otherwise. On success it marks every coupon with that id in memberInfo's list as
     * status 10 and redraws the coupon row; on failure it shows the server message.
     */
    public void receiveCoupon(int couponId) {
        if (!checkLogin()) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        if (mViewModel != null) {
            mViewModel.claimCoupon(String.valueOf(couponId), new OnBaseCallback() {
                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (baseVo != null) {
                        if (baseVo.isStateOK()) {
                            ToastT.success(_mActivity, "领取成功");
                            // Works on memberInfo's own coupon list, which is the list
                            // loadMemberIndex handed to couponAdapter, so the status change
                            // appears once the adapter is notified.
                            final List<MemberIndexVo.CouponListItem> couponList = memberInfo.getCoupon_list();
                            for (int i = 0; i < couponList.size(); i++) {
                                if (couponList.get(i).getId() == couponId) {
                                    couponList.get(i).setStatus(10);
                                }
                            }
                            couponAdapter.notifyDataSetChanged();

                        } else {
                            ToastT.show(_mActivity, baseVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the recent draw results. The first five are kept for the draw dialog, and the header
     * flipper is rebuilt from the full response. An empty or non-OK result hides the flipper; a
     * null response leaves it unchanged.
     */
    private void loadLotteryLog() {
        if (mViewModel != null) {
            mViewModel.getLotteryLog(new OnBaseCallback<LotteryLogVo>() {
                @Override
                public void onSuccess(LotteryLogVo lotteryLogVo) {
                    if (lotteryLogVo != null) {
                        if (lotteryLogVo.isStateOK() && lotteryLogVo.getData() != null && lotteryLogVo.getData().size() > 0) {

                            NewUserVipFragment1.this.lotteryLogs = lotteryLogVo.getData();
                            if (lotteryLogs.size() > 5) {
                                NewUserVipFragment1.this.lotteryLogs = lotteryLogs.subList(0, 5);
                            }

                            welfareFlipper.setVisibility(View.VISIBLE);
                            // Clearing the flipper first means a reload replaces the entries
                            // instead of appending a second copy after the old ones.
                            welfareFlipper.removeAllViews();
                            for (int i = 0; i < lotteryLogVo.getData().size(); i++) {
                                LotteryLogVo.DataBean dataBean = lotteryLogVo.getData().get(i);

                                View flipItemView = LayoutInflater
                                        .from(_mActivity)
                                        .inflate(R.layout.viewflipper_vip_item, null, false);
                                TextView userNicknameTV = flipItemView.findViewById(R.id.tv_nickname);
                                userNicknameTV.setText(dataBean.getUser_nickname());

                                if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(dataBean.getTitle());
                                    // Greys the last three characters of each title; titles of
                                    // three characters or fewer keep one colour. For a title of
                                    // length 8, characters at indices 5 to 7 turn #999999.
                                    if (spannableStringBuilder.length() > 3) {
                                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    TextView contentTV = flipItemView.findViewById(com.quavizo.app.core.R.id.tv_content);
                                    contentTV.setText(spannableStringBuilder);
                                }
                                welfareFlipper.addView(flipItemView);
                            }
                        } else {
                            welfareFlipper.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Caches the swiper ads used by the banners in both dialogs; nothing on the page redraws here,
     * and a dialog opened before this returns simply has no banner.
     */
    private void loadAdSwiperList() {
        if (mViewModel != null) {
            mViewModel.getAdSwiperList(new OnBaseCallback<AdSwiperListVo>() {
                @Override
                public void onSuccess(AdSwiperListVo adSwiperListVo) {
                    if (adSwiperListVo != null && adSwiperListVo.isStateOK()) {
                        if (adSwiperListVo.getData() != null && adSwiperListVo.getData() != null && adSwiperListVo.getData().size() > 0) {
                            adSwiperList = adSwiperListVo.getData();
                        }
                    }
                }
            });
        }
    }

    /**
     * Performs one draw. On success it builds a local log entry from the current user and the
     * prize title, shows it in the open dialog and at the front of the header flipper, and marks
     * today's draw as used. It then posts event 20078, which this fragment's onEvent also
     * receives.
     */
    private void drawLottery() {
        if (mViewModel != null) {
            mViewModel.memberLottery(new OnBaseCallback<LotteryVo>() {
                @Override
                public void onSuccess(LotteryVo lotteryVo) {
                    if (lotteryVo != null) {
                        if (lotteryVo.isStateOK()) {
                            LotteryLogVo.DataBean dataBean = new LotteryLogVo.DataBean();
                            dataBean.setUid(UserInfoModel.getInstance().getUserInfo().getUid());
                            dataBean.setUser_nickname(UserInfoModel.getInstance().getUserInfo().getUser_nickname());
                            dataBean.setTitle(lotteryVo.getData().getTitle());

                            if (lotteryAdapter != null) {
                                // Prepends the new result and then trims to five. For example,
                                // five entries become six after the add, and the sublist drops the
                                // oldest one.
                                lotteryAdapter.add(0, dataBean);
                                if (lotteryAdapter.getData().size() > 5) {
                                    lotteryAdapter.setDatas(lotteryAdapter.getData().subList(0, 5));
                                    lotteryAdapter.notifyDataSetChanged();
                                }
                            }
                            // Setting day_status to 0 makes a dialog reopened today render the
                            // disabled "come back tomorrow" state, without waiting for the index
                            // to reload.
                            if (memberInfo != null) {
                                memberInfo.setDay_status(0);
                            }
                            if (lotteryButton != null) {
                                lotteryButton.setText("明天再来");
                                lotteryButton.setTextColor(Color.parseColor("#ADADAD"));
                                lotteryButton.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                                lotteryButton.setEnabled(false);
                            }

                            // The flipper may be hidden if the first log load was empty, so it is
                            // shown again before the new entry is inserted at index 0.
                            if (welfareFlipper.getVisibility() == View.GONE) {
                                welfareFlipper.setVisibility(View.VISIBLE);
                            }
                            View flipItemView = LayoutInflater
                                    .from(_mActivity)
                                    .inflate(R.layout.viewflipper_vip_item, null, false);
                            TextView userNicknameTV = flipItemView.findViewById(R.id.tv_nickname);
                            userNicknameTV.setText(dataBean.getUser_nickname());

                            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(dataBean.getTitle());
                                // The new header entry greys the last four characters of the
                                // title, where loadLotteryLog greys three.
                                if (spannableStringBuilder.length() > 4) {
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                TextView contentTV = flipItemView.findViewById(com.quavizo.app.core.R.id.tv_content);
                                contentTV.setText(spannableStringBuilder);
                            }
                            welfareFlipper.addView(flipItemView, 0);

                            // onEvent handles code 20078 by clearing day_status and reloading the
                            // draw log, which rebuilds the flipper from the server.
                            EventBus.getDefault().post(new EventCenter(20078));
                        } else {
                            ToastT.show(lotteryVo.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Requests the birthday reward status. On an OK response it stores the data and opens the
     * birthday dialog; on a non-OK response it shows the server message. A null response does
     * nothing.
     */
    public void loadSuperBirthdayReward() {
        if (mViewModel != null) {
            mViewModel.getSuperBirthdayRewardStatus(new OnBaseCallback<SuperBirthdayRewardVo>() {
                @Override
                public void onSuccess(SuperBirthdayRewardVo superBirthdayRewardVo) {
                    if (superBirthdayRewardVo != null) {
                        if (superBirthdayRewardVo.isStateOK()) {
                            superBirthdayReward = superBirthdayRewardVo.getData();
                            showBirthdayDialog();
                        } else {
                            ToastT.show(_mActivity, superBirthdayRewardVo.getMsg());
                        }
                    }
                }
            });
        }

    }

    /**
     * Claims the birthday reward. On success it restyles the open dialog's button and status as
     * claimed, marks the stored status "is_get", closes the birthday dialog and shows the reward
     * dialog. Any null or non-OK response shows the same birthday-month message, whatever the
     * server said.
     */
    public void loadBirthdayReward() {
        if (mViewModel != null) {
            mViewModel.getBirthdayReward(new OnBaseCallback<BirthdayRewardVo>() {
                @Override
                public void onSuccess(BirthdayRewardVo birthdayRewardVo) {
                    if (birthdayRewardVo != null && birthdayRewardVo.isStateOK()) {
                        if (superBirthdayReward != null && birthdayDrawButton != null && birthdayStatusText != null) {
                            birthdayDrawButton.setText("已领取");
                            birthdayDrawButton.setTextColor(Color.parseColor("#ADADAD"));
                            birthdayDrawButton.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                            birthdayDrawButton.setEnabled(false);
                            birthdayStatusText.setText("已领取");
                            superBirthdayReward.setStatus("is_get");
                        }

                        if (birthdayDialog != null && birthdayDialog.isShowing()) {
                            birthdayDialog.dismiss();
                        }
                        showBirthdayRewardDialog(birthdayRewardVo);
                    } else {
                        ToastT.show(_mActivity, "请在生日月份领取哦");
                    }
                }
            });
        }
    }


    /**
     * Builds a new draw dialog on every call: an optional ad banner, a draw button whose state
     * comes from memberInfo, and a list of recent results.
     */
    private void showLotteryDialog() {
        final CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_lottery, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        Banner banner = customDialog.findViewById(R.id.banner);
        if (adSwiperList != null && adSwiperList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
            if (bannerLayoutParams != null) {
                // The banner height follows ratio 180/710 of the screen width minus 80 dp. On 1080
                // px at density 3: 1080 - 240 = 840, and 840 * 180 / 710 = 212 px.
                final int childWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 80);
                final int childHight = childWidth * 180 / 710;
                bannerLayoutParams.height = childHight;
                banner.setLayoutParams(bannerLayoutParams);
            }
            int size = adSwiperList.size();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner hands back the objects given to setImages, so each path is an
                    // AdSwiperBean and its pic URL is what gets loaded.
                    AdSwiperListVo.AdSwiperBean adSwiperBean = (AdSwiperListVo.AdSwiperBean) path;
                    Glide.with(_mActivity)
                            .load(adSwiperBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load)
                            .transform(new GlideRoundTransformNew(_mActivity, 10))
                            .into(imageView);
                }
            });
            //设置图片集合
            banner.setImages(adSwiperList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            // Auto-play with a five-second delay only when there is more than one ad; a single ad
            // stays still.
            if (size > 1) {
                banner.setDelayTime(5000);
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes into the same adSwiperList passed to the banner,
                    // and the tapped item is routed through AppJumpAction using its page type and
                    // parameter.
                    AdSwiperListVo.AdSwiperBean bean = adSwiperList.get(position);
                    if (bean != null && _mActivity != null) {
                        AppBaseJumpInfoBean appBaseJumpInfoBean = new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam());
                        AppJumpAction appJumpAction = new AppJumpAction(_mActivity);
                        appJumpAction.jump(appBaseJumpInfoBean);
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        lotteryButton = customDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm);
        // An active member (non-zero status, positive expiry) gets an enabled draw button only if
        // day_status is 1, and a disabled "come back tomorrow" button otherwise. Non-members and a
        // missing memberInfo see an enabled button; tapping it then shows an "open membership
        // first" message in onDrawConfirmClick.
        if (memberInfo != null) {
            if (memberInfo.getStatus() != 0 && memberInfo.getExpiry_time() > 0) {
                if (memberInfo.getDay_status() == 1) {
                    lotteryButton.setText("立即抽取");
                    lotteryButton.setTextColor(Color.parseColor("#FFFFFF"));
                    lotteryButton.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
                    lotteryButton.setEnabled(true);
                } else {
                    lotteryButton.setText("明天再来");
                    lotteryButton.setTextColor(Color.parseColor("#ADADAD"));
                    lotteryButton.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                    lotteryButton.setEnabled(false);
                }
            } else {
                lotteryButton.setText("立即抽取");
                lotteryButton.setTextColor(Color.parseColor("#FFFFFF"));
                lotteryButton.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
                lotteryButton.setEnabled(true);
            }

        } else {
            lotteryButton.setText("立即抽取");
            lotteryButton.setTextColor(Color.parseColor("#FFFFFF"));
            lotteryButton.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
            lotteryButton.setEnabled(true);
        }

        lotteryButton.setOnClickListener(this::onDrawConfirmClick);

        RecyclerView recyclerView = customDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // A new adapter for each dialog; it is stored in the field so drawLottery can prepend
        // results to the list the user is looking at.
        lotteryAdapter = new BaseRecyclerAdapter.Builder()
                .bind(LotteryLogVo.DataBean.class, new NewVipLotteryItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, _mActivity)
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(lotteryAdapter);
        // Trims the stored log to five again before showing it, so the dialog never starts with
        // more than five rows.
        if (lotteryLogs != null) {
            if (lotteryLogs.size() > 5) {
                lotteryLogs = lotteryLogs.subList(0, 5);
            }
            lotteryAdapter.setDatas(lotteryLogs);
            lotteryAdapter.notifyDataSetChanged();
        }

        customDialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(customDialog, v));

        customDialog.show();
    }

    /**
     * Draws only for a logged-in active member, using the same status and expiry test as the
     * button styling; everyone else gets the "open membership first" message.
     */
    private void onDrawConfirmClick(View v) {
        if (checkLogin()) {
            if (memberInfo != null && memberInfo.getStatus() != 0 && memberInfo.getExpiry_time() > 0) {
                drawLottery();
            } else {
                ToastT.show("请先开通会员");
            }
        }
    }


    /**
     * Static close handler for the draw dialog; it closes only a dialog that is still showing.
     */
    private static void dismissDialog(CustomDialog customDialog, View v) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }


    /**
     * Builds the birthday dialog from superBirthdayReward and birthdayStatus, and stores it in
     * birthdayDialog so a successful claim in loadBirthdayReward can close it. The banner setup
     * repeats the draw dialog's.
     */
    private void showBirthdayDialog() {
        birthdayDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_birthday_new, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        Banner banner = birthdayDialog.findViewById(R.id.banner);
        if (adSwiperList != null && adSwiperList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
            if (bannerLayoutParams != null) {
                final int childWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 80);
                final int childHight = childWidth * 180 / 710;
                bannerLayoutParams.height = childHight;
                banner.setLayoutParams(bannerLayoutParams);
            }
            int size = adSwiperList.size();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    AdSwiperListVo.AdSwiperBean adSwiperBean = (AdSwiperListVo.AdSwiperBean) path;
                    Glide.with(_mActivity)
                            .load(adSwiperBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load)
                            .transform(new GlideRoundTransformNew(_mActivity, 10))
                            .into(imageView);
                }
            });
            //设置图片集合
            banner.setImages(adSwiperList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            if (size > 1) {
                banner.setDelayTime(5000);
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    AdSwiperListVo.AdSwiperBean bean = adSwiperList.get(position);
                    if (bean != null && _mActivity != null) {
                        AppBaseJumpInfoBean appBaseJumpInfoBean = new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam());
                        AppJumpAction appJumpAction = new AppJumpAction(_mActivity);
                        appJumpAction.jump(appBaseJumpInfoBean);
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = birthdayDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Lists the reward tiers from superBirthdayReward's info list, each with a title and a
        // required member-day count; the count is 0 when no reward data has been stored.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_birthday_coupon_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyViewHolder vh = (MyViewHolder) holder;
                vh.titleText.setText(superBirthdayReward.getInfo().get(position).getTitle());
                vh.dayText.setText("会员天数＞" + superBirthdayReward.getInfo().get(position).getDay());
            }

            @Override
            public int getItemCount() {
                return superBirthdayReward == null ? 0 : superBirthdayReward.getInfo().size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private TextView titleText;
                private TextView dayText;

                public MyViewHolder(@NonNull View itemView) {
                    super(itemView);
                    titleText = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
                    dayText = itemView.findViewById(R.id.tv_day);
                }
            }
        });

        birthdayDrawButton = birthdayDialog.findViewById(R.id.tv_draw);
        birthdayStatusText = birthdayDialog.findViewById(R.id.tv_status);
        // Copies the status before styling because onBirthdayRewardClick decides its action from
        // this field, not from the reward object.
        if (superBirthdayReward != null) {
            birthdayStatus = superBirthdayReward.getStatus();
        }

        // Only "is_get" shows the disabled claimed state; every other status, including an unknown
        // one, leaves the claim button enabled.
        if (birthdayStatus.equals("is_get")) {
            birthdayDrawButton.setText("已领取");
            birthdayDrawButton.setTextColor(Color.parseColor("#ADADAD"));
            birthdayDrawButton.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
            birthdayDrawButton.setEnabled(false);
            birthdayStatusText.setText("已领取");
        } else {
            birthdayDrawButton.setText("领取生日福利");
            birthdayDrawButton.setTextColor(Color.parseColor("#FFFFFF"));
            birthdayDrawButton.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
            birthdayDrawButton.setEnabled(true);
            birthdayStatusText.setText("未领取");
        }
        birthdayDrawButton.setOnClickListener(this::onBirthdayRewardClick);

        birthdayDialog.findViewById(R.id.iv_close).setOnClickListener(this::onBirthdayDialogCloseClick);
        birthdayDialog.show();
    }

    /**
     * Chooses what a claim tap does from the status string. "now" and "repair" send the claim
     * request; "no_yet", "no_cert" and "no_super_user" each show a message. Any other status does
     * nothing.
     */
    private void onBirthdayRewardClick(View v) {
        if (birthdayStatus.equals("no_yet")) {
            ToastT.show("请在生日月份领取哦");
        } else if (birthdayStatus.equals("now")) {
            loadBirthdayReward();
        } else if (birthdayStatus.equals("repair")) {
            loadBirthdayReward();
        } else if (birthdayStatus.equals("no_cert")) {
            ToastT.show("请先实名哦~");
        } else if (birthdayStatus.equals("no_super_user")) {
            ToastT.show("请先开通会员");
        }
    }

    /**
     * Closes the birthday dialog held in the field, if it is still showing.
     */
    private void onBirthdayDialogCloseClick(View v) {
        if (birthdayDialog != null && birthdayDialog.isShowing()) {
            birthdayDialog.dismiss();
        }
    }

    /**
     * Shows the claimed amount and title in a separate dialog that closes from its confirm button.
     * It is reached only after an OK claim response, whose data it reads.
     */
    private void showBirthdayRewardDialog(BirthdayRewardVo birthdayRewardVo) {
        final CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_birthday, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        ((TextView) customDialog.findViewById(R.id.tv_price)).setText(String.valueOf(birthdayRewardVo.getData().getAmount()));

        ((TextView) customDialog.findViewById(com.quavizo.app.core.R.id.tv_title)).setText(String.valueOf(birthdayRewardVo.getData().getTitle()));

        customDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(v -> dismissDialogOnClick(customDialog, v));

        customDialog.show();
    }

    /**
     * Static close handler for the reward dialog; a dialog already dismissed is left alone.
     */
    private static void dismissDialogOnClick(CustomDialog customDialog, View v) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }


    /**
     * Sticky MAIN-thread subscription, so a sticky event posted before this fragment registered is
     * still delivered and handled on the UI thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCenter eventCenter) {
        final int code = eventCenter.getCode();
        // Code 20077 reloads the member index and card info; it is tested separately, so it is
        // never blocked by the chain below.
        if (code == 20077) {
            loadMemberIndex();
            loadMemberCardInfo();
        }
        // Code 20078, which drawLottery also posts, marks today's draw as used locally and reloads
        // the draw log.
        if (code == 20078) {
            if (memberInfo != null) {
                if (memberInfo.getDay_status() == 1) {
                    memberInfo.setDay_status(0);
                }
            }
            loadLotteryLog();
        } else if (code == 20000) {
            loadMemberIndex();
            if (UserInfoModel.getInstance().isLogined()) {
                loadMemberCardInfo();
            } else {
                openVipText.setText("开通会员 >");
                openVipTagText.setText("9.9元起");
            }
        }
    }


    /**
     * No extra data is supplied to the base fragment.
     */
    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseFragment; every id looked up in initViews must exist in it.
        return R.layout.fragment_user_vip_new_1;
    }

    @Override
    public int getContentLayoutId() {
        // Container id that BaseFragment treats as this page's content area.
        return R.id.ll_content_layout;
    }

    @Override
    protected String getTitle() {
        // Title text for the base fragment's title bar, which is shown only while the toolbar is
        // fully opaque.
        return "VIP页面";
    }


    /**
     * Pager adapter for the ad strip. It reads memberInfo's ad list on every call, so it must only
     * be attached after memberInfo holds a non-empty ad list, as loadMemberIndex does.
     */
    private class AdvertisingAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return memberInfo.getAd_info().size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final MemberIndexVo.AdInfo adInfo = memberInfo.getAd_info().get(position);
            View itemView = View.inflate(_mActivity, R.layout.item_vip_advertising, null);
            ImageView imageView = itemView.findViewById(R.id.iv_image);
            TextView tagText = itemView.findViewById(R.id.tv_tag);
            TextView titleText = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            TextView timeText = itemView.findViewById(R.id.tv_time);

            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            final int childWidth = ScreenUtil.getScreenWidth(_mActivity) - ScreenUtil.dp2px(_mActivity, 66);
            layoutParams.width = childWidth;
            final int childHeight = childWidth * 320 / 710;
            layoutParams.height = childHeight;
            imageView.setLayoutParams(layoutParams);
            Glide.with(_mActivity)
                    .load(adInfo.getPic_new())
                    .transform(new GlideRoundTransformNew(_mActivity, 10))
                    .into(imageView);

            if (TextUtils.isEmpty(adInfo.getTitle())) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(adInfo.getSub_title());
            }
            titleText.setText(adInfo.getTitle());

            // Same four-way time text as the activity list: start to end, start only, end only, or
            // long-term.
            if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                timeText.setText(adInfo.getShow_start_time() + " 至 " + adInfo.getShow_end_time());
            } else if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && TextUtils.isEmpty(adInfo.getShow_end_time())) {
                timeText.setText(adInfo.getShow_start_time() + " 起");
            } else if (TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                timeText.setText(adInfo.getShow_end_time() + " 截止");
            } else {
                timeText.setText("长期活动");
            }
            itemView.setOnClickListener(v -> onAdItemClick(adInfo, v));
            container.addView(itemView);
            return itemView;
        }

        /**
         * A tapped ad goes through jumpTo with the ad's page type and parameter, as the activity
         * grid and list items do.
         */
        private void onAdItemClick(MemberIndexVo.AdInfo adInfo, View v) {
            AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
            jumpTo(jumpInfoBean);
        }

        /**
         * Removes the page view that instantiateItem returned; with the offscreen limit equal to
         * the page count, this happens only when the adapter is replaced.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * The key returned by instantiateItem is the page view itself, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

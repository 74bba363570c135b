/*
 * Lists the user's vouchers in an XRecyclerView under three tabs chosen by couponType ("usable",
 * "used", "expiry"). It also fetches a usable-voucher count once at start. The starting tab comes
 * from the "tab" argument set by newInstance. Clicking a tab area switches couponType, restyles
 * the tabs and reloads from the first page. The paging state (page, nextName, offset) is shared by
 * the loading listener, the reset path and the response callback. Each response stores the
 * server's name and offset to send with the next page. Once the list is exhausted, page becomes
 * -1, which blocks load-more until a reset.
 */
package com.quavizo.app.core.view.user.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.NewCouponsItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.quavizo.app.newproject.R;

/**
 * 我的代金券列表
 */
public class NewMyCouponsListFragment extends BaseFragment<MyCouponsListViewModel> {

    /**
     * Tab chosen at creation: 0 is usable, 1 is used and 2 is expiry. Any other value falls back
     * to usable.
     */
    private int tabIndex;

    private XRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    private int page = 1;

    /**
     * Filter sent with every list request. updateTabStyle reads it to decide which tab is
     * highlighted, so it must be set before that call.
     */
    public String couponType = "usable";
    /**
     * Continuation value from the last response, sent with the next page. It is reset to an empty
     * string whenever paging restarts at page 1.
     */
    private String nextName = "";
    /**
     * Continuation offset from the last response, sent with the next page. It is reset to -1
     * whenever paging restarts at page 1.
     */
    private int offset = -1;

    private ConstraintLayout gameCouponLayout;
    private ConstraintLayout mallCouponLayout;
    private ConstraintLayout historyCouponLayout;

    private TextView gameCouponName;
    private TextView gameCouponTips;

    private View gameCouponLine;

    private TextView mallCouponName;
    private View mallCouponLine;

    private TextView historyCouponName;
    private View historyCouponLine;

    private TextView tipsText;

    /**
     * The tab index is carried in the fragment's arguments under "tab" and read back in initView.
     * Without arguments, tabIndex stays 0.
     */
    public static NewMyCouponsListFragment newInstance(int tabIndex) {
        NewMyCouponsListFragment fragment = new NewMyCouponsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_MY_COUPON_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_list_new;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    protected String getTitle() {
        return "我的代金券";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tab", 0);
        }
        setTitleText("我的代金券");

        // The list is an XRecyclerView held directly by this fragment, so its own pull-to-refresh
        // and load-more callbacks drive the paging.
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new BaseRecyclerAdapter.Builder()
                .bind(UserCombineVo.CombineBean.class, new NewCouponsItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the continuation pair before asking for page 1, the same
                // steps as resetAndLoad.
                page = 1;
                nextName = "";
                offset = -1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // page is -1 after the last page, so load-more does nothing until a refresh or tab
                // change sets it back to 1.
                if (page < 0) return;
                page++;
                loadCoupons();
            }
        });
        recyclerView.setRefreshTimeVisible(true);

        gameCouponLayout = (ConstraintLayout) findViewById(R.id.cl_game_coupon);
        mallCouponLayout = (ConstraintLayout) findViewById(R.id.cl_mall_coupon);
        historyCouponLayout = (ConstraintLayout) findViewById(R.id.cl_history_coupon);

        gameCouponName = (TextView) findViewById(R.id.tv_game_coupon_name);
        gameCouponTips = (TextView) findViewById(R.id.tv_game_coupon_tips);
        gameCouponLine = findViewById(R.id.view_game_coupon);

        mallCouponName = (TextView) findViewById(R.id.tv_mall_coupon_name);
        mallCouponLine = findViewById(R.id.view_mall_coupon);

        historyCouponName = (TextView) findViewById(R.id.tv_history_coupon_name);
        historyCouponLine = findViewById(R.id.view_history_coupon);

        tipsText = (TextView) findViewById(R.id.tv_tips);

        gameCouponLayout.setOnClickListener(this::onUsableClick);
        mallCouponLayout.setOnClickListener(this::onUsedClick);
        historyCouponLayout.setOnClickListener(this::onExpiryClick);
        findViewById(R.id.tv_instruction).setOnClickListener(this::onInstructionClick);

        // Each branch sets the filter and restyles the tabs. The list request comes from
        // onLazyInitView's resetAndLoad, not from here, while the stats request starts below.
        if (tabIndex == 0) {
            couponType = "usable";
            updateTabStyle();
        } else if (tabIndex == 1) {
            couponType = "used";
            updateTabStyle();
        } else if (tabIndex == 2) {
            couponType = "expiry";
            updateTabStyle();
        } else {
            couponType = "usable";
            updateTabStyle();
        }

        loadStats();
    }

    /**
     * A tab click changes the filter first, then restyles, then reloads, because resetAndLoad
     * sends whatever couponType holds at that moment.
     */
    private void onUsableClick(View view) {
        couponType = "usable";
        updateTabStyle();
        resetAndLoad();
    }

    private void onUsedClick(View view) {
        couponType = "used";
        updateTabStyle();
        resetAndLoad();
    }

    private void onExpiryClick(View view) {
        couponType = "expiry";
        updateTabStyle();
        resetAndLoad();
    }

    private void onInstructionClick(View view) {
        BrowserActivity.openUrl(_mActivity, "https://www.app.example/introduce/coupon_illustrate", false, false);
    }

    /**
     * The selected tab's name gets one text color and its underline is shown. The other two names
     * get the second color and their underlines are hidden. The usable tab's count text follows
     * that tab's name color. The tips line is hidden for usable and shows a time-window note for
     * used and expiry.
     */
    private void updateTabStyle() {
        if (couponType.equals("usable")) {
            gameCouponName.setTextColor(Color.parseColor("#232323"));
            gameCouponTips.setTextColor(Color.parseColor("#232323"));

            mallCouponName.setTextColor(Color.parseColor("#999999"));
            historyCouponName.setTextColor(Color.parseColor("#999999"));

            gameCouponLine.setVisibility(View.VISIBLE);
            mallCouponLine.setVisibility(View.GONE);
            historyCouponLine.setVisibility(View.GONE);

            tipsText.setVisibility(View.GONE);
        } else if (couponType.equals("used")) {
            gameCouponName.setTextColor(Color.parseColor("#999999"));
            gameCouponTips.setTextColor(Color.parseColor("#999999"));

            mallCouponName.setTextColor(Color.parseColor("#232323"));
            historyCouponName.setTextColor(Color.parseColor("#999999"));

            gameCouponLine.setVisibility(View.GONE);
            mallCouponLine.setVisibility(View.VISIBLE);
            historyCouponLine.setVisibility(View.GONE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 仅展示近一周内使用的代金券数据");
        } else if (couponType.equals("expiry")) {
            gameCouponName.setTextColor(Color.parseColor("#999999"));
            gameCouponTips.setTextColor(Color.parseColor("#999999"));

            mallCouponName.setTextColor(Color.parseColor("#999999"));
            historyCouponName.setTextColor(Color.parseColor("#232323"));

            gameCouponLine.setVisibility(View.GONE);
            mallCouponLine.setVisibility(View.GONE);
            historyCouponLine.setVisibility(View.VISIBLE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 仅展示近一月内过期的代金券数据");
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        resetAndLoad();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        resetAndLoad();
    }

    /**
     * Going back to page 1 also clears nextName and offset, so the first request carries no
     * continuation from an earlier tab or page.
     */
    private void resetAndLoad() {
        page = 1;
        nextName = "";
        offset = -1;
        loadCoupons();
    }

    private void loadCoupons() {
        if (mViewModel == null) return;
        // Sends the page, the filter and the continuation pair from the last response. The
        // callback reads page as it is when the response arrives.
        mViewModel.getUserCombineList(page, couponType, nextName, offset, new OnBaseCallback<UserCombineVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Both spinners are ended here, whichever one started the request.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(UserCombineVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        if (vo.getData() != null && vo.getData().getList() != null) {
                            // The returned name and offset are kept for the next page request.
                            nextName = vo.getData().getName();
                            offset = vo.getData().getOffset();

                            // Page 1 replaces the adapter's contents, and later pages are
                            // appended.
                            if (page == 1) {
                                adapter.clear();
                                adapter.setDatas(vo.getData().getList());
                            } else {
                                adapter.addAllData(vo.getData().getList());
                            }

                            // Fewer than 12 items marks the last page. For example, 7 items sets
                            // page to -1 and shows the no-more footer, while exactly 12 leaves
                            // paging open.
                            if (vo.getData().getList().size() < 12) {
                                page = -1;
                                recyclerView.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A missing list on page 1 shows an empty placeholder row, and on a
                            // later page it ends paging.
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
                        // A non-OK state shows the server message and keeps the current list and
                        // paging values.
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Called only from initView, it shows the usable count in the first tab's tips text. Neither
     * tab switches nor pull-to-refresh call it again.
     */
    private void loadStats() {
        if (mViewModel == null) return;
        mViewModel.userCombineStat(new OnBaseCallback<MyCouponStatVo>() {
            @Override
            public void onSuccess(MyCouponStatVo vo) {
                if (vo != null && vo.isStateOK()) {
                    gameCouponTips.setText("" + vo.getData().getUsable());
                }
            }
        });
    }
}

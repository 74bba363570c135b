/*
 * Purchase-history screen with two tabs, orders and changes, that share one RecyclerView and have
 * one adapter each. Tapping a tab restyles both tab labels, clears the other tab's adapter,
 * records the active tab in showingChanges and loads that tab's list from the view model. Each
 * response callback checks showingChanges first. Then it attaches its own adapter and fills it
 * with the returned items or with a single empty-state row. The order tab is loaded when the
 * screen opens.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.core.data.model.user.MoneyCardOrderVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.user.provincecard.holder.ProvinceCardChangeHolder;
import com.quavizo.app.core.view.user.provincecard.holder.ProvinceCardOrderHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.VipMemberViewModel;

import dalviro.com.mvvm.R;

public class ProvinceCardRecordFragment extends BaseFragment<VipMemberViewModel> {

    @Override
    public Object getStateEventKey() {
        return null;
    }

    TextView orderTab;

    TextView changeTab;

    RecyclerView recyclerView;

    private BaseRecyclerAdapter orderAdapter;
    private BaseRecyclerAdapter changeAdapter;
    /**
     * false means the order tab is active and true means the change tab. The click handlers set it
     * before starting a load, so a reply still in flight for the other tab is discarded in
     * onSuccess.
     */
    private boolean showingChanges;

    @Override
    public void initView(Bundle bundle) {

        super.initView(bundle);
        setTitleText("购买记录");
        // Unqualified R is the imported dalviro.com.mvvm.R. Every other resource here is
        // fully qualified to the app's R.
        findViewById(R.id.title_bottom_line)
                .setVisibility(View.GONE);

        orderTab = (TextView) findViewById(com.quavizo.app.newproject.R.id.order);
        changeTab = (TextView) findViewById(com.quavizo.app.newproject.R.id.change);
        recyclerView = (RecyclerView) findViewById(com.quavizo.app.newproject.R.id.recycler);

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);

        // Both adapters bind the empty-state type as well as their own item type, so either one
        // can show a placeholder row.
        orderAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MoneyCardOrderVo.CardOrderInfo.class, new ProvinceCardOrderHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(com.quavizo.app.newproject.R.id.tag_fragment, this);

        changeAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MoneyCardChangeVo.CardChangeInfo.class, new ProvinceCardChangeHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(com.quavizo.app.newproject.R.id.tag_fragment, this);

        // The order adapter is attached here so the list has an adapter before the first reply
        // arrives. Each reply then re-attaches the adapter of its own tab.
        recyclerView.setAdapter(orderAdapter);

        orderTab.setOnClickListener(this::onOrderTabClick);
        changeTab.setOnClickListener(this::onChangeTabClick);
        initEmpty();
        // Orders is the starting tab, which matches showingChanges defaulting to false.
        loadOrders();
    }

    /**
     * The active label turns bold and dark and the other turns normal and grey. The change list is
     * emptied so its rows do not linger. The flag is switched before loading so that a pending
     * change reply is ignored. The order adapter keeps its old rows until the new reply replaces
     * them.
     */
    private void onOrderTabClick(View v) {
        orderTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        orderTab.setTextColor(Color.parseColor("#333333"));

        changeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        changeTab.setTextColor(Color.parseColor("#999999"));

        changeAdapter.clear();
        changeAdapter.notifyDataSetChanged();
        showingChanges = false;
        loadOrders();
    }

    /**
     * Mirror of onOrderTabClick for the change tab. It empties the order list and sets the flag to
     * true before loading.
     */
    private void onChangeTabClick(View v) {
        changeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        changeTab.setTextColor(Color.parseColor("#333333"));

        orderTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        orderTab.setTextColor(Color.parseColor("#999999"));

        orderAdapter.clear();
        orderAdapter.notifyDataSetChanged();
        showingChanges = true;
        loadChanges();
    }

    /**
     * Loading is shown until onAfter runs, whether the reply is used or dropped. Example: three
     * returned orders replace the adapter's contents and refresh the list. A null or empty list,
     * or a non-OK state, leaves exactly one EmptyDataVo row with the empty-list image.
     */
    private void loadOrders() {
        showLoading();
        mViewModel.getProvinceCardRecord(new OnBaseCallback<MoneyCardOrderVo>() {

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                showSuccess();
            }

            @Override
            public void onSuccess(MoneyCardOrderVo data) {
                if (showingChanges) {
                    return;
                }
                if (data.isStateOK()) {
                    // The adapter is attached only when a response arrives. A response for a tab
                    // that is no longer active is dropped.
                    recyclerView.setAdapter(orderAdapter);
                    if (data.getData() == null || data.getData().size() == 0) {
                        orderAdapter.clear();
                        EmptyDataVo vo = new EmptyDataVo(com.quavizo.app.newproject.R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg);
                        orderAdapter.addData(vo);
                    } else {
                        orderAdapter.clear();
                        orderAdapter.addAllData(data.getData());
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView.setAdapter(orderAdapter);
                    orderAdapter.clear();
                    EmptyDataVo vo = new EmptyDataVo(com.quavizo.app.newproject.R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg);
                    orderAdapter.addData(vo);
                }
            }
        });
    }

    /**
     * Same flow as loadOrders, but for change records. The tab check is inverted, so the reply is
     * used only while showingChanges is true.
     */
    private void loadChanges() {
        showLoading();
        mViewModel.getProvinceCardRecordChange(new OnBaseCallback<MoneyCardChangeVo>() {

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                showSuccess();
            }

            @Override
            public void onSuccess(MoneyCardChangeVo data) {
                if (!showingChanges) {
                    return;
                }
                if (data.isStateOK()) {
                    recyclerView.setAdapter(changeAdapter);
                    if (data.getData() == null || data.getData().size() == 0) {
                        changeAdapter.clear();
                        EmptyDataVo vo = new EmptyDataVo(com.quavizo.app.newproject.R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg);
                        changeAdapter.addData(vo);
                    } else {
                        changeAdapter.clear();
                        changeAdapter.addAllData(data.getData());
                        changeAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView.setAdapter(changeAdapter);
                    changeAdapter.clear();
                    EmptyDataVo vo = new EmptyDataVo(com.quavizo.app.newproject.R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg);
                    changeAdapter.addData(vo);
                }
            }
        });
    }

    private void initEmpty() {

    }

    @Override
    public int getLayoutId() {
        return com.quavizo.app.newproject.R.layout.fragment_province_card_record;
    }

    @Override
    public int getContentLayoutId() {
        return com.quavizo.app.newproject.R.id.ll_content_layout;
    }

    @Override
    protected String getPageName() {
        return "购买记录";
    }
}

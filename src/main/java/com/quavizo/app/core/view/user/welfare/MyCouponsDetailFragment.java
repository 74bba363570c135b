/*
 * Shows one coupon's balance, title and expiry, taken from the fragment arguments, above a paged
 * list of that coupon's usage records loaded through the view model. Every load goes through
 * loadCoupons, which requests the page held in pageIndex. The first lazy display, pull-to-refresh
 * and re-entry reset pageIndex to 1; load-more increments it. pageIndex also marks the end of the
 * list: it becomes -1 once a page is short or empty, and load-more then stops requesting. Page 1
 * replaces the adapter contents, later pages append, and an empty first page shows a placeholder
 * item.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.NewCouponsDetailItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.quavizo.app.newproject.R;

public class MyCouponsDetailFragment extends BaseFragment<MyCouponsListViewModel> {
    private TextView couponNameView,couponPriceView,couponExpiryView;
    private XRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    /**
     * One-based number of the page last requested; -1 means the last page has been reached.
     */
    private int pageIndex=1;
    private UserCombineVo.CombineBean combineBean;

    /**
     * The bean is stored under the key "item", and initView reads it back with the same key, so
     * the two must match.
     */
    public static MyCouponsDetailFragment newInstance(UserCombineVo.CombineBean combineBean){
        MyCouponsDetailFragment f = new MyCouponsDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("item",combineBean);
        f.setArguments(b);
        return f;
    }

    @Override
    protected String getTitle() {
        return "我的代金券";
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_KEY_COUPON_DETAIL;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments()!=null){
            // Restores the coupon passed to newInstance; its id later selects which records
            // loadCoupons fetches.
            combineBean = (UserCombineVo.CombineBean)getArguments().getSerializable("item");
        }
        setTitleText("使用详情");
        couponPriceView = (TextView) findViewById(R.id.tv_coupon_price);
        couponNameView = (TextView) findViewById(R.id.tv_coupon_name);
        couponExpiryView = (TextView) findViewById(R.id.tv_coupon_expiry);

        // For example, a balance of "100.00" is shown as "100", while "12.50" has no ".00" and is
        // shown unchanged.
        if (combineBean.getBalance().contains(".00")){
            couponPriceView.setText(combineBean.getBalance().replace(".00",""));
        }else{
            couponPriceView.setText(combineBean.getBalance());
        }
        couponNameView.setText(combineBean.getTitle());
        couponExpiryView.setText(combineBean.getExpiry());
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter picks a holder by item class: DataBean rows use NewCouponsDetailItemHolder
        // and the EmptyDataVo placeholder uses EmptyItemHolder; this fragment is stored on the
        // adapter under tag_fragment.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MyCouponDetailVo.DataBean.class,new NewCouponsDetailItemHolder(_mActivity))
                .bind(EmptyDataVo.class,new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1, the same as refresh().
                pageIndex = 1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // A negative index means the last page was already loaded, so no further request
                // is made.
                if (pageIndex < 0) return;
                pageIndex ++;
                loadCoupons();
            }
        });
        recyclerView.setRefreshTimeVisible(true);
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        // The first load happens when the fragment is first shown lazily, not in initView.
        refresh();
    }

    @Override
    protected void onReenter() {
        super.onReenter();
        // Each re-entry reloads from page 1.
        refresh();
    }

    private void refresh() {
        pageIndex = 1;
        loadCoupons();
    }

    private void loadCoupons(){
        // Without a view model no request is sent and pageIndex keeps its value.
        if(mViewModel !=null){
            mViewModel.getCouponDetail(pageIndex, combineBean.getId(), new OnBaseCallback<MyCouponDetailVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    if(recyclerView !=null){
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(MyCouponDetailVo vo) {
                    if(vo !=null){
                        if(vo.isStateOK()){
                            if(vo.getData()!=null&&!vo.getData().isEmpty()){
                                // Page 1 replaces the list; any later page is appended to it.
                                if(pageIndex ==1){
                                    adapter.clear();
                                    adapter.setDatas(vo.getData());
                                }else {
                                    adapter.addAllData(vo.getData());
                                }

                                // A page with fewer than 12 rows is taken as the last one: for
                                // example, 7 rows set pageIndex to -1 and show the no-more footer,
                                // while exactly 12 rows keep paging, and the next page may then
                                // come back empty.
                                if(vo.getData().size()<12){
                                    pageIndex = -1;
                                    recyclerView.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                // 显示空数据
                                if(pageIndex ==1){
                                    // An empty first page clears old rows and shows a single
                                    // placeholder with the empty-data image.
                                    adapter.clear();
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }else {
                                    // An empty later page marks the end, so load-more stops.
                                    pageIndex = -1;
                                    recyclerView.setNoMore(true);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            // When the state is not OK, the server message is shown and the list
                            // is left as it was.
                            ToastT.show(_mActivity,vo.getMsg());
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_detail_new;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

}

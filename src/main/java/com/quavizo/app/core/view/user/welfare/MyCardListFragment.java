/*
 * Shows the user's gifts as a list paged 12 rows at a time. Refresh, reload and state refresh all
 * reset to page 1, and load-more advances the page. All of them go through requestPage, whose
 * callback rewrites or extends the adapter's items. Three item types are bound: a gift entry, an
 * empty-state placeholder for a first page with no data, and a footer added once the server
 * returns a short or empty page.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.GiftCardFootVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.GiftCardFooterItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.GiftCardItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyGiftCardViewModel;
import com.quavizo.app.newproject.R;

/**
 * 我的礼包
 */
public class MyCardListFragment extends BaseListFragment<MyGiftCardViewModel> {

    public static MyCardListFragment newInstance() {
        MyCardListFragment mFragment = new MyCardListFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    public Object getPageName() {
        return Constants.PAGE_KEY_MY_GIFT_CARD;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is tagged with the parent fragment when this one is nested, and with this
        // fragment otherwise; the cast assumes any parent is a BaseFragment and throws
        // ClassCastException if it is not.
        BaseFragment fragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(MyGiftCardListVo.DataBean.class, new GiftCardItemHolder(_mActivity))
                .bind(GiftCardFootVo.class, new GiftCardFooterItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, fragment);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText("我的礼包");
    }
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadFirstPage();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadFirstPage();
    }

    @Override
    public void onStateRefresh() {
        super.onStateRefresh();
        loadFirstPage();
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }
    @Override
    public int getPageSize() {
        return pageSize;
    }
    //---------------------------------------------------- 礼包数据加载 ----------------------------------------------------


    private int pageIndex = 1;
    private int pageSize = 12;

    private void loadFirstPage() {
        // With no view model, nothing is requested and pageIndex is left as it was.
        if (mViewModel == null) {
            return;
        }
        pageIndex = 1;
        requestPage();
    }

    private void loadNextPage() {
        if (mViewModel == null) {
            return;
        }
        // pageIndex is advanced before the request, so the callback sees the page it asked for
        // when deciding whether to clear the list.
        pageIndex++;
        requestPage();
    }

    private void requestPage() {
        mViewModel.getMyGiftCardList(pageIndex, pageSize, new OnBaseCallback<MyGiftCardListVo>() {

            @Override
            public void onAfter() {
                super.onAfter();
                // Ending refresh and load-more here, outside onSuccess, keeps it independent of
                // which branch onSuccess takes, including null data or a non-OK state.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(MyGiftCardListVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // Only page 1 replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                clearData();
                            }
                            addAllData(data.getData());
                            // A page shorter than pageSize is taken as the last one. With 7 items,
                            // 7 < 12, so the footer follows and load-more stops. With exactly 12,
                            // load-more stays on, and if the next page comes back empty the else
                            // branch adds the footer instead.
                            if (data.getData().size() < getPageSize()) {
                                addData(new GiftCardFootVo());
                                setListNoMore(true);
                            }
                        } else {
                            if (pageIndex == 1) {
                                clearData();
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                // An empty page after the first sets pageIndex to -1 and closes
                                // the list with the footer.
                                pageIndex = -1;
                                addData(new GiftCardFootVo());
                            }
                            setListNoMore(true);
                        }
                    } else {
                        // A non-OK response only shows its message and leaves the list untouched.
                        ToastT.show(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected String getTitle() {
        return "我的礼包（子）";
    }

}

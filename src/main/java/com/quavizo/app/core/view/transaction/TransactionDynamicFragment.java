/*
 * Shows a paged, pull-to-refresh list of completed trade goods, with placeholder rows for an empty
 * result or the end of the list. Refresh, reload and the initial view call resetPage, while
 * load-more calls loadNextPage; both end in requestData, which sends the shared page counter to
 * the view model. The callback then feeds handleResult, which replaces or appends rows and can set
 * page to -1 so later load-more calls stop. Tapping a trade row opens its detail screen.
 */
package com.quavizo.app.core.view.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.transaction.holder.TradeItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.transaction.TransactionViewModel;
import com.quavizo.app.newproject.R;

import java.util.Map;
import java.util.TreeMap;

public class TransactionDynamicFragment extends BaseListFragment<TransactionViewModel> {

    /**
     * Page counter shared by the request and its callback: it starts at 1, grows by one per
     * load-more, and is set to -1 once a later page comes back with no data.
     */
    private int page = 1;
    private int pageCount = 20;
    private String scene = "trends";

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each row type maps to its own holder: trade goods, the empty placeholder and the no-more
        // footer.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TradeGoodInfoVo.class, new TradeItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("成交动态");
        // Loads the first page as soon as the view is built, so the list fills without a user
        // action.
        resetPage();
        setLoadingMoreEnabled(true);
        setOnItemClickListener((view, position, data) -> onItemClick(view, position, data));
    }

    private void onItemClick(View view, int position, Object data) {
        if (data != null && data instanceof TradeGoodInfoVo) {
            TradeGoodInfoVo tradeGoodInfoVo = (TradeGoodInfoVo) data;
            // The item's id, game id and picture are handed to the detail screen, which is opened
            // for a result with request code 0.
            startForResult(TransactionGoodDetailFragment.newInstance(
                    tradeGoodInfoVo.getGid(),
                    tradeGoodInfoVo.getGameid(),
                    tradeGoodInfoVo.getGoods_pic()), 0
            );
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        resetPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        resetPage();
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    private void resetPage() {
        page = 1;
        requestData();
    }

    /**
     * A negative page means the end was already reached, so load-more does nothing; otherwise the
     * next page is requested, e.g. page 2 becomes 3.
     */
    private void loadNextPage() {
        if (page < 0) {
            return;
        }
        page += 1;
        requestData();
    }


    private void requestData() {
        // TreeMap keeps the parameters ordered by key, so scene, page and pagecount are always put
        // in the same order.
        Map<String, String> map = new TreeMap<>();
        map.clear();
        if (!TextUtils.isEmpty(scene)){
            map.put("scene", scene);
        }
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));

        // Fetching the first page clears the no-more flag so load-more works again after a
        // refresh.
        if (page == 1) {
            setListNoMore(false);
        }
        if (mViewModel != null) {
            mViewModel.getTradeGoodList(map, new OnBaseCallback<TradeGoodInfoListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // Runs after success or failure, so the refresh and load-more indicators stop
                    // in both cases.
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onFailure(String errMsg) {
                    super.onFailure(errMsg);
                    // Rolls the counter back so the next load-more asks for the same page again:
                    // if loading page 3 fails, page returns to 2 and the next attempt requests 3.
                    // Page 1 is never lowered.
                    if (page > 1) {
                        page -= 1;
                    }
                    showErrorTag();
                }

                @Override
                public void onSuccess(TradeGoodInfoListVo data) {
                    showSuccess();
                    handleResult(data);
                }
            });
        }
    }

    private void handleResult(TradeGoodInfoListVo data) {
        if (data != null) {
            // A response whose state is not OK only shows its message; the list is left unchanged.
            if (data.isStateOK()) {
                if (data.getData() != null) {
                    // Page 1 replaces the current rows, while later pages are appended after them.
                    if (page == 1) {
                        clearData();
                    }
                    //设置状态
                    for (TradeGoodInfoVo item : data.getData()) {
                        // Marks every item with a sale state chosen by scene; scene is "trends"
                        // here, so each item gets 2.
                        if (scene.equals("normal")) {
                            item.setIsSelled(1);
                        } else if (scene.equals("trends")) {
                            item.setIsSelled(2);
                        }
                    }
                    addAllData(data.getData());
                } else {
                    // A missing list on page 1 shows the empty placeholder; on a later page it
                    // adds the footer and sets page to -1 so no further pages are requested.
                    if (page == 1) {
                        clearData();
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                    } else {
                        page = -1;
                        addData(new NoMoreDataVo());
                    }

                    setListNoMore(true);
                }
            } else {
                ToastT.show(data.getMsg());
            }
        }
    }
}

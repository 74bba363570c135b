/*
 * Shows a paged list of game entries for the user id passed in the "uid" argument. initView reads
 * that id and starts the first request. Refresh goes back to page 1, and load-more moves on to the
 * next page, 12 entries per request. The shared callback clears the old rows on page 1 and appends
 * rows on later pages. An empty first page shows a placeholder row, and an empty later page marks
 * the list as having no more items. Rows are drawn by EmptyItemHolder for EmptyDataVo and by
 * GameFootPrintItemHolder for GameInfoVo.
 */
package com.quavizo.app.core.view.community.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.user.holder.GameFootPrintItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.newproject.R;

/**
 * @describe 游戏足迹
 */
public class GameFootPrintFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * Read from the "uid" argument and sent as the first argument of requestCommunityPage; stays 0
     * when the fragment has no arguments.
     */
    private int userId;

    /**
     * Stores the id under "uid", the same key initView reads, so the fragment gets it through its
     * arguments.
     */
    public static GameFootPrintFragment newInstanceWithUid(int uid) {
        GameFootPrintFragment fragment = new GameFootPrintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each data class maps to one row holder; the adapter is also tagged with this fragment
        // under R.id.tag_fragment.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameFootPrintItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The id is read before the first load below, so the request carries it rather than the
        // default 0.
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }

        super.initView(savedInstanceState);
        setTitleText("游戏足迹");

        resetAndLoad();
    }

    private void resetAndLoad() {
        // Setting page to 1 makes the success callback clear the current rows instead of appending
        // to them.
        page = 1;
        loadFootPrints();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        resetAndLoad();
    }

    /**
     * 1-based page number and rows per request, both sent with each request; getPageSize also
     * reports the 12.
     */
    private int page = 1;
    private int pageSize = 12;

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Each call moves to the next page, e.g. from 1 to 2 on the first load-more, then requests
        // it; a negative page returns without a request.
        if (page < 0) {
            return;
        }
        page++;
        loadFootPrints();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    private void loadFootPrints() {
        // Without a view model no request is made and the list is left as it is.
        if (null == mViewModel) {
            return;
        }
        // onAfter switches the screen to its success state and stops the refresh and load-more
        // indicators; onSuccess updates the rows.
        mViewModel.requestCommunityPage(userId, page, pageSize, new OnBaseCallback<GameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(GameListVo vo) {
                if (null != vo) {
                    if (vo.isStateOK()) {
                        if (null != vo.getData() && !vo.getData().isEmpty()) {
                            // Page 1 replaces the old rows; a later page appends below them, e.g.
                            // page 2 adds up to 12 more.
                            if (page==1){
                                clearData();
                            }
                            addAllData(vo.getData());
                        } else {
                            // Null or empty data on page 1 shows the empty placeholder. On a later page it
                            // marks the end of the list.
                            if (page == 1) {
                                clearData();
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                setListNoMore(true);
                            }
                            // The empty branch asks for a redraw itself after changing the rows or
                            // the no-more flag.
                            notifyData();
                        }
                    } else {
                        // A response that is not OK only shows its message, and the rows stay
                        // unchanged; a null response is ignored.
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }



}

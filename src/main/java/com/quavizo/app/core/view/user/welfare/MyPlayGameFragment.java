/*
 * Loads the logged-in user's games into a vertical list with side margins, one page at a time,
 * through MyPlayGameViewModel. Refresh, state retry and the first lazy show each set page to 1,
 * and load-more increments it. The page field is the shared cursor between these entry points and
 * the response callback. requestGames keeps the page number before the async call so that the
 * callback knows whether to replace or append the list. A first page with no data shows an empty
 * placeholder row, and a later page with no data switches the list to its no-more state.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.FavouriteGameHeaderItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyPlayGameViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

/**
 * 正在玩
 */
public class MyPlayGameFragment extends BaseListFragment<MyPlayGameViewModel> {

    /**
     * Page sent with the next request. Refresh paths reset it to 1 and load-more increments it.
     * requestGames rolls it back when a later page cannot be requested.
     */
    private int page = 1;
    /**
     * Items per request. getPageSize also returns it, so the base list works with the same count.
     */
    private int pageSize = 12;

    @Override
    public Object getPageName() {
        return Constants.PAGE_MY_PLAY_GAME;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {

        // The adapter is tagged with the enclosing fragment when there is one, otherwise with this
        // fragment. Either way, holders find a BaseFragment under tag_fragment.
        BaseFragment parentFragment;
        if (getParentFragment() == null) {
            parentFragment = this;
        } else {
            parentFragment = (BaseFragment) getParentFragment();
        }
        // Each row type has its own holder: EmptyDataVo for the placeholder, GameInfoVo for game
        // rows and FavouriteGameHeadVo for a header row.
        return new BaseRecyclerAdapter.Builder()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .bind(FavouriteGameHeadVo.class, new FavouriteGameHeaderItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment)
                .setTag(R.id.tag_sub_fragment, this);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast expects the list's layout params to be LinearLayout ones. The 20 dp side
        // margins are converted to pixels for the current screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dp2px(_mActivity, 20);
        layoutParams.rightMargin = ScreenUtil.dp2px(_mActivity, 20);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        refreshData();
    }

    @Override
    public void onStateRefresh() {
        super.onStateRefresh();
        refreshData();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        refreshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (page < 0) {
            return;
        }
        loadNextPage();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Every reset path goes through here. Without a view model nothing is requested and page is
     * left as it was.
     */
    private void refreshData() {
        if (mViewModel == null) {
            return;
        }
        page = 1;
        requestGames();
    }

    private void loadNextPage() {
        if (mViewModel == null) {
            return;
        }
        // Incremented before the request so requestGames sends the new value. For example, after
        // page 1 has loaded, load-more asks for page 2.
        page++;
        requestGames();
    }

    private void requestGames() {
        // A logged-out user gets no request. A load-more increment is undone (page 3 goes back to
        // 2) so the next attempt asks for the same page, and the refresh and load-more spinners
        // are stopped.
        if (!UserInfoModel.getInstance().isLogined()) {
            if (page > 1) {
                page--;
            }
            refreshAndLoadMoreComplete();
            return;
        }

        int uid = UserInfoModel.getInstance().getUserInfo().getUid();
        // Copied into a final local so the callback checks the page this request was for, even if
        // the field changes before the response arrives.
        final int requestPage = page;

        if (mViewModel != null) {

            mViewModel.getMyPlayGameList(uid, page, pageSize, new OnBaseCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // The status view and both spinners are ended for this request in onAfter, not
                    // inside the success branches.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameListVo gameListVo) {
                    if (gameListVo != null) {
                        if (gameListVo.isStateOK()) {
                            if (gameListVo.getData() != null) {
                                // Page 1 replaces the list, and later pages are appended to it.
                                if (requestPage == 1) {
                                    clearData();
                                }
                                addAllData(gameListVo.getData());
                            } else {
                                // No data on page 1 gives a single empty placeholder row. No data
                                // on a later page only switches the list to its no-more state.
                                if (requestPage == 1) {
                                    clearData();
                                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    setListNoMore(true);
                                }
                                notifyData();
                            }

                        } else {
                            // A non-OK state shows the server message and leaves the current list
                            // untouched.
                            ToastT.error(_mActivity, gameListVo.getMsg());
                        }
                    }
                }
            });
        }
    }


    @Override
    protected String getTitle() {
        return "正在玩";
    }

}

/*
 * Lists the user's favourite games in pages of 12, using BaseListFragment's adapter and its list
 * helpers clearData, addAllData, addData and setListNoMore. The first lazy display,
 * pull-to-refresh and re-entry call refreshList, which resets page to 1; load-more calls
 * loadNextPage, which advances it. Both then go through requestPage. page becomes -1 when a later
 * page comes back empty, and onLoadMore then requests nothing. cancelFavourite removes one game
 * through the view model and, on success, drops it from the adapter. Responses posted under
 * EVENT_KEY_FAVOURITE_GAME are also observed.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.FavouriteGameHeaderItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.FavouriteGameItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyFavouriteGameViewModel;
import com.quavizo.app.newproject.R;

public class MyFavouriteGameListFragment extends BaseListFragment<MyFavouriteGameViewModel> {
    @Override
    protected String getTitle() {
        return "我的游戏（子）";
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_KEY_MY_FAVOURITE_GAME;
    }

    @Override
    public int getPageSize() {
        // Reports the same page size that requestPage sends with each request.
        return pageSize;
    }
    /**
     * One-based page number of the latest request; -1 means an empty later page was reached.
     */
    private int page = 1;
    private int pageSize = 12;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // When this list is nested, the parent fragment is tagged as tag_fragment and this one as
        // tag_sub_fragment; when it stands alone, both tags hold this fragment. The parent must be
        // a BaseFragment, or the cast throws.
        BaseFragment parent = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        // Holders are chosen by item class: EmptyDataVo placeholder, GameInfoVo game rows and
        // FavouriteGameHeadVo header.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameInfoVo.class,new FavouriteGameItemHolder(_mActivity))
                .bind(FavouriteGameHeadVo.class, new FavouriteGameHeaderItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment,parent)
                .setTag(R.id.tag_sub_fragment,this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Responses posted under this event key are passed to handleResponse.
        registerObserver(Constants.EVENT_KEY_FAVOURITE_GAME, BaseResponseVo.class)
                .observe(this, vo -> handleResponse(vo));
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        refreshList();
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the list reloads from page 1.
        super.onRefresh();
        refreshList();
    }

    @Override
    protected void onReenter() {
        super.onReenter();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page means the end was reached, so no request is made.
        if (page < 0) return;
        loadNextPage();
    }

    private void refreshList() {
        // Without a mViewModel, page is left unchanged and nothing is requested.
        if (mViewModel != null) {
            page = 1;
            requestPage();
        }
    }

    private void loadNextPage() {
        if (mViewModel != null) {
            // The page is advanced before the request, so the callback sees the new number.
            page++;
            requestPage();
        }
    }

    private void requestPage() {
        mViewModel.getFavouriteGameList(page, pageSize, new OnBaseCallback<MyFavouriteGameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Ends both the refresh and the load-more indicators after the request.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(MyFavouriteGameListVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        if (vo.getData() != null && !vo.getData().isEmpty()) {
                            // Page 1 clears old rows before appending; later pages only append.
                            if (page == 1) {
                                clearData();
                            }
                            addAllData(vo.getData());
                        } else {
                            // Only an empty page marks the end. For example, with 15 favourites,
                            // page 1 returns 12 rows, page 2 returns 3, and page 3 comes back
                            // empty, which sets page to -1. An empty first page instead shows the
                            // placeholder and keeps page at 1.
                            if (page == 1) {
                                clearData();
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                page = -1;
                            }
                            setListNoMore(true);
                        }
                    } else {
                        // When the state is not OK, the server message is shown and the list is
                        // left unchanged.
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }

    private static void handleResponse(BaseResponseVo vo) {
    }

    /**
     *  取消收藏
     * @param gameInfoVo gameInfoVo
     */
    public void cancelFavourite(final GameInfoVo gameInfoVo){
        // Without a view model the cancel request is not sent and the list is left as it is.
        if(mViewModel !=null){
            // The game is identified to the server by its game id.
            mViewModel.cancelFavouriteGame(gameInfoVo.getGameid(), new OnBaseCallback() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    // A loading state is shown before the request and a success state after it.
                    showLoading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(BaseVo vo) {
                    if(vo !=null){
                        if(vo.isStateOK()){
                            ToastT.show(_mActivity,R.string.string_game_cancel_favorite_success);
                            // On success, the passed item is removed from the list locally,
                            // without reloading any page.
                            mAdapter.removeItem(gameInfoVo);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastT.show(_mActivity,vo.getMsg());
                        }
                    }
                }
            });
        }
    }

}

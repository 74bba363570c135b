/*
 * Shows one game collection as a single non-paged list: a header with image, title and
 * description, followed by the collection's games, or an empty-data placeholder. The collection id
 * comes from the fragment arguments, is read in initView, and serves both as the request parameter
 * and as the state event tag. Lazy init, refresh and reload all call the same loader, which fills
 * the list from the view model callback.
 */
package com.quavizo.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameCollectionHeader2Vo;
import com.quavizo.app.core.data.model.game.GameCollectionHeaderVo;
import com.quavizo.app.core.data.model.game.GameCollectionVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.game.holder.GameCollectionHeader2ItemHolder;
import com.quavizo.app.core.view.game.holder.GameCollectionHeaderItemHolder;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.new0809.NewMainPageGameCollectionFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

/**
 * @功能:游戏合集列表Fragment
 */
public class GameCollectionListFragment extends BaseListFragment<GameViewModel> {
    int containerId;
    public boolean hasTitle;

    /**
     * Stores the id as an int under "container_id", the form initView reads back with getInt.
     */
    public static GameCollectionListFragment newInstance(int containerId) {
        GameCollectionListFragment component = new GameCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("container_id", containerId);
        component.setArguments(bundle);
        return component;
    }

    /**
     * 创建新版首页合集Fragment,合集id以字符串传入
     */
    public static NewMainPageGameCollectionFragment newMainPageInstance(boolean hasTitle,String containerId) {
        // Builds a different fragment type, with the id stored as a String and a hasTitle flag,
        // unlike newInstance.
        NewMainPageGameCollectionFragment component = new NewMainPageGameCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("container_id", containerId);
        bundle.putBoolean("hasTitle",hasTitle);
        component.setArguments(bundle);
        return component;
    }

    @Override
    public Object getStateEventKey() {
        return Constants.GAME_COLLECTION_LIST_TAG;
    }

    /**
     * Paging is off, so the whole collection is expected in one response.
     */
    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected String getStateEventTag() {
        // Scopes state events to this collection; for example, id 12 gives the tag "12".
        return String.valueOf(containerId);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each item class is bound to its own holder, and this fragment is attached to the adapter
        // under R.id.tag_fragment.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(GameCollectionHeaderVo.class, new GameCollectionHeaderItemHolder(_mActivity))
                .bind(GameCollectionHeader2Vo.class, new GameCollectionHeader2ItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment,this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected String getTitle(){
        return "合集详情页";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView runs; without arguments, containerId stays 0
        // and hasTitle stays false.
        if (getArguments() != null) {
            containerId = getArguments().getInt("container_id");
            hasTitle = getArguments().getBoolean("hasTitle", false);
        }
        super.initView(savedInstanceState);
        // Pull-to-refresh is turned off, so data loads only through lazy init, onRefresh or
        // onReloadData.
        setPullRefreshEnabled(false);
        if(hasTitle){
            // With hasTitle set, the title is set to an empty string instead of the text from
            // getTitle.
            setTitleText("" );
        }

    }


    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadCollectionData();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        loadCollectionData();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadCollectionData();
    }

    private void loadCollectionData() {
        // Nothing is requested if the view model is not yet available.
        if (mViewModel != null) {
            mViewModel.getCollectionGameList(containerId,new OnBaseCallback<GameCollectionVo>() {
                @Override
                public void onAfter() {
                    // Stops the refresh and load-more indicators once the request has finished.
                    super.onAfter();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameCollectionVo vo) {
                    // A null response leaves the current list as it is; any other response clears
                    // it first, so repeated loads do not stack items.
                    if (vo != null) {
                        clearData();
                        if (vo.isStateOK() && vo.getData() != null) {
                            if(vo.getData().getList() != null){
                                // 头部仅展示 GameCollectionHeader2Vo
                                GameCollectionHeaderVo headerVo = new GameCollectionHeaderVo();
                                headerVo.setDescription(vo.getData().getDescription() );
                                GameCollectionHeader2Vo headerVo2 = new GameCollectionHeader2Vo();
                                headerVo2.setImage(vo.getData().getPic());
                                headerVo2.setTitle(vo.getData().getTitle() );
                                headerVo2.setDescription(vo.getData().getDescription() );
                                // The header is added before the games so that it shows at the
                                // top, and the games keep the order the server returned.
                                addData(headerVo2 );
                                addAllData(vo.getData().getList());
                            }else{
                                // The collection data is present but has no game list, so only the
                                // placeholder is shown.
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }
                        } else {
                            // Covers a response whose state is not OK or that carries no data.
                            addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                        }
                    }
                }
            });
        }
    }

}

package com.quavizo.app.core.view.bipartition;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.bipartition.holder.AddPackageInfoHolder;
import com.quavizo.app.core.view.bipartition.holder.BipartitionGameItemHolder;
import com.quavizo.app.core.view.bipartition.holder.PackageInfoItemHolder;
import com.quavizo.app.core.vm.bipartition.BipartitionViewModel;
import com.quavizo.app.db.bipartition.BipartitionGameDbInstance;
import com.quavizo.app.db.bipartition.BipartitionGameVo;
import com.quavizo.app.newproject.R;

/**
 * The cloned games: a row for each game added to the clone space (launch, install or its APK
 * download's state), then the tile that adds a game; a tap on it lists below the games the clone
 * space takes, each with its install button. A long press on a cloned game removes it from the
 * list.
 */
public class BipartitionListFragment extends BaseListFragment<BipartitionViewModel> {

    /** The item the add tile is bound to. */
    private static final String ADD_TILE = "add";

    private boolean showAddableGames;
    private boolean refreshOnReturn;

    @Override
    protected String getTitle() {
        return "游戏双开";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(BipartitionGameVo.class, new PackageInfoItemHolder(_mActivity))
                .bind(String.class, new AddPackageInfoHolder(_mActivity))
                .bind(GameInfoVo.class, new BipartitionGameItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    /** The cloned games, newest last, the add tile and, once asked for, the games to add. */
    @Override
    protected void onRefresh() {
        clearData();
        addAllData(BipartitionGameDbInstance.getInstance().getAll());
        addData(ADD_TILE);
        if (showAddableGames) {
            mViewModel.getContainerGames(0, new OnBaseCallback<GameListVo>() {
                @Override
                public void onSuccess(GameListVo vo) {
                    if (vo.isStateOK() && vo.getData() != null) {
                        addAllData(vo.getData());
                    } else {
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }

                @Override
                public void onAfter() {
                    refreshAndLoadMoreComplete();
                }
            });
        } else {
            refreshAndLoadMoreComplete();
        }
    }

    /** A game's install screen may add it: the list is read again when the page shows again. */
    @Override
    protected void onReenter() {
        super.onReenter();
        if (refreshOnReturn) {
            refreshOnReturn = false;
            onRefresh();
        }
    }

    /** The add tile: lists the games the clone space takes. */
    public void onAddPackageClick() {
        showAddableGames = true;
        onRefresh();
    }

    /** A game's install button was tapped; its screen may add the game to the list. */
    public void onGameActionClick() {
        refreshOnReturn = true;
    }

    /** Logs the loading time (ms) of a finished APK download. */
    public void reportDownloadTime(int id, int type, long time, int gameid) {
        mViewModel.reportDownloadTime(id, type, time, gameid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
            }
        });
    }

    public void openGameDetail(int gameid, int gameType) {
        goGameDetail(gameid, gameType);
    }

    /** Asks whether to remove the cloned game from the list, and removes it. */
    public void onGameLongClick(BipartitionGameVo game) {
        new AlertDialog.Builder(_mActivity)
                .setMessage("从双开列表中移除" + game.getGamename() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("移除", (dialog, which) -> {
                    BipartitionGameDbInstance.getInstance().delete(game.getPackage_name());
                    onRefresh();
                })
                .show();
    }
}

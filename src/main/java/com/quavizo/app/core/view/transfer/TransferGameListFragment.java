package com.quavizo.app.core.view.transfer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transfer.TransferCountVo;
import com.quavizo.app.core.data.model.transfer.TransferGameItemVo;
import com.quavizo.app.core.data.model.transfer.TransferGameListVo;
import com.quavizo.app.core.data.model.transfer.TransferRecordListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transfer.holder.TransferCountHolder;
import com.quavizo.app.core.view.transfer.holder.TransferGameHolder;
import com.quavizo.app.core.view.transfer.holder.TransferItemHolder;
import com.quavizo.app.core.view.transfer.holder.TransferMainHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.transfer.TransferViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Game transfers (转游). Without a game: the user's transfer count (a tap opens the records) and
 * the games one can transfer to; a game opens this page for that game, which shows the game and
 * its reward tiers, each applied for with its button (a login is needed).
 */
public class TransferGameListFragment extends BaseListFragment<TransferViewModel> {

    private int gameid;

    public static TransferGameListFragment newInstance(int gameid) {
        TransferGameListFragment fragment = new TransferGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TransferCountVo.class, new TransferCountHolder(_mActivity))
                .bind(TransferGameListVo.DataBean.class, new TransferMainHolder(_mActivity))
                .bind(GameInfoVo.class, new TransferGameHolder(_mActivity))
                .bind(TransferGameItemVo.TransferRewardVo.class, new TransferItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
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

    @Override
    public void initView(Bundle savedInstanceState) {
        gameid = getArguments() == null ? 0 : getArguments().getInt("gameid");
        super.initView(savedInstanceState);
        setTitleText("转游福利");
        setOnItemClickListener((view, position, data) -> {
            if (data instanceof TransferGameListVo.DataBean) {
                startFragment(newInstance(((TransferGameListVo.DataBean) data).getGameid()));
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        if (gameid == 0) {
            loadGames();
        } else {
            loadGame();
        }
    }

    private void loadGames() {
        mViewModel.getTransferGameList(new OnBaseCallback<TransferGameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TransferGameListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                List<Object> rows = new ArrayList<>();
                rows.add(new TransferCountVo(0));
                if (vo.getData() != null) {
                    rows.addAll(vo.getData());
                }
                showData(rows);
                loadTransferCount();
            }
        });
    }

    /**
     * The count row shows how many transfers the logged-in user has applied for.
     */
    private void loadTransferCount() {
        if (!UserInfoModel.getInstance().isLogined()) {
            return;
        }
        mViewModel.getTransferRecordList(1, 100, new OnBaseCallback<TransferRecordListVo>() {
            @Override
            public void onSuccess(TransferRecordListVo vo) {
                if (!vo.isStateOK() || vo.getData() == null || mAdapter.getData().isEmpty()) {
                    return;
                }
                int count = 0;
                for (TransferRecordListVo.DataBean record : vo.getData()) {
                    if (record.getType() == 2) {
                        count++;
                    }
                }
                mAdapter.getData().set(0, new TransferCountVo(count));
                notifyData();
            }
        });
    }

    private void loadGame() {
        mViewModel.getTransferGameInfo(gameid, new OnBaseCallback<TransferGameItemVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TransferGameItemVo vo) {
                if (!vo.isStateOK() || vo.getData() == null) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                List<Object> rows = new ArrayList<>();
                rows.add(vo.getData().getGameinfo());
                if (vo.getData().getReward_list() == null || vo.getData().getReward_list().isEmpty()) {
                    rows.add(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    rows.addAll(vo.getData().getReward_list());
                }
                showData(rows);
            }
        });
    }

    /**
     * Applies for a reward tier the user has reached; the points it costs are taken and the tiers
     * are shown again.
     */
    public void applyReward(TransferGameItemVo.TransferRewardVo reward) {
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        mViewModel.applyTransferReward(reward.getId(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "申请成功" : vo.getMsg());
                onRefresh();
            }
        });
    }
}

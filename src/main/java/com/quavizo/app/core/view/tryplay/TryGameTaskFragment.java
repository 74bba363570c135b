package com.quavizo.app.core.view.tryplay;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.tryplay.holder.TryGameInfoHolder;
import com.quavizo.app.core.view.tryplay.holder.TryGameTaskItemHolder;
import com.quavizo.app.core.vm.tryplay.TryGameViewModel;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's try-play task (argument {@code tid}): the game with its 参加 button, then the tasks
 * with their rewards, each claimed with 领取奖励 once the user has joined.
 */
public class TryGameTaskFragment extends BaseListFragment<TryGameViewModel> {

    private int tid;

    public static TryGameTaskFragment newInstance(int tid) {
        TryGameTaskFragment fragment = new TryGameTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "试玩任务";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TryGameItemVo.DataBean.class, new TryGameInfoHolder(_mActivity))
                .bind(TryGameItemVo.TaskBean.class, new TryGameTaskItemHolder(_mActivity))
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
        tid = getArguments().getInt("tid");
        super.initView(savedInstanceState);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTrialInfo(tid, new OnBaseCallback<TryGameItemVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TryGameItemVo vo) {
                if (!vo.isStateOK() || vo.getData() == null) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                List<Object> rows = new ArrayList<>();
                rows.add(vo.getData());
                if (vo.getData().getTask_list() != null) {
                    rows.addAll(vo.getData().getTask_list());
                }
                showData(rows);
            }
        });
    }

    /**
     * Joins the trial (a login is needed) and shows it again.
     */
    public void joinTrial() {
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        mViewModel.joinTrial(tid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "参加成功" : vo.getMsg());
                onRefresh();
            }
        });
    }

    /**
     * Claims a task's reward (a login is needed) and shows the trial again.
     */
    public void getTrialReward(TryGameItemVo.TaskBean task) {
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        mViewModel.getTrialReward(tid, task.getId(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "领取成功" : vo.getMsg());
                onRefresh();
            }
        });
    }
}

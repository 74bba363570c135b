package com.quavizo.app.core.view.community.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.task.dialog.TaskDialogHelper;
import com.quavizo.app.core.view.community.task.holder.TaskListItemHolder;
import com.quavizo.app.core.vm.community.task.TaskViewModel;
import com.quavizo.app.newproject.R;

/**
 * One task list (argument {@code task_type}: 1 newbie tasks, 2 daily tasks). A task in progress
 * opens its 10-second task dialog, which finishes it when confirmed; a finished task's button
 * takes its reward.
 */
public class NewbieTaskListFragment extends BaseListFragment<TaskViewModel> {

    private int taskType;

    public static NewbieTaskListFragment newInstance(int taskType) {
        NewbieTaskListFragment fragment = new NewbieTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("task_type", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TaskItemVo.DataBean.class, new TaskListItemHolder(_mActivity))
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
        taskType = getArguments() == null ? 1 : getArguments().getInt("task_type", 1);
        super.initView(savedInstanceState);
        setTitleText(taskType == 1 ? "新手任务" : "每日任务");
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTaskList(taskType, new OnBaseCallback<TaskItemVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(TaskItemVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                clearData();
                if (vo.getData() != null) {
                    addAllData(vo.getData());
                }
            }
        });
    }

    /**
     * The status button of a task was tapped.
     */
    public void onTaskItemClick(TaskItemVo.DataBean bean) {
        if ("no_finish".equals(bean.getStatus())) {
            new TaskDialogHelper(_mActivity, task -> mViewModel.finishTask(task.getTid(), reloadAfter())).showTaskDialog(bean.getTid(), bean);
        } else if ("finish".equals(bean.getStatus())) {
            mViewModel.getTaskReward(bean.getTid(), reloadAfter());
        }
    }

    private OnBaseCallback<BaseVo> reloadAfter() {
        return new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                }
                onRefresh();
            }
        };
    }
}

package com.quavizo.app.core.view.community.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.task.TaskInfoVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.data.model.tryplay.TryGameListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.community.task.adapter.TaskMenuAdapter;
import com.quavizo.app.core.view.community.task.adapter.TaskSignAdapter;
import com.quavizo.app.core.view.community.task.holder.TaskTryGameItemHolder;
import com.quavizo.app.core.vm.community.task.TaskViewModel;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The task centre; opened from the coupon pages and the VIP menu. Its menu opens the newbie and
 * daily task lists; below are the user's sign-in week and the games with a try-play task.
 */
public class TaskCenterFragment extends BaseFragment<TaskViewModel> {

    private TaskSignAdapter signAdapter;
    private BaseRecyclerAdapter tryGameAdapter;

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

    @Override
    protected String getTitle() {
        return "任务中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RecyclerView menuList = findViewById(R.id.rv_task_menu);
        menuList.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        List<TaskInfoVo> menu = Arrays.asList(
                new TaskInfoVo("新手任务", "完成领积分", R.mipmap.ic_task_menu_newbie, 1),
                new TaskInfoVo("每日任务", "每天可做", R.mipmap.ic_task_menu_daily, 2));
        menuList.setAdapter(new TaskMenuAdapter(_mActivity, new ArrayList<>(menu)));
        // a menu entry opens its task list
        menuList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> startFragment(NewbieTaskListFragment.newInstance(
                        menu.get(menuList.getChildAdapterPosition(v)).getTaskType())));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        RecyclerView signList = findViewById(R.id.rv_task_sign);
        signList.setLayoutManager(new GridLayoutManager(_mActivity, 7));
        signAdapter = new TaskSignAdapter(_mActivity, new ArrayList<>());
        signList.setAdapter(signAdapter);

        RecyclerView tryGameList = findViewById(R.id.recycler_view);
        tryGameList.setLayoutManager(new LinearLayoutManager(_mActivity));
        tryGameAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(TryGameItemVo.DataBean.class, new TaskTryGameItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        tryGameList.setAdapter(tryGameAdapter);
        loadData();
    }

    private void loadData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getSignInfo(new OnBaseCallback<TaskSignInfoV2Vo>() {
            @Override
            public void onSuccess(TaskSignInfoV2Vo vo) {
                if (vo.isStateOK() && vo.getData() != null && vo.getData().getSign_list() != null) {
                    signAdapter.setData(vo.getData().getSign_list());
                }
            }
        });
        mViewModel.getTryGameList(new OnBaseCallback<TryGameListVo>() {
            @Override
            public void onSuccess(TryGameListVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    tryGameAdapter.setDatas(vo.getData());
                    tryGameAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A try-play row was tapped: its game's detail page, where the game is tried.
     */
    public void onTryGameItemClick(TryGameItemVo.DataBean bean, int position) {
        goGameDetail(bean.getGameid(), 1);
    }
}

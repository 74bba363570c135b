package com.quavizo.app.core.view.community.task;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The task centre; opened from the coupon pages and the VIP menu.
 */
public class TaskCenterFragment extends BaseFragment {

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

    @Override
    protected String getTitle() {
        return "任务中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

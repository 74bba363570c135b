package com.quavizo.app.core.view.tryplay;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * A game's try-play task (argument {@code tid}).
 */
public class TryGameTaskFragment extends BaseFragment {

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
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

package com.quavizo.app.core.view.tryplay;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * All games with a try-play task.
 */
public class TryGamePlayListFragment extends BaseFragment {

    public static TryGamePlayListFragment newInstance() {
        return new TryGamePlayListFragment();
    }

    @Override
    protected String getTitle() {
        return "试玩赚";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

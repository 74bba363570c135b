package com.quavizo.app.core.view.game;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The comment rewards page.
 */
public class GameCommentRewardFragment extends BaseFragment {

    @Override
    protected String getTitle() {
        return "评论奖励";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}

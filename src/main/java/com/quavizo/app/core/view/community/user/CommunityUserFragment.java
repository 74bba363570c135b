package com.quavizo.app.core.view.community.user;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * A user's page in the community (argument {@code uid}): the entry to their game footprint.
 */
public class CommunityUserFragment extends BaseFragment {

    private int uid;

    public static CommunityUserFragment newInstance(int uid) {
        CommunityUserFragment fragment = new CommunityUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "用户主页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
        findViewById(R.id.tv_game_footprint).setOnClickListener(v -> start(GameFootPrintFragment.newInstanceWithUid(uid)));
    }
}

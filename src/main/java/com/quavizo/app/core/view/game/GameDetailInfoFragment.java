package com.quavizo.app.core.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * The detail page of a game (arguments {@code gameid} and {@code game_type}).
 */
public class GameDetailInfoFragment extends BaseFragment {

    public static GameDetailInfoFragment newInstance(int gameid, int gameType) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        bundle.putInt("game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "游戏详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_info;
    }
}

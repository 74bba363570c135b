package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.view.View;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.newproject.R;

/**
 * A main-level page that is one list of game sections. The list sits under a cover until the
 * first answer has filled it.
 */
public abstract class AbsMainGameListFragment<T extends AbsViewModel> extends BaseListFragment<T> {

    private View coverView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_game_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        coverView = findViewById(R.id.view_list_cover);
    }

    public void setStatusBarColor(int color) {
        _mActivity.getWindow().setStatusBarColor(color);
    }

    public void hideRefresh() {
        recyclerView.refreshComplete();
    }

    public void hideContent() {
        coverView.setVisibility(View.GONE);
    }

    /** Opens the classification screen of all game types at genre tab {@code tab}. */
    public void showGameClassification(int tab) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity, GameClassificationFragment.newInstance("0", tab));
    }

    /** Opens the list of the games of one genre. */
    public void openGameList(int gameType, int genreId) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity,
                GameListFragment.newInstance("genre", null, String.valueOf(genreId)));
    }
}

package com.quavizo.app.core.view.classification;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameNavigationVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.core.vm.game.SearchViewModel;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * The genres of a game type as tabs, with the games of the selected genre below. Opens at a tab
 * index or at a genre.
 */
public class GameClassificationFragment extends BaseFragment<SearchViewModel> {

    private String gameType;
    private int tab;
    private String genreId;
    private LinearLayout genreLayout;

    public static GameClassificationFragment newInstance(String gameType, int tab) {
        GameClassificationFragment fragment = new GameClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("game_type", gameType);
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GameClassificationFragment newInstanceWithGenre(String gameType, String genreId) {
        GameClassificationFragment fragment = newInstance(gameType, 0);
        fragment.getArguments().putString("genre_id", genreId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_classification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            gameType = getArguments().getString("game_type");
            tab = getArguments().getInt("tab");
            genreId = getArguments().getString("genre_id");
        }
        setTitleText("游戏分类");
        genreLayout = findViewById(R.id.ll_genre_tabs);
        if (mViewModel != null) {
            mViewModel.getGameGenres(gameType, new OnBaseCallback<GameNavigationListVo>() {
                @Override
                public void onSuccess(GameNavigationListVo vo) {
                    if (vo != null && vo.isStateOK() && vo.getData() != null) {
                        showGenres(vo.getData());
                    }
                }
            });
        }
    }

    private void showGenres(List<GameNavigationVo> genres) {
        genreLayout.removeAllViews();
        GameNavigationVo selected = null;
        TextView selectedView = null;
        for (int i = 0; i < genres.size(); i++) {
            GameNavigationVo genre = genres.get(i);
            TextView view = new TextView(_mActivity);
            view.setText(genre.getGenre_name());
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 0, 24, 0);
            view.setOnClickListener(v -> selectGenre(genre, (TextView) v));
            genreLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            if (genreId != null ? genreId.equals(String.valueOf(genre.getGenre_id())) : i == tab) {
                selected = genre;
                selectedView = view;
            }
        }
        if (selected != null) {
            selectGenre(selected, selectedView);
        }
    }

    private void selectGenre(GameNavigationVo genre, TextView view) {
        for (int i = 0; i < genreLayout.getChildCount(); i++) {
            ((TextView) genreLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(_mActivity, R.color.color_999999));
        }
        view.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_3478f6));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_genre_games, GameListFragment.newInstance("genre", genre.getGenre_name(), String.valueOf(genre.getGenre_id())))
                .commitNow();
    }
}

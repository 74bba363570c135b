/*
 * Binds the search header row: it shows the search hint text and wires three click targets, the
 * search box, the province-card entry and the game-classification entry. Navigation in each
 * handler happens only when the holder has a fragment. The search click also reports a statistics
 * event chosen by the data's game_type.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.core.view.main.AbsMainGameListFragment;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;

public class GameSearchItemHolder extends AbsItemHolder<GameSearchVo, GameSearchItemHolder.ViewHolder> {

    @Override
    protected void bindData(ViewHolder holder, GameSearchVo data) {
        bindViewHolder(holder, data);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameSearchItemHolder(Context context) {
        super(context);
    }

    /**
     * Null or empty search text falls back to 搜索游戏. Listeners are reassigned on each bind, so the
     * search lambda always captures the current row's data.
     */
    protected void bindViewHolder(ViewHolder holder, GameSearchVo data) {
        if (!TextUtils.isEmpty(data.getGameSearch())) {
            holder.searchText.setText(data.getGameSearch());
        } else {
            holder.searchText.setText("搜索游戏");
        }
        holder.searchLayout.setOnClickListener(v -> onSearchClick(data, v));
        holder.vipText.setOnClickListener(v -> onProvinceCardClick(v));
        holder.classificationText.setOnClickListener(v -> onClassificationClick(v));
    }


    /**
     * The statistics report runs even when there is no fragment to navigate from. Each game_type
     * from 1 to 4 sends its own fixed argument triple, and any other type reports nothing.
     */
    private void onSearchClick(GameSearchVo data, View view) {
        if (fragment != null) {
            FragmentHolderActivity.startFragmentInActivity(fragment.getActivity(), new GameSearchFragment());
        }
        switch (data.getGame_type()) {
            case 1:
                JiuYaoStatisticsApi.getInstance().reportEvent(1, 1, 0);
                break;
            case 2:
                JiuYaoStatisticsApi.getInstance().reportEvent(2, 19, 0);
                break;
            case 3:
                JiuYaoStatisticsApi.getInstance().reportEvent(3, 38, 0);
                break;
            case 4:
                JiuYaoStatisticsApi.getInstance().reportEvent(4, 56, 0);
                break;
            default:
                break;
        }
    }

    private void onProvinceCardClick(View view) {
        if (fragment != null) {
            FragmentHolderActivity.startFragmentInActivity(fragment.getActivity(), new NewProvinceCardFragment());
        }
    }

    /**
     * Only an AbsMainGameListFragment can open the classification panel, and it is always asked
     * for index 0. With any other fragment type, or none, the click does nothing.
     */
    private void onClassificationClick(View view) {
        if ((fragment != null) && fragment instanceof AbsMainGameListFragment) {
            ((AbsMainGameListFragment) fragment).showGameClassification(0);
        }
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_search;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout searchLayout;
        private TextView searchText;

        private TextView vipText;
        private TextView classificationText;

        public ViewHolder(View itemView) {
            super(itemView);
            searchLayout = findView(R.id.fl_game_search_view);
            searchText = findView(R.id.tv_game_search);

            vipText = findView(R.id.tv_module_vip);
            classificationText = findView(R.id.tv_module_game_classification);
        }
    }
}

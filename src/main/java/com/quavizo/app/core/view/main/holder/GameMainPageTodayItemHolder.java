/*
 * Binds a "today" section: a title, a vertical list of games and an optional more button. The list
 * uses a BaseRecyclerAdapter that hands each GameInfoVo to GameNormalItemHolder and receives the
 * hosting fragment under tag_fragment. The more button prefers a route listener on the model over
 * opening a game list in the fragment.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.view.main.AbsMainGameListFragment;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.TitleTextView;

public class GameMainPageTodayItemHolder extends AbsItemHolder<GameMainPageTodayVo, GameMainPageTodayItemHolder.ViewHolder> {

    protected void bindData(RecyclerView.ViewHolder holder, GameMainPageTodayVo data) {
        bindData((GameMainPageTodayItemHolder.ViewHolder) holder, data);
    }

    @Override
    public AbsHolder newHolder(View contentView) {
        return createViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_today_new;
    }

    public GameMainPageTodayItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }


    /**
     * This field is replaced on every bind, so it holds only the adapter of the most recently
     * bound section.
     */
    BaseRecyclerAdapter adapter;
    protected void bindData(ViewHolder holder, GameMainPageTodayVo data) {

        holder.titleTextView.setText(data.getMainTitle());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each bind and receives the fragment tag, so list items can
        // reach the same fragment as this holder.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameNormalItemHolder(context, true))
                .build()
                .setTag(R.id.tag_fragment, fragment);
        holder.recyclerView.setAdapter(adapter);
        adapter.clear();
        adapter.addAllData(data.getGameInfoVoList());

        // When more is hidden, no click listener is set, and the previous listener stays on the
        // gone view.
        if (data.isShowMore()) {
            holder.moreTextView.setVisibility(View.VISIBLE);
            holder.moreTextView.setOnClickListener(v -> {
                onMoreClick(data,v);
            });
        } else {
            holder.moreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 更多点击事件
     */
    private void onMoreClick(GameMainPageTodayVo data, View v) {
        // A custom route listener on the model takes precedence. Otherwise the game list opens
        // only if the fragment is an AbsMainGameListFragment; in any other case the tap does
        // nothing.
        if (data.mCustomRouteListener != null) {
            data.mCustomRouteListener.onRoute();
        } else if (fragment!=null && fragment instanceof AbsMainGameListFragment) {
            ((AbsMainGameListFragment) fragment).openGameList(data.getGame_type(), data.getGenre_id());
        }

    }

    public class ViewHolder extends AbsHolder {

        private RecyclerView recyclerView;
        private TextView moreTextView;
        private TitleTextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleTextView = findView(R.id.title_text_view);
            recyclerView = findView(R.id.recycler_view);
            moreTextView = findView(R.id.tv_more);
        }
    }
}

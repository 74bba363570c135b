package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.newproject.R;

/**
 * A selected new game: its name, genre and summary; a tap opens its detail.
 */
public class SelectionGameItemHolder extends AbsItemHolder<GameInfoVo, SelectionGameItemHolder.ViewHolder> {

    public SelectionGameItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, GameInfoVo data) {
        holder.nameText.setText(data.getGamename());
        holder.infoText.setText(data.getGenre_str() + " · " + data.getGame_summary());
        holder.itemView.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        });
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_list_plain;
    }

    public class ViewHolder extends AbsHolder {
        private final TextView nameText;
        private final TextView infoText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findView(R.id.tv_game_name);
            infoText = findView(R.id.tv_info_middle);
        }
    }
}

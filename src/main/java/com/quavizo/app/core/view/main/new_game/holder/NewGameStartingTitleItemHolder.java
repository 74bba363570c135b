/*
 * Binds a section header row in the new-game list: bindData casts the item to NewGameTitleVo and
 * writes its title into the single TextView that the view holder looks up once per inflated row.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.new_game.NewGameTitleVo;
import com.quavizo.app.newproject.R;

public class NewGameStartingTitleItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The cast assumes this holder is registered only for NewGameTitleVo items; any other type
        // throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindTitle(viewHolder, (NewGameTitleVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_game_starting_title;
    }

    public NewGameStartingTitleItemHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindTitle(ViewHolder holder, NewGameTitleVo data) {
        holder.titleView.setText(data.getTitle());
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing holder.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The id comes from com.quavizo.app.core.R, not the app's own R.
            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
        }
    }

}

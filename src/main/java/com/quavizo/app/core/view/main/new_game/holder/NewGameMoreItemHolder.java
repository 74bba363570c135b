/*
 * Binds the "more games" row. Tapping it starts MainActivity with the extra tab_id set to 1. The
 * tap does nothing while the inherited fragment reference is null.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;

public class NewGameMoreItemHolder extends AbsItemHolder<NewGameMoreVo, NewGameMoreItemHolder.ViewHolder> {

    public NewGameMoreItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, NewGameMoreVo data) {
        // The bound data is not read. Each bind only re-attaches the same click handler to the
        // recycled row.
        holder.moreGameLayout.setOnClickListener(this::openMainTab);
    }

    private void openMainTab(View view) {
        // The fragment is only checked for null here. The activity is started from the holder's
        // context.
        if (fragment != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tab_id", 1);
            context.startActivity(intent);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_more_game;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout moreGameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires ll_more_game to be a LinearLayout in item_more_game.
            moreGameLayout = (LinearLayout) findView(R.id.ll_more_game);
        }
    }
}

package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.quavizo.app.newproject.R;

/**
 * The header row above the user's game lists.
 */
public class FavouriteGameHeaderItemHolder extends AbsItemHolder<FavouriteGameHeadVo, FavouriteGameHeaderItemHolder.ViewHolder> {

    public FavouriteGameHeaderItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favourite_game_header;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, FavouriteGameHeadVo item) {
        holder.titleText.setVisibility(View.GONE);
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_title);
        }
    }
}

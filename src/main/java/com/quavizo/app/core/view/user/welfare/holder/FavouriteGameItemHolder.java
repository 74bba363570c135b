package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.user.welfare.MyFavouriteGameListFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * A favourite game: icon and name; a click opens the game, a long press removes it from the
 * favourites.
 */
public class FavouriteGameItemHolder extends AbsItemHolder<GameInfoVo, FavouriteGameItemHolder.ViewHolder> {

    private BaseFragment subFragment;

    public FavouriteGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favourite_game;
    }

    @Override
    protected void readFragmentTag(View view) {
        super.readFragmentTag(view);
        subFragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, GameInfoVo item) {
        GlideUtils.loadGameIcon(context, item.getGameicon(), holder.iconImage);
        holder.nameText.setText(item.getGamename());
        holder.itemView.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.goGameDetail(item.getGameid(), item.getGame_type());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (subFragment instanceof MyFavouriteGameListFragment) {
                ((MyFavouriteGameListFragment) subFragment).cancelFavourite(item);
                return true;
            }
            return false;
        });
    }

    public static class ViewHolder extends AbsHolder {
        private final ImageView iconImage;
        private final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = findView(R.id.iv_game_icon);
            nameText = findView(R.id.tv_game_name);
        }
    }
}

/*
 * Row holder for the game footprint list: it keeps GameNormalItemHolder's binding but inflates
 * item_favourite_game and builds its own ViewHolder subclass.
 */
package com.quavizo.app.core.view.community.user.holder;

import android.content.Context;
import android.view.View;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;

public class GameFootPrintItemHolder extends GameNormalItemHolder {

    @Override
    public GameNormalItemHolder.ViewHolder newHolder(View v) {
        // Both newHolder and createViewHolder go through createViewHolder3, so either path returns
        // this class's ViewHolder.
        return createViewHolder3(v);
    }

    public GameFootPrintItemHolder(Context context) {
        super(context);
    }

    public GameNormalItemHolder.ViewHolder createViewHolder(View v) {
        return createViewHolder3(v);
    }

    @Override
    public int getLayoutId() {
        return com.quavizo.app.newproject.R.layout.item_favourite_game;
    }

    public GameFootPrintItemHolder.ViewHolder createViewHolder3(View v) {
        return new GameFootPrintItemHolder.ViewHolder(v);
    }

    /**
     * Adds no views of its own to the parent ViewHolder.
     */
    public class ViewHolder extends GameNormalItemHolder.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void bindData(GameNormalItemHolder.ViewHolder holder, GameInfoVo gameInfoVo) {
        // Binding is passed to the parent unchanged.
        super.bindData(holder, gameInfoVo);
    }


}

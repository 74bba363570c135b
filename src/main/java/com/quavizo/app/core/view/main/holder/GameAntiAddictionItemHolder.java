/*
 * Shows a fixed game anti-addiction notice as a list row, taken entirely from the
 * item_game_anit_addiction layout. bindData casts the holder and data and calls bindItem.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.AntiAddictionVo;
import com.quavizo.app.newproject.R;

/**
 * 游戏防沉迷 Item
 *
 * @数据体 com.quavizo.app.core.data.model.mainpage.AntiAddictionVo
 */
public class GameAntiAddictionItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The holder must be this class's ViewHolder and the data an AntiAddictionVo, or the casts
        // throw ClassCastException.
        bindItem((ViewHolder) holder, (AntiAddictionVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameAntiAddictionItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * No field of the AntiAddictionVo is read, so every row shows the same content.
     */
    protected void bindItem(final ViewHolder holder, final AntiAddictionVo item) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_anit_addiction;
    }

    public class ViewHolder extends AbsHolder {

        /**
         * The holder looks up no child views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

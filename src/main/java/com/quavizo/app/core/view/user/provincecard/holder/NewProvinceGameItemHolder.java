/*
 * Binds one game entry (icon, name and a secondary name) into a list row inflated from the new
 * province game layout. The base item holder builds each row's ViewHolder through newHolder, and
 * that ViewHolder caches the three views once. bindData then fills the row for each item. bindData
 * casts both of its arguments, so the row must come from newHolder and the data must be a
 * GameInfoVo, or a ClassCastException is thrown.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class NewProvinceGameItemHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGameInfo((ViewHolder) holder, (GameInfoVo) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public NewProvinceGameItemHolder(Context context) {
        super(context);
    }

    /**
     * The icon goes through GlideUtils with the context inherited from the base class. Every view
     * is written on each bind, so a recycled row never shows the previous game's text.
     */
    protected void bindGameInfo(ViewHolder holder, GameInfoVo data){
        GlideUtils.loadGameIcon(context,data.getGameicon(),holder.icon);
        holder.gameName.setText(data.getGamename());
        holder.gameSuffix.setText(data.getOtherGameName());
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_game_new;
    }

    public class ViewHolder extends AbsHolder{

        private ImageView icon;
        private TextView gameName;
        private TextView gameSuffix;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = findView(R.id.iv_icon);
            gameName = findView(R.id.tv_game_name);
            gameSuffix = findView(R.id.tv_game_suffix);
        }
    }
}

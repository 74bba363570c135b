/*
 * Binds a game's icon and name into a row of the province game layout. It is the two-field
 * counterpart of the new game item holder, which also shows a secondary name. The row's ViewHolder
 * looks up both views once when it is created, and bindData casts the data to GameInfoVo on each
 * bind.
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

public class ProvinceGameItemHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGameItem((ViewHolder) holder, (GameInfoVo) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ProvinceGameItemHolder(Context context) {
        super(context);
    }

    /**
     * Both views are written on every bind, so recycled rows stay correct. The icon request uses
     * the context held by the base class.
     */
    protected void bindGameItem(ViewHolder holder, GameInfoVo data){
        GlideUtils.loadGameIcon(context,data.getGameicon(),holder.icon);
        holder.name.setText(data.getGamename());
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_game;
    }

    public class ViewHolder extends AbsHolder{

        private ImageView icon;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = findView(R.id.iv_icon);
            name = findView(R.id.tv_name);
        }
    }
}

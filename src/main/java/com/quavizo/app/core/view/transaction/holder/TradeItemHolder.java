package com.quavizo.app.core.view.transaction.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * One trade good: its game, title and price, and "已出售" once it is sold.
 */
public class TradeItemHolder extends AbsItemHolder<TradeGoodInfoVo, TradeItemHolder.ViewHolder> {

    public TradeItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_good;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, TradeGoodInfoVo item) {
        GlideUtils.loadImage(context, item.getGame_icon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.goodsTitle.setText(item.getGoods_title());
        holder.gameName.setText(item.getGamename());
        holder.goodsPrice.setText("￥" + item.getGoods_price());
        holder.selled.setVisibility(item.getIsSelled() == 2 ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends AbsHolder {
        private final ImageView gameIcon;
        private final TextView goodsTitle;
        private final TextView gameName;
        private final TextView goodsPrice;
        private final TextView selled;

        public ViewHolder(View itemView) {
            super(itemView);
            gameIcon = findView(R.id.iv_game_icon);
            goodsTitle = findView(R.id.tv_goods_title);
            gameName = findView(R.id.tv_game_name);
            goodsPrice = findView(R.id.tv_goods_price);
            selled = findView(R.id.tv_goods_selled);
        }
    }
}

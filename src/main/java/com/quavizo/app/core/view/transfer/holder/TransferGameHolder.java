/*
 * Binds one GameInfoVo into a transfer game row: icon, name, genre, an optional discount badge and
 * a "detail" action. bindData casts the raw row object and passes it to bindGame. bindGame decides
 * the badge from showDiscount() and wires the detail text to open the game's detail page through
 * the holder's fragment. The views come from item_transfer_game and are looked up once in
 * ViewHolder.
 */
package com.quavizo.app.core.view.transfer.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.newproject.R;

public class TransferGameHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGame((ViewHolder) holder, (GameInfoVo) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public TransferGameHolder(Context context) {
        super(context);
    }

    @Override
    protected void readFragmentTag(View itemView) {
        super.readFragmentTag(itemView);
    }

    /**
     * Glide loads the icon as a bitmap, center-cropped into the icon view, before the text fields
     * and the badge are set.
     */
    protected void bindGame(final ViewHolder holder, final GameInfoVo data) {
        ((RequestBuilder) Glide.with(context).asBitmap().load(data.getGameicon()).centerCrop()).into(holder.gameIcon);
        holder.gameName.setText(data.getGamename());
        // 0: no discount, 1: normal discount, 2: flash discount
        int showDiscount = data.showDiscount();
        // Each branch sets visibility explicitly because rows are recycled and a badge left
        // visible by an earlier row must be hidden again. For example, showDiscount 2 makes the
        // badge visible with getFlash_discount(); a value outside 0–2, such as 3, falls into the
        // final else and is hidden just like 0.
        if (showDiscount == 0) {
            holder.discountLayout.setVisibility(View.GONE);
        } else if (showDiscount == 1 || showDiscount == 2) {
            holder.discountLayout.setVisibility(View.VISIBLE);
            // Only the text source differs between the two visible cases; the badge layout is
            // shared.
            if (showDiscount == 1) {
                holder.discountText.setText(String.valueOf(data.getDiscount()));
            } else if (showDiscount == 2) {
                holder.discountText.setText(String.valueOf(data.getFlash_discount()));
            }
        } else {
            holder.discountLayout.setVisibility(View.GONE);
        }
        holder.gameTypeText.setText(data.getGenre_str());
        // The lambda captures this bind's data, so a recycled row opens the game it currently
        // shows and not the one it showed earlier.
        holder.detailText.setOnClickListener(view -> onDetailClick(data, view));
    }

    private void onDetailClick(GameInfoVo data, View view) {
        // The game id and game type go to the fragment together; without a fragment the click is
        // ignored.
        if (fragment != null) {
            fragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_game;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView gameIcon;
        private TextView gameName;

        private FrameLayout discountLayout;
        private TextView discountText;

        private TextView gameTypeText;

        private TextView detailText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            discountLayout = itemView.findViewById(R.id.fl_discount);
            discountText = itemView.findViewById(R.id.tv_game_discount);

            gameTypeText = itemView.findViewById(R.id.tv_game_type);

            detailText = itemView.findViewById(R.id.tv_transfer_detail);
        }
    }
}

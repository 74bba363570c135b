/*
 * Binds one game of the main transfer list into a card with an icon, name, genre and a colored
 * type tag. Horizontal margins alternate with the adapter position, so neighbouring items in two
 * columns get a gap on opposite sides. The card background and tag background are
 * GradientDrawables sized from screen density. The tag's text, suffix and color are picked from
 * getGame_type().
 */
package com.quavizo.app.core.view.transfer.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.R;
import com.quavizo.app.core.data.model.transfer.TransferGameListVo;
import com.quavizo.app.core.tool.ScreenUtil;

public class TransferMainHolder extends AbsItemHolder {

    /**
     * Read once per holder instance, after the superclass constructor has run; it scales the dp
     * margins, corner radii and strokes to pixels.
     */
    private float density = ScreenUtil.getDensity(context);

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGameItem((ViewHolder) holder, (TransferGameListVo.DataBean) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public TransferMainHolder(Context context) {
        super(context);
    }

    protected void bindGameItem(final ViewHolder holder, final TransferGameListVo.DataBean dataBean) {
        // New layout params are built on each bind, so margins from a previous position never
        // carry over to a recycled view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int position = getPosition(holder);
        // Even positions get only a left margin and odd ones only a right margin. At density 2.75,
        // 5dp is 13.75, which becomes 13 px. So position 0 gets a 13 px left margin and position 1
        // a 13 px right margin.
        if (position % 2 == 0) {
            layoutParams.setMargins((int) (5 * density), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, (int) (5 * density), 0);
        }
        holder.rootLayout.setLayoutParams(layoutParams);
        // The white card with a 5dp radius and 1dp border is rebuilt on each bind and set as the
        // root view's background.
        GradientDrawable irregularDrawable = new GradientDrawable();
        irregularDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        irregularDrawable.setCornerRadius(5 * density);
        irregularDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, com.quavizo.app.newproject.R.color.color_ebebeb));
        holder.rootLayout.setBackground(irregularDrawable);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(dataBean.getGameicon())
                .placeholder(com.quavizo.app.newproject.R.mipmap.ic_placeholder))
                .centerCrop())
                .into(holder.gameIcon);
        holder.gameName.setText(dataBean.getGamename());
        holder.gameTypeText.setText(dataBean.getGenre_name());

        GradientDrawable tagDrawable = new GradientDrawable();
        // The suffix is made visible again because type 3 hides it and a recycled row may still
        // carry that state.
        holder.tagText1.setVisibility(View.VISIBLE);
        // Type 1 shows "BT" with the "版" suffix, type 2 shows the discount with "折", and type 3
        // shows "H5" with no suffix. Any other type leaves both texts as they were and gives the
        // drawable only a corner radius, with no fill.
        if (1 == dataBean.getGame_type()) {
            holder.tagText.setText("BT");
            holder.tagText1.setText("版");
            tagDrawable.setColor(ContextCompat.getColor(context, com.quavizo.app.newproject.R.color.color_a882fe));
        } else if (2 == dataBean.getGame_type()) {
            holder.tagText.setText(dataBean.getDiscount());
            holder.tagText1.setText("折");
            tagDrawable.setColor(ContextCompat.getColor(context, com.quavizo.app.newproject.R.color.color_ff8f19));
        } else if (3 == dataBean.getGame_type()) {
            holder.tagText.setText("H5");
            holder.tagText1.setVisibility(View.GONE);
            tagDrawable.setColor(ContextCompat.getColor(context, com.quavizo.app.newproject.R.color.color_8fcc52));
        }
        // The 8dp radius is applied whichever branch ran, and then the drawable becomes the tag
        // layout's background.
        tagDrawable.setCornerRadius(8 * density);
        holder.tagLayout.setBackground(tagDrawable);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return com.quavizo.app.newproject.R.layout.item_transfer_main_list;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private ImageView gameIcon;
        private TextView gameName;

        private TextView gameTypeText;

        private LinearLayout tagLayout;
        private TextView tagText;
        private TextView tagText1;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(com.quavizo.app.newproject.R.id.rootView);
            gameIcon = itemView.findViewById(com.quavizo.app.newproject.R.id.gameIconIV);
            gameName = itemView.findViewById(com.quavizo.app.newproject.R.id.tv_game_name);
            gameTypeText = itemView.findViewById(com.quavizo.app.newproject.R.id.tv_game_type);
            tagLayout = itemView.findViewById(com.quavizo.app.newproject.R.id.ll_tag);
            tagText = itemView.findViewById(com.quavizo.app.newproject.R.id.tv_tag);
            tagText1 = itemView.findViewById(com.quavizo.app.newproject.R.id.tv_tag_1);
        }
    }
}

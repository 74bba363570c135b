/*
 * Shows one game collection as a row with an icon, a title, a description, up to three label tags
 * and a "look" control. bindItem fills the row from a GameAlbumVo and sets a click that jumps
 * using the item's page type and parameter. A global style URL decides whether the control is text
 * or an image.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.quavizo.app.core.data.model.splash.AppStyleConfigs;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * @数据体 com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumVo
 */
public class GameAlbumItemHolder extends BaseItemHolder {

    /**
     * The field initializer runs after super(context) returns, as Java runs field initializers
     * after the superclass constructor, so context is already set here.
     */
    private float density = ScreenUtil.getDensity(context);

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The holder must be this class's ViewHolder and the data a GameAlbumVo, or the casts
        // throw ClassCastException.
        bindItem((ViewHolder) holder, (GameAlbumVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameAlbumItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(final ViewHolder holder, final GameAlbumVo item) {
        // The listener is replaced on each bind, so a recycled row always opens its current item.
        holder.rootView.setOnClickListener(v -> {
            this.onItemClick(item, v);
        });

        GlideUtils.loadGameIcon(context, item.getPic(), holder.gameIcon);
        holder.gameName.setText(item.getTitle());
        holder.intro.setText(item.getDescription());

        // One drawable instance is set as the background of all three tags. Its corners are 2 *
        // density, which is 6 pixels at density 3.
        GradientDrawable bgTag = new GradientDrawable();
        bgTag.setColor(Color.parseColor("#FFF4E8"));
        bgTag.setCornerRadius(2 * density);

        holder.tagOne.setBackground(bgTag);
        holder.tagTwo.setBackground(bgTag);
        holder.tagThree.setBackground(bgTag);

        // Shows at most the first three labels, and any extra labels are ignored. If getLabels()
        // fails, the exception is printed and all three tags are hidden.
        try {
            // For example, labels ["A", "B"] show A and B in the first two tags and hide the
            // third. An empty list hides all three.
            String[] labels = item.getLabels().toArray(new String[0]);
            if (labels.length >= 1) {
                holder.tagOne.setVisibility(View.VISIBLE);
                holder.tagOne.setText(labels[0]);
            } else {
                holder.tagOne.setVisibility(View.GONE);
            }

            if (labels.length >= 2) {
                holder.tagTwo.setVisibility(View.VISIBLE);
                holder.tagTwo.setText(labels[1]);
            } else {
                holder.tagTwo.setVisibility(View.GONE);
            }

            if (labels.length >= 3) {
                holder.tagThree.setVisibility(View.VISIBLE);
                holder.tagThree.setText(labels[2]);
            } else {
                holder.tagThree.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tagOne.setVisibility(View.GONE);
            holder.tagTwo.setVisibility(View.GONE);
            holder.tagThree.setVisibility(View.GONE);
        }

        // A non-empty button URL swaps the text for an image loaded from that URL. Otherwise the
        // text shows and the image is hidden. Both views are set every time, so recycled rows stay
        // consistent.
        if (!TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_LIST_URL)) {
            holder.lookOutText.setVisibility(View.GONE);
            holder.collectionButton.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, AppStyleConfigs.BUTTON_GAME_LIST_URL,
                    holder.collectionButton, R.mipmap.ic_placeholder);
        } else {
            holder.lookOutText.setVisibility(View.VISIBLE);
            holder.collectionButton.setVisibility(View.GONE);
        }
    }

    private void onItemClick(GameAlbumVo item, View view) {
        // Navigation depends only on the item's page_type and param.
        jump(item.getPage_type(), item.getParam());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView gameIcon;
        private TextView gameName;

        private LinearLayout tagContainer;
        private TextView tagOne;
        private TextView tagTwo;
        private TextView tagThree;

        private TextView intro;

        private FrameLayout lookOutLayout;

        private TextView lookOutText;
        private ImageView collectionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            tagContainer = itemView.findViewById(R.id.ll_tag_collection);
            tagOne = itemView.findViewById(R.id.tv_tag_collection_1);
            tagTwo = itemView.findViewById(R.id.tv_tag_collection_2);
            tagThree = itemView.findViewById(R.id.tv_tag_collection_3);
            intro = itemView.findViewById(R.id.tv_game_intro);
            lookOutLayout = itemView.findViewById(R.id.fl_look_out);
            lookOutText = itemView.findViewById(R.id.tv_look_out);
            collectionButton = itemView.findViewById(R.id.iv_collection_button);

        }
    }
}

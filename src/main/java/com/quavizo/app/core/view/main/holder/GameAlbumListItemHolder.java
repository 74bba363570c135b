/*
 * Builds a collection banner row: a background image sized from the screen width, a colored title,
 * and a horizontal strip of game cards. bindList sets the size, image and title. It then rebuilds
 * gamesContainer with one card per entry from getGame_items, giving the first and last cards wider
 * outer margins. createGameItemView styles each card by its game_type, and a click on a card opens
 * the game's detail page through the host fragment.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.App;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * @数据体 com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumListVo
 */
public class GameAlbumListItemHolder extends AbsItemHolder {

    /**
     * The initializer runs after super(context), so context is set when it reads the density.
     */
    private float density = ScreenUtil.getDensity(context);

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindList((ViewHolder) holder, (GameAlbumListVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameAlbumListItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindList(final ViewHolder holder, final GameAlbumListVo item) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The height follows the width at a ratio of 1.78, so a 1080-pixel screen gives (int)
        // (1080 / 1.78) = 606.
        int screenHeight = (int) (screenWidth / 1.78f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        holder.rootView.setLayoutParams(layoutParams);

        // Loading into the ImageView replaces any earlier request for it. With an empty background
        // the earlier request is cleared and the image is emptied.
        if (!TextUtils.isEmpty(item.getBackground())) {
            Glide.with(context).asBitmap().load(item.getBackground()).placeholder(R.mipmap.img_placeholder_v_1)
                    .dontTransform().into(holder.background);
        } else {
            Glide.with(context).clear(holder.background);
            holder.background.setImageDrawable(null);
        }


        holder.title.setText(item.getTitle());
        // A missing or malformed color string throws. The exception is caught, and the title gets
        // its layout color.
        try {
            holder.title.setTextColor(Color.parseColor(item.getTitle_color()));
        } catch (Exception e) {
            e.printStackTrace();
            // defaultTitleColors is captured when the holder is created, so a recycled row goes
            // back to the layout color rather than the last parsed one.
            holder.title.setTextColor(holder.defaultTitleColors);
        }
        // Clearing first keeps a rebind from stacking new cards after the old ones.
        holder.gamesContainer.removeAllViews();
        LinearLayout.LayoutParams params;
        for (int i = 0; i < item.getGame_items().size(); i++) {
            final GameAlbumListVo.GameItem boutiqueGame = item.getGame_items().get(i);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the first card gets a 14-unit left margin, and the last gets 14 on the right
            // instead of 8. A single card is both first and last, so it gets 14 on each side.
            int left = 0;
            if (i == 0) {
                left = (int) (14 * density);
            }
            int right = (int) (8 * density);
            if (i == item.getGame_items().size() - 1) {
                right = (int) (14 * density);
            }
            params.setMargins(left, (int) (3 * density), right, (int) (3 * density));
            holder.gamesContainer.addView(createGameItemView(boutiqueGame), params);
        }
    }

    /**
     * Inflates one card without a parent, so the params from bindList decide its margins. The
     * action text and orange button background are set before the null check.
     */
    private View createGameItemView(final GameAlbumListVo.GameItem item) {
        final int game_type = item.getGame_type();
        View gameView = LayoutInflater.from(context).inflate(R.layout.item_collection_game_list, null);
        ImageView iv_game_icon = gameView.findViewById(R.id.iv_game_icon);
        FrameLayout fl_sub_tag = gameView.findViewById(R.id.fl_sub_tag);
        TextView tv_sub_tag = gameView.findViewById(R.id.tv_sub_tag);
        TextView tv_game_name = gameView.findViewById(R.id.tv_game_name);
        TextView tv_game_type = gameView.findViewById(R.id.tv_game_type);
        LinearLayout ll_discount_tag = gameView.findViewById(R.id.ll_discount_tag);
        TextView tv_game_discount = gameView.findViewById(R.id.tv_game_discount);
        TextView tv_game_action = gameView.findViewById(R.id.tv_game_action);
        tv_game_action.setText(App.getDownloadText());
        GradientDrawable bgButton = new GradientDrawable();
        bgButton.setCornerRadius(20 * density);
        bgButton.setColor(ContextCompat.getColor(context, R.color.color_ff8f19));
        tv_game_action.setBackground(bgButton);
        if (item != null) {
            GlideUtils.loadGameIcon(context, item.getGameicon(), iv_game_icon);
            tv_game_name.setText(item.getGamename());
            tv_game_type.setText(item.getGenre_str());
            tv_sub_tag.setText(item.getGame_label());
            fl_sub_tag.setVisibility(TextUtils.isEmpty(item.getGame_label()) ? View.GONE : View.VISIBLE);
            //折扣
            ll_discount_tag.setVisibility(View.VISIBLE);
            // A showDiscount of 0 hides the tag, 1 shows the regular discount, and 2 shows the
            // flash discount. Any other value leaves the tag visible with its text and image from
            // the layout.
            if (item.showDiscount() == 0) {
                ll_discount_tag.setVisibility(View.GONE);
            } else if (item.showDiscount() == 1) {
                tv_game_discount.setText(String.valueOf(item.getDiscount()));
                ll_discount_tag.setBackgroundResource(R.mipmap.ic_discount_tag);
            } else if (item.showDiscount() == 2) {
                tv_game_discount.setText(String.valueOf(item.getFlash_discount()));
                ll_discount_tag.setBackgroundResource(R.mipmap.ic_discount_tag_2);
            } else {
                ll_discount_tag.setVisibility(View.VISIBLE);
            }
            //标签
            if (game_type == 1) {
                // The type then overrides this: type 1 cards never show the discount tag, and all
                // other types never show the sub tag.
                ll_discount_tag.setVisibility(View.GONE);
            } else {
                fl_sub_tag.setVisibility(View.GONE);
            }
            //文案
            if (game_type == 3) {
                // Type 3 cards replace the download text with a fixed label.
                tv_game_action.setText("开始玩");
            }
            // A card for a null item gets no listener.
            gameView.setOnClickListener(v -> {
                onGameClick(item, v);
            });
        }
        return gameView;
    }

    /**
     * Navigation uses the game's own game_type. Nothing happens when no fragment is attached.
     */
    private void onGameClick(GameAlbumListVo.GameItem boutiqueGame, View view) {
        if (fragment != null) {
            fragment.goGameDetail(boutiqueGame.getGameid(), boutiqueGame.getGame_type());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album_list;
    }

    public class ViewHolder extends AbsHolder {
        private FrameLayout rootView;
        private ImageView background;
        private TextView title;
        private ColorStateList defaultTitleColors;
        private HorizontalScrollView gameList;
        private LinearLayout gamesContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_rootview);
            background = itemView.findViewById(R.id.iv_img_bg);
            title = itemView.findViewById(R.id.tv_game_collection_title);
            defaultTitleColors = title.getTextColors();
            gameList = itemView.findViewById(R.id.game_boutique_list);
            gamesContainer = itemView.findViewById(R.id.ll_boutique_games_list);

        }
    }
}

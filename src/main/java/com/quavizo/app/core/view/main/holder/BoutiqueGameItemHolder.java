/*
 * Builds the row that lists the featured games in one horizontal strip. The constructor reads the
 * screen density once. bindList then rebuilds gamesContainer from the BoutiqueGameListVo and adds
 * one inflated cell per game, each sized from the screen width. createGameItemView styles each
 * cell according to the list's game_type. A click on a cell goes to onGameClick, which opens the
 * game's detail page through the host fragment. It also reports the cell's 1-based position for
 * statistics.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.quavizo.app.core.data.model.mainpage.boutique.BoutiqueGameVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;

import java.util.Collections;
import java.util.List;

/**
 * @数据体 com.quavizo.app.core.data.model.mainpage.boutique.BoutiqueGameListVo
 */
public class BoutiqueGameItemHolder extends AbsItemHolder {
    /**
     * Number of cells that span one screen width. Each cell is width / 3.75 pixels, so a
     * 1080-pixel screen gives cells of (int) 288.
     */
    protected final float itemRatio = 3.75f;
    /**
     * Multiplies the dp-style sizes below into pixels. At density 3.0 the name's maximum width is
     * 78 * 3 = 234.
     */
    private float density;

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The holder must be this class's ViewHolder and the data a BoutiqueGameListVo, or the
        // casts throw ClassCastException.
        bindList((ViewHolder) holder, (BoutiqueGameListVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public BoutiqueGameItemHolder(Context context) {
        super(context);
        this.density = ScreenUtil.getDensity(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindList(final ViewHolder holder, final BoutiqueGameListVo boutiqueGameListVo) {

        // The collection button is hidden and its listener removed on every bind, so a recycled
        // row never keeps either.
        holder.collectionPlay.setVisibility(View.GONE);
        holder.collectionPlay.setOnClickListener(null);

        final int game_type = boutiqueGameListVo.getGame_type();

        holder.title.setText("精品游戏");
        final List<BoutiqueGameVo> data = boutiqueGameListVo.getData();
        // A null list clears gamesContainer and returns, so no cells from an earlier bind stay
        // on screen.
        if (data == null) {
            holder.gamesContainer.removeAllViews();
            return;
        }
        // Lists whose game_type is not 2 are shuffled in place. This reorders the model's own
        // list, so cell order can change on every bind. The positions reported on click follow the
        // shuffled order.
        if (game_type != 2) {
            Collections.shuffle(data);
        }

        holder.gameList.setVisibility(View.VISIBLE);
        holder.gamesContainer.removeAllViews();
        // The container gets the full screen width through a FrameLayout.LayoutParams, which
        // matches a FrameLayout parent.
        int width = ScreenUtils.getScreenWidth(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.gamesContainer.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams params;
        // Positions start at 1. The first cell passes 1 and the second passes 2, and each value is
        // captured by that cell's click listener.
        int position = 1;
        for (BoutiqueGameVo game : data) {
            // A new params object is made for each cell. Every cell is width / itemRatio wide and
            // fills the container's height.
            params = new LinearLayout.LayoutParams((int) (width / itemRatio), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            holder.gamesContainer.addView(createGameItemView(game_type, game, position), params);
            position++;
        }
    }

    /**
     * Inflates one cell without a parent, so the params passed to addView decide its size. A null
     * game gives back the bare layout with no data and no click listener.
     */
    private View createGameItemView(final int game_type, final BoutiqueGameVo boutiqueGame, final int position) {
        View gameView = LayoutInflater.from(context).inflate(R.layout.item_boutique_game, null);
        LinearLayout ll_item = gameView.findViewById(R.id.ll_item);
        ImageView gameIconIV = gameView.findViewById(R.id.gameIconIV);
        TextView tv_game_name = gameView.findViewById(R.id.tv_game_name);
        TextView tv_action_name = gameView.findViewById(R.id.tv_action_name);
        TextView tv_game_type = gameView.findViewById(R.id.tv_game_type);
        TextView tv_game_discount = gameView.findViewById(R.id.tv_game_discount);
        LinearLayout ll_discount_tag = gameView.findViewById(R.id.ll_discount_tag);
        TextView tv_sub_tag = gameView.findViewById(R.id.tv_sub_tag);
        if (boutiqueGame != null) {
            GlideUtils.loadGameIcon(context, boutiqueGame.getGameicon(), gameIconIV);
            tv_game_name.setText(boutiqueGame.getGamename());
            tv_game_type.setText(boutiqueGame.getGenre_str());
            tv_game_name.setMaxWidth((int) (density * 78));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(36 * density);
            bg.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            bg.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_1e64eb));
            tv_action_name.setBackground(bg);
            tv_action_name.setTextColor(ContextCompat.getColor(context, R.color.color_1e64eb));
            tv_action_name.setText(boutiqueGame.getLabel_name());
            // Type 1 cells get an 82-wide action label at 10sp with padding, plus the orange sub
            // tag. The sub tag is hidden when the game label is empty. The discount tag keeps
            // whatever state the layout gives it.
            if (game_type == 1) {
                tv_action_name.setPadding((int) (4 * density),
                        (int) (3 * density),
                        (int) (4 * density),
                        (int) (3 * density));
                tv_action_name.setTextSize(10f);
                LinearLayout.LayoutParams layoutParamsActionName = new LinearLayout.LayoutParams((int) (82 * density),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsActionName.gravity = Gravity.CENTER;
                layoutParamsActionName.setMargins(0, (int) (6 * density), 0, 0);
                tv_action_name.setLayoutParams(layoutParamsActionName);
                //标签
                tv_sub_tag.setVisibility(TextUtils.isEmpty(boutiqueGame.getGame_label()) ? View.GONE : View.VISIBLE);
                GradientDrawable bgSubTag = new GradientDrawable();
                bgSubTag.setCornerRadius(12 * density);
                bgSubTag.setColor(ContextCompat.getColor(context, R.color.color_ff5400));
                tv_sub_tag.setBackground(bgSubTag);
                tv_sub_tag.setText(boutiqueGame.getGame_label());
            } else if (game_type == 2 ||
                    game_type == 3 ||
                    game_type == 4) {
                //折扣
                if (boutiqueGame.showDiscount() == 0) {
                    ll_discount_tag.setVisibility(View.GONE);
                } else {
                    ll_discount_tag.setVisibility(View.VISIBLE);
                    if (boutiqueGame.showDiscount() == 1) {
                        tv_game_discount.setText(String.valueOf(boutiqueGame.getDiscount()));
                        ll_discount_tag.setBackgroundResource(R.mipmap.ic_discount_tag);
                    } else if (boutiqueGame.showDiscount() == 2) {
                        tv_game_discount.setText(String.valueOf(boutiqueGame.getFlash_discount()));
                        ll_discount_tag.setBackgroundResource(R.mipmap.ic_discount_tag_2);
                    } else {
                        ll_discount_tag.setVisibility(View.GONE);
                    }
                }
                //文案
                tv_action_name.setTextSize(13f);
                // Types 2, 3 and 4 use a fixed 58 by 24 action label at 13sp. Any other type keeps
                // the layout's sizing for it.
                LinearLayout.LayoutParams layoutParamsActionName = new LinearLayout.LayoutParams((int) (58 * density),
                        (int) (24 * density));
                layoutParamsActionName.gravity = Gravity.CENTER;
                layoutParamsActionName.setMargins(0, (int) (6 * density), 0, 0);
                tv_action_name.setLayoutParams(layoutParamsActionName);
            }
            // The listener captures this cell's game_type and position.
            ll_item.setOnClickListener(v -> {
                onGameClick(boutiqueGame, game_type, position, v);
            });
        }
        return gameView;
    }

    /**
     * Opens the detail page only when a fragment is attached, using the game's own type. The
     * statistics call instead uses the list's game_type as its first argument, a fixed value per
     * type as its second, and the 1-based position as its third. Types other than 1 to 4 report
     * nothing.
     */
    private void onGameClick(final BoutiqueGameVo boutiqueGame, final int game_type, final int position, View view) {
        if (fragment != null) {
            fragment.goGameDetail(boutiqueGame.getGameid(), boutiqueGame.getGame_type());
        }

        if (game_type == 1) {
            JiuYaoStatisticsApi.getInstance().reportEvent(1, 4, position);
        } else if (game_type == 2) {
            JiuYaoStatisticsApi.getInstance().reportEvent(2, 23,position);
        } else if (game_type == 3) {
            JiuYaoStatisticsApi.getInstance().reportEvent(3, 41,position);
        } else if (game_type == 4) {
            JiuYaoStatisticsApi.getInstance().reportEvent(4, 59,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_boutique_game_list;
    }

    public class ViewHolder extends AbsHolder {
        private TextView title;
        private FrameLayout layoutBoutiqueList;
        private TextView collectionPlay;
        private HorizontalScrollView gameList;
        private LinearLayout gamesContainer;

        /**
         * The views are looked up once per row view and then reused on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_boutique_title);
            layoutBoutiqueList = itemView.findViewById(R.id.layout_bt_boutique_list);
            collectionPlay = itemView.findViewById(R.id.tv_collection_play);
            gameList = itemView.findViewById(R.id.game_boutique_list);
            gamesContainer = itemView.findViewById(R.id.ll_boutique_games_list);
        }
    }
}

/*
 * Shows a horizontally scrolling row of H5 games the user has played, rebuilt by hand on each bind
 * instead of through an adapter. bindData clears the row and hides the header when there is
 * nothing to show. Otherwise it adds one inflated tile per game, built by createGameView. A tile
 * tap opens the game's detail page through the fragment, when one is set.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * H5玩过的
 */
public class GameH5PlayedItemHolder extends AbsItemHolder<H5PlayedVo, GameH5PlayedItemHolder.ViewHolder> {
    private float density;

    public GameH5PlayedItemHolder(Context context) {
        super(context);
        density = ScreenUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_h5_played;
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindData(ViewHolder holder, final H5PlayedVo vo) {
        // Clearing first stops a rebound holder from stacking new tiles on top of those from its
        // previous data.
        holder.listLayout.removeAllViews();
        if (vo == null || vo.getData() == null || vo.getData().isEmpty()) {
            //无数据隐藏
            holder.headerLayout.setVisibility(View.GONE);
        } else {
            //有数据展示
            holder.headerLayout.setVisibility(View.VISIBLE);

            int width = ScreenUtils.getScreenWidth(context);

            // The row's width is the screen width in pixels, and -1 makes its height MATCH_PARENT.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, -1);
            holder.listLayout.setLayoutParams(layoutParams);

            for (int i = 0; i < vo.getData().size(); i++) {
                GameInfoVo gameInfoVo = vo.getData().get(i);
                // Each tile wraps its width (-2), matches the row height (-1) and is centered.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                params.gravity = Gravity.CENTER;
                // Margins are in dp scaled by density: only the first tile gets a 5dp left margin,
                // and every tile gets 8dp on the right and 5dp top and bottom. At density 3, the
                // first tile has 15px on the left and each tile has 24px on the right.
                params.setMargins(i == 0 ? (int) (5 * density) : 0, (int) (5 * density), (int) (8 * density), (int) (5 * density));

                holder.listLayout.addView(createGameView(gameInfoVo), params);
            }
        }
    }

    private View createGameView(GameInfoVo vo) {
        // Inflated without a parent, so the layout params that bindData passes to addView are the
        // ones that apply.
        final View view_content = LayoutInflater.from(context).inflate(R.layout.item_palyed_h5_game, null);

        LinearLayout linearLayout = (LinearLayout) view_content.findViewById(R.id.ll_item);
        ImageView gameIcon = (ImageView) view_content.findViewById(R.id.gameIconIV);
        TextView gameName = (TextView) view_content.findViewById(R.id.tv_game_name);

        // A null game still yields a tile, but it is left unfilled and has no click listener.
        if (vo != null) {
            GlideUtils.loadGameIcon(context, vo.getGameicon(), gameIcon);
            gameName.setText(vo.getGamename());

            linearLayout.setOnClickListener(v -> {
                onGameClick(vo, v);
            });
        }

        return view_content;

    }

    private void onGameClick(GameInfoVo vo, View v) {
        // Does nothing while fragment is null.
        if (fragment != null) {
            fragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    /**
     * Holds the header, which is hidden when there is no data, and the row that receives the game
     * tiles.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout headerLayout;
        private HorizontalScrollView scrollView;
        private LinearLayout listLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headerLayout = (LinearLayout) findView(R.id.ll_main_header_h5_play_new);
            scrollView = (HorizontalScrollView) findView(R.id.hs_h5_play_new_list);
            listLayout = (LinearLayout) findView(R.id.ll_h5_play_new_list);
        }
    }
}

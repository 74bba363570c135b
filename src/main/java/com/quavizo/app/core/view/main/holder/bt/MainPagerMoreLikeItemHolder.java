/*
 * Binds a card with a title and a horizontal row of game tiles. Each tile is built in code as a
 * vertical stack: a 110dp square icon, a one-line name and a one-line summary. bindData sets the
 * row's padding, clears the row, then adds one tile per game in the item's list. Tapping a tile
 * calls goGameDetail on the inherited fragment with that game's id and type, and does nothing when
 * fragment is null.
 */
package com.quavizo.app.core.view.main.holder.bt;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.mainpage.MainPageMoreLikeGameVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.TitleTextView;

import java.util.List;

public class MainPagerMoreLikeItemHolder extends AbsItemHolder<MainPageMoreLikeGameVo, MainPagerMoreLikeItemHolder.ViewHolder> {


    public MainPagerMoreLikeItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout gameInfoLayout;

        private TitleTextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            gameInfoLayout = (LinearLayout) findView(R.id.ll_game_info);

            //标题
            titleText = (TitleTextView) findView(R.id.title_text_view);

        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, MainPageMoreLikeGameVo vo) {
        //标题
        String title = vo.getTitle();
        holder.titleText.setText(title);

        // The padding is 15dp on the left, 12dp at the top and bottom, and none on the right. It
        // is set on every bind, so these values apply whatever the layout file declares.
        holder.gameInfoLayout.setPadding(ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 12), 0, ScreenUtil.dp2px(context, 12));

        // Cleared so that a rebind does not append new tiles after those of the earlier item.
        holder.gameInfoLayout.removeAllViews();
        // Iterated without a null check, so the list must not be null. An empty list leaves only
        // the padded, empty row.
        List<GameInfoVo> infoVoList = vo.getInfoVoList();
        for (GameInfoVo gameInfoVo : infoVoList) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 14dp gap follows each tile, and CENTER_VERTICAL lines up tiles of different
            // heights within the row.
            lp.rightMargin = ScreenUtil.dp2px(context, 14);
            lp.gravity = Gravity.CENTER_VERTICAL;
            holder.gameInfoLayout.addView(createGameView(context, gameInfoVo), lp);
        }

    }

    private View createGameView(Context context, GameInfoVo vo) {
        // The tile is built entirely in code, so the sizes, colors and text styles set below fully
        // define its look.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                ScreenUtil.dp2px(context, 110),
                ScreenUtil.dp2px(context, 110)
        ));
        layout.addView(iconView);
        GlideUtils.loadImage(context, vo.getGameicon(), iconView);

        // setTextSize with one argument uses sp, so the name is 14sp and the summary is 12sp. Both
        // texts are single-line and end in an ellipsis when too long.
        TextView gameNameTextView = new TextView(context);
        gameNameTextView.setTextColor(ContextCompat.getColor(context, R.color.color_232323));
        gameNameTextView.setTextSize(14);
        gameNameTextView.setIncludeFontPadding(false);
        gameNameTextView.setSingleLine();
        gameNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        gameNameTextView.setText(vo.getGamename());
        LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The 6dp top and bottom margins separate the name from the icon above it and the summary
        // below it.
        tvlp.topMargin = ScreenUtil.dp2px(context, 6);
        tvlp.bottomMargin = ScreenUtil.dp2px(context, 6);
        gameNameTextView.setLayoutParams(tvlp);
        layout.addView(gameNameTextView);

        TextView gameInfo = new TextView(context);
        gameInfo.setTextColor(ContextCompat.getColor(context, R.color.color_747474));
        gameInfo.setIncludeFontPadding(false);
        gameInfo.setTextSize(12);
        gameInfo.setSingleLine();
        gameInfo.setEllipsize(TextUtils.TruncateAt.END);
        gameInfo.setText(vo.getGame_summary());
        LinearLayout.LayoutParams tvlp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.addView(gameInfo, tvlp2);

        // Each tile's lambda captures its own GameInfoVo, so a tap opens the detail page of that
        // game.
        layout.setOnClickListener(v -> onGameClick(vo, v));

        return layout;
    }

    private void onGameClick(GameInfoVo vo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_more_like;
    }
}

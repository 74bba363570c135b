/*
 * Binds a card with a title, a horizontal row of try-play games and a more button. bindData
 * rebuilds the row from the item's info list on each bind. It inflates one child per game, showing
 * the icon, the name, a points text and an outlined try-play button. Tapping a child starts a
 * TryGameTaskFragment for that game's tid, and tapping more starts a TaskCenterFragment. Both go
 * through the inherited fragment and do nothing when it is null.
 */
package com.quavizo.app.core.view.main.holder.bt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.MainPageTryGameVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.core.view.tryplay.TryGameTaskFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.TitleTextView;

import java.util.List;

public class MainPageTryGameItemHolder extends AbsItemHolder<MainPageTryGameVo, MainPageTryGameItemHolder.ViewHolder> {


    public MainPageTryGameItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout gameInfoLayout;
        private TextView moreText;

        private TitleTextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            gameInfoLayout = (LinearLayout) findView(R.id.ll_game_info);
            moreText = (TextView) findView(R.id.tv_more);

            //标题
            titleText = (TitleTextView) findView(R.id.title_text_view);

        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, MainPageTryGameVo vo) {
        //标题
        String title = vo.getTitle();
        holder.titleText.setText(title);

        // Cleared first because the same holder can be bound again. Without this, the games of the
        // earlier item would stay in the row.
        holder.gameInfoLayout.removeAllViews();
        // The list is iterated with no null check, so callers must supply a non-null list. An
        // empty list leaves the row with no children.
        List<TryGameItemVo.DataBean> infoVoList = vo.getInfoVoList();
        for (TryGameItemVo.DataBean gameInfoVo : infoVoList) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each game gets a 3dp right margin and no left margin, so a gap follows every game,
            // including the last one.
            lp.rightMargin = ScreenUtil.dp2px(context, 3);
            holder.gameInfoLayout.addView(createTryGameView(context, gameInfoVo), lp);
        }

        // The listener is reset on each bind. onMoreClick does not depend on the bound item, so it
        // opens the same screen from any card.
        holder.moreText.setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View v) {
        if (fragment != null) {
            fragment.start(TaskCenterFragment.newInstance());
        }
    }


    private View createTryGameView(Context context, TryGameItemVo.DataBean vo) {
        // Inflated with a null parent, so the XML root's layout params are dropped and the
        // wrap-content params from bindData take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_main_page_try_game, null);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView gameNameTextView = view.findViewById(R.id.tv_game_name);
        TextView tryGameInfoTextView = view.findViewById(R.id.tv_try_game_info);
        TextView tryGameTextView = view.findViewById(R.id.tv_try_game);

        GlideUtils.loadImage(context, vo.getGameicon(), iconView);
        gameNameTextView.setText(vo.getGamename());
        // The points text wraps the game's total in a fixed prefix and suffix.
        tryGameInfoTextView.setText("送" + vo.getTotal() + "积分");

        // The button background is a white rectangle with 4dp rounded corners and a 1dp colored
        // stroke. It is built for each child in code rather than taken from a resource.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtil.dp2px(context, 4));
        drawable.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        drawable.setStroke(ScreenUtil.dp2px(context, 1), Color.parseColor("#4C34F6"));
        tryGameTextView.setBackground(drawable);
        tryGameTextView.setTextColor(Color.parseColor("#4F02D5"));

        // The lambda captures this game's data, so each child opens the task screen for its own
        // tid.
        view.setOnClickListener(v -> onTryGameClick(vo, v));
        return view;
    }

    private void onTryGameClick(TryGameItemVo.DataBean vo, View v) {
        if (fragment != null) {
            fragment.start(TryGameTaskFragment.newInstance(vo.getTid()));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_try_game;
    }
}

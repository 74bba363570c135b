/*
 * Binds one try-to-earn reward row. When a row view is created it gives the tag a rounded
 * background. On each bind it writes a reward sentence with the amount colored and wires a click
 * that opens the task page. The inherited bindData casts the item to TryGameItemVo.DataBean before
 * calling bindItem, so items of this row type must be of that type, and the layout from
 * getLayoutId must contain the three ids looked up in ViewHolder.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.tryplay.TryGameTaskFragment;
import com.quavizo.app.newproject.R;

/**
 * 试玩赚 ITEM
 */
public class GameTryItemHolder extends AbsItemHolder {

    /**
     * Caches the row's views once per inflated view, so the tag styling here runs once per view
     * rather than on every bind.
     */
    public class ViewHolder extends AbsHolder {
        private TextView rewardText;
        private TextView rewardTagText;
        private LinearLayout rewardLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rewardLayout = (LinearLayout) findView(R.id.ll_try_game);
            rewardText = (TextView) findView(R.id.tv_try_game_reward);
            rewardTagText = (TextView) findView(R.id.tv_try_game_reward_tag);
            //background
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setColor(ContextCompat.getColor(context, R.color.color_9487fb));
            float density = ScreenUtil.getDensity(context);
            // The corner radius is 12dp scaled by density and then doubled, so at density 3 the
            // radius is 36px and 72px is set.
            float radius = 12f * density;
            bgDrawable.setCornerRadius(radius * 2);//全圆角效果
            rewardTagText.setBackground(bgDrawable);
            rewardTagText.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindItem((ViewHolder) holder, (TryGameItemVo.DataBean) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_detail_try_game;
    }

    @Override
    public AbsHolder newHolder(View holderView) {
        return createViewHolder(holderView);
    }

    public GameTryItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * 设置试玩赚金额，并做部分文字颜色处理
     *
     * @param holder
     * @param data
     */
    protected void bindItem(ViewHolder holder, TryGameItemVo.DataBean data) {
        String total = String.valueOf(data.getTotal());
        String text = "玩游戏，最高奖励" + total + "积分/每人";
        SpannableString spannableString = new SpannableString(text);
        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff6c6c));
        // The fixed prefix before the amount is eight characters long, so the span starts at index
        // 8 and covers exactly the amount's characters; a total of 500 colors the range from 8 to
        // 11.
        spannableString.setSpan(foregroundColorSpan, 8, 8 + total.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.rewardText.setText(spannableString);

        holder.rewardLayout.setOnClickListener(v -> {
            // When no fragment is attached the tap does nothing; otherwise the task page opens for
            // this row's tid.
            if (fragment != null) {
                fragment.start(TryGameTaskFragment.newInstance(data.getTid()));
            }
        });
    }
}

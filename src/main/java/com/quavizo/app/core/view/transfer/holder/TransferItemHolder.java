/*
 * Renders one reward tier of a transfer game as a bordered card with cost text, reward and
 * requirement lines, and an apply button. The button's look depends on getRewark_able(): value 1
 * gets an outlined white style, any other value a filled grey style. Tapping apply checks the same
 * flag again. When the hosting fragment is a TransferGameListFragment, it either forwards the
 * reward to applyReward or shows a warning toast. Backgrounds are built in code from
 * density-scaled sizes rather than taken from the layout.
 */
package com.quavizo.app.core.view.transfer.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transfer.TransferGameItemVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.transfer.TransferGameListFragment;
import com.quavizo.app.newproject.R;

public class TransferItemHolder extends AbsItemHolder {

    /**
     * Read once per holder instance, after the superclass constructor has run, and used to turn dp
     * sizes into pixels for the strokes and corners below.
     */
    private float density = ScreenUtil.getDensity(context);

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindReward((ViewHolder) holder, (TransferGameItemVo.TransferRewardVo) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public TransferItemHolder(Context context) {
        super(context);
    }

    protected void bindReward(final ViewHolder holder, final TransferGameItemVo.TransferRewardVo data) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
        // The stroke width is truncated to int. At density 1.5 a 1dp stroke gives 1.5, which
        // becomes 1 px; at density 3 it becomes 3 px.
        gradientDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_cccccc));
        gradientDrawable.setCornerRadius(5 * density);
        holder.rootLayout.setBackground(gradientDrawable);

        int rewardAble = data.getRewark_able();

        GradientDrawable drawable = new GradientDrawable();
        // Only the value 1 counts as "can apply". Every other value, including 0 and unknown
        // values, gets the grey style with a zero-width stroke and white text.
        if (rewardAble == 1) {
            drawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_ff8f19));
            drawable.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            holder.applyText.setTextColor(ContextCompat.getColor(context, R.color.color_ff8f19));
        } else {
            drawable.setStroke(0, ContextCompat.getColor(context, R.color.color_ff8f19));
            drawable.setColor(ContextCompat.getColor(context, R.color.color_cccccc));
            holder.applyText.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        }
        drawable.setCornerRadius(12 * density);
        holder.applyText.setBackground(drawable);

        holder.costPointsText.setText("消耗点数：" + data.getC1());

        // INVISIBLE, not GONE, keeps the second cost line's space, so the card keeps the same
        // height whether or not the extra text exists.
        if (!TextUtils.isEmpty(data.getC2_more())) {
            holder.costPoints2Text.setVisibility(View.VISIBLE);
            holder.costPoints2Text.setText(data.getC2_more());
        } else {
            holder.costPoints2Text.setVisibility(View.INVISIBLE);
        }

        holder.subText1.setText("奖励：" + data.getReward_content());
        // Made visible first because a recycled row may have had it set to GONE by a previous bind
        // with no requirement text.
        holder.subText2.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getEx_more())) {
            holder.subText2.setText("要求：" + data.getEx_more());
        } else {
            holder.subText2.setVisibility(View.GONE);
        }

        // The click handler gets this bind's data object, so it reads the current row's flag and
        // reward.
        holder.applyText.setOnClickListener(view -> onApplyClick(data, view));
    }

    private void onApplyClick(TransferGameItemVo.TransferRewardVo data, View view) {
        if (fragment != null) {
            // Applying works only inside TransferGameListFragment; under any other fragment, or
            // with no fragment, the tap has no effect.
            if (fragment instanceof TransferGameListFragment) {
                // The flag is checked again here, so a non-applicable tier never reaches
                // applyReward even though its button can still be tapped.
                if (data.getRewark_able() == 1) {
                    ((TransferGameListFragment) fragment).applyReward(data);
                } else {
                    ToastT.warning(context, "暂未达到申请条件");
                }
            }
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_list;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private TextView costPointsText;
        private TextView costPoints2Text;
        private TextView applyText;

        private TextView subText1;
        private TextView subText2;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootView);
            costPointsText = itemView.findViewById(R.id.tv_cost_points);
            costPoints2Text = itemView.findViewById(R.id.tv_cost_points_2);
            applyText = itemView.findViewById(R.id.tv_transfer_apply);
            subText1 = itemView.findViewById(R.id.tv_sub_txt_1);
            subText2 = itemView.findViewById(R.id.tv_sub_txt_2);
        }
    }
}

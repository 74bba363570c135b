/*
 * Binds the welfare section of a game detail page: an HTML benefit text that folds to six lines, a
 * row of labels or a coupon chip, and taps that switch tabs or open a role-data dialog. bindItem
 * drives each bind, calling bindLabels directly and deferring updateFoldState until the text has
 * been laid out. toggleExpand then switches between six lines and unlimited lines on each tap of
 * the fold text. Data passed to bindData must be a GameWelfareVo, and the fragment used by
 * showDetailInfo must be a GameDetailInfoFragment.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.detail.GameWelfareVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.newproject.R;

public class GameWelfareItemHolder extends AbsItemHolder {

    /**
     * Display density captured once in the constructor and used to turn the 4dp label margin into
     * pixels.
     */
    float density;

    /**
     * Looks up the eight views once per inflated row; because rows are reused across binds, each
     * bind resets visibility and listeners instead of assuming a fresh view.
     */
    public class ViewHolder extends AbsHolder {
        private TextView couponCount;
        private TextView contentText;
        private TextView foldText;
        private TextView gameModelText;
        private TextView typeText;
        private ImageView tipsIcon;
        private HorizontalScrollView scrollView;
        private FlexboxLayout labelsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            couponCount = (TextView) findView(R.id.tv_coupon_count);
            contentText = (TextView) findView(com.quavizo.app.core.R.id.tv_content);
            foldText = (TextView) findView(R.id.tv_fold);
            gameModelText = (TextView) itemView.findViewById(R.id.tv_game_model);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            tipsIcon = (ImageView) itemView.findViewById(R.id.iv_tips);
            scrollView = (HorizontalScrollView) itemView.findViewById(com.quavizo.app.core.R.id.scrollView);
            labelsLayout = (FlexboxLayout) itemView.findViewById(R.id.flexbox_layout);
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindItem((ViewHolder) holder, (GameWelfareVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_detail_welfare;
    }

    @Override
    public AbsHolder newHolder(View holderView) {
        return createViewHolder(holderView);
    }

    public GameWelfareItemHolder(Context context) {
        super(context);
        density = ScreenUtil.getDensity(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindItem(ViewHolder holder, GameWelfareVo data) {
        String content = data.getBenefit_content();
        if (!TextUtils.isEmpty(content)) {
            holder.contentText.setVisibility(View.VISIBLE);
            // The limit is lifted before the text is set so that the line count measured later
            // reflects the full content, not a cap left by an earlier bind of this recycled view.
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.contentText.setText(Html.fromHtml(content));
            // 使用post方法在视图完成绘制后获取行数和更新折叠状态
            holder.contentText.post(() -> updateFoldState(holder));
        } else {
            // Both views are hidden because a recycled row may still show them from an earlier
            // item that had content.
            holder.contentText.setVisibility(View.GONE);
            holder.foldText.setVisibility(View.GONE);
        }

        holder.couponCount.setOnClickListener(this::showDetailInfo);

        bindLabels(holder, data);

        holder.tipsIcon.setOnClickListener(view -> onExchangeClick(data, view));
        holder.typeText.setOnClickListener(view -> onExchangeTipsClick(data, view));
    }

    /**
     * 更新折叠状态
     *
     * @param holder
     */
    private void updateFoldState(ViewHolder holder) {
        // Each call resets the control to the collapsed label and down arrow, then caps the text
        // at six lines. The fold control is shown only when the unrestricted text ran past six
        // lines, so nine lines shows it and five lines hides it.
        holder.foldText.setText("展开");
        holder.foldText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_down), null);
        if (holder.contentText.getLineCount() > 6) {
            holder.contentText.setMaxLines(6);
            holder.foldText.setVisibility(View.VISIBLE);
        } else {
            holder.contentText.setMaxLines(6);
            holder.foldText.setVisibility(View.GONE);
        }

        // 设置点击事件
        holder.foldText.setOnClickListener(view -> toggleExpand(holder, view));
    }

    /**
     * 折叠或展开
     *
     * @param holder
     * @param view
     */
    private void toggleExpand(ViewHolder holder, View view) {
        // A line count of exactly six marks the collapsed state, because collapsing caps the text
        // at six and the control is shown only for longer text. The first tap expands to all lines
        // with the up arrow, and the next tap collapses again.
        if (holder.contentText.getLineCount() == 6) {
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.foldText.setText("收起");
            holder.foldText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_up), null);
        } else {
            holder.contentText.setMaxLines(6);
            holder.foldText.setText("展开");
            holder.foldText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_down), null);
        }
    }

    /**
     * 点击优惠券数量，通知详情页切换
     *
     * @param view
     */
    private void showDetailInfo(View view) {
        // The cast requires the attached fragment to be a GameDetailInfoFragment. The tap does
        // nothing when no fragment is attached, and otherwise switches to tab index 1.
        if (fragment != null) {
            GameDetailInfoFragment fragment1 = (GameDetailInfoFragment) fragment;
            fragment1.switchToTab(1);
        }
    }

    /**
     * The tips icon and the type text both open the same dialog, built from the item's
     * data-exchange flag.
     */
    private void onExchangeClick(GameWelfareVo voData, View view) {
        showExchangeTips(voData.getData_exchange());
    }

    private void onExchangeTipsClick(GameWelfareVo voData, View view) {
        showExchangeTips(voData.getData_exchange());
    }

    /**
     * 显示 ”角色数据交换“ 弹出框
     *
     * @param dataExchange
     */
    private void showExchangeTips(String dataExchange) {
        // A new dialog is built on every tap, sized to full width and wrapped height and centered
        // on screen.
        CustomDialog customDialog = new CustomDialog(context, LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_detail_welfare_tips, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView contentText = customDialog.findViewById(com.quavizo.app.core.R.id.tv_content);
        // A value of "1" selects the text saying Android and iOS role data are shared, and "2"
        // selects the text saying they are not; any other value leaves the layout's own text in
        // place.
        if ("1".equals(dataExchange)) {
            contentText.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设备玩的角色是相同的。");
        } else if ("2".equals(dataExchange)) {
            contentText.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果角色数据。");
        }
        View btnConfirm = customDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm);
        btnConfirm.setOnClickListener(v -> {
            customDialog.dismiss();
        });
        customDialog.show();
    }

    /**
     * 绑定标签
     *
     * @param holder
     * @param voData
     */
    private void bindLabels(ViewHolder holder, GameWelfareVo voData) {
        // Both containers are made visible and emptied first so a recycled row starts clean. Only
        // the scroll view is hidden again, and only when there are neither labels nor a positive
        // coupon amount.
        holder.scrollView.setVisibility(View.VISIBLE);
        holder.labelsLayout.setVisibility(View.VISIBLE);
        // 清空现有视图
        holder.labelsLayout.removeAllViews();
        if (voData.getLabels() != null && !voData.getLabels().isEmpty()) {
            // 动态创建label并添加到布局中
            for (int i = 0; i < voData.getLabels().size(); i++) {
                String labelText = voData.getLabels().get(i);
                // Each label becomes its own styled TextView with a 4dp right margin; at density
                // 2.75 that margin is 11px.
                View labelView = createLabelView(labelText);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (density * 4); // 设置 margin
                holder.labelsLayout.addView(labelView, layoutParams);
            }
        } else {
            if (voData.getCoupon_amount() > 0) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4); // 设置 margin
                // The int cast drops any fractional part of the amount before it is placed in the
                // chip text.
                View labelCouponTipView = createCouponView("送" + (int) voData.getCoupon_amount() + "元券");
                holder.labelsLayout.addView(labelCouponTipView, layoutParams);
            } else {
                holder.scrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建label
     *
     * @param text
     * @return
     */
    private View createLabelView(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        // Color parsing is wrapped so that a parse failure only prints the stack trace, and the
        // label keeps its default color or stroke.
        try {
            textView.setTextColor(Color.parseColor("#FF6337"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The single-argument setTextSize is in sp, so labels are 12sp. The background is an
        // outlined shape with a 0.5dp stroke, 2dp corners and 5dp by 1dp padding.
        textView.setTextSize(12f);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtil.dp2px(context, 2f));
        try {
            shape.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#FF6337"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setBackground(shape);
        textView.setPadding(ScreenUtil.dp2px(context, 5f), ScreenUtil.dp2px(context, 1f), ScreenUtil.dp2px(context, 5f), ScreenUtil.dp2px(context, 1f));
        return textView;
    }

    /**
     * 创建优惠券
     *
     * @param text
     * @return
     */
    private View createCouponView(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.parseColor("#333333"));
        // The coupon chip differs from a label by a filled background instead of an outline,
        // smaller 9.5sp text, 4dp corners and 4dp by 2dp padding.
        textView.setTextSize(9.5f);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtil.dp2px(context, 4f));
        shape.setColor(Color.parseColor("#FFBE00"));
        textView.setBackground(shape);
        textView.setPadding(ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f), ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f));
        return textView;
    }

}

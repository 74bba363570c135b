/*
 * Renders a block of an optional colored title and subtitle over a FlexboxLayout of pill-shaped
 * text tags, one per non-null jump entry in vo.data. Each tag is a TextView built in code with its
 * own text color, a light fill, a grey outline and fully round ends. Tapping a tag passes its
 * entry to jump. The tags are cleared and rebuilt on every bind.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.CommonDataBeanVo;
import com.quavizo.app.core.data.model.game.new0809.MainJingXuanDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class MainTuiJingMoreTuiJianItemHolder extends BaseItemHolder<MainJingXuanDataVo.MoreTuiJianDataBeanVo, MainTuiJingMoreTuiJianItemHolder.ViewHolder> {

    public MainTuiJingMoreTuiJianItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, MainJingXuanDataVo.MoreTuiJianDataBeanVo vo) {
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(vo.module_title);
            try {
                // A null or malformed color string throws here. The trace is printed and the title
                // keeps its current color.
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // The subtitle is hidden when empty, and a bad color leaves its color unchanged.
        if (!TextUtils.isEmpty(vo.module_sub_title)) {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(vo.module_sub_title);
            try {
                holder.subTitleView.setTextColor(Color.parseColor(vo.module_sub_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.subTitleView.setVisibility(View.GONE);
        }

        holder.tagLayout.removeAllViews();
        // vo.data must be non-null. Null entries are skipped, so fewer tags than entries may
        // appear.
        for (int i = 0; i < vo.data.size(); i++) {
            CommonDataBeanVo.XingYouDataJumpInfoVo jumpInfo = vo.data.get(i);
            if (jumpInfo != null){
                View gameItemView = createTagView(jumpInfo);
                // Three tags share the screen width minus 50dp. For example, at 3x density on a
                // 1080px screen, 50dp is 150px, so each tag is (1080 - 150) / 3 = 310px. Adding
                // the 5dp (15px) margin on each side makes 340px per tag, or 1020px for three.
                int itemWidth=(ScreenUtil.getScreenWidth(context)-ScreenUtil.dp2px(context,50.0f))/3;
                // The tag height is fixed at 40dp whatever the text length.
                int itemHeight=ScreenUtil.dp2px(context,40.0f);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                int padding=ScreenUtil.dp2px(context,5.0f);
                lp.leftMargin = padding;
                lp.rightMargin = padding;
                lp.topMargin = padding;
                lp.bottomMargin = padding;
                holder.tagLayout.addView(gameItemView, lp);
            }
        }
    }

    private View createTagView(CommonDataBeanVo.XingYouDataJumpInfoVo jumpInfo) {
        // Each tag is a new TextView that is not reused across binds.
        TextView textView = new TextView(context);
        textView.setText(jumpInfo.text);
        try {
            // If the color fails to parse, the new TextView keeps its default text color.
            textView.setTextColor(Color.parseColor(jumpInfo.text_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setGravity(Gravity.CENTER);
        // The float form of setTextSize uses sp units, so 13.5 follows the user's font scale.
        textView.setTextSize(13.5f);
        // Dropping the font padding keeps the text centered in the fixed 40dp height.
        textView.setIncludeFontPadding(false);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F9F9F9"));
        drawable.setStroke(ScreenUtil.dp2px(context, 1f), Color.parseColor("#E4E4E4"));
        // A 100dp radius is more than the 40dp height, so the ends are fully round.
        drawable.setCornerRadius(ScreenUtil.dp2px(context, 100f));

        textView.setBackground(drawable);

        textView.setOnClickListener(v -> {
            onTagClick(jumpInfo, v);
        });
        return textView;
    }

    private void onTagClick(CommonDataBeanVo.XingYouDataJumpInfoVo jumpInfo, View v) {
        // The cast requires the entry to be an AppBaseJumpInfoBean at runtime.
        jump((AppBaseJumpInfoBean) jumpInfo);
    }


    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_tj_moretuijian;
    }

    /**
     * Holds the title, subtitle and the flex container for the tags.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView subTitleView;
        private FlexboxLayout tagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            subTitleView = findView(R.id.tv_sub_title);
            titleView = findView(R.id.tv_title);
            tagLayout = findView(R.id.flex_box_layout);
        }
    }
}

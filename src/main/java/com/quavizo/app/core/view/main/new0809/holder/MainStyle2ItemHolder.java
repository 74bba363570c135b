/*
 * Renders a module block with an optional colored title and subtitle, an optional action image
 * that jumps to vo.additional, and a FlexboxLayout of game cards rebuilt on each bind. bindData
 * sets the header views, clears the flex layout, and adds one card per entry in vo.data, passing
 * vo.type down to createGameView. Besides the icon, name and discount tag, the card's badge
 * changes with the type. "mianfeiwan" shows a coupon amount with an image, and "topjingxuan" shows
 * a selection label. Any other type leaves the badge as inflated. Card taps go to the host
 * fragment's game detail only when a fragment is attached.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.item.CommonStyle1DataBeanVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class MainStyle2ItemHolder extends BaseItemHolder<CommonStyle1DataBeanVo, MainStyle2ItemHolder.ViewHolder> {
    public MainStyle2ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, CommonStyle1DataBeanVo vo) {
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(vo.module_title);
            // A null or malformed color throws here. The trace is printed and the title keeps its
            // current color.
            try {
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // The subtitle follows the same rule as the title: it is hidden when empty, and a bad
        // color string leaves its color unchanged.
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

        if (vo.additional != null) {
            holder.actionView.setVisibility(View.VISIBLE);
            // The action icon is loaded as a bitmap sized to 96x32 dp in pixels.
            Glide.with(context).asBitmap().load(vo.additional.icon).override(ScreenUtil.dp2px(context, 96f), ScreenUtil.dp2px(context, 32f)).into(holder.actionView);
            holder.actionView.setOnClickListener(view -> {
                onAdditionalClick(vo, view);
            });
        } else {
            holder.actionView.setVisibility(View.GONE);
        }

        // Clearing before the loop keeps a rebound holder from stacking old cards. vo.data must be
        // non-null.
        holder.tagLayout.removeAllViews();

        for (GameInfoVo gameInfo : vo.data) {
            View gameItemView = createGameView(gameInfo, vo.type);
            // Each card gets one third of the screen width by integer division. For example, 1080
            // / 3 = 360px, so three cards span the full width with no spare space.
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ScreenUtil.getScreenWidth(context) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.tagLayout.addView(gameItemView, lp);
        }
    }

    private void onAdditionalClick(CommonStyle1DataBeanVo item, View view) {
        jump(item.additional);

    }

    private View createGameView(GameInfoVo gameInfo, String type) {
        // The card is inflated with a null parent, so its size comes from the params bindData
        // passes to addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_page_free_coupon, null);

        ImageView gameIconView = (ImageView) view.findViewById(R.id.iv_game_icon);
        TextView discountView = (TextView) view.findViewById(R.id.iv_game_tag);
        TextView gameNameView = (TextView) view.findViewById(R.id.tv_game_name);

        TextView fuliView = (TextView) view.findViewById(R.id.tv_fuli);
        ImageView imageView=(ImageView)view.findViewById(R.id.iv_image);

        GlideUtils.loadGameIcon(context, gameInfo.getGameicon(), gameIconView);

        // The discount text is chosen the same way as in the style 1 card. Type 1 uses getDiscount
        // and type 2 uses getFlash_discount. Otherwise the VIP label is used, and the tag is
        // hidden if that is empty too.
        String discountText = null;
        int discountType = gameInfo.showDiscount();
        if (discountType == 1 || discountType == 2) {
            if (discountType == 1) {
                discountText = gameInfo.getDiscount() + "折";
            } else if (discountType == 2) {
                discountText = gameInfo.getFlash_discount() + "折";
            }
        }

        if (TextUtils.isEmpty(discountText)) {
            discountText = gameInfo.getVip_label();
        }

        if (!TextUtils.isEmpty(discountText)) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(discountText);
        } else {
            discountView.setVisibility(View.GONE);
        }

        if ("mianfeiwan".equals(type)){
            // The (int) cast drops any fraction of the coupon amount. For example, 12.9 shows as
            // 送12元.
            String fuli = "送" + (int) gameInfo.getCoupon_amount() + "元";
            fuliView.setText(fuli);
            GradientDrawable drawable=new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dp2px(context,100));
            // The badge has a fully rounded 1dp outline, with a 6dp left padding and a 10dp left
            // margin that make room beside the now-visible iv_image.
            drawable.setStroke(ScreenUtil.dp2px(context,1),Color.parseColor("#FFBE00"));
            fuliView.setBackground(drawable);
            fuliView.setTextColor(Color.parseColor("#333333"));
            imageView.setVisibility(View.VISIBLE);

            fuliView.setPadding(ScreenUtil.dp2px(context,6),0,0,0);
            // The cast assumes tv_fuli sits directly in a FrameLayout. If its parent were another
            // type, this would throw ClassCastException rather than return null.
            final FrameLayout.LayoutParams paramsx = (FrameLayout.LayoutParams) fuliView.getLayoutParams();
            if (paramsx != null) {
                paramsx.leftMargin = ScreenUtil.dp2px(context,10);
                //给TextView赋于修改过后的新的LayoutParams对象
                fuliView.setLayoutParams(paramsx);
            }
        }else if ("topjingxuan".equals(type)){
            // This branch sets the label color, the symmetric 3dp padding and a zero left margin
            // explicitly, and hides iv_image, so the badge does not take the coupon styling.
            fuliView.setText(gameInfo.getJingxuan_label());
            GradientDrawable drawable=new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dp2px(context,100));
            drawable.setStroke(ScreenUtil.dp2px(context,1),Color.parseColor("#4E76FF"));
            fuliView.setBackground(drawable);
            fuliView.setTextColor(Color.parseColor("#4E76FF"));
            fuliView.setPadding(ScreenUtil.dp2px(context,3),0,ScreenUtil.dp2px(context,3),0);
            imageView.setVisibility(View.GONE);
            final FrameLayout.LayoutParams paramsx = (FrameLayout.LayoutParams) fuliView.getLayoutParams();
            if (paramsx != null) {
                paramsx.leftMargin = ScreenUtil.dp2px(context,0);
                //给TextView赋于修改过后的新的LayoutParams对象
                fuliView.setLayoutParams(paramsx);
            }
        }

        // The discount badge is square at the bottom-left corner and fully rounded elsewhere, with
        // a top-to-bottom gradient. It is created per card so no drawable is shared.
        GradientDrawable drawable = new GradientDrawable();
        float dp100 = ScreenUtil.dp2px(context, 100.0f);
        drawable.setCornerRadii(new float[]{dp100, dp100, dp100, dp100, dp100, dp100, 0, 0});
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{Color.parseColor("#FE6631"), Color.parseColor("#EF0F16")});
        discountView.setBackground(drawable);

        gameNameView.setText(gameInfo.getGamename());


        view.setOnClickListener(v -> {
            onGameClick(gameInfo, v);
        });
        return view;
    }


    /**
     * Does nothing when no fragment is attached.
     */
    private void onGameClick(GameInfoVo gameInfo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfo.getGameid(), gameInfo.getGame_type());
        }
    }

    @Override
    public MainStyle2ItemHolder.ViewHolder newHolder(View view) {
        return new MainStyle2ItemHolder.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_style_2;
    }

    /**
     * Caches the header views and the flex container that holds the cards.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView subTitleView;
        private ImageView actionView;
        private FlexboxLayout tagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            subTitleView = findView(R.id.tv_sub_title);
            titleView = findView(R.id.tv_title);
            actionView = findView(R.id.iv_action);
            tagLayout = findView(R.id.flex_box_layout);
        }
    }
}

/*
 * Binds one coupon row on the VIP page: game icon, name, suffix, amount and spend threshold. It
 * also sets an action button whose label and background follow the coupon status. Status 1 and
 * status 10 each get a fixed label and shape. Any other status restores the label and background
 * the layout was inflated with, which each ViewHolder captures once. The action button needs a
 * login and then either claims the coupon through NewUserVipFragment1 or opens the game's detail
 * page. A tap on the game info area opens the detail page with no login check.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class NewVipRechergeItemHolder extends AbsItemHolder {
    public NewVipRechergeItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_recherge_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindCoupon((ViewHolder) holder, (MemberIndexVo.CouponListItem) item);
    }

    protected void bindCoupon(ViewHolder holder, MemberIndexVo.CouponListItem item) {
        GlideUtils.loadGameIcon(context, item.getGameicon(), holder.gameIconImage);

        holder.gameNameText.setText(item.getGamename());
        holder.gameSuffixText.setText(item.getOtherGameName());
        // The amount and threshold are placed into fixed text. For example, pft 10 and cdt 100
        // give ¥10 and 满100元可用.
        holder.amountText.setText("¥" + item.getPft());
        holder.conditionText.setText("满" + item.getCdt() + "元可用");
        if (item.getStatus() == 1) {
            holder.actionText.setText("领取");
            holder.actionText.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius_with_line);
        } else if (item.getStatus() == 10) {
            holder.actionText.setText("去使用");
            holder.actionText.setBackgroundResource(R.drawable.shape_edf1ff_10_radius);
        } else {
            // Restoring the captured defaults removes styling left over from a status-1 or
            // status-10 item when this view is recycled.
            holder.actionText.setText(holder.defaultActionLabel);
            holder.actionText.setBackground(holder.defaultActionBackground);
        }

        // Both listeners capture this bind's item, so a recycled row always acts on the coupon it
        // currently shows.
        holder.actionText.setOnClickListener(v -> onActionClick(item, v));
        holder.gameInfoLayout.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * Login is checked before either branch runs. Status 1 casts the fragment to
     * NewUserVipFragment1 to claim the coupon by its id. Every other status, 10 included, opens
     * the game detail page with the game id and type.
     */
    private void onActionClick(MemberIndexVo.CouponListItem item, View v) {
        if (fragment != null && fragment.checkLogin()) {
            if (item.getStatus() == 1) {
                NewUserVipFragment1 userVipFragment = (NewUserVipFragment1) fragment;
                userVipFragment.receiveCoupon(item.getId());
            } else {
                fragment.goGameDetail(item.getGameid(), item.getGame_type());
            }
        }
    }

    /**
     * Unlike the action button, this path needs no login, only a non-null fragment.
     */
    private void onItemClick(MemberIndexVo.CouponListItem item, View v) {
        if (fragment != null) {
            fragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout gameInfoLayout;
        private ImageView gameIconImage;
        private TextView gameNameText;
        private TextView gameSuffixText;
        private TextView amountText;
        private TextView conditionText;
        private TextView actionText;
        private CharSequence defaultActionLabel;
        private Drawable defaultActionBackground;

        public ViewHolder(View v) {
            super(v);
            gameInfoLayout = itemView.findViewById(R.id.ll_game_info);
            gameIconImage = itemView.findViewById(R.id.iv_game_icon);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            gameSuffixText = itemView.findViewById(R.id.tv_game_suffix);
            amountText = itemView.findViewById(R.id.tv_amount);
            conditionText = itemView.findViewById(R.id.tv_condition);
            actionText = itemView.findViewById(R.id.tv_action);
            // These are read straight after inflation, before any bind changes them, so they hold
            // the layout's own label and background for the fallback branch.
            defaultActionLabel = actionText.getText();
            defaultActionBackground = actionText.getBackground();
        }
    }
}

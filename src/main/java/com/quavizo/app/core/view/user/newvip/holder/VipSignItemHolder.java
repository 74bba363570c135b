/*
 * Binds one sign-in reward cell, showing an icon chosen by the reward's type string, its title and
 * type label, and a selected state. bindData casts each item to SignLuckVo.DataBean and passes it
 * to bindSign. bindSign sets every view on each call, so recycled cells show only the current
 * item.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SignLuckVo;
import com.quavizo.app.newproject.R;

public class VipSignItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindSign((ViewHolder) viewHolder, (SignLuckVo.DataBean) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public VipSignItemHolder(Context context) {
        super(context);
    }

    protected void bindSign(ViewHolder holder, SignLuckVo.DataBean bean) {
        // Only "ptb", "integral" and "coupon" set an icon. Any other type clears the image the
        // recycled row showed before.
        if (bean.getType().equals("ptb")) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_ptb);
        } else if (bean.getType().equals("integral")) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_jb);
        } else if (bean.getType().equals("coupon")) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_yhq);
        } else {
            holder.iconImage.setImageDrawable(null);
        }

        holder.priceText.setText(bean.getTitle());
        holder.typeText.setText(bean.getType_label());
        // Selection switches two things together: the check icon and the background shape. When
        // selected, the icon shows and the shape with a line is used. Otherwise the icon is gone
        // and the plain white shape returns.
        if (bean.isSelected()) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundResource(R.drawable.shape_white_radius_with_line);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundResource(R.drawable.shape_white_radius);
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_vip_sign;
    }

    public class ViewHolder extends AbsHolder {

        private ImageView iconImage;
        private TextView priceText;
        private TextView typeText;
        private ImageView selectIcon;
        private ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);

            // The root is cast to ConstraintLayout, so the ll_root_bg view in item_new_vip_sign
            // must be one, or this cast throws.
            rootLayout = (ConstraintLayout) itemView.findViewById(R.id.ll_root_bg);
        }
    }
}

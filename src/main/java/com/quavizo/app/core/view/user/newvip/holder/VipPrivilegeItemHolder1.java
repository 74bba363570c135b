/*
 * Binds a privilege row with only an icon, tips and title. bindData casts each item to
 * VipPrivilegeVo1 and bindPrivilege copies those three values into the item_vip_privilege1
 * layout's views.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.VipPrivilegeVo1;
import com.quavizo.app.newproject.R;

public class VipPrivilegeItemHolder1 extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        // The item must be a VipPrivilegeVo1, or this cast throws.
        bindPrivilege((ViewHolder) viewHolder, (VipPrivilegeVo1) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public VipPrivilegeItemHolder1(Context context) {
        super(context);
    }

    protected void bindPrivilege(ViewHolder holder, VipPrivilegeVo1 privilegeVo1) {
        // The icon value is passed to setImageResource, so it must be a drawable resource id.
        holder.iconImage.setImageResource(privilegeVo1.getIcon());
        holder.tipsText.setText(privilegeVo1.getTips());
        // All three views are set on each bind, so a recycled row keeps nothing from its previous
        // item.
        holder.titleText.setText(privilegeVo1.getTitle());
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege1;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView iconImage;
        private TextView tipsText;
        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            // tv_title is resolved through the core package's R class and the other two ids
            // through the app's R.
            titleText = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
        }
    }
}

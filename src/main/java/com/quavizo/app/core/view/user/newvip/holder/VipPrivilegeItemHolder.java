/*
 * Binds one privilege row. bindData casts the item to VipPrivilegeVo and copies its icon and three
 * text fields into the views that ViewHolder finds once per row.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.VipPrivilegeVo;
import com.quavizo.app.newproject.R;

public class VipPrivilegeItemHolder extends AbsItemHolder {


    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindPrivilege((ViewHolder) viewHolder, (VipPrivilegeVo) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public VipPrivilegeItemHolder(Context context) {
        super(context);
    }

    protected void bindPrivilege(ViewHolder holder, VipPrivilegeVo privilegeVo) {
        // getIcon must return a drawable resource id, since it goes straight to setImageResource.
        holder.iconImage.setImageResource(privilegeVo.getIcon());
        // Every bind sets all four views, so a recycled row shows nothing from its previous item.
        holder.tipsText.setText(privilegeVo.getTips());
        holder.titleText.setText(privilegeVo.getTitle());
        holder.contentText.setText(privilegeVo.getContent());
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView iconImage;
        private TextView tipsText;
        private TextView titleText;
        private TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            // tv_title and tv_content come from the core package's R class, and iv_icon and
            // tv_tips from the app's R. All four must be present in item_vip_privilege.
            titleText = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            contentText = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_content);
        }
    }


}

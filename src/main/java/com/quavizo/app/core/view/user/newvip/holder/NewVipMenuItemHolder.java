/*
 * Binds one VIP benefit menu row and dispatches taps on its action button. The menu type, 1 to 6,
 * chooses the icon, the button label and style, and the tap behaviour. Title and content come
 * straight from the item. Taps do nothing unless the hosting fragment is a NewUserVipFragment.
 * Depending on the type, a tap shows a toast, opens the task center, shows the birthday dialog
 * after a login check, or opens the coupon list in one of two modes.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.VipMenuVo;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment;
import com.quavizo.app.core.view.user.newvip.VipCouponListFragment;
import com.quavizo.app.newproject.R;

public class NewVipMenuItemHolder extends AbsItemHolder {
    public NewVipMenuItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_menu_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindMenu((ViewHolder) holder, (VipMenuVo) item);
    }

    protected void bindMenu(ViewHolder holder, VipMenuVo vipMenuVo) {
        // Only types 1 to 6 set an icon in this chain.
        if (vipMenuVo.getType() == 1) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_super_province_item);
        } else if (vipMenuVo.getType() == 2) {
            holder.iconImage.setImageResource(R.mipmap.ic_vip_mission_bonus_new);
        } else if (vipMenuVo.getType() == 3) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_birthday_item);
        } else if (vipMenuVo.getType() == 4) {
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_ios_item);
        } else if (vipMenuVo.getType() == 5) {
            holder.iconImage.setImageResource(R.mipmap.ic_vip_cash_coupon_new);
        } else if (vipMenuVo.getType() == 6) {
            holder.iconImage.setImageResource(R.mipmap.ic_vip_gift_bag_new);
        }

        // Types 4 and 1 get the outlined shape with #FF3D63 text, labelled 安装 and 立享. Every other
        // type, including unknown ones, gets the filled shape with white text and the label 查看.
        // Text, colour and background are all reset on each bind, so a recycled row takes on the
        // new type's look in full.
        if (vipMenuVo.getType() == 4) {
            holder.actionText.setText("安装");
            holder.actionText.setTextColor(Color.parseColor("#FF3D63"));
            holder.actionText.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
        } else if (vipMenuVo.getType() == 1) {
            holder.actionText.setText("立享");
            holder.actionText.setTextColor(Color.parseColor("#FF3D63"));
            holder.actionText.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
        } else {
            holder.actionText.setText("查看");
            holder.actionText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionText.setBackgroundResource(R.drawable.shape_ff3d63_big_radius);
        }


        holder.titleText.setText(vipMenuVo.getTitle());
        holder.contentText.setText(vipMenuVo.getContent());

        // The lambda captures this bind's item, so a recycled row always acts on the menu it
        // currently shows.
        holder.actionText.setOnClickListener(v -> onMenuClick(vipMenuVo, v));
    }

    private void onMenuClick(VipMenuVo vipMenuVo, View v) {
        // The instanceof test gates every branch, so the cast to NewUserVipFragment for type 3
        // cannot fail. A host of any other type gets no response to a tap.
        if (fragment != null && fragment instanceof NewUserVipFragment) {
            if (vipMenuVo.getType() == 1) {
                ToastT.show("成功出售小号时，立即享受减免！");
            } else if (vipMenuVo.getType() == 2) {
                fragment.startFragment(TaskCenterFragment.newInstance());
            } else if (vipMenuVo.getType() == 3) {
                // Type 3 is the only branch that waits on checkLogin. When that check returns
                // false, no dialog opens.
                if (fragment.checkLogin()){
                    ((NewUserVipFragment) fragment).showBirthdayDialog(true);
                }
            } else if (vipMenuVo.getType() == 4) {
                ToastT.show("敬请期待");
            } else if (vipMenuVo.getType() == 5) {
                // Types 5 and 6 open the same coupon list fragment and differ only in the
                // argument, 0 or 1.
                fragment.startFragment(VipCouponListFragment.newInstance(0));
            } else if (vipMenuVo.getType() == 6) {
                fragment.startFragment(VipCouponListFragment.newInstance(1));
            }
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
        private TextView titleText;
        private TextView contentText;
        private TextView actionText;
        private ImageView iconImage;

        public ViewHolder(View v) {
            super(v);
            titleText = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            contentText = itemView.findViewById(com.quavizo.app.core.R.id.tv_content);
            actionText = itemView.findViewById(R.id.tv_action);
            iconImage = itemView.findViewById(R.id.iv_icon);
        }
    }


}

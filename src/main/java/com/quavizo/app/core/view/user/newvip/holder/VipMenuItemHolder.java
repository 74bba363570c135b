/*
 * Binds one perk row of a membership screen and sends taps on its button to actions chosen by the
 * item's numeric type. bindMenu picks the background image and divider color for types 1 to 6 and
 * picks the button text. It also fills three text lines and sets a listener that calls onMenuClick
 * with the same item. onMenuClick acts only when the inherited fragment field holds a
 * NewUserVipFragment. It then shows a toast, opens another screen through fragment.start, or asks
 * for a reward after a login check.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VipMenuItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindMenu((ViewHolder) viewHolder, (VipMenuVo) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public VipMenuItemHolder(Context context) {
        super(context);
    }

    protected void bindMenu(ViewHolder holder, VipMenuVo vipMenuVo) {
        // Types outside 1 to 6 match no branch, so a recycled row keeps the background and divider
        // colors of its previous item.
        if (vipMenuVo.getType() == 1) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_1);
            holder.divider1.setBackgroundColor(Color.parseColor("#D4ECFF"));
            holder.divider2.setBackgroundColor(Color.parseColor("#D4ECFF"));
        } else if (vipMenuVo.getType() == 2) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_2);
            holder.divider1.setBackgroundColor(Color.parseColor("#FFE5DF"));
            holder.divider2.setBackgroundColor(Color.parseColor("#FFE5DF"));
        } else if (vipMenuVo.getType() == 3) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_3);
            holder.divider1.setBackgroundColor(Color.parseColor("#FFF7C7"));
            holder.divider2.setBackgroundColor(Color.parseColor("#FFF7C7"));
        } else if (vipMenuVo.getType() == 4) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_4);
            holder.divider1.setBackgroundColor(Color.parseColor("#FFEBD4"));
            holder.divider2.setBackgroundColor(Color.parseColor("#FFEBD4"));
        } else if (vipMenuVo.getType() == 5) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_5);
            holder.divider1.setBackgroundColor(Color.parseColor("#FFEBD4"));
            holder.divider2.setBackgroundColor(Color.parseColor("#FFEBD4"));
        } else if (vipMenuVo.getType() == 6) {
            holder.itemLayout.setBackgroundResource(R.mipmap.ic_fragment_user_vip_new_6);
            holder.divider1.setBackgroundColor(Color.parseColor("#FFEBD4"));
            holder.divider2.setBackgroundColor(Color.parseColor("#FFEBD4"));
        }

        // Only the button text depends on the type, since the color and background are the same in
        // all three branches. Types 4 and 6 get one label and type 1 another. Every other type,
        // including 2, 3 and 5, gets the third.
        if (vipMenuVo.getType() == 4 || vipMenuVo.getType() == 6) {
            holder.confirmButton.setText("安装");
            holder.confirmButton.setTextColor(Color.parseColor("#FF3D63"));
            holder.confirmButton.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
        } else if (vipMenuVo.getType() == 1) {
            holder.confirmButton.setText("立享");
            holder.confirmButton.setTextColor(Color.parseColor("#FF3D63"));
            holder.confirmButton.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
        } else {
            holder.confirmButton.setText("领取");
            holder.confirmButton.setTextColor(Color.parseColor("#FF3D63"));
            holder.confirmButton.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
        }
        holder.titleText.setText(vipMenuVo.getTitle());
        holder.contentText.setText(vipMenuVo.getContent());
        holder.content1Text.setText(vipMenuVo.getContent1());

        // The lambda captures the item from this bind, so a recycled row's button acts on the item
        // bound last.
        holder.confirmButton.setOnClickListener(v -> onMenuClick(vipMenuVo, v));
    }

    private void onMenuClick(VipMenuVo vipMenuVo, View v) {
        if (fragment != null && (fragment instanceof NewUserVipFragment)) {
            // Types 1 and 4 only show a toast and open no screen.
            if (vipMenuVo.getType() == 1) {
                ToastT.show("成功出售小号时，立即享受减免！");
            } else {
                if (vipMenuVo.getType() == 2) {
                    fragment.start(TaskCenterFragment.newInstance());
                } else if (vipMenuVo.getType() == 3) {
                    // Only type 3 checks for a logged-in user. The other types act without
                    // checkLogin.
                    if (fragment.checkLogin()) {
                        ((NewUserVipFragment) fragment).receiveReward(true);
                    }
                } else if (vipMenuVo.getType() == 4) {
                    ToastT.show("敬请期待");
                } else if (vipMenuVo.getType() == 5) {
                    // Types 5 and 6 open the same coupon list screen and differ only in the
                    // argument, 0 or 1, passed to newInstance.
                    fragment.start(VipCouponListFragment.newInstance(0));
                } else if (vipMenuVo.getType() == 6) {
                    fragment.start(VipCouponListFragment.newInstance(1));
                }
            }
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_menu;
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleText;
        private TextView contentText;
        private TextView content1Text;
        private TextView confirmButton;

        private LinearLayout itemLayout;
        private ImageView iconImage;

        private View divider1;
        private View divider2;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_title, tv_content and tv_confirm come from the core package's R class and the
            // rest from the app's R. Each must exist with its id and view type in item_vip_menu,
            // or the lookup returns null or the cast throws.
            titleText = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            contentText = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_content);
            content1Text = (TextView) itemView.findViewById(R.id.tv_content1);
            confirmButton = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_confirm);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_item);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);

            // The dividers are plain Views, so bindMenu styles them only through
            // setBackgroundColor.
            divider1 = itemView.findViewById(R.id.view_1);
            divider2 = itemView.findViewById(R.id.view_2);
        }
    }
}

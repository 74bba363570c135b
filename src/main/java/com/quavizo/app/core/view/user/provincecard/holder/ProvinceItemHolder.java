/*
 * Renders one membership plan as a list card: a badge for a one-time offer or for extra free days,
 * the plan name, the total coupon count, the price and a struck-through original price. The
 * background has three states. The selected flag from the data comes first; otherwise the
 * highlighted flag given at construction picks one of two unselected looks. The highlighted flag
 * is fixed per holder instance, so every unselected row bound by that instance gets the same
 * style. Selection is read from each DataBean only during a bind, so a row must be rebound after
 * its selected state changes.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.VipMemberTypeVo;
import com.quavizo.app.newproject.R;

public class ProvinceItemHolder extends AbsItemHolder {

    /**
     * Set once in the constructor and read only for rows whose data is not selected.
     */
    private boolean highlighted;

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindMemberType((ViewHolder) holder, (VipMemberTypeVo.DataBean)data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ProvinceItemHolder(Context context,boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
    }

    /**
     * Every branch sets the badge's text, visibility and background, so a recycled row never keeps
     * the previous plan's badge.
     */
    protected void bindMemberType(ViewHolder holder, VipMemberTypeVo.DataBean data){
        // The one-time benefit case is checked before free days, so this badge shows even when the
        // free day count is zero.
        if (data.isNewBenefit()){
            holder.freeDays.setText("限购1次");
            holder.freeDays.setVisibility(View.VISIBLE);
            holder.freeDays.setBackgroundResource(R.drawable.ts_shape_gradient_radius_606060_1d1d1d_1);
        }else {
            // With zero free days the badge is set to GONE, which removes its space from the
            // layout instead of leaving a gap.
            if (data.getFree_days() == 0) {
                holder.freeDays.setText("");
                holder.freeDays.setVisibility(View.GONE);
                holder.freeDays.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
            } else {
                holder.freeDays.setText("已额外赠" + data.getFree_days() + "天");
                holder.freeDays.setVisibility(View.VISIBLE);
                holder.freeDays.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
            }
        }
        holder.memberName.setText(data.getName());
        // The count adds paid and free days, e.g. 30 days plus 5 free days shows 35.
        holder.memberDays.setText("共领" + (data.getDays() + data.getFree_days()) + "张券");
        holder.memberAmount.setText(String.valueOf(data.getAmount()));
        holder.totalAmount.setText("原价" + data.getTotalAmount() + "元");
        // The paint flags are set to strike-through plus anti-aliasing on every bind, so each
        // recycled row keeps the line through the original price.
        holder.totalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置删除线
        // Selection is checked before the highlighted flag, so a selected row always gets the
        // selected stroke.
        if(data.isSelected()){
            holder.rootLayout.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d_selected);
        }else {
            if(this.highlighted){
                holder.rootLayout.setBackgroundResource(R.drawable.shape_fff8e9_radius);
            }else {
                holder.rootLayout.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d);
            }
        }
    }


    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_card;
    }

    public class ViewHolder extends AbsHolder{

        private AppCompatTextView freeDays;
        private AppCompatTextView memberName;
        private AppCompatTextView memberDays;
        private AppCompatTextView memberAmount;
        private AppCompatTextView totalAmount;
        private LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up directly with findViewById and cast to its type. An id
            // missing from the layout would leave the field null and fail at bind time.
            freeDays = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_free_days);
            memberName = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_name);
            memberDays = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_days);
            memberAmount = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_amount);
            totalAmount = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_total_amount);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root_bg);
        }
    }
}

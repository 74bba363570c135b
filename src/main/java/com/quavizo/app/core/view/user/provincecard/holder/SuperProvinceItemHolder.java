/*
 * Renders one super membership card option: its name, a bonus coin total derived from days and a
 * per-day reward, the price and an instant return amount. As in the plain plan holder, the item's
 * selected flag decides the background first. Otherwise the highlighted flag passed to the
 * constructor picks the unselected look. The layout's view ids are named for member plan fields
 * but hold card fields here, e.g. the days view shows the reward. bindData casts its data to
 * SuperVipMemberInfoVo.DataBean.CardType, and any other type throws.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.SuperVipMemberInfoVo;
import com.quavizo.app.newproject.R;

public class SuperProvinceItemHolder extends AbsItemHolder {

    /**
     * Fixed for each holder instance and read only for unselected rows.
     */
    private boolean highlighted;

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindCardType((ViewHolder) holder, (SuperVipMemberInfoVo.DataBean.CardType)data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public SuperProvinceItemHolder(Context context, boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
    }

    protected void bindCardType(ViewHolder holder, SuperVipMemberInfoVo.DataBean.CardType data){
        holder.cardName.setText(data.getName());
        // The bonus is the day count times the per-day reward, e.g. 30 days at 2 per day shows 60.
        holder.rewardText.setText("再赠" + (data.getDay() * data.getReward()) + "币");
        holder.price.setText(String.valueOf(data.getPrice()));
        holder.giveText.setText("立返" + data.getGive() + "平台币");
        // Selected takes priority over highlighted. Every branch sets a background, so a recycled
        // row never keeps an old one.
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
        return R.layout.item_super_province_card;
    }

    public class ViewHolder extends AbsHolder{

        private AppCompatTextView freeDays;
        private AppCompatTextView cardName;
        private AppCompatTextView rewardText;
        private AppCompatTextView price;
        private AppCompatTextView giveText;
        private LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            freeDays = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_free_days);
            cardName = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_name);
            // The text view ids are reused from the member plan layout, so the field names here,
            // not the ids, describe what each view shows.
            rewardText = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_days);
            price = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_amount);
            giveText = (AppCompatTextView)itemView.findViewById(R.id.tv_vip_member_total_amount);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root_bg);
        }
    }
}

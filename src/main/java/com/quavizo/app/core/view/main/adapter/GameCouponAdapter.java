/*
 * Binds a list of daily coupon beans into RecyclerView rows through the AbsAdapter base: the base
 * inflates the layout from getLayoutId, gets a holder from createViewHolder and calls bindItemData
 * for each position. Each bind sets the row height, picks one of two colour and background schemes
 * from the bean's game id, and fills the texts. It also wires the use button to a listener that
 * callers register with setUseClickListener.
 */
package com.quavizo.app.core.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.game.new0809.XinRenPopDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

import java.util.List;

public class GameCouponAdapter extends AbsAdapter<XinRenPopDataVo.EveryDayCouponBean> {
    /**
     * Holds the same list reference that was handed to the base class. bindItemData reads only its
     * size, to spot the last row, so items must be changed in this same list for that check to
     * stay right.
     */
    private List<XinRenPopDataVo.EveryDayCouponBean> coupons;
    /**
     * Null until setUseClickListener is called; while it is null, taps on the use button do
     * nothing.
     */
    private OnUseClickListener useClickListener;

    public GameCouponAdapter(Context context, List<XinRenPopDataVo.EveryDayCouponBean> list) {
        super(context, list);
        this.coupons=list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_game_coupon;
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder viewHolder, XinRenPopDataVo.EveryDayCouponBean bean, int position) {
        // The cast holds because createViewHolder below builds this adapter's own ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        LinearLayout ll_item_bg = (LinearLayout) holder.getView(R.id.ll_item_bg);

        // the last item is taller than the others
        ViewGroup.LayoutParams params = holder.getView(R.id.ll_item_bg).getLayoutParams();
        // Both branches assign a height, so a recycled view that was last in the list is set back
        // to 100dp. Example: with 3 coupons, position 2 gets 110dp and positions 0 and 1 get
        // 100dp.
        if (position==coupons.size()-1){
            params.height= ScreenUtil.dp2px(mContext,110);
            ll_item_bg.setLayoutParams(params);
        }else {
            params.height= ScreenUtil.dp2px(mContext,100);
            ll_item_bg.setLayoutParams(params);
        }

        // A positive game id selects the game-item backgrounds with grey and red text. Zero or a
        // negative id falls to the other background pair with brown text. Every coloured view is
        // set in both branches, so a recycled row never keeps the previous scheme. priceTypeText
        // only gets a colour here; its text is not set in this method.
        if (bean.getGameid()>0){
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_left);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_right);
            holder.tipsText.setText(bean.getCoupon_name());
            holder.conditionText.setTextColor(Color.parseColor("#6D6D6D"));
            holder.priceTypeText.setTextColor(Color.parseColor("#F63434"));
            holder.priceText.setTextColor(Color.parseColor("#F63434"));
            holder.useConditionText.setTextColor(Color.parseColor("#6D6D6D"));
            holder.toUseText.setTextColor(Color.parseColor("#F63434"));
            holder.toUseText.setBackgroundResource(R.drawable.shape_f63434_big_radius_line);
        }else {
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_left);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_right);
            holder.tipsText.setText(bean.getCoupon_name());
            holder.conditionText.setTextColor(Color.parseColor("#885618"));
            holder.priceTypeText.setTextColor(Color.parseColor("#885618"));
            holder.priceText.setTextColor(Color.parseColor("#885618"));
            holder.useConditionText.setTextColor(Color.parseColor("#885618"));
            holder.toUseText.setTextColor(Color.parseColor("#8F5618"));
            holder.toUseText.setBackgroundResource(R.drawable.shape_8f5618_big_radius_line);
        }

        holder.timeText.setText(bean.getExpiry());

        holder.conditionText.setText(bean.getRange());

        holder.priceText.setText(bean.getAmount());

        holder.useConditionText.setText(bean.getUse_cdt());

        // The lambda captures the position at bind time, and that is the value onUseClick
        // receives. Each bind replaces the previous click listener.
        holder.toUseText.setOnClickListener(v->{
            dispatchUseClick(position,v);
        });



    }
    /**
     * The clicked view is not passed on; only the position reaches the listener.
     */
    private void dispatchUseClick(int position, View v) {
        if(useClickListener!=null){
            useClickListener.onUseClick(position);
        }
    }

    @Override
    public AbsViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not repeat findViewById.
     */
    class ViewHolder extends AbsAdapter.AbsViewHolder {

        private TextView tipsText;
        private TextView timeText;
        private TextView conditionText;
        private TextView priceTypeText;
        private TextView priceText;
        private TextView useConditionText;
        private TextView toUseText;
        private LinearLayout leftLayout;
        private LinearLayout rightLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            conditionText = (TextView) itemView.findViewById(R.id.tv_condition);
            priceTypeText = (TextView) itemView.findViewById(R.id.tv_price_type);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            useConditionText = (TextView) itemView.findViewById(R.id.tv_use_cdt);
            toUseText = (TextView) itemView.findViewById(R.id.tv_to_use);
            leftLayout = itemView.findViewById(R.id.ll_left);
            rightLayout = itemView.findViewById(R.id.ll_right);


        }
    }
    public void setUseClickListener(OnUseClickListener useClickListener) {
        this.useClickListener = useClickListener;
    }
    /**
     * Callback for the use button. The position is an index into the list given to the
     * constructor.
     */
    public interface OnUseClickListener {
        void onUseClick(int position);
    }
}

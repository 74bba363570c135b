/*
 * Shows one transfer record row: time, point change, balance and game name. The game name is the
 * tap target. Records of type 2 open a TransferRecordFragment for their apply id; other types show
 * the record's remark in a tips popup anchored at the game name. The holder's fragment carries out
 * both actions.
 */
package com.quavizo.app.core.view.transfer.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transfer.TransferRecordListVo;
import com.quavizo.app.core.view.transfer.TransferRecordFragment;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class TransferRecordItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindRecord((ViewHolder) holder, (TransferRecordListVo.DataBean) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public TransferRecordItemHolder(Context context) {
        super(context);
    }

    protected void bindRecord(final ViewHolder holder, final TransferRecordListVo.DataBean data) {
        // add_time is in seconds and is multiplied by 1000L into milliseconds. The long literal
        // makes this long arithmetic, because a seconds value such as 3,000,000 times 1000 would
        // not fit in an int. The pattern puts the date and the time on separate lines.
        holder.timeText.setText(CommonUtils.formatTimeStamp(data.getAdd_time() * 1000L, "yyyy-MM-dd\nHH:mm"));
        // Positive changes get one color; zero and negative changes share the other.
        if (data.getPoints() > 0) {
            holder.paymentText.setTextColor(ContextCompat.getColor(context, R.color.color_007aff));
        } else {
            holder.paymentText.setTextColor(ContextCompat.getColor(context, R.color.color_ff0000));
        }
        holder.paymentText.setText(String.valueOf((int) data.getPoints()));
        holder.balanceText.setText(data.getBalance());
        holder.gameNameText.setText(data.getGamename());
        // The listener receives both the data and the holder, so the popup can be anchored at this
        // row's game name view.
        holder.gameNameText.setOnClickListener(view -> onRecordClick(data, holder, view));
    }

    private void onRecordClick(TransferRecordListVo.DataBean data, ViewHolder holder, View view) {
        // Only type 2 leads to a detail page, built from the apply id and game name; every other
        // type shows the remark instead.
        if (data.getType() == 2) {
            fragment.start(TransferRecordFragment.newInstance(data.getApply_id(), data.getGamename()));
        } else {
            fragment.showTipsPopup(data.getRemark(), holder.gameNameText);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_record_list;
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private TextView paymentText;
        private TextView balanceText;
        private TextView gameNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            paymentText = itemView.findViewById(R.id.tv_balance_payments);
            balanceText = itemView.findViewById(R.id.tv_balance);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
        }
    }
}

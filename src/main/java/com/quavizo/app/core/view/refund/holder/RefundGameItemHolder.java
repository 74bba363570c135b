package com.quavizo.app.core.view.refund.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.refund.RefundGameVo;
import com.quavizo.app.core.view.refund.RefundMainFragment;
import com.quavizo.app.newproject.R;

/**
 * A refundable game: its name, the amount, the state and the 申请退款 button.
 */
public class RefundGameItemHolder extends AbsItemHolder {

    public RefundGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_refund_game;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGame((ViewHolder) holder, (RefundGameVo) data);
    }

    protected void bindGame(ViewHolder holder, RefundGameVo game) {
        holder.nameText.setText(game.getGamename());
        holder.amountText.setText("可退金额：￥" + game.getAmount());
        holder.statusText.setText(game.getStatus() == 1 ? "已退款" : "可退款");
        holder.applyText.setOnClickListener(v -> {
            if (fragment instanceof RefundMainFragment) {
                ((RefundMainFragment) fragment).refund(game);
            }
        });
    }

    public class ViewHolder extends AbsHolder {

        private TextView nameText;
        private TextView amountText;
        private TextView statusText;
        private TextView applyText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findView(R.id.tv_game_name);
            amountText = findView(R.id.tv_refund_amount);
            statusText = findView(R.id.tv_refund_status);
            applyText = findView(R.id.tv_refund_apply);
        }
    }
}

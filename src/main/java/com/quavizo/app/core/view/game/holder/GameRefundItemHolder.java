/*
 * Turns a refund entry into a row whose icon opens the refund screen. bindData casts the entry to
 * GameRefundVo, but bindRefund only sets the click listener and reads nothing from it. The
 * fragment comes from the AbsItemHolder base.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;
import com.quavizo.app.core.view.refund.RefundMainFragment;
import com.quavizo.app.newproject.R;

public class GameRefundItemHolder extends AbsItemHolder{

    public GameRefundItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindRefund((ViewHolder) holder,(GameRefundVo) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view){
        return new ViewHolder(view);
    }

    protected void bindRefund(ViewHolder holder, GameRefundVo data){
        holder.icon.setOnClickListener(v->{
            onRefundClick(v);
        });
    }

    /**
     * Navigates only when a fragment is attached and checkLogin returns true; otherwise the tap
     * does nothing.
     */
    private void onRefundClick(View v){
        if (fragment != null && fragment.checkLogin()) {
            fragment.startFragment(new RefundMainFragment());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_detail_refund;
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its item holder.
     */
    public class ViewHolder extends AbsHolder {

        private AppCompatImageView icon;

        public ViewHolder(View view) {
            super(view);
            icon = (AppCompatImageView) findView(R.id.iv);
        }
    }
}

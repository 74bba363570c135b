/*
 * Shows the user's transfer total as one list row and makes its "my transfers" area open the
 * transfer record list. The base item holder creates the view holder from item_transfer_count;
 * bindData casts the row to TransferCountVo and fills it in.
 */
package com.quavizo.app.core.view.transfer.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transfer.TransferCountVo;
import com.quavizo.app.core.view.transfer.TransferRecordListFragment;
import com.quavizo.app.newproject.R;

public class TransferCountHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindCount((ViewHolder) holder, (TransferCountVo) data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public TransferCountHolder(Context context) {
        super(context);
    }

    /**
     * The count is turned into text with String.valueOf, so a count of 0 shows "0". The click
     * listener is attached again on each bind, replacing the listener the recycled view had
     * before.
     */
    protected void bindCount(final ViewHolder holder, final TransferCountVo data) {
        holder.countText.setText(String.valueOf(data.getTransferCount()));
        holder.myTransfersLayout.setOnClickListener(view -> onRecordsClick(view));
    }

    private void onRecordsClick(View view) {
        // Clicks do nothing while the holder has no fragment; otherwise the record list is pushed
        // as a new fragment.
        if (fragment != null) {
            fragment.start(new TransferRecordListFragment());
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_count;
    }

    public class ViewHolder extends AbsHolder {
        private TextView countText;
        private LinearLayout myTransfersLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_transfer_count);
            myTransfersLayout = (LinearLayout) findView(R.id.ll_my_transfers);
        }
    }
}

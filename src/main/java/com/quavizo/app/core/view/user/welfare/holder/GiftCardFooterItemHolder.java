package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.welfare.GiftCardFootVo;
import com.quavizo.app.newproject.R;

/**
 * The footer of the gift pack list: the list has no more.
 */
public class GiftCardFooterItemHolder extends AbsItemHolder<GiftCardFootVo, GiftCardFooterItemHolder.ViewHolder> {

    public GiftCardFooterItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_card_footer;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, GiftCardFootVo item) {
        holder.titleText.setText(R.string.no_more_data);
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_title);
        }
    }
}

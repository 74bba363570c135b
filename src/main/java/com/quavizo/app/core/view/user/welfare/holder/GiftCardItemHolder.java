package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.newproject.R;

/**
 * A gift pack the user holds: its name, its game and its code.
 */
public class GiftCardItemHolder extends AbsItemHolder<MyGiftCardListVo.DataBean, GiftCardItemHolder.ViewHolder> {

    public GiftCardItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_card;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, MyGiftCardListVo.DataBean item) {
        holder.titleText.setText(item.getTitle());
        holder.gameText.setText(item.getGamename());
        holder.codeText.setText(item.getCard());
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView titleText;
        private final TextView gameText;
        private final TextView codeText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_title);
            gameText = findView(R.id.tv_game_name);
            codeText = findView(R.id.tv_code);
        }
    }
}

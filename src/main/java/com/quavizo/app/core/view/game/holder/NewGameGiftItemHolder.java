package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.view.game.GameGiftActivityFragment;
import com.quavizo.app.newproject.R;

/**
 * A game's gift packs in one row: for each pack its name, content and a button that claims a
 * code (领取), picks one given out before when none are left (淘号), or shows the user's code once
 * claimed. A tap on a pack shows its details; "我的礼包" opens the user's cards.
 */
public class NewGameGiftItemHolder extends AbsItemHolder {

    public NewGameGiftItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindGifts((ViewHolder) holder, (GameGiftItemVo) data);
    }

    protected void bindGifts(ViewHolder holder, GameGiftItemVo vo) {
        holder.giftListLayout.removeAllViews();
        holder.myGiftView.setOnClickListener(v -> giftFragment().openCardList());
        for (GameGiftItemVo.GameGiftVo gift : vo.getData()) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_game_gift_row, holder.giftListLayout, false);
            ((TextView) row.findViewById(R.id.tv_gift_name)).setText(gift.getCardname());
            ((TextView) row.findViewById(R.id.tv_gift_content)).setText(gift.getCardcontent());
            TextView actionView = row.findViewById(R.id.tv_receive);
            if (gift.isIs_get_card()) {
                actionView.setText(gift.getCard());
            } else if (gift.getCardkucun() > 0) {
                actionView.setText("领取");
                actionView.setOnClickListener(v -> giftFragment().receiveCard(Integer.parseInt(gift.getCardid())));
            } else {
                actionView.setText("淘号");
                actionView.setOnClickListener(v -> giftFragment().exchangeCard(Integer.parseInt(gift.getCardid())));
            }
            row.setOnClickListener(v -> giftFragment().showCardDetail(gift));
            holder.giftListLayout.addView(row);
        }
    }

    private GameGiftActivityFragment giftFragment() {
        return (GameGiftActivityFragment) fragment;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_gift_list;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout giftListLayout;
        private TextView myGiftView;

        public ViewHolder(View view) {
            super(view);
            giftListLayout = findView(R.id.ll_gift_list);
            myGiftView = findView(R.id.tv_user_gift);
        }
    }
}

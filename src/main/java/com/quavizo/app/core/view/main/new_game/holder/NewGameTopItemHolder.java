/*
 * Shows the new-game ranking list by reusing the normal game row binding and adding a rank marker.
 * createViewHolder returns an ItemViewHolder, so the cast in bindGameItem holds for rows it
 * creates; the parent binds every shared view first and the rank is added afterwards. Ranks 1 to 3
 * show a medal image, higher ranks show the number as text. The layout is swapped through
 * getLayoutId and must still carry every id the parent's ViewHolder looks up.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.App;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.newproject.R;

public class NewGameTopItemHolder extends NewGameStartingItemHolder {

    @Override
    public int getLayoutId() {
        return R.layout.item_new_game_top;
    }

    public NewGameTopItemHolder(Context context) {
        super(context);
    }

    public NewGameTopItemHolder(Context context, boolean showBigImage) {
        super(context, showBigImage);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindGameItem(ViewHolder holder, GameInfoVo gameInfoVo) {
        // The parent binding runs first and fills all the shared views; only the rank views are
        // set here.
        super.bindGameItem(holder, gameInfoVo);

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // indexPosition is zero-based, so index 0 becomes rank 1 and index 4 shows "5".
        int rankingNumber = gameInfoVo.getIndexPosition() + 1;

        // Image and text are toggled in both branches so a recycled row never shows both.
        if (rankingNumber <= 3) { // 显示排名图标
            itemViewHolder.rankingImage.setVisibility(View.VISIBLE);
            itemViewHolder.rankingText.setVisibility(View.GONE);
            switch (rankingNumber) {
                case 1:
                    itemViewHolder.rankingImage.setImageResource(R.mipmap.ic_new_game_top_ranking_1);
                    break;
                case 2:
                    itemViewHolder.rankingImage.setImageResource(R.mipmap.ic_new_game_top_ranking_2);
                    break;
                case 3:
                    itemViewHolder.rankingImage.setImageResource(R.mipmap.ic_new_game_top_ranking_3);
                    break;
                default:
                    break;
            }
        } else { // 显示排名Text
            itemViewHolder.rankingImage.setVisibility(View.GONE);
            itemViewHolder.rankingText.setVisibility(View.VISIBLE);
            itemViewHolder.rankingText.setText(String.valueOf(rankingNumber));
        }
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Adds the two rank views on top of the parent's lookups, which all run first in super.
     */
    class ItemViewHolder extends ViewHolder {

        private ImageView rankingImage;
        private TextView rankingText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rankingImage = (ImageView) findView(R.id.iv_ranking);
            rankingText = (TextView) findView(R.id.tv_ranking);

            TextView mDetail = itemView.findViewById(R.id.tv_game_detail);
            // The detail label text is set once when the row is created, not on each bind.
            mDetail.setText(App.getDetailText());
        }
    }

}

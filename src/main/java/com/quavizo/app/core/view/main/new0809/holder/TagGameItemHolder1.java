/*
 * Same tagged game row as TagGameItemHolder, but it inflates item_game_normal_tag1 and sets the
 * inherited widthOffset to 50. The row binds through GameNormalItemHolder first and then shows or
 * hides the tag icon according to the flag fixed in the constructor. Both holder factory methods
 * return this class's ViewHolder, which also finds iv_tag.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.newproject.R;

/**
 * @Description 带标识的游戏item
 */

public class TagGameItemHolder1 extends GameNormalItemHolder {



    @Override
    public ViewHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public class ViewHolder extends GameNormalItemHolder.ViewHolder {
        private ImageView tagIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tagIcon = findView(R.id.iv_tag);
        }
    }

    boolean hasTag;

    /**
     * The superclass argument is 38 for tagged rows and 0 otherwise.
     */
    public TagGameItemHolder1(Context context,boolean hasTag) {
        super(context,hasTag?38:0);
        // Assigned after the superclass constructor returns, so it replaces whatever value that
        // constructor left in the inherited field.
        widthOffset = 50;
        this.hasTag = hasTag;
    }


    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void bindData(GameNormalItemHolder.ViewHolder holder, GameInfoVo data) {
        super.bindData(holder, data);
        ViewHolder realHolder = (ViewHolder)holder;
        realHolder.tagIcon.setVisibility(hasTag?View.VISIBLE:View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal_tag1;
    }
}

/*
 * Binds a collection header made of a single text strip: bindHeader styles the text view in code
 * on every bind, then sets the description.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameCollectionHeaderVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.newproject.R;

public class GameCollectionHeaderItemHolder extends AbsItemHolder<GameCollectionHeaderVo, GameCollectionHeaderItemHolder.ViewHolder> {

    public GameCollectionHeaderItemHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View itemView) {

        return createViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_collection_header;
    }

    @Override
    protected void bindData(final ViewHolder holder, final GameCollectionHeaderVo gameCollectionHeaderVo) {

        bindHeader(holder, gameCollectionHeaderVo);
    }


    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindHeader(ViewHolder holder, GameCollectionHeaderVo vo) {

        // Padding is 12 dp horizontally and 6 dp vertically, scaled by density and truncated, so
        // density 2.75 gives 33 px and 16 px.
        float density = ScreenUtil.getDensity(context);

        holder.tvText.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        holder.tvText.setBackgroundColor(Color.parseColor("#FFF3E6"));
        holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.color_ff8f19));
        // The size is given in sp, so it follows the user's font scale.
        holder.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tvText.setGravity(Gravity.CENTER_VERTICAL);
        // The width is fixed to the full screen width in pixels, and the height wraps the text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.tvText.setLayoutParams(params);
        holder.tvText.setText(vo.getDescription());
    }

    /**
     * Holds the one text view the header uses.
     */
    public class ViewHolder extends AbsHolder {

        private TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tvText = findView(R.id.tv_text);
        }
    }
}

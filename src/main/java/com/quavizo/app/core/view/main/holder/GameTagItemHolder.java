/*
 * Binds a row of game tags into a FlexboxLayout, one icon-prefixed TextView per tag string from
 * GameTagVo. bindViewHolder clears the layout and rebuilds it through createTagView on every bind,
 * and hides it when there are no tags.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.GameTagVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class GameTagItemHolder extends AbsItemHolder<GameTagVo, GameTagItemHolder.ViewHolder> {


    @Override
    protected void bindData(ViewHolder holder, GameTagVo data) {
        bindViewHolder(holder, data);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameTagItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * removeAllViews comes first so a reused row does not pile up tags from an earlier bind. Any
     * exception is caught and printed, which can leave the row holding only the tags added before
     * the failure.
     */
    protected void bindViewHolder(ViewHolder holder, GameTagVo data) {

        try {
            holder.tagLayout.removeAllViews();
            if (data.getTags() != null && data.getTags().length > 0) {
                holder.tagLayout.setVisibility(View.VISIBLE);
                String[] tags = data.getTags();
                for (String tagStr : tags) {
                    View tagView = createTagView(tagStr);
                    holder.tagLayout.addView(tagView);
                }
            } else {
                holder.tagLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each tag is 12sp grey text with the tag icon on its left, 4dp from the text, and a 10dp
     * right margin (30px at density 3). The layout params are set on the view itself, so addView
     * without params keeps them.
     */
    private View createTagView(String tagStr) {
        TextView tagView = new TextView(context);
        tagView.setTextSize(12);
        tagView.setTextColor(ContextCompat.getColor(context,R.color.color_858585));
        tagView.setText(tagStr);
        tagView.setCompoundDrawablePadding((int) (4 * ScreenUtil.getDensity(context)));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_game_main_page_tag);
        tagView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin= (int) (10 * ScreenUtil.getDensity(context));

        tagView.setLayoutParams(lp);
        return tagView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_main_page_tag;
    }

    public class ViewHolder extends AbsHolder {

        private FlexboxLayout tagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tagLayout = (FlexboxLayout) findView(R.id.flex_box_layout);
        }
    }
}

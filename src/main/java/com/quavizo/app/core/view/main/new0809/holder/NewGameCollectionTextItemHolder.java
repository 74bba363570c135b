/*
 * Shows a collection card: an optional description line and a grid that shows each character of
 * the sub-title as its own bordered tile. bindData builds one GameCollectionTextVo per character,
 * copying the parent's colours onto it, and hands the list to a fresh MyAdapter on every bind. The
 * grid's span count is set from the character count, capped at eight columns. MyAdapter draws each
 * tile's text, colours and rounded border, then adds right and bottom spacing to most positions.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

public class NewGameCollectionTextItemHolder extends BaseItemHolder {

    public NewGameCollectionTextItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindData((ViewHolder) holder, (GameCollectionTextVo) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    /**
     * Looks up the three child views once per inflated row, so each later bind only writes into
     * them.
     */
    public class ViewHolder extends AbsHolder {
        private TextView subTitleView;
        private LinearLayout subTitleLayout;
        private RecyclerView subTitleList;

        public ViewHolder(View itemView) {
            super(itemView);
            subTitleView = findView(R.id.tv_sub_title);
            subTitleLayout = findView(R.id.ll_sub_title);
            subTitleList = findView(R.id.recycler_view);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Description and sub-title are handled on their own, so a card can show either one, both or
     * neither.
     */
    protected void bindData(ViewHolder holder, GameCollectionTextVo data) {


        if (!TextUtils.isEmpty(data.description)) {
            holder.subTitleLayout.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(data.description);
        } else {
            holder.subTitleLayout.setVisibility(View.GONE);
        }

        // An empty sub_title clears the grid's adapter and leaves its layout manager as it was.
        if (!TextUtils.isEmpty(data.sub_title)) {
            // 每个字符单独成为一个条目
            List<GameCollectionTextVo> textVoList = new ArrayList<>();
            // One entry per char of the String. For "ABC" this gives three entries titled "A", "B"
            // and "C", each carrying the parent's title_color and title_border_color.
            for (int i = 0; i < data.sub_title.length(); i++) {
                GameCollectionTextVo temp = new GameCollectionTextVo();
                temp.title = data.sub_title.substring(i, (i + 1));
                temp.title_color = data.title_color;
                temp.title_border_color = data.title_border_color;
                textVoList.add(temp);
            }

            // The span count follows the tile count up to eight. Five characters give a single row
            // of five columns. Twelve characters give eight columns, which wraps into a row of 8
            // and a row of 4.
            if (textVoList.size() > 8) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
                holder.subTitleList.setLayoutManager(gridLayoutManager);
            } else {
                holder.subTitleList.setLayoutManager(new GridLayoutManager(context, textVoList.size() == 0 ? 1 : textVoList.size()));
            }
            // A new adapter is attached on each bind, so tiles from the previous item in a
            // recycled row are dropped.
            holder.subTitleList.setAdapter(new MyAdapter(context, textVoList));
        } else {
            holder.subTitleList.setAdapter(null);
        }


    }



    @Override
    public int getLayoutId() {
        return R.layout.item_pager_game_collection_text_new;
    }


    /**
     * Binds one single-character tile per list entry, using the inflated
     * item_game_figure_push_title_item layout.
     */
    class MyAdapter extends AbsAdapter<GameCollectionTextVo> {

        public MyAdapter(Context context, List<GameCollectionTextVo> list) {
            super(context, list);
        }

        @Override
        public void bindItemData(RecyclerView.ViewHolder holder, GameCollectionTextVo data, int position) {
            Holder realHolder = (Holder) holder;
            realHolder.titleView.setText(data.title);
            // Color.parseColor throws on text it cannot read. If the text colour fails, the
            // background is never built. If the border colour fails, the finished drawable is
            // never applied. The text is set beforehand either way.
            try {
                realHolder.titleView.setTextColor(Color.parseColor(data.title_color));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ScreenUtil.dp2px(mContext, 5.0f));
                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                gradientDrawable.setStroke(1, Color.parseColor(data.title_border_color));
                realHolder.titleView.setBackground(gradientDrawable);
            } catch (Exception e) {

            }
            // Positions 0, 7, 14 and so on skip this step and keep whatever margins their layout
            // params already hold. Every other position gets 5dp of space on its right and bottom
            // edges.
            if (position % 7 != 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) realHolder.titleView.getLayoutParams();
                lp.setMargins(0, 0, ScreenUtil.dp2px(mContext, 5.0f), ScreenUtil.dp2px(mContext, 5.0f));
                realHolder.titleView.setLayoutParams(lp);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game_figure_push_title_item;
        }

                /**
                 * Called by AbsAdapter to wrap each inflated tile view.
                 */
                public AbsAdapter.AbsViewHolder createViewHolder(View itemView) {
            return new NewGameCollectionTextItemHolder.MyAdapter.Holder(itemView);
        }

        /**
         * Caches the tile's TextView, looked up from the core module's R class.
         */
        class Holder extends AbsAdapter.AbsViewHolder {
            private TextView titleView;

            public Holder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            }
        }
    }


}

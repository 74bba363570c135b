/*
 * Home-page module matching TagGameNormalItemHolder, but it inflates item_main_tag_game1 and fills
 * its vertical list through TagGameItemHolder1. Each bind builds a new adapter for GameInfoVo
 * rows, fixing the module's has_tag flag and the fragments read from view tags into it, and then
 * loads the module's data. The header holds a title with an optional colour and an optional
 * clickable additional text, and the container around them is hidden when neither is present.
 * Clicking the additional text passes its entry to the inherited jump.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.item.MainPageItemVo;
import com.quavizo.app.newproject.R;

/**
 * @Description 带标签的游戏item
 */

public class TagGameNormalItemHolder1 extends BaseItemHolder {

    public TagGameNormalItemHolder1(Context context) {
        super(context);
    }
    //子fragment
    private BaseFragment fragment5;

    /**
     * Reads the sub-fragment from the view tag right after the superclass reads its own, so both
     * are ready before bindData runs.
     */
    @Override
    protected void readFragmentTag(View view) {
        super.readFragmentTag(view);
        fragment5 = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindData((ViewHolder) holder, (MainPageItemVo) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    /**
     * The vertical layout manager is attached once here; every bind reuses it and only replaces
     * the adapter.
     */
    public class ViewHolder extends AbsHolder {

        private FrameLayout titleContainer;
        private TextView titleView;
        private RecyclerView recyclerView;
        private TextView additionalText;
        private ColorStateList titleDefaultColors;

        public ViewHolder(View itemView) {
            super(itemView);
            titleContainer = findView(R.id.fl_title_container);
            titleView = findView(com.quavizo.app.core.R.id.title);
            // Captured when the holder is created, before any bind, so it holds the layout's
            // colours and not a previous item's colours.
            titleDefaultColors = titleView.getTextColors();
            recyclerView = findView(R.id.recycler_view);
            additionalText = findView(R.id.tv_text);

            LinearLayoutManager layoutManager = new LinearLayoutManager(TagGameNormalItemHolder1.this.context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Recreating the adapter each bind lets a reused row take the current module's has_tag and
     * fragment references.
     */
    protected void bindData(ViewHolder holder, MainPageItemVo data) {
        BaseRecyclerAdapter mainListAdapter = new BaseRecyclerAdapter.Builder()
                .bind(GameInfoVo.class, new TagGameItemHolder1(context, data.has_tag))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment5);
        holder.recyclerView.setAdapter(mainListAdapter);
        // Empties the new adapter before loading, so it ends up holding exactly this module's data
        // list.
        mainListAdapter.clear();
        mainListAdapter.addAllData(data.data);

        // Becomes true if the title or the additional text is shown, and controls the surrounding
        // container below.
        boolean hasData = false;
        if (!TextUtils.isEmpty(data.module_title)) {
            hasData = true;
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(data.module_title);
            // On a missing or malformed colour the title falls back to its layout's default colour.
            try {
                holder.titleView.setTextColor(Color.parseColor(data.module_title_color));
            } catch (Exception e) {
                holder.titleView.setTextColor(holder.titleDefaultColors);
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (data.additional != null) {
            hasData = true;
            holder.additionalText.setVisibility(View.VISIBLE);

            holder.additionalText.setText(data.additional.text);
            // On a colour that cannot be parsed, the stack trace is printed and the text keeps its
            // previous colour.
            try {
                holder.additionalText.setTextColor(Color.parseColor(data.additional.textcolor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Captures this bind's data, so the click acts on the module currently shown in the
            // row.
            holder.additionalText.setOnClickListener(v -> onAdditionalClick(data, v));

        } else {
            holder.additionalText.setVisibility(View.GONE);
        }

        // Example: an empty module_title together with a non-null additional still shows the
        // container, holding only the additional text.
        if (!hasData) {
            holder.titleContainer.setVisibility(View.GONE);
        } else {
            holder.titleContainer.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The clicked view is ignored; only data.additional is passed on to jump.
     */
    private void onAdditionalClick(MainPageItemVo data, View v) {
        jump(data.additional);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_tag_game1;
    }
}

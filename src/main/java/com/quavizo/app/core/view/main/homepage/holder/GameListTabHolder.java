/*
 * Binds a home-page section with the same two-colour heading and optional description as the
 * single-list section, plus a horizontal row of tabs above a vertical game list. Each entry in the
 * DateBean's data list is one tab, carrying a label, a selected flag and its own items; the
 * content list shows the items of the selected tab. bindTabData builds the content adapter first.
 * It then builds an anonymous tab adapter that captures both the DateBean and that content
 * adapter, and last picks the initial tab. Clicking a tab rewrites the selected flags on the
 * shared data, swaps the content list's items and redraws every tab.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListTabHolderBean;
import com.quavizo.app.newproject.R;

/**
 * 文件描述：首页-带Tab列表
 */
public class GameListTabHolder extends BaseItemHolder {


    public GameListTabHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object data) {
        // The casts require a view made by newHolder and a GameListTabHolderBean row; any other
        // type throws ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        GameListTabHolderBean holderBean = (GameListTabHolderBean) data;
        bindTabData(holder, holderBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_game_list_tab;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindTabData(ViewHolder holder, GameListTabHolderBean holderBean) {

        MainHomePageDataVo.DateBean dateBean = holderBean.getDateBean();

        // Heading rules match the single-list section: hidden only when title and sub-title are
        // both empty, otherwise the parts are joined with no separator.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String titleStr = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                titleStr += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                titleStr += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(titleStr);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    // The title colour covers indices 0 to the title length; a colour string that
                    // fails to parse is ignored.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The sub-title span runs from total length minus sub-title length to the end,
                    // e.g. "Top" + "Free" gives a span from 3 to 7.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), titleStr.length() - dateBean.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }


        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // The content list gets a new layout manager and adapter on each bind; it stays empty
        // until the initial tab is chosen below.
        holder.contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Content rows are GameInfoVo items drawn by GameNormalItemHolder; this holder's fragment
        // is passed to the adapter under both fragment tags.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameNormalItemHolder(context, true))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);

        holder.contentRecyclerView.setAdapter(adapter);


        // Tabs scroll horizontally in their own layout manager, separate from the vertical content
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.tabRecyclerView.setLayoutManager(layoutManager);
        // The anonymous adapter reads the tab list straight from the captured DateBean, so flag
        // changes made by selectTab show up on the next notify without any copying.
        holder.tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_game_list_tab_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                MyViewHolder holder = (MyViewHolder) viewHolder;
                // Label text and style come from the tab entry at this position: a set selected
                // flag gives the blue bold style, otherwise the grey normal style.
                holder.tabView.setText(dateBean.getData().get(position).getLabel());

                if (dateBean.getData().get(position).isLabelSelect()) {
                    holder.tabView.setTextColor(Color.parseColor("#4E76FF"));
                    holder.tabView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                    holder.tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.tabView.setTextColor(Color.parseColor("#666666"));
                    holder.tabView.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                    holder.tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                // The click listener captures the position at bind time; clicking any tab,
                // including the current one, runs a full reselect.
                holder.itemView.setOnClickListener(v -> selectTab(dateBean, position, adapter, v));

            }

            private void selectTab(MainHomePageDataVo.DateBean dateBean, int position, BaseRecyclerAdapter adapter, View v) {
                // Clears every flag except the clicked one, so exactly one tab is selected
                // afterwards, even if the data arrived with several flagged.
                for (int i = 0; i < dateBean.getData().size(); i++) {
                    if (position == i) {
                        dateBean.getData().get(i).setLabelSelect(true);
                    } else {
                        dateBean.getData().get(i).setLabelSelect(false);
                    }
                }

                // Replaces the content items with the clicked tab's items; setDatas is followed by
                // an explicit notify on the content adapter, and the tab adapter's own
                // notifyDataSetChanged redraws the style of every tab.
                adapter.setDatas(dateBean.getData().get(position).getItems());
                adapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                // A null tab list yields zero tabs rather than throwing.
                return dateBean.getData() == null ? 0 : dateBean.getData().size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private TextView tabView;

                public MyViewHolder(View itemView) {
                    super(itemView);
                    tabView = itemView.findViewById(R.id.tv_tab);
                }
            }
        });

        // This runs after setAdapter, but the tabs bind on a later layout pass, so they already
        // see the selected tab (tab 0 when none is flagged). With no data, the content list stays empty.
        if (dateBean.getData() != null && dateBean.getData().size() > 0) {
            // Starts at the first tab and stops at the first flagged one, e.g. flags false, true,
            // true choose index 1; setting the flag again marks tab 0 when none was flagged.
            int selected = 0;
            for (int i = 0; i < dateBean.getData().size(); i++) {
                if (dateBean.getData().get(i).isLabelSelect()) {
                    selected = i;
                    break;
                }
            }
            dateBean.getData().get(selected).setLabelSelect(true);
            adapter.refreshAndNotifyDataChanged(dateBean.getData().get(selected).getItems());
        }

    }


    /**
     * Holds the heading, description, tab list and content list views; only the title id comes
     * from the core module's R class.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView descriptionView;

        private RecyclerView tabRecyclerView;
        private RecyclerView contentRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            tabRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_tab);
            contentRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}

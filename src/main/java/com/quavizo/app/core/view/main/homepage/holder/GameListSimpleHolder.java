/*
 * Binds a home-page section shown as a titled, optionally described vertical list of games.
 * bindItem colors the title and subtitle from the section's DateBean and shows or hides the
 * description. It then hands every entry to a new BaseRecyclerAdapter whose rows are drawn by
 * MainGameNormalItemHolder, built with true as its second argument.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListSimpleHolderBean;
import com.quavizo.app.newproject.R;

public class GameListSimpleHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (GameListSimpleHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public GameListSimpleHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_game_list_simple;
    }

    protected void bindItem(ViewHolder holder, GameListSimpleHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();

        //设置标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            // With neither title nor subtitle, the title view is GONE and takes no space.
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            SpannableString titleStringSpan = new SpannableString(title);
            //设置标题颜色
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            // The subtitle is the tail of the joined string: title "Top" plus subtitle "10" gives
            // "Top10", with the subtitle span from 5 - 2 = 3 to 5.
            int subTitleStartPosition = title.length();
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), subTitleStartPosition - dateBean.getSub_title().length(), subTitleStartPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(titleStringSpan);
        }

        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        //设置Recyclerview 的 Adapter
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context, true))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);
        holder.recyclerView.setAdapter(adapter);
        // The freshly built adapter receives the entries only after it is attached to the list.
        adapter.addAllData(dateBean.getData());

    }


    /**
     * Looks up the title, description and list views once, when the holder is created.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}

/*
 * Binds one home-page section: an optional two-colour heading, an optional description and a
 * vertical list of image-data items. bindData casts the incoming holder and row bean, takes the
 * bean's DateBean and passes both to bindSimpleData. bindSimpleData fills the three views that
 * ViewHolder looks up in the item_main_game_list_simple layout. On every bind the nested list is
 * rebuilt with its own adapter, which draws each ImageDataBean through MainGameNormalItemHolder.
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
import com.quavizo.app.core.view.main.homepage.holderbean.GameListSimpleHolderBeanV2;
import com.quavizo.app.newproject.R;

/**
 * 文件描述：首页-单列List holder
 *
 */
public class GameListSimpleHolderV2 extends BaseItemHolder {

    public GameListSimpleHolderV2(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object data) {
        // The casts require a view made by newHolder and a GameListSimpleHolderBeanV2 row; any
        // other type throws ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        GameListSimpleHolderBeanV2 holderBean = (GameListSimpleHolderBeanV2) data;
        bindSimpleData(holder, holderBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_game_list_simple;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindSimpleData(ViewHolder holder, GameListSimpleHolderBeanV2 holderBean) {

        MainHomePageDataVo.DateBean dateBean = holderBean.getDateBean();

        // The heading is hidden only when both parts are empty; otherwise the non-empty parts are
        // joined with no separator, e.g. title "Hot" and sub-title "Picks" give "HotPicks".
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
                    // Colours the title part, indices 0 to 3 in the example; any exception from
                    // parsing the colour string is swallowed, so that part keeps the TextView's
                    // own colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The sub-title always sits at the end of the joined string, so its span
                    // starts at total length minus its own length: 8 - 5 = 3 in the example.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), titleStr.length() - dateBean.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }


        // An empty description collapses the view with GONE, so a recycled row shows no old text.
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }


        // Each bind sets a fresh layout manager and adapter, so no list state from a previously
        // bound section survives when this view is recycled.
        holder.contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The nested adapter maps ImageDataBean items to MainGameNormalItemHolder and receives
        // this holder's fragment under both fragment tags.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context, false, true))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);

        holder.contentRecyclerView.setAdapter(adapter);
        // Loads the section's items into the new adapter and refreshes it in one call.
        adapter.refreshAndNotifyDataChanged(dateBean.getData());
    }


    /**
     * Caches the title, description and nested list views once per inflated row; the title id
     * comes from the core module's R class, the others from the app's.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView contentRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            contentRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}

/*
 * Binds one home page section that shows its icon entries in a three-column grid nested inside the
 * row. bindMenu builds a fresh adapter on every bind, maps each ImageDataBean to a
 * NewIconMenuItemHolder, and hands the adapter the section's whole data list.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.homepage.holderbean.MainIconMenuHolderBean;
import com.quavizo.app.newproject.R;

public class MainIconMenuListHolder extends BaseItemHolder<MainIconMenuHolderBean, MainIconMenuListHolder.ViewHolder> {

    @Override
    protected void bindData(ViewHolder viewHolder, MainIconMenuHolderBean o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MainIconMenuHolderBean bean = (MainIconMenuHolderBean) o;
        bindMenu(holder, bean);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public MainIconMenuListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_icon_menu;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindMenu(ViewHolder holder, MainIconMenuHolderBean bean) {
        MainHomePageDataVo.DateBean iconBean = bean.getDateBean();
        // Three columns, so seven icons fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The same fragment is set under both tag_fragment and tag_sub_fragment, so child items
        // get one fragment for both keys. The new adapter replaces the one set on the previous
        // bind.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder()
                .bind(MainHomePageDataVo.ImageDataBean.class, new NewIconMenuItemHolder(context))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);
        holder.recyclerView.setAdapter(adapter);
        adapter.setDatas(iconBean.getData());
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to the holder object that
     * created it.
     */
    public class ViewHolder extends AbsHolder {

        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = findView(R.id.recycler_view);
        }
    }
}

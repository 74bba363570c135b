package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * Adapter for a list that has nothing to show: one row with the empty image of each EmptyDataVo.
 */
public class EmptyAdapter extends AbsAdapter<EmptyDataVo> {

    public EmptyAdapter(Context context, List<EmptyDataVo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_data;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView) {
        return new AbsViewHolder(itemView);
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder holder, EmptyDataVo item, int position) {
        ImageView imageView = (ImageView) ((AbsViewHolder) holder).getView(R.id.iv_empty);
        imageView.setImageResource(item.getRes() != 0 ? item.getRes() : R.mipmap.img_empty_data_1);
    }
}

package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.newproject.R;

/**
 * The row of an empty list: the EmptyDataVo's image, or the default one.
 */
public class EmptyItemHolder extends AbsItemHolder<EmptyDataVo, EmptyItemHolder.ViewHolder> {

    public EmptyItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_data;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, EmptyDataVo item) {
        holder.emptyImage.setImageResource(item.getRes() != 0 ? item.getRes() : R.mipmap.img_empty_data_1);
    }

    public static class ViewHolder extends AbsHolder {
        private final ImageView emptyImage;

        public ViewHolder(View itemView) {
            super(itemView);
            emptyImage = findView(R.id.iv_empty);
        }
    }
}

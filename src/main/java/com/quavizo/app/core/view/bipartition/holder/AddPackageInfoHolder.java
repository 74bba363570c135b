/*
 * Binds the add tile in a bipartition list. Its String item is ignored, and its only behavior is a
 * click handler on the add icon. A click reaches the host fragment, which must be a
 * BipartitionListFragment, and only on devices that MemoryInfoUtils reports as having large
 * memory; other devices get a toast instead.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.core.view.bipartition.utils.MemoryInfoUtils;
import com.quavizo.app.newproject.R;

public class AddPackageInfoHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder mHolder, Object item) {
        bind((ViewHolder) mHolder, (String) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public AddPackageInfoHolder(Context mContext) {
        super(mContext);
    }

    protected void bind(ViewHolder holder, String data) {
        // The listener is reattached on each bind because views are recycled; the data string is
        // not read.
        holder.addIcon.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View v) {
        // With no fragment attached, the click does nothing.
        if (null != fragment) {
            if (MemoryInfoUtils.hasLargeMemory(context)) {
                ((BipartitionListFragment) fragment).onAddPackageClick();
            } else {
                ToastT.show("当前设备不支持此功能!");
            }
        }
    }

    public AddPackageInfoHolder.ViewHolder createViewHolder(View view) {
        AddPackageInfoHolder.ViewHolder holder = new AddPackageInfoHolder.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends AbsHolder {

        private ImageView addIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            // The add icon's id comes from the easyfloat library's R class, not the app's own.
            addIcon = (ImageView) itemView.findViewById(com.lzf.easyfloat.R.id.iv_add);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_package_info_add;
    }
}

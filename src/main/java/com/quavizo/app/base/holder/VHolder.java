/*
 * Defines the binder for one item type. Its adapter sets viewType, spanSize, tags, position and
 * itemCount, then calls onCreateViewHolder2 to build holders and onBindViewHolder2 to fill them.
 * The recycle and attach hooks default to doing nothing.
 */
package com.quavizo.app.base.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public abstract class VHolder<T, VH extends RecyclerView.ViewHolder> {

    protected int viewType;

    protected int spanSize;

    protected HashMap<Integer, Object> tags;

    /** The row being bound and the adapter's row count then; set by the adapter before each bind. */
    public int position;

    public int itemCount;

    protected abstract void bindData(final VH holder, @NonNull T item);

    /**
     * Payloads are ignored, so every partial update is handled as a full rebind.
     */
    public void onBindViewHolder2(VH holder, @NonNull T item, List<Object> payloads) {
        // Stores the bound item as the row view's plain tag, so code reading getTag() on the item
        // view gets its data; keyed tags are left as they are.
        holder.itemView.setTag(item);
        bindData(holder, item);
    }

    public abstract VH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent);

    public void onViewRecycled(VH holder) {

    }

    public boolean onFailedToRecycleView(VH holder) {
        // Returning false means the holder is not reused when RecyclerView cannot recycle it
        // normally.
        return false;
    }

    public void onViewAttachedToWindow(VH holder) {

    }

    public void onViewDetachedFromWindow(VH holder) {

    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getViewType() {
        return this.viewType;
    }

    public final int getPosition(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's position is not
        // yet known, such as during a pending layout.
        return holder.getAdapterPosition();
    }

    public long getItemId(@NonNull T item) {
        // Items with the same hashCode get the same id.
        return item.hashCode();
    }

    public void setTags(HashMap<Integer, Object> tags) {
        this.tags = tags;
    }
}

/*
 * A RecyclerView holder that caches child view lookups by id, so repeated binds skip findViewById.
 */
package com.quavizo.app.base.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class AbsHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> viewCache = new SparseArray<>();

    public View contentView;

    public AbsHolder(View itemView) {
        super(itemView);
        this.contentView = itemView;
    }


    public <T extends View> T findView(@IdRes int id) {
        View view = viewCache.get(id);
        // An id that was not found is stored as null and gives null again on get, so it is looked
        // up again on every call.
        if (view == null) {
            view = this.itemView.findViewById(id);
            viewCache.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }
}

/*
 * Creates view holders from a layout resource. It inflates the layout and copies the tags map onto
 * the root view as keyed tags. It then reads the owning fragment back from the tag_fragment tag
 * and wraps the view with newHolder. The fragment captured this way is what subclasses use later.
 */
package com.quavizo.app.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

public abstract class AbsItemHolder<T, VH extends AbsHolder> extends VHolder<T, VH> {
    protected Context context;
    protected BaseFragment fragment;

    public AbsItemHolder(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view;
        if (shouldAttachToParent()) {
            // Inflating against the parent without attaching keeps the root's layout params sized
            // for the RecyclerView; the other branch has a null parent and drops them.
            view = inflater.inflate(getLayoutId(), parent, false);
        } else {
            view = inflater.inflate(getLayoutId(), null);
        }

        if (this.tags != null && this.tags.size() > 0) {
            for (Object key : this.tags.keySet()) {
                // Keys are passed to the keyed setTag, which requires application resource ids, so
                // any other integer key makes it throw.
                view.setTag((Integer) key, this.tags.get(key));
            }
        }
        // Runs after the tags are copied, so a fragment supplied in tags under tag_fragment is
        // picked up here; otherwise fragment stays null.
        readFragmentTag(view);

        return (VH) newHolder(view);
    }

    protected void readFragmentTag(View view) {
        fragment = (BaseFragment) view.getTag(R.id.tag_fragment);
    }

    protected boolean shouldAttachToParent() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract AbsHolder newHolder(View itemView);
}

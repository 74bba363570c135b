/*
 * Binds the click_record_item layout, a LinearLayout row with delete, name and recover text views.
 * inflate creates the row and passes its root to bind, which checks the three ids in that order.
 * bind then either returns a complete binding or throws, naming the first id it could not find.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class ClickRecordItemBinding implements ViewBinding {
    public final TextView deleteButton;
    public final TextView recordName;
    public final TextView recoverButton;
    public final LinearLayout rootLayout;

    private ClickRecordItemBinding(LinearLayout rootLayout,
                                   TextView deleteButton,
                                   TextView recordName,
                                   TextView recoverButton) {
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.recordName = recordName;
        this.recoverButton = recoverButton;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * A null parent means the inflater cannot turn the row root's layout_ attributes into params,
     * so they are ignored.
     */
    public static ClickRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClickRecordItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the row's own root for bind; a
        // given parent still shapes its layout params. A true attachToParent requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.click_record_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickRecordItemBinding bind(View rootView) {
        // holds the id of the last looked-up view, reported if it is missing
        int id = R.id.delete;
        // Each cast to TextView throws ClassCastException if the layout gives that id a different
        // view type.
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deleteButton != null) {
            id = R.id.record_name;
            TextView recordName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordName != null) {
                id = R.id.recover;
                TextView recoverButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (recoverButton != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ClickRecordItemBinding((LinearLayout) rootView,
                            deleteButton, recordName, recoverButton);
                }
            }
        }
        // id holds the last id that was tried, for example recover if delete and record_name were
        // found, and getResourceName expands it to package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

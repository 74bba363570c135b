package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalvono.sdk.R;

import java.util.Objects;

/**
 * Wraps the root of the click_stop_dialog layout, which has no child views bound by id. inflate
 * creates the layout and passes its root to bind, which only checks for null and casts it.
 */
public final class ClickStopDialogBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    private ClickStopDialogBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ClickStopDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClickStopDialogBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the dialog root itself; if
        // attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.click_stop_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickStopDialogBinding bind(View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView. A root
        // that is not a LinearLayout fails at the cast on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ClickStopDialogBinding((LinearLayout) rootView);
    }
}

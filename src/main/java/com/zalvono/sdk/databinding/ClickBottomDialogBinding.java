/*
 * Binds the views of the click_bottom_dialog layout to typed fields: a close icon, an empty-state
 * image, a height-limited record list, a save label and a title text. inflate creates the layout
 * and hands its root to bind, which looks up each child once and fills the private constructor.
 * The root must be a LinearLayout and all five ids must be present, or bind throws instead of
 * returning a partial binding.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennono.sdk.view.MaxHeightRecyclerView;
import com.zalvono.sdk.R;

public final class ClickBottomDialogBinding implements ViewBinding {
    public final ImageView closeButton;
    public final ImageView emptyImage;
    public final MaxHeightRecyclerView recordList;
    public final TextView saveButton;
    public final TextView titleText;
    public final LinearLayout rootLayout;

    private ClickBottomDialogBinding(LinearLayout rootLayout,
                                     ImageView closeButton,
                                     ImageView emptyImage,
                                     MaxHeightRecyclerView recordList,
                                     TextView saveButton,
                                     TextView titleText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.emptyImage = emptyImage;
        this.recordList = recordList;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, which satisfies the ViewBinding contract
        // through the wider View type.
        return getRootLayout();
    }

    public static ClickBottomDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static ClickBottomDialogBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's root rather than
        // the parent, which is what bind needs; the view is then added by hand. A non-null parent
        // still supplies layout params, and a true flag requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.click_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickBottomDialogBinding bind(View rootView) {
        // holds the id of the last looked-up view, reported if it is missing
        int id = R.id.close;
        // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
        // reported; a cast throws ClassCastException if the layout gives that id another view
        // type.
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.img_empty;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage != null) {
                id = R.id.rv_record;
                MaxHeightRecyclerView recordList = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recordList != null) {
                    id = R.id.save;
                    TextView saveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.tv_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new ClickBottomDialogBinding((LinearLayout) rootView,
                                    closeButton, emptyImage, recordList, saveButton, titleText);
                        }
                    }
                }
            }
        }
        // For example, if close and img_empty are found but rv_record is not, id still holds
        // rv_record, and its full package:type/entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

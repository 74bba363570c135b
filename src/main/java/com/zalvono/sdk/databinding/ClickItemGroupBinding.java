/*
 * Binds the click_item_group layout, a FrameLayout root holding six ImageView controls (add, back,
 * eye, record, start/stop, subtract) and a LinearLayout panel. inflate creates the layout and
 * passes the root to bind. bind checks the seven ids one after another and builds the binding only
 * once every one is found. Because each field is final and set once, a binding always refers to
 * the views of a single inflated tree.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class ClickItemGroupBinding implements ViewBinding {
    public final ImageView addButton;
    public final ImageView backButton;
    public final ImageView eyeButton;
    public final LinearLayout panel;
    public final ImageView recordButton;
    public final ImageView startStopButton;
    public final ImageView subtractButton;
    public final FrameLayout rootLayout;

    private ClickItemGroupBinding(FrameLayout rootLayout,
                                  ImageView addButton,
                                  ImageView backButton,
                                  ImageView eyeButton,
                                  LinearLayout panel,
                                  ImageView recordButton,
                                  ImageView startStopButton,
                                  ImageView subtractButton) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.backButton = backButton;
        this.eyeButton = eyeButton;
        this.panel = panel;
        this.recordButton = recordButton;
        this.startStopButton = startStopButton;
        this.subtractButton = subtractButton;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Returns rootLayout as a plain View, meeting the ViewBinding contract; it is the same
        // object getRootLayout returns.
        return getRootLayout();
    }

    public static ClickItemGroupBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have no container to be resolved
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    public static ClickItemGroupBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false so that inflate returns this layout's root, not the parent,
        // which bind needs; attaching is then done by hand. A true attachToParent needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.click_item_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickItemGroupBinding bind(View rootView) {
        // holds the id of the last looked-up view, reported if it is missing
        int id = R.id.add;
        // Each step records its id before the lookup so that, on failure, id names the view that
        // was not found.
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.eye;
                ImageView eyeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (eyeButton != null) {
                    id = R.id.panel;
                    // panel is the only child looked up as a LinearLayout; if the layout gives
                    // that id another view type, this cast throws ClassCastException.
                    LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panel != null) {
                        id = R.id.record;
                        ImageView recordButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (recordButton != null) {
                            id = R.id.start_stop;
                            ImageView startStopButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (startStopButton != null) {
                                id = R.id.subtract;
                                ImageView subtractButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (subtractButton != null) {
                                    // The root is cast to FrameLayout, so bind only accepts a view
                                    // whose root is a FrameLayout.
                                    return new ClickItemGroupBinding((FrameLayout) rootView,
                                            addButton, backButton, eyeButton, panel, recordButton,
                                            startStopButton, subtractButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if add, back, eye and panel are found but record is missing, the chain
        // stops there and the message names record, whatever the state of start_stop and subtract.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the click_input_dialog layout: an EditText for input and cancel and confirm labels under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, which finds the three
 * children in order. If any child is missing, bind throws rather than building the binding.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class ClickInputDialogBinding implements ViewBinding {
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final EditText inputText;
    public final LinearLayout rootLayout;

    private ClickInputDialogBinding(LinearLayout rootLayout,
                                    EditText inputText,
                                    TextView cancelButton,
                                    TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ClickInputDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClickInputDialogBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the inflated root itself for bind;
        // a non-null parent still provides layout params. When attachToParent is true, parent must
        // not be null because addView is called on it.
        View view = inflater.inflate(R.layout.click_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickInputDialogBinding bind(View rootView) {
        // holds the id of the last looked-up view, reported if it is missing
        int id = R.id.et_input;
        // The first id that is not found stops the chain, and the message then names only that id.
        // For example, a missing save_cancel is reported even if save_ok is also absent.
        EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputText != null) {
            id = R.id.save_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.save_ok;
                TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    // This cast throws ClassCastException unless the layout's root is a
                    // LinearLayout.
                    return new ClickInputDialogBinding((LinearLayout) rootView,
                            inputText, cancelButton, confirmButton);
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

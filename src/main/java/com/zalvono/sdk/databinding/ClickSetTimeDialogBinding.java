/*
 * Binds the click_set_time_dialog layout: a SeekBar, cancel and OK labels, and a text view beside
 * the seek bar, under a LinearLayout root. inflate creates the layout and passes its root to bind.
 * bind finds the four children in a fixed order and builds the binding only when all of them
 * exist; otherwise it throws.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class ClickSetTimeDialogBinding implements ViewBinding {
    public final TextView cancelButton;
    public final TextView okButton;
    public final LinearLayout rootLayout;
    public final SeekBar seekBar;
    public final TextView seekShowText;

    private ClickSetTimeDialogBinding(LinearLayout rootLayout,
                                      SeekBar seekBar,
                                      TextView cancelButton,
                                      TextView okButton,
                                      TextView seekShowText) {
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.seekShowText = seekShowText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ClickSetTimeDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have nothing to be resolved against and
        // are dropped.
        return inflate(inflater, null, false);
    }

    public static ClickSetTimeDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the dialog root for bind instead of
        // the parent, and the view is added separately. Passing true for attachToParent requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.click_set_time_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ClickSetTimeDialogBinding bind(View rootView) {
        // holds the id of the last looked-up view, reported if it is missing
        int id = R.id.seek_bar;
        // Only the first id that is missing is reported. For example, if seek_bar is found but
        // seek_cancel is not, the chain stops there without looking up seek_ok or seek_show.
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
        if (seekBar != null) {
            id = R.id.seek_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.seek_ok;
                TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (okButton != null) {
                    id = R.id.seek_show;
                    TextView seekShowText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (seekShowText != null) {
                        // This cast throws ClassCastException unless the root is a LinearLayout.
                        return new ClickSetTimeDialogBinding((LinearLayout) rootView,
                                seekBar, cancelButton, okButton, seekShowText);
                    }
                }
            }
        }
        // The failing id is converted to its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

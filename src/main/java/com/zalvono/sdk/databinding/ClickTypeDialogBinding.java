/*
 * Wraps the inflated click_type_dialog layout so callers reach its LinearLayout root and five
 * required TextViews through final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass the root to bind. bind resolves every child and is the only caller
 * of the private constructor. bind also accepts a root that some other code has already inflated.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class ClickTypeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doubleClick;

  @NonNull
  public final TextView longClick;

  @NonNull
  public final TextView single;

  @NonNull
  public final TextView slideClick;

  private ClickTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView doubleClick, @NonNull TextView longClick, @NonNull TextView single,
      @NonNull TextView slideClick) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doubleClick = doubleClick;
    this.longClick = longClick;
    this.single = single;
    this.slideClick = slideClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // keeps it from attaching. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.click_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view and skips the later lookups. For example, if cancel is found but double_click is not,
    // id ends as R.id.double_click and the exception names that resource.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.double_click;
      TextView doubleClick = ViewBindings.findChildViewById(rootView, id);
      if (doubleClick == null) {
        break missingId;
      }

      id = R.id.long_click;
      TextView longClick = ViewBindings.findChildViewById(rootView, id);
      if (longClick == null) {
        break missingId;
      }

      id = R.id.single;
      TextView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.slide_click;
      TextView slideClick = ViewBindings.findChildViewById(rootView, id);
      if (slideClick == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other class passed to
      // bind throws ClassCastException here.
      return new ClickTypeDialogBinding((LinearLayout) rootView, cancel, doubleClick, longClick,
          single, slideClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

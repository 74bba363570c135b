/*
 * Wraps the inflated float_video_record_list layout: a LinearLayout root holding a back
 * LinearLayout, a FrameLayout, an empty-state LinearLayout and a RecyclerView. All four children
 * are required. inflate produces the tree and hands it to bind, which checks the children one by
 * one. bind builds the binding only when every child is present and otherwise throws, naming the
 * first gap.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class FloatVideoRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout barFrame;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerView;

  private FloatVideoRecordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull FrameLayout barFrame, @NonNull LinearLayout empty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.barFrame = barFrame;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVideoRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVideoRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are computed against parent when one is given. Attaching happens only through
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_video_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVideoRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, bar frame, empty, recycler view. The first one that returns
    // null breaks out with id still set to its resource.
    missingId: {
      id = R.id.float_video_record_list_back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.float_video_record_list_bar_fl;
      FrameLayout barFrame = ViewBindings.findChildViewById(rootView, id);
      if (barFrame == null) {
        break missingId;
      }

      id = R.id.float_video_record_list_empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.float_video_record_list_recyclerview;
      // The variable's type makes this child an androidx RecyclerView. A view of another class
      // under this id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FloatVideoRecordListBinding((LinearLayout) rootView, back, barFrame, empty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

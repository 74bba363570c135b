/*
 * Wraps the inflated item_record_video layout: a LinearLayout root with two TextViews, an
 * ImageView and a RoundImageView, all required and exposed as final fields. inflate creates the
 * views and delegates to bind. bind looks up each child and throws a NullPointerException for the
 * first one that is missing.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennono.sdk.view.RoundImageView;
import com.zalvono.sdk.R;

public final class ItemRecordVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView filetime;

  @NonNull
  public final ImageView switchView;

  /**
   * The layout must declare this child as a RoundImageView. A view of another class under this id
   * throws ClassCastException during bind.
   */
  @NonNull
  public final RoundImageView thumbnail;

  /**
   * The arguments arrive in the order bind passes them. The two TextViews share a type, so
   * swapping filename and filetime would compile but mislabel the views.
   */
  private ItemRecordVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView filename,
      @NonNull TextView filetime, @NonNull ImageView switchView,
      @NonNull RoundImageView thumbnail) {
    this.rootView = rootView;
    this.filename = filename;
    this.filetime = filetime;
    this.switchView = switchView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. If attachToParent is true, the root is
    // added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out reports the view that was
    // actually absent. For example, a missing thumbnail leaves id at
    // R.id.item_record_video_thumbnail.
    missingId: {
      id = R.id.item_record_video_filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.item_record_video_filetime;
      TextView filetime = ViewBindings.findChildViewById(rootView, id);
      if (filetime == null) {
        break missingId;
      }

      id = R.id.item_record_video_switch;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.item_record_video_thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemRecordVideoBinding((LinearLayout) rootView, filename, filetime, switchView,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

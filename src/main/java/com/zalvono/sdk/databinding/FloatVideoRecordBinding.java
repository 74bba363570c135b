/*
 * Wraps the inflated float_video_record layout: a FrameLayout root and eight required children
 * (five ImageViews, two LinearLayouts and one TextView), each exposed as a final field. inflate
 * creates the tree and delegates to bind, which looks up the children in a fixed order. bind then
 * either builds the binding through the private constructor or throws for the first child it
 * cannot find.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.sdk.R;

public final class FloatVideoRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView menuStart;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playTime;

  /**
   * The argument order must match the field assignments below. Several parameters share a type
   * (five ImageViews, two LinearLayouts), so swapping two of them would still compile but would
   * bind the wrong views.
   */
  private FloatVideoRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView enter,
      @NonNull ImageView menuBack, @NonNull ImageView menuClose, @NonNull LinearLayout menuLayout,
      @NonNull ImageView menuStart, @NonNull ImageView playIcon, @NonNull LinearLayout playLayout,
      @NonNull TextView playTime) {
    this.rootView = rootView;
    this.enter = enter;
    this.menuBack = menuBack;
    this.menuClose = menuClose;
    this.menuLayout = menuLayout;
    this.menuStart = menuStart;
    this.playIcon = playIcon;
    this.playLayout = playLayout;
    this.playTime = playTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params and is attached separately below. A true
    // attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.float_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so leaving the block by break lets the
    // code after it report exactly which of the eight views was absent.
    missingId: {
      id = R.id.float_video_record_enter;
      // findChildViewById is generic, so the expected class comes from this variable. A view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // exception.
      ImageView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.float_video_record_menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.float_video_record_menu_close;
      ImageView menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.float_video_record_menu_ll;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.float_video_record_menu_start;
      ImageView menuStart = ViewBindings.findChildViewById(rootView, id);
      if (menuStart == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_iv;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_ll;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new FloatVideoRecordBinding((FrameLayout) rootView, enter, menuBack, menuClose,
          menuLayout, menuStart, playIcon, playLayout, playTime);
    }
    // getResourceName expands the int id into a full "package:type/entry" name. For example, a
    // missing menu close button yields a message ending in id/float_video_record_menu_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated layout_game_float_window_view layout so each required child is reachable
 * through a final field. inflate creates the views and passes the root to bind. bind looks the
 * children up in a fixed order, from the close button through to the parent frame. If all seven
 * resolve, bind builds the binding through the private constructor. Otherwise it throws a
 * NullPointerException naming the first id that was missing, while a child of the wrong class
 * fails earlier with ClassCastException.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennono.sdk.view.FennoNoGameFloatWindowContainerFl;
import com.zalvono.sdk.R;

/**
 * Binding for layout_game_float_window_view: a LinearLayout root with four ImageView buttons, two
 * FrameLayouts and a FennoNoGameFloatWindowContainerFl. All seven children are required.
 */
public final class LayoutGameFloatWindowViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView drawerLeft;

  @NonNull
  public final ImageView drawerRight;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final FrameLayout operateFrame;

  @NonNull
  public final FennoNoGameFloatWindowContainerFl containerFrame;

  @NonNull
  public final FrameLayout viewParentLayout;

  /**
   * Four parameters are ImageViews and two are FrameLayouts, so the compiler cannot catch a
   * swapped argument. The order must stay aligned with the call at the end of bind.
   */
  private LayoutGameFloatWindowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView drawerLeft, @NonNull ImageView drawerRight,
      @NonNull ImageView expandButton, @NonNull FrameLayout operateFrame,
      @NonNull FennoNoGameFloatWindowContainerFl containerFrame,
      @NonNull FrameLayout viewParentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.drawerLeft = drawerLeft;
    this.drawerRight = drawerRight;
    this.expandButton = expandButton;
    this.operateFrame = operateFrame;
    this.containerFrame = containerFrame;
    this.viewParentLayout = viewParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching. Attachment
    // is done only by the addView below, which throws NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.layout_game_float_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameFloatWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up at the moment, so a break from any of the seven
    // checks leaves the missing view's id for the message after the block.
    missingId: {
      id = R.id.game_float_window_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.game_float_window_drawer_left;
      ImageView drawerLeft = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeft == null) {
        break missingId;
      }

      id = R.id.game_float_window_drawer_right;
      ImageView drawerRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerRight == null) {
        break missingId;
      }

      id = R.id.game_float_window_expand;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.game_float_window_operate_fl;
      FrameLayout operateFrame = ViewBindings.findChildViewById(rootView, id);
      if (operateFrame == null) {
        break missingId;
      }

      id = R.id.game_view_container_fl;
      // This view must be a FennoNoGameFloatWindowContainerFl. Any other class under this id
      // throws ClassCastException at the assignment.
      FennoNoGameFloatWindowContainerFl containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.game_view_parent_ll;
      // The variable's type requires this child to be a FrameLayout. Any other class under this id
      // throws ClassCastException at the assignment.
      FrameLayout viewParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewParentLayout == null) {
        break missingId;
      }

      // Runs only when all seven children were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutGameFloatWindowViewBinding((LinearLayout) rootView, closeButton, drawerLeft,
          drawerRight, expandButton, operateFrame, containerFrame, viewParentLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // expand button gives a message ending in id/game_float_window_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

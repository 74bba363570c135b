/*
 * Wraps the inflated float_video_record_play layout in final fields: progress text and SeekBar
 * views, a status ImageView, three LinearLayouts, a FrameLayout and the two custom view types.
 * Callers obtain an instance only through inflate or bind. inflate builds the tree and passes the
 * root to bind. bind resolves the ten children in a fixed order and either calls the private
 * constructor or throws a NullPointerException naming the first id it could not find. Type
 * mismatches surface earlier, as ClassCastException at the lookup.
 */
package com.zalvono.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennono.sdk.view.FennoNoFrameLayout;
import com.fennono.sdk.view.FennoNoVideoView;
import com.zalvono.sdk.R;

/**
 * Binding for float_video_record_play: a FrameLayout root with ten required children, including
 * the custom FennoNoFrameLayout and FennoNoVideoView. Those two must have exactly those types in
 * the layout.
 */
public final class FloatVideoRecordPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView totalTime;

  /**
   * This field, replayBackLayout and replayBack are all LinearLayouts. Each comes from its own id,
   * so confusing them compiles but wires the wrong view.
   */
  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final LinearLayout replayBackLayout;

  @NonNull
  public final LinearLayout replayBack;

  @NonNull
  public final FennoNoFrameLayout replayFrame;

  @NonNull
  public final FennoNoVideoView videoView;

  /**
   * The parameter order must match the order bind passes its results. Several arguments share a
   * type (two TextViews, two FrameLayouts counting the root, three LinearLayouts), so a reordering
   * mistake would not be caught by the compiler.
   */
  private FloatVideoRecordPlayBinding(@NonNull FrameLayout rootView, @NonNull TextView curTime,
      @NonNull FrameLayout progressFrame, @NonNull SeekBar seekBar, @NonNull ImageView status,
      @NonNull TextView totalTime, @NonNull LinearLayout replayLayout,
      @NonNull LinearLayout replayBackLayout, @NonNull LinearLayout replayBack,
      @NonNull FennoNoFrameLayout replayFrame, @NonNull FennoNoVideoView videoView) {
    this.rootView = rootView;
    this.curTime = curTime;
    this.progressFrame = progressFrame;
    this.seekBar = seekBar;
    this.status = status;
    this.totalTime = totalTime;
    this.replayLayout = replayLayout;
    this.replayBackLayout = replayBackLayout;
    this.replayBack = replayBack;
    this.replayFrame = replayFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVideoRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps only the layout params the inflater can build without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVideoRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below does it instead and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.float_video_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVideoRecordPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After any break it therefore holds the first absent
    // id, and the remaining lookups never run.
    missingId: {
      id = R.id.float_video_record_play_progress_curTime;
      TextView curTime = ViewBindings.findChildViewById(rootView, id);
      if (curTime == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_progress_fl;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_progress_seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_progress_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_progress_totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_replay;
      LinearLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      // This id, with its trailing underscore, is distinct from the id looked up next. Both views
      // must exist, and each is bound to its own field.
      id = R.id.float_video_record_play_replay_back_;
      LinearLayout replayBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayBackLayout == null) {
        break missingId;
      }

      // A second required LinearLayout. It is separate from the one above, though the two names
      // differ only by the trailing underscore.
      id = R.id.float_video_record_play_replay_back;
      LinearLayout replayBack = ViewBindings.findChildViewById(rootView, id);
      if (replayBack == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_replay_fl;
      // A view with this id that is not a FennoNoFrameLayout throws ClassCastException at this
      // assignment.
      FennoNoFrameLayout replayFrame = ViewBindings.findChildViewById(rootView, id);
      if (replayFrame == null) {
        break missingId;
      }

      id = R.id.float_video_record_play_videoview;
      // Last lookup. Once it succeeds, all ten children have been found.
      FennoNoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FloatVideoRecordPlayBinding((FrameLayout) rootView, curTime, progressFrame,
          seekBar, status, totalTime, replayLayout, replayBackLayout, replayBack, replayFrame,
          videoView);
    }
    // Converts the int id to its full resource name. For example, a missing seek bar produces a
    // message ending in id/float_video_record_play_progress_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_video layout: a ConstraintLayout root, also exposed as
 * itemLayout, and one SampleCoverVideo child found by the ID video_item_player. inflate loads the
 * layout and passes its root to bind, which casts the root first and then looks up the child,
 * throwing with the ID's name if it is absent.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;
import com.lorvevio.luancher.weight.SampleCoverVideo;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when the child exists.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.video_item_player;
      // findViewById is generic, so a view under this ID that is not a SampleCoverVideo fails at
      // this assignment with ClassCastException, not with the missing-ID error.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, itemLayout, videoPlayer);
    }
    // Only one ID is tried, so any error from this path names video_item_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

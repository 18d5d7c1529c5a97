/*
 * Binds the act_play layout, exposing its back button and a StandardGSYVideoPlayer under a
 * ConstraintLayout root. Inflation always passes through bind. bind requires both children to
 * exist and otherwise throws, naming the first missing id.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevio.luancher.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backFb;

  @NonNull
  public final StandardGSYVideoPlayer player;

  private ActPlayBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton backFb,
      @NonNull StandardGSYVideoPlayer player) {
    this.rootView = rootView;
    this.backFb = backFb;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so parent only affects layout parameters. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.back_fb;
      FloatingActionButton backFb = rootView.findViewById(id);
      if (backFb == null) {
        break missingId;
      }

      // This lookup is reached only after back_fb was found, so a layout lacking both views
      // reports back_fb.
      id = R.id.player;
      StandardGSYVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout's root element must be of that type, or a
      // ClassCastException is thrown.
      return new ActPlayBinding((ConstraintLayout) rootView, backFb, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

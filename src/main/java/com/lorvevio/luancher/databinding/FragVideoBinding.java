/*
 * Binds the frag_video layout. Its root is an EmptyControlVideo exposed both through getRoot and
 * as videoView, so both return the same object and no lookup by id takes place.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;
import com.lorvevio.luancher.weight.EmptyControlVideo;

public final class FragVideoBinding implements ViewBinding {
  @NonNull
  private final EmptyControlVideo rootView;

  @NonNull
  public final EmptyControlVideo videoView;

  private FragVideoBinding(@NonNull EmptyControlVideo rootView, @NonNull EmptyControlVideo videoView
  ) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public EmptyControlVideo getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVideoBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is what rejects null. The casts below would otherwise
    // accept null and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // The root doubles as videoView, so a root of any other type throws ClassCastException.
      EmptyControlVideo videoView = (EmptyControlVideo) rootView;

      return new FragVideoBinding((EmptyControlVideo) rootView, videoView);
  }
}

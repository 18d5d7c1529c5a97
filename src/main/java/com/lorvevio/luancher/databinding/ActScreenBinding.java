/*
 * Binds the act_screen layout. Its root FrameLayout is itself the view exposed as container, so no
 * child lookup is done and getRoot and container return the same object.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class ActScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScreenBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is what rejects a null root. Without it, the casts below
    // would let null through and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // The root doubles as container, so a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new ActScreenBinding((FrameLayout) rootView, container);
  }
}

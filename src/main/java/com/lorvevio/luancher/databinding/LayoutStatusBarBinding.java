/*
 * Wraps the layout_status_bar layout, whose root is a plain View exposed again as statusBarView.
 * Besides its own inflate path, bind is called by LayoutToolbarBinding on the view it finds under
 * status_bar_layout, so that nested view gets its own binding.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBarView;

  private LayoutStatusBarBinding(@NonNull View rootView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; with the root typed as plain View there is no cast that can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; nothing is looked up.
    View statusBarView = rootView;

    return new LayoutStatusBarBinding(rootView, statusBarView);
  }
}

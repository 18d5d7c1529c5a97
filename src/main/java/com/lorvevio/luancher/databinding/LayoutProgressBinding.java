/*
 * Holds typed references to the layout_progress layout: a ConstraintLayout root holding a TextView
 * under loading_tv and a ContentLoadingProgressBar under progressBar. inflate loads the layout and
 * hands its root to bind, which finds loading_tv first and then progressBar and throws on the
 * first missing one, so a returned binding has both views.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private LayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTextView, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.loading_tv;
      TextView loadingTextView = rootView.findViewById(id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup is typed as the AndroidX ContentLoadingProgressBar; a plain ProgressBar under
      // this ID would throw ClassCastException at this assignment.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutProgressBinding((ConstraintLayout) rootView, loadingTextView, progressBar);
    }
    // If loading_tv is found but progressBar is not, id still holds progressBar's ID and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

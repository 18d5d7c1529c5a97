/*
 * Holds typed references to the layout_toolbar layout: a ConstraintLayout root with a nested
 * status-bar view, back, close and menu ImageViews, a menu TextView, a title TextView and a
 * divider View. inflate loads the layout and passes the root to bind, which looks up the seven IDs
 * in a fixed order and throws naming the first one absent. The view under status_bar_layout is not
 * stored as is: bind wraps it in a LayoutStatusBarBinding, so statusBarLayout exposes that nested
 * binding, whose getRoot() returns the found view.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; reach the view itself through statusBarLayout.getRoot()
   * or its statusBarView field, which are the same object.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBarLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ImageView toolbarCloseImageView;

  @NonNull
  public final View toolbarDividerView;

  @NonNull
  public final ImageView toolbarMenuImageView;

  @NonNull
  public final TextView toolbarMenuTextView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so every instance comes from bind after all seven lookups have passed.
   */
  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusBarBinding statusBarLayout, @NonNull ImageView toolbarBackImageView,
      @NonNull ImageView toolbarCloseImageView, @NonNull View toolbarDividerView,
      @NonNull ImageView toolbarMenuImageView, @NonNull TextView toolbarMenuTextView,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.statusBarLayout = statusBarLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarCloseImageView = toolbarCloseImageView;
    this.toolbarDividerView = toolbarDividerView;
    this.toolbarMenuImageView = toolbarMenuImageView;
    this.toolbarMenuTextView = toolbarMenuTextView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params here; the add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.status_bar_layout;
      View statusBarLayout = rootView.findViewById(id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutStatusBarBinding.bind never gets null from
      // this path and only wraps the found view, with no lookups of its own.
      LayoutStatusBarBinding binding_statusBarLayout = LayoutStatusBarBinding.bind(statusBarLayout);

      id = R.id.toolbar_back_iv;
      ImageView toolbarBackImageView = rootView.findViewById(id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_close_iv;
      ImageView toolbarCloseImageView = rootView.findViewById(id);
      if (toolbarCloseImageView == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any class under this ID is accepted.
      id = R.id.toolbar_divider_view;
      View toolbarDividerView = rootView.findViewById(id);
      if (toolbarDividerView == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_iv;
      ImageView toolbarMenuImageView = rootView.findViewById(id);
      if (toolbarMenuImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_tv;
      TextView toolbarMenuTextView = rootView.findViewById(id);
      if (toolbarMenuTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTextView = rootView.findViewById(id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor: the back, close and menu ImageViews share a
      // type, as do the two TextViews, so a swap would still compile and bind the wrong views.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, binding_statusBarLayout,
          toolbarBackImageView, toolbarCloseImageView, toolbarDividerView, toolbarMenuImageView,
          toolbarMenuTextView, toolbarTitleTextView);
    }
    // id holds whichever of the seven IDs failed; with every view present except toolbar_title_tv,
    // the message names toolbar_title_tv, and with status_bar_layout missing no later ID is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

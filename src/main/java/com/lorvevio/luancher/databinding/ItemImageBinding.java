/*
 * Holds typed references to the views of the item_image layout: a ConstraintLayout root, also
 * exposed as itemLayout, and two ImageViews found by the IDs image and video_tag_iv. The inflate
 * overloads load the layout and end in bind, which can also be called on a root inflated
 * elsewhere. bind checks each lookup in turn and throws at the first missing one, so a returned
 * binding holds no null view.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView videoTagImageView;

  /**
   * Private, so instances come only from bind after its lookups have passed.
   */
  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView videoTagImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.videoTagImageView = videoTagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // that parent; attaching is done by hand below, and parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as itemLayout, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-ID error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.video_tag_iv;
      ImageView videoTagImageView = rootView.findViewById(id);
      if (videoTagImageView == null) {
        break missingId;
      }

      return new ItemImageBinding((ConstraintLayout) rootView, imageView, itemLayout,
          videoTagImageView);
    }
    // id still holds the last ID tried, so if image is found but video_tag_iv is not, the message
    // names video_tag_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

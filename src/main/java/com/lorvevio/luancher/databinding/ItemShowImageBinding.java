/*
 * Holds typed references to the item_show_image layout, whose root is a ShadowLayout holding two
 * ImageViews with IDs image and image_v. inflate loads that layout and passes the root to bind,
 * which finds both children, image first, and throws naming the first one absent.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.lorvevio.luancher.R;

public final class ItemShowImageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageVideoView;

  private ItemShowImageBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageVideoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageVideoView = imageVideoView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_v;
      ImageView imageVideoView = rootView.findViewById(id);
      if (imageVideoView == null) {
        break missingId;
      }

      // A root of any class other than ShadowLayout makes this cast throw ClassCastException after
      // both lookups have passed.
      return new ItemShowImageBinding((ShadowLayout) rootView, imageView, imageVideoView);
    }
    // If image is found but image_v is not, id is image_v here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

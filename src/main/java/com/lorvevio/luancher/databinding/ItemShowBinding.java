/*
 * Holds typed references to the item_show layout: a LinearLayout root with three image slots, each
 * paired with a second ImageView whose ID adds a _v suffix. inflate loads the layout and delegates
 * to bind, which walks the six IDs in the order image1, image1_v, image2, image2_v, image3,
 * image3_v. The first lookup that returns null ends the walk and its ID is reported, so a returned
 * binding holds all six views.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class ItemShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each imageNView field pairs with the imageNVideoView field of the same N, filled from the IDs
   * imageN and imageN_v.
   */
  @NonNull
  public final ImageView image1View;

  @NonNull
  public final ImageView image1VideoView;

  @NonNull
  public final ImageView image2View;

  @NonNull
  public final ImageView image2VideoView;

  @NonNull
  public final ImageView image3View;

  @NonNull
  public final ImageView image3VideoView;

  private ItemShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1View,
      @NonNull ImageView image1VideoView, @NonNull ImageView image2View,
      @NonNull ImageView image2VideoView, @NonNull ImageView image3View,
      @NonNull ImageView image3VideoView) {
    this.rootView = rootView;
    this.image1View = image1View;
    this.image1VideoView = image1VideoView;
    this.image2View = image2View;
    this.image2VideoView = image2VideoView;
    this.image3View = image3View;
    this.image3VideoView = image3VideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; it is added to parent only below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1View = rootView.findViewById(id);
      if (image1View == null) {
        break missingId;
      }

      id = R.id.image1_v;
      ImageView image1VideoView = rootView.findViewById(id);
      if (image1VideoView == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2View = rootView.findViewById(id);
      if (image2View == null) {
        break missingId;
      }

      id = R.id.image2_v;
      ImageView image2VideoView = rootView.findViewById(id);
      if (image2VideoView == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3View = rootView.findViewById(id);
      if (image3View == null) {
        break missingId;
      }

      id = R.id.image3_v;
      ImageView image3VideoView = rootView.findViewById(id);
      if (image3VideoView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; all six are ImageViews, so
      // swapping two would compile and quietly bind the wrong views.
      return new ItemShowBinding((LinearLayout) rootView, image1View, image1VideoView, image2View,
          image2VideoView, image3View, image3VideoView);
    }
    // With image1 and image1_v found but image2 missing, id is image2 here and the message names
    // it; later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

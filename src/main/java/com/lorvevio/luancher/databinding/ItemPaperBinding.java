/*
 * Holds typed references to the three ImageViews of the item_paper layout under its LinearLayout
 * root. The inflate overloads load that layout and hand the root to bind, which can also be called
 * on its own with a root inflated elsewhere. bind looks up image1, image2 and image3 in that order
 * and throws naming the first one absent, so a returned binding never carries a null view.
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

public final class ItemPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1View;

  @NonNull
  public final ImageView image2View;

  @NonNull
  public final ImageView image3View;

  private ItemPaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1View,
      @NonNull ImageView image2View, @NonNull ImageView image3View) {
    this.rootView = rootView;
    this.image1View = image1View;
    this.image2View = image2View;
    this.image3View = image3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; the actual add happens below,
    // and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1View = rootView.findViewById(id);
      if (image1View == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2View = rootView.findViewById(id);
      if (image2View == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3View = rootView.findViewById(id);
      if (image3View == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException instead of the missing-ID error.
      return new ItemPaperBinding((LinearLayout) rootView, image1View, image2View, image3View);
    }
    // id is the last ID assigned before the break, so with image1 present and image2 absent the
    // message names image2, not image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

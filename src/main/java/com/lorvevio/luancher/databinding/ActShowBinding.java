/*
 * Binds the act_show layout, keeping an image view and a ViewPager2 found inside a RelativeLayout
 * root. bind looks up the two children, then constructs the binding with the root passed twice:
 * once as the private root and once as the public rootCl field. Both inflate overloads inflate
 * unattached and end in bind.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevio.luancher.R;

public final class ActShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final RelativeLayout rootCl;

  @NonNull
  public final ViewPager2 viewPager;

  private ActShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codeIv,
      @NonNull RelativeLayout rootCl, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.rootCl = rootCl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here. A true attachToParent adds the view afterwards
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.code_iv;
      ImageView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootCl is not looked up by id; it is the root itself cast to RelativeLayout, so rootCl and
      // getRoot always return the same object.
      return new ActShowBinding((RelativeLayout) rootView, codeIv, (RelativeLayout) rootView,
          viewPager);
    }
    // If code_iv is missing, the message names it even when view_pager is also absent, since the
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

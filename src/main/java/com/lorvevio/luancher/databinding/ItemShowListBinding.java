/*
 * Wraps the item_show_list layout, whose root is itself a RecyclerView, so getRoot() and the
 * recyclerView field return the same object. inflate loads the layout and passes the root to bind,
 * which only checks for null and casts.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class ItemShowListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemShowListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only case reported by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById: the list is the root, and a root of another type throws ClassCastException
    // here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemShowListBinding((RecyclerView) rootView, recyclerView);
  }
}

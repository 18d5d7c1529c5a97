/*
 * Wraps the act_bind layout's view tree and keeps its back button, edit field and text view as
 * typed fields under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id and builds the object only when all three are found. Once an instance exists,
 * every field is final and non-null, and getRoot returns the root that was bound.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevio.luancher.R;

public final class ActBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backFb;

  @NonNull
  public final EditText bindIdEdt;

  @NonNull
  public final TextView bindTv;

  private ActBindBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton backFb,
      @NonNull EditText bindIdEdt, @NonNull TextView bindTv) {
    this.rootView = rootView;
    this.backFb = backFb;
    this.bindIdEdt = bindIdEdt;
    this.bindTv = bindTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attaching is
    // done by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.back_fb;
      FloatingActionButton backFb = rootView.findViewById(id);
      if (backFb == null) {
        break missingId;
      }

      id = R.id.bind_id_edt;
      EditText bindIdEdt = rootView.findViewById(id);
      if (bindIdEdt == null) {
        break missingId;
      }

      id = R.id.bind_tv;
      TextView bindTv = rootView.findViewById(id);
      if (bindTv == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActBindBinding((ConstraintLayout) rootView, backFb, bindIdEdt, bindTv);
    }
    // Children are checked in the order back_fb, bind_id_edt, bind_tv. If several are missing,
    // only the first one is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

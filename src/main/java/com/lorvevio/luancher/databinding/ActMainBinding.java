/*
 * Holds the nine child views of the act_main layout under a RelativeLayout root: a background
 * image, five cards and three linear layouts. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and constructs the binding only after all nine are found, so every
 * public field is non-null once an instance exists. The instance only keeps references, and
 * getRoot hands back the root it was bound to.
 */
package com.lorvevio.luancher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorvevio.luancher.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView appCv;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final CardView diandanCv;

  @NonNull
  public final CardView jifenCv;

  @NonNull
  public final LinearLayout menuItem1;

  @NonNull
  public final LinearLayout menuItem2;

  @NonNull
  public final LinearLayout menuItem3;

  @NonNull
  public final CardView rankCv;

  @NonNull
  public final CardView xuexiCv;

  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView appCv,
      @NonNull ImageView backgroundIv, @NonNull CardView diandanCv, @NonNull CardView jifenCv,
      @NonNull LinearLayout menuItem1, @NonNull LinearLayout menuItem2,
      @NonNull LinearLayout menuItem3, @NonNull CardView rankCv, @NonNull CardView xuexiCv) {
    this.rootView = rootView;
    this.appCv = appCv;
    this.backgroundIv = backgroundIv;
    this.diandanCv = diandanCv;
    this.jifenCv = jifenCv;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.rankCv = rankCv;
    this.xuexiCv = xuexiCv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, and parent only shapes its layout parameters. When
    // attachToParent is true the view is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run app_cv, background_iv, diandan_cv, jifen_cv, menu_item1 to menu_item3, rank_cv,
    // then xuexi_cv. For example, if both jifen_cv and rank_cv are absent, the block exits at
    // jifen_cv and only that name reaches the message.
    missingId: {
      id = R.id.app_cv;
      CardView appCv = rootView.findViewById(id);
      if (appCv == null) {
        break missingId;
      }

      id = R.id.background_iv;
      ImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.diandan_cv;
      CardView diandanCv = rootView.findViewById(id);
      if (diandanCv == null) {
        break missingId;
      }

      id = R.id.jifen_cv;
      CardView jifenCv = rootView.findViewById(id);
      if (jifenCv == null) {
        break missingId;
      }

      id = R.id.menu_item1;
      LinearLayout menuItem1 = rootView.findViewById(id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = R.id.menu_item2;
      LinearLayout menuItem2 = rootView.findViewById(id);
      if (menuItem2 == null) {
        break missingId;
      }

      id = R.id.menu_item3;
      LinearLayout menuItem3 = rootView.findViewById(id);
      if (menuItem3 == null) {
        break missingId;
      }

      id = R.id.rank_cv;
      CardView rankCv = rootView.findViewById(id);
      if (rankCv == null) {
        break missingId;
      }

      id = R.id.xuexi_cv;
      CardView xuexiCv = rootView.findViewById(id);
      if (xuexiCv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A layout with a different root
      // type fails with ClassCastException rather than with the missing-view error.
      return new ActMainBinding((RelativeLayout) rootView, appCv, backgroundIv, diandanCv, jifenCv,
          menuItem1, menuItem2, menuItem3, rankCv, xuexiCv);
    }
    // getResourceName turns the stored integer id into its full package:type/entry name, so the
    // error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

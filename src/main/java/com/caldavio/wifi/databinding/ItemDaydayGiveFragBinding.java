/*
 * Binds a list-item layout with a ConstraintLayout root that holds two ImageViews, a LinearLayout
 * and two TextViews. inflate builds the view tree and passes its root to bind. bind searches the
 * tree for five IDs in a fixed order and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it returns an instance whose final fields all hold the views found at
 * bind time.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ItemDaydayGiveFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFragShow;

  /**
   * A separate view with its own ID, looked up after ivFragShow; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivFragShow12;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvFragShowQty;

  private ItemDaydayGiveFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFragShow, @NonNull ImageView ivFragShow12,
      @NonNull LinearLayout llContainer, @NonNull TextView tvDayNum,
      @NonNull TextView tvFragShowQty) {
    this.rootView = rootView;
    this.ivFragShow = ivFragShow;
    this.ivFragShow12 = ivFragShow12;
    this.llContainer = llContainer;
    this.tvDayNum = tvDayNum;
    this.tvFragShowQty = tvFragShowQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaydayGiveFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create LayoutParams from, so the root's
    // layout_width and layout_height attributes are dropped. Use the three-argument form when they
    // matter, as in a RecyclerView adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaydayGiveFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dayday_give_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaydayGiveFragBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If both iv_frag_show and tv_day_num are absent, only
      // iv_frag_show is reported.
      id = R.id.iv_frag_show;
      ImageView ivFragShow = rootView.findViewById(id);
      if (ivFragShow == null) {
        break missingId;
      }

      id = R.id.iv_frag_show12;
      ImageView ivFragShow12 = rootView.findViewById(id);
      if (ivFragShow12 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_frag_show_qty;
      TextView tvFragShowQty = rootView.findViewById(id);
      if (tvFragShowQty == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ItemDaydayGiveFragBinding((ConstraintLayout) rootView, ivFragShow, ivFragShow12,
          llContainer, tvDayNum, tvFragShowQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

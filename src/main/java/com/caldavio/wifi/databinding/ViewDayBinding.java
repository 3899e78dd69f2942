/*
 * Wraps the view_day layout: a FrameLayout root with a background image and an amount text, both
 * found by ID. Both inflate methods build the tree and pass its root to bind, which checks each
 * view in turn and throws for the first one missing.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ViewDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvMoney;

  private ViewDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static ViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so its return value is the new root rather than the parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_bg then tv_money, and id is updated before each. For example, a layout
    // lacking only tv_money reports tv_money, not iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root must be a FrameLayout or this throws
      // ClassCastException.
      return new ViewDayBinding((FrameLayout) rootView, ivBg, tvMoney);
    }
    // The numeric ID of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the dialog_gold_coin_gains layout, so callers need not
 * look each one up again. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and then calls the private constructor. Callers may
 * also call bind directly on a tree they inflated elsewhere, provided its root is a FrameLayout
 * and every id is present.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class DialogGoldCoinGainsBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout flContainerAdDialog;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDoubleGet;

  @NonNull
  public final TextView tvGl;

  @NonNull
  public final TextView tvTitle;

  private DialogGoldCoinGainsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBlur,
      @NonNull CardView cv, @NonNull RelativeLayout flContainerAdDialog,
      @NonNull ImageView ivDissmis, @NonNull ImageView ivTitle, @NonNull TextView tvDoubleGet,
      @NonNull TextView tvGl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.cv = cv;
    this.flContainerAdDialog = flContainerAdDialog;
    this.ivDissmis = ivDissmis;
    this.ivTitle = ivTitle;
    this.tvDoubleGet = tvDoubleGet;
    this.tvGl = tvGl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldCoinGainsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldCoinGainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. When
    // attachToParent is true, the root is added by addView afterwards, and a null parent then
    // throws a NullPointerException on that call.
    View root = inflater.inflate(R.layout.dialog_gold_coin_gains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldCoinGainsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null, so only the first missing id is
    // reported. For example, if cl_blur is found but cv is not, id still holds R.id.cv when
    // control leaves the block.
    missingId: {
      id = R.id.cl_blur;
      ConstraintLayout clBlur = rootView.findViewById(id);
      if (clBlur == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_container_ad_dialog;
      RelativeLayout flContainerAdDialog = rootView.findViewById(id);
      if (flContainerAdDialog == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_double_get;
      TextView tvDoubleGet = rootView.findViewById(id);
      if (tvDoubleGet == null) {
        break missingId;
      }

      id = R.id.tv_gl;
      TextView tvGl = rootView.findViewById(id);
      if (tvGl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded. It throws
      // ClassCastException if the root is of another type.
      return new DialogGoldCoinGainsBinding((FrameLayout) rootView, clBlur, cv, flContainerAdDialog,
          ivDissmis, ivTitle, tvDoubleGet, tvGl, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

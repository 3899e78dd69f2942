/*
 * Gives typed access to the views of the dialog_red_wallet layout under a FrameLayout root.
 * inflate builds the tree and passes its root to bind. bind checks each required id in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first
 * missing id. Because every field is final and set once in the constructor, a binding always
 * refers to the views found at bind time.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class DialogRedWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMoney;

  private DialogRedWalletBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBlur,
      @NonNull ImageView ivDissmis, @NonNull ImageView ivOpen, @NonNull LinearLayout llContainer,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.ivDissmis = ivDissmis;
    this.ivOpen = ivOpen;
    this.llContainer = llContainer;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent.
    // That returned view is what bind receives and what getRoot later returns.
    View root = inflater.inflate(R.layout.dialog_red_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedWalletBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If cl_blur and iv_dissmis are found but iv_open is not, the block exits with id equal to
    // R.id.iv_open, and the remaining two lookups never run.
    missingId: {
      id = R.id.cl_blur;
      ConstraintLayout clBlur = rootView.findViewById(id);
      if (clBlur == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Only reached with all five views non-null; a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogRedWalletBinding((FrameLayout) rootView, clBlur, ivDissmis, ivOpen,
          llContainer, tvMoney);
    }
    // Converts the failing id into its resource name, so the exception message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

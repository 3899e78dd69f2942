/*
 * Binds the views of the dialog_img_sms_code layout to typed final fields under a LinearLayout
 * root. The inflate overloads build the tree and hand its root to bind. bind looks up each
 * required id, throws a NullPointerException naming the first one that is absent, and otherwise
 * builds the binding through the private constructor.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class DialogImgSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final TextView tvImageCodeConfirm;

  private DialogImgSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etImageCode,
      @NonNull ImageView ivImageCode, @NonNull TextView tvImageCodeConfirm) {
    this.rootView = rootView;
    this.etImageCode = etImageCode;
    this.ivImageCode = ivImageCode;
    this.tvImageCodeConfirm = tvImageCodeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgSmsCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null exits the block, skipping the later
    // ones.
    missingId: {
      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.tv_image_code_confirm;
      TextView tvImageCodeConfirm = rootView.findViewById(id);
      if (tvImageCodeConfirm == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout raises
      // ClassCastException here.
      return new DialogImgSmsCodeBinding((LinearLayout) rootView, etImageCode, ivImageCode,
          tvImageCodeConfirm);
    }
    // id still holds the lookup that failed, so the message names that view and not the last one
    // in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

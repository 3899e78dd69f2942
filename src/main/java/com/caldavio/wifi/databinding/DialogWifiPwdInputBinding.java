/*
 * Turns the password dialog layout into a typed holder of its root and four required child views.
 * Both inflate overloads build the view detached, attach it only on request, then defer to bind.
 * bind looks up each id in a fixed order and builds the holder when all are found; otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

/**
 * Binds dialog_wifi_pwd_input: the network name in tv_title, the password field and the two
 * buttons.
 */
public final class DialogWifiPwdInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogWifiPwdInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etPwd,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach false lets it supply layout params for the root
    // without adding it yet.
    View root = inflater.inflate(R.layout.dialog_wifi_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiPwdInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.et_pwd;
      // The generic findViewById casts on assignment, so a view with this id but another type
      // throws ClassCastException, not the missing-view error.
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new DialogWifiPwdInputBinding((FrameLayout) rootView, etPwd, tvCancel, tvConfirm,
          tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup. With et_pwd present but
    // tv_cancel absent, the message names tv_cancel in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_exchange_contact layout: a LinearLayout root with three EditTexts, an ImageView
 * and five TextViews, all exposed as public final fields. inflate builds the tree from the
 * resource, attaches it to a parent only on request and hands the root to bind. bind resolves the
 * nine children one by one in a fixed order, stops at the first id it cannot find, and builds the
 * instance only when every lookup has returned a view. Callers read or change the views through
 * the fields, and the binding holds no state beyond those view references.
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

public final class DialogExchangeContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDestinationAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, after every argument has been found, so each field
   * is non-null once an instance exists.
   */
  private DialogExchangeContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDestinationAddress, @NonNull EditText etName,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivDissmis, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNum, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDestinationAddress = etDestinationAddress;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.ivDissmis = ivDissmis;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not generated from any
    // parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while leaving attaching
    // to the addView below. That call throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_exchange_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call, and id still holds the failed lookup.
    // If et_phone_num is absent after et_destination_address and et_name were found, the message
    // names et_phone_num.
    missingId: {
      id = R.id.et_destination_address;
      EditText etDestinationAddress = rootView.findViewById(id);
      if (etDestinationAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups, so a root of another type
      // throws ClassCastException here.
      return new DialogExchangeContactBinding((LinearLayout) rootView, etDestinationAddress, etName,
          etPhoneNum, ivDissmis, tvAddress, tvName, tvPhoneNum, tvSubmit, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

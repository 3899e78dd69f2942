/*
 * Gives the fragment_mobile_bind layout, rooted in a LinearLayout, typed fields: two EditText
 * inputs, four TextViews and an included title section. inflate inflates the layout detached, adds
 * it to the parent only when asked, and hands the root to bind. bind can also be called directly
 * on an existing root. The included header is wrapped in its own IncludeCommonTitleBinding, so its
 * inner views are reached through includeHeader and not through fields of this class.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class FragmentMobileBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A nested binding built in bind from the view with ID include_header, not that raw view itself.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvVerifyCode;

  private FragmentMobileBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerifyCode, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.includeHeader = includeHeader;
    this.tvConfirm = tvConfirm;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first, so the root passed to bind is always the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_mobile_bind, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBindBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Every lookup writes its ID to id before searching, so breaking out leaves id naming the
    // absent view for the message below.
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Fetched as a plain View and handed to IncludeCommonTitleBinding.bind. That call runs
      // before the four TextView lookups, so anything it throws surfaces before a missing
      // tv_confirm would be reported.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = rootView.findViewById(id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all seven lookups. A root of another class
      // therefore fails with ClassCastException only when every view was found.
      return new FragmentMobileBindBinding((LinearLayout) rootView, etPhoneNum, etVerifyCode,
          binding_includeHeader, tvConfirm, tvPhoneNum, tvSendVerifyCode, tvVerifyCode);
    }
    // Converts the stored numeric ID into its resource name, so the message says which view is
    // absent, for example one ending in id/et_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

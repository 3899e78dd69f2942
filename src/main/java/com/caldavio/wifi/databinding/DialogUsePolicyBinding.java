/*
 * Binds the text views of the dialog_use_policy layout to typed fields under a LinearLayout root.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each required
 * id in order and stops at the first missing one to throw a NullPointerException naming it.
 * Otherwise it hands all the views to the private constructor, which stores them once in final
 * fields.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class DialogUsePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvRejectPolicy;

  @NonNull
  public final TextView tvTitlePolicy;

  @NonNull
  public final TextView tvUsePolicy;

  private DialogUsePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreePolicy,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvRejectPolicy,
      @NonNull TextView tvTitlePolicy, @NonNull TextView tvUsePolicy) {
    this.rootView = rootView;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRejectPolicy = tvRejectPolicy;
    this.tvTitlePolicy = tvTitlePolicy;
    this.tvUsePolicy = tvUsePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off means the root is returned detached, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // Attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsePolicyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Five lookups run in sequence. If tv_private_policy is missing, the block exits after the
    // second lookup with id set to R.id.tv_private_policy, and the last three ids are never
    // checked.
    missingId: {
      id = R.id.tv_agree_policy;
      TextView tvAgreePolicy = rootView.findViewById(id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = rootView.findViewById(id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_reject_policy;
      TextView tvRejectPolicy = rootView.findViewById(id);
      if (tvRejectPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title_policy;
      TextView tvTitlePolicy = rootView.findViewById(id);
      if (tvTitlePolicy == null) {
        break missingId;
      }

      id = R.id.tv_use_policy;
      TextView tvUsePolicy = rootView.findViewById(id);
      if (tvUsePolicy == null) {
        break missingId;
      }

      // Reached only when all five text views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogUsePolicyBinding((LinearLayout) rootView, tvAgreePolicy, tvPrivatePolicy,
          tvRejectPolicy, tvTitlePolicy, tvUsePolicy);
    }
    // The message uses the resource name of the first missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

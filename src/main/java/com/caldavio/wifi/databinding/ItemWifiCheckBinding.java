/*
 * Binds a check-list item layout with a ConstraintLayout root holding an ImageView, a ProgressBar
 * and a TextView. inflate creates the layout and passes its root to bind. bind finds iv_check_ok,
 * pb_checking and tv_item_title in that order and throws with the resource name of the first one
 * missing. When all three are found, it returns an instance exposing them as final fields.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ItemWifiCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckOk;

  /**
   * Typed as ProgressBar, so the view with this ID must be a ProgressBar or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ProgressBar pbChecking;

  @NonNull
  public final TextView tvItemTitle;

  private ItemWifiCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckOk,
      @NonNull ProgressBar pbChecking, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivCheckOk = ivCheckOk;
    this.pbChecking = pbChecking;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is handled by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_wifi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiCheckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.iv_check_ok;
      ImageView ivCheckOk = rootView.findViewById(id);
      if (ivCheckOk == null) {
        break missingId;
      }

      id = R.id.pb_checking;
      ProgressBar pbChecking = rootView.findViewById(id);
      if (pbChecking == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemWifiCheckBinding((ConstraintLayout) rootView, ivCheckOk, pbChecking,
          tvItemTitle);
    }
    // Builds the message from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a withdraw-history item layout with a ConstraintLayout root and three TextViews. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up tv_date,
 * tv_status and tv_withdraw_account in order and returns an instance only if all three exist.
 * Otherwise it throws with the first missing view's resource name.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWithdrawAccount;

  private ItemWithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull TextView tvWithdrawAccount) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvWithdrawAccount = tvWithdrawAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are discarded by the inflater; pass a
    // parent when they must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.item_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it names the missing view.
    int id;
    missingId: {
      // Checked first. If tv_date and tv_status are both absent, the exception names tv_date.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ItemWithdrawHistoryBinding((ConstraintLayout) rootView, tvDate, tvStatus,
          tvWithdrawAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

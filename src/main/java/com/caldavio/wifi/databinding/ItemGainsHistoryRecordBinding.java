/*
 * Binds a history-record item layout with a ConstraintLayout root and four TextViews. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind. bind resolves the four
 * IDs in a fixed order and returns an instance only if all four are present. It throws with the
 * resource name of the first one that is missing.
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

public final class ItemGainsHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoldGainsQty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemGainsHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoldGainsQty, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvGoldGainsQty = tvGoldGainsQty;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGainsHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainsHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gains_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the freshly inflated root, whether or not it was attached, so a layout
    // without the required IDs fails right away.
    return bind(root);
  }

  @NonNull
  public static ItemGainsHistoryRecordBinding bind(@NonNull View rootView) {
    // Set before every lookup; on a break it still holds the ID of the view that was not found.
    int id;
    missingId: {
      // Checked first. If this view and tv_type are both missing, the exception names
      // tv_gold_gains_qty.
      id = R.id.tv_gold_gains_qty;
      TextView tvGoldGainsQty = rootView.findViewById(id);
      if (tvGoldGainsQty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new ItemGainsHistoryRecordBinding((ConstraintLayout) rootView, tvGoldGainsQty, tvName,
          tvTime, tvType);
    }
    // Builds the message from the full resource name of the last ID tried, ending for example in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

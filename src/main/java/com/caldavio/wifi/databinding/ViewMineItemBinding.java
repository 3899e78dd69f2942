/*
 * Wraps the view_mine_item layout: a ConstraintLayout root with two images, a progress bar and two
 * texts. Both inflate methods inflate the layout and pass the root to bind. bind looks up all five
 * views by ID and builds the holder only if every one exists; otherwise it throws naming the first
 * missing ID.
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

public final class ViewMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivRedWallet;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemReward;

  private ViewMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivRedWallet, @NonNull ProgressBar pb, @NonNull TextView tvItemName,
      @NonNull TextView tvItemReward) {
    this.rootView = rootView;
    this.ivNewUser = ivNewUser;
    this.ivRedWallet = ivRedWallet;
    this.pb = pb;
    this.tvItemName = tvItemName;
    this.tvItemReward = tvItemReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied as layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater, whose attached result would be the parent
   * and not this layout's root. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order and id tracks the current one. If both pb and
    // tv_item_reward were missing, the search stops at pb and only pb is reported.
    missingId: {
      id = R.id.iv_new_user;
      ImageView ivNewUser = (ImageView) rootView.findViewById(id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_red_wallet;
      ImageView ivRedWallet = (ImageView) rootView.findViewById(id);
      if (ivRedWallet == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_reward;
      TextView tvItemReward = (TextView) rootView.findViewById(id);
      if (tvItemReward == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a ConstraintLayout.
      return new ViewMineItemBinding((ConstraintLayout) rootView, ivNewUser, ivRedWallet, pb,
          tvItemName, tvItemReward);
    }
    // Converts the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

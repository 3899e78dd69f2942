/*
 * Holds typed references to the views of fragment_invite_friends, found in one lookup pass. Either
 * inflate overload builds the layout and hands its root to bind. bind finds the four required
 * child views by id and returns a binding, or throws naming the first id it could not find.
 * getRoot then returns the LinearLayout root for the host to display.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

/**
 * Binds fragment_invite_friends, whose title row with its back button is part of this layout, not
 * an include.
 */
public final class FragmentInviteFriendsBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts whatever view it is given to LinearLayout, so this field
   * only ever holds a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final LinearLayout llContainerTitle;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvInviteFriendsCount;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonBack, @NonNull LinearLayout llContainerTitle,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvInviteFriendsCount) {
    this.rootView = rootView;
    this.ivCommonBack = ivCommonBack;
    this.llContainerTitle = llContainerTitle;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInviteFriendsCount = tvInviteFriendsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below, because inflate with attach true returns
    // the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.ll_container_title;
      LinearLayout llContainerTitle = rootView.findViewById(id);
      if (llContainerTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_count;
      TextView tvInviteFriendsCount = rootView.findViewById(id);
      if (tvInviteFriendsCount == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new FragmentInviteFriendsBinding((LinearLayout) rootView, ivCommonBack,
          llContainerTitle, tvInviteFriends, tvInviteFriendsCount);
    }
    // getResourceName gives the full name in package:id/entry form, so the message points at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

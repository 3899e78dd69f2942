/*
 * Gives the fragment_mine layout typed fields, so callers reach its views without repeated
 * lookups. Callers either use one of the inflate overloads or call bind on a root that is already
 * inflated. Both inflate overloads end in bind. bind finds each child view by ID under the root
 * and passes them all to the private constructor, which sets every field once. The root must be a
 * SmartRefreshLayout, and srl and getRoot return that same object.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * filled and non-null once an instance exists.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to SmartRefreshLayout, so a layout with
   * a different root class fails inside bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerTitle;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Assigned from findViewById into a CircleImageView, so the view under iv_user_icon must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvLoginNo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWalletDesc;

  @NonNull
  public final TextView tvWithdrawHistory;

  /**
   * Stores the views exactly as bind resolved them and does no checks itself, so the non-null
   * guarantee rests on bind.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clContainerTitle, @NonNull ImageView ivSetting,
      @NonNull CircleImageView ivUserIcon, @NonNull ImageView ivWechatLogin,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl, @NonNull TextView tvBalance,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvLoginNo,
      @NonNull TextView tvUserName, @NonNull TextView tvWalletDesc,
      @NonNull TextView tvWithdrawHistory) {
    this.rootView = rootView;
    this.clContainerTitle = clContainerTitle;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.ivWechatLogin = ivWechatLogin;
    this.rvList = rvList;
    this.srl = srl;
    this.tvBalance = tvBalance;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLoginNo = tvLoginNo;
    this.tvUserName = tvUserName;
    this.tvWalletDesc = tvWalletDesc;
    this.tvWithdrawHistory = tvWithdrawHistory;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches in a separate step, so bind receives the layout's own
    // root either way. Passing parent still lets the inflater build layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures. Each lookup stores its ID in id before
    // searching, so a break leaves id holding the ID that was not found.
    missingId: {
      id = R.id.cl_container_title;
      ConstraintLayout clContainerTitle = rootView.findViewById(id);
      if (clContainerTitle == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the refresh layout. The cast runs after the
      // five earlier lookups, so a root of another class that still holds those five views throws
      // ClassCastException at this point instead of the missing-view error.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_login_no;
      TextView tvLoginNo = rootView.findViewById(id);
      if (tvLoginNo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_desc;
      TextView tvWalletDesc = rootView.findViewById(id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_history;
      TextView tvWithdrawHistory = rootView.findViewById(id);
      if (tvWithdrawHistory == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast again for the rootView
      // parameter.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, clContainerTitle, ivSetting,
          ivUserIcon, ivWechatLogin, rvList, srl, tvBalance, tvInviteFriends, tvLoginNo, tvUserName,
          tvWalletDesc, tvWithdrawHistory);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so if tv_balance was
    // absent the message ends in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

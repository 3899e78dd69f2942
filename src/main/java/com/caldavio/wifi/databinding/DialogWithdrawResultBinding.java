/*
 * Wraps the withdrawal result card's layout: a FrameLayout root plus an image, a container and two
 * text views, each required. inflate builds the tree detached, attaches it only when
 * attachToParent is true, and delegates to bind. bind checks the ids in order and either returns
 * the filled holder or throws NullPointerException for the first missing one, so a partly bound
 * instance is never produced.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

/**
 * Binds dialog_withdraw_result, the card shown after a successful withdrawal.
 */
public final class DialogWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvGetMoreRedWallet;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDissmis,
      @NonNull LinearLayout llContainer, @NonNull TextView tvGetMoreRedWallet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDissmis = ivDissmis;
    this.llContainer = llContainer;
    this.tvGetMoreRedWallet = tvGetMoreRedWallet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent has to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // The assignment casts to LinearLayout, so a view with this id of another type fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_get_more_red_wallet;
      TextView tvGetMoreRedWallet = rootView.findViewById(id);
      // An absent view here ends the block at once. With ll_container present and this id missing,
      // the message names tv_get_more_red_wallet and tv_title is never looked up.
      if (tvGetMoreRedWallet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new DialogWithdrawResultBinding((FrameLayout) rootView, ivDissmis, llContainer,
          tvGetMoreRedWallet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

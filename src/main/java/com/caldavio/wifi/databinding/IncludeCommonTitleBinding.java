/*
 * Binds a title-bar layout whose root ConstraintLayout is exposed twice, as getRoot and as
 * clCommonTitleContainer, alongside a back ImageView, a title TextView and a divider View. inflate
 * creates the view without letting the inflater attach it and hands the root to bind. bind casts
 * the root and then finds the three children in order, throwing with the resource name of the
 * first one missing. FragmentWithdrawHistoryBinding calls bind on its included header view to
 * reach these children.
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
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class IncludeCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the root itself carries the container role; it
   * is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout clCommonTitleContainer;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final View viewLineCommon;

  private IncludeCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonTitleContainer, @NonNull ImageView ivCommonBack,
      @NonNull TextView tvCommonTitle, @NonNull View viewLineCommon) {
    this.rootView = rootView;
    this.clCommonTitleContainer = clCommonTitleContainer;
    this.ivCommonBack = ivCommonBack;
    this.tvCommonTitle = tvCommonTitle;
    this.viewLineCommon = viewLineCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, when it is requested.
    View root = inflater.inflate(R.layout.include_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the container. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before any child ID is checked.
      ConstraintLayout clCommonTitleContainer = (ConstraintLayout) rootView;

      // Children are checked in this order. If both the back icon and the title are absent, the
      // message names iv_common_back.
      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.view_line_common;
      View viewLineCommon = rootView.findViewById(id);
      if (viewLineCommon == null) {
        break missingId;
      }

      return new IncludeCommonTitleBinding((ConstraintLayout) rootView, clCommonTitleContainer,
          ivCommonBack, tvCommonTitle, viewLineCommon);
    }
    // Reached only by a break, so id is the child that was not found; its full resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

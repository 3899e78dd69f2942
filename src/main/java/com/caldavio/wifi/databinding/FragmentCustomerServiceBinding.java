/*
 * Gives typed access to the customer service page: a LinearLayout root, the included common
 * header, two number text views and their copy buttons. inflate builds the tree without attaching
 * it, attaches it only on request and defers to bind. bind checks the ids in order, binds the
 * header through its own binding, and either returns the holder or throws NullPointerException for
 * the first id it cannot find.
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

/**
 * Binds fragment_customer_service: the QQ and WeChat ids shown in the layout and their copy
 * buttons.
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvQqNum;

  @NonNull
  public final TextView tvWxNum;

  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TextView tvCopyQq,
      @NonNull TextView tvCopyWx, @NonNull TextView tvQqNum, @NonNull TextView tvWxNum) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.tvCopyQq = tvCopyQq;
    this.tvCopyWx = tvCopyWx;
    this.tvQqNum = tvQqNum;
    this.tvWxNum = tvWxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent only supplies layout params; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.include_header;
      // A missing include ends bind with an error naming include_header. A present include whose
      // own children are missing fails inside IncludeCommonTitleBinding.bind instead, before
      // tv_copy_qq is checked.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included header is bound through its own binding, which throws for its own missing
      // children.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_copy_qq;
      TextView tvCopyQq = rootView.findViewById(id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = rootView.findViewById(id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_num;
      // Assignment casts the found view to TextView, so a different view type with this id throws
      // ClassCastException.
      TextView tvQqNum = rootView.findViewById(id);
      if (tvQqNum == null) {
        break missingId;
      }

      id = R.id.tv_wx_num;
      TextView tvWxNum = rootView.findViewById(id);
      if (tvWxNum == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // every child has already been found.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, binding_includeHeader,
          tvCopyQq, tvCopyWx, tvQqNum, tvWxNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

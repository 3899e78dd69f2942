/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: a nested title-bar
 * binding, a RecyclerView and a SmartRefreshLayout. Both inflate overloads build the view tree and
 * pass its root to bind, which can also be called on an existing view. bind looks up each child by
 * ID in a fixed order and builds the instance only when all three are found. Otherwise it throws,
 * naming the first ID that was not found.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;

public final class FragmentWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * includeHeader is a binding in its own right, built by IncludeCommonTitleBinding.bind, so the
   * title bar's own required children are checked as well.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentWithdrawHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.rvList = rvList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attachment is left false. The view is added by hand below only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that findViewById
    // could not find.
    int id;
    missingId: {
      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // If the included view lacks one of its own children, this call throws with that child's ID,
      // and the message below is never reached.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentWithdrawHistoryBinding((LinearLayout) rootView, binding_includeHeader,
          rvList, srl);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, ending
    // for example in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

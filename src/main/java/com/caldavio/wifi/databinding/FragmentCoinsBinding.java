/*
 * Gives typed access to the coins page layout, whose root is a SmartRefreshLayout, along with its
 * included common header, two containers, a list and a set of text views. Both inflate overloads
 * create the tree detached, attach it only on request and pass it to bind. bind checks the ids in
 * a fixed order, binds the header through IncludeCommonTitleBinding and reuses the root as srl. It
 * returns the holder only when every lookup succeeds, and the first failed lookup throws
 * NullPointerException naming that id.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;

/**
 * Holds the views of R.layout.fragment_coins. Its root is a SmartRefreshLayout, and that same
 * object is also exposed as srl.
 */
public final class FragmentCoinsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the same object as getRoot(), so calls through either reference act on one refresh
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvDaiji;

  @NonNull
  public final TextView tvDianliu;

  @NonNull
  public final TextView tvDianya;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSumChargingTime;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvType;

  private FragmentCoinsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull LinearLayout llContainer1,
      @NonNull LinearLayout llContainer2, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvBatteryValue, @NonNull TextView tvDaiji,
      @NonNull TextView tvDianliu, @NonNull TextView tvDianya, @NonNull TextView tvExchange,
      @NonNull TextView tvStatus, @NonNull TextView tvSumChargingTime,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTemp, @NonNull TextView tvType) {
    // rootView and srl receive the same instance from bind.
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.rvList = rvList;
    this.srl = srl;
    this.tvBatteryValue = tvBatteryValue;
    this.tvDaiji = tvDaiji;
    this.tvDianliu = tvDianliu;
    this.tvDianya = tvDianya;
    this.tvExchange = tvExchange;
    this.tvStatus = tvStatus;
    this.tvSumChargingTime = tvSumChargingTime;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTemp = tvTemp;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout type, so callers need no cast to reach its refresh methods.
    return rootView;
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params, while the addView below
    // decides attachment.
    View root = inflater.inflate(R.layout.fragment_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      // The header is first found as a plain View under the include's id. If that id is absent the
      // error names include_header; only after it is found is the include bound.
      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included header is bound through its own binding, which throws for its own missing
      // children.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.ll_container1;
      // The assignment casts to LinearLayout, so a view with this id of another type throws
      // ClassCastException rather than reaching the missing-view path.
      LinearLayout llContainer1 = rootView.findViewById(id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = rootView.findViewById(id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById searches the whole tree, including the included header, and returns the first
      // match it meets for this id.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // srl is not looked up: it is the root itself, so a root of another type throws a
      // ClassCastException here.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // The srl cast above runs before these lookups, so a root of the wrong type fails there even
      // if the text views below are absent.
      id = R.id.tv_battery_value;
      TextView tvBatteryValue = rootView.findViewById(id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_daiji;
      TextView tvDaiji = rootView.findViewById(id);
      if (tvDaiji == null) {
        break missingId;
      }

      id = R.id.tv_dianliu;
      TextView tvDianliu = rootView.findViewById(id);
      if (tvDianliu == null) {
        break missingId;
      }

      id = R.id.tv_dianya;
      TextView tvDianya = rootView.findViewById(id);
      if (tvDianya == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sum_charging_time;
      TextView tvSumChargingTime = rootView.findViewById(id);
      if (tvSumChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      // Last lookup: if tv_type alone is missing, the message names tv_type, since every earlier
      // id matched.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SmartRefreshLayout; any other root type fails with
      // ClassCastException.
      return new FragmentCoinsBinding((SmartRefreshLayout) rootView, binding_includeHeader,
          llContainer1, llContainer2, rvList, srl, tvBatteryValue, tvDaiji, tvDianliu, tvDianya,
          tvExchange, tvStatus, tvSumChargingTime, tvTaskTitle, tvTemp, tvType);
    }
    // id still holds the value of the lookup that broke out, and getResourceName renders it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

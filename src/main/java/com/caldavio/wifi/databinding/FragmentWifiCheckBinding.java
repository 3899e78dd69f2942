/*
 * Inflates or wraps the Wi-Fi check screen's ConstraintLayout layout and exposes fifteen views: a
 * nested title binding, three images, three linear containers, a RecyclerView, five text views and
 * two plain views. Both inflate overloads end in bind. bind resolves each view by id, starting
 * with the header, and throws on the first one missing, so a binding exists only when all fifteen
 * were found. The private constructor stores them in final fields that stay fixed for the
 * binding's life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class FragmentWifiCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivWifiLogo;

  @NonNull
  public final LinearLayout llContainerAfterVideoShow;

  @NonNull
  public final LinearLayout llContainerSuccess;

  @NonNull
  public final LinearLayout llWifiContainerBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCheckingDesc;

  @NonNull
  public final TextView tvEnterVideoDesc;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without failing a
   * cast.
   */
  @NonNull
  public final View tvListLine;

  @NonNull
  public final TextView tvListTitleBig;

  @NonNull
  public final TextView tvListTitleSmall;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Also a plain View, looked up without a cast, so its class in the layout is free.
   */
  @NonNull
  public final View viewListBg;

  /**
   * Parameters arrive in the order bind resolves them. Many share a type, so swapping two would
   * compile but wire the wrong views to the fields.
   */
  private FragmentWifiCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull ImageView ivAnim1,
      @NonNull ImageView ivAnim2, @NonNull ImageView ivWifiLogo,
      @NonNull LinearLayout llContainerAfterVideoShow, @NonNull LinearLayout llContainerSuccess,
      @NonNull LinearLayout llWifiContainerBg, @NonNull RecyclerView rvList,
      @NonNull TextView tvCheckingDesc, @NonNull TextView tvEnterVideoDesc,
      @NonNull View tvListLine, @NonNull TextView tvListTitleBig,
      @NonNull TextView tvListTitleSmall, @NonNull TextView tvWifiName,
      @NonNull View viewListBg) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivWifiLogo = ivWifiLogo;
    this.llContainerAfterVideoShow = llContainerAfterVideoShow;
    this.llContainerSuccess = llContainerSuccess;
    this.llWifiContainerBg = llWifiContainerBg;
    this.rvList = rvList;
    this.tvCheckingDesc = tvCheckingDesc;
    this.tvEnterVideoDesc = tvEnterVideoDesc;
    this.tvListLine = tvListLine;
    this.tvListTitleBig = tvListTitleBig;
    this.tvListTitleSmall = tvListTitleSmall;
    this.tvWifiName = tvWifiName;
    this.viewListBg = viewListBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentWifiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens explicitly below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_wifi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The header is checked first, so a layout missing both the header and iv_anim1 reports
      // include_header.
      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if a later view is missing, it
      // is discarded along with the exception.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv_anim1;
      // findViewById searches the root and all its descendants. A view found under the id but of
      // another class throws ClassCastException from the cast, not the missing-view exception.
      ImageView ivAnim1 = (ImageView) rootView.findViewById(id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = R.id.iv_anim2;
      ImageView ivAnim2 = (ImageView) rootView.findViewById(id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = R.id.iv_wifi_logo;
      ImageView ivWifiLogo = (ImageView) rootView.findViewById(id);
      if (ivWifiLogo == null) {
        break missingId;
      }

      id = R.id.ll_container_after_video_show;
      LinearLayout llContainerAfterVideoShow = (LinearLayout) rootView.findViewById(id);
      if (llContainerAfterVideoShow == null) {
        break missingId;
      }

      id = R.id.ll_container_success;
      LinearLayout llContainerSuccess = (LinearLayout) rootView.findViewById(id);
      if (llContainerSuccess == null) {
        break missingId;
      }

      id = R.id.ll_wifi_container_bg;
      LinearLayout llWifiContainerBg = (LinearLayout) rootView.findViewById(id);
      if (llWifiContainerBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_checking_desc;
      TextView tvCheckingDesc = (TextView) rootView.findViewById(id);
      if (tvCheckingDesc == null) {
        break missingId;
      }

      id = R.id.tv_enter_video_desc;
      TextView tvEnterVideoDesc = (TextView) rootView.findViewById(id);
      if (tvEnterVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_list_line;
      // This lookup has no cast, so any view class registered under this id is accepted.
      View tvListLine = rootView.findViewById(id);
      if (tvListLine == null) {
        break missingId;
      }

      id = R.id.tv_list_title_big;
      TextView tvListTitleBig = (TextView) rootView.findViewById(id);
      if (tvListTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_list_title_small;
      TextView tvListTitleSmall = (TextView) rootView.findViewById(id);
      if (tvListTitleSmall == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = (TextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view_list_bg;
      View viewListBg = rootView.findViewById(id);
      if (viewListBg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type, even after every child was found.
      return new FragmentWifiCheckBinding((ConstraintLayout) rootView, binding_includeHeader,
          ivAnim1, ivAnim2, ivWifiLogo, llContainerAfterVideoShow, llContainerSuccess,
          llWifiContainerBg, rvList, tvCheckingDesc, tvEnterVideoDesc, tvListLine, tvListTitleBig,
          tvListTitleSmall, tvWifiName, viewListBg);
    }
    // Reached only by a break. For example, if all views through rv_list are present but
    // tv_checking_desc is absent, id is R.id.tv_checking_desc and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

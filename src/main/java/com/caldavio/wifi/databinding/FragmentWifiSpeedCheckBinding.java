/*
 * Inflates or wraps the speed check screen's ConstraintLayout layout and exposes fourteen views: a
 * parameter container, the app's DashboardView, a nested title binding and eleven text views. bind
 * resolves them in a fixed order beginning with cl_container_params and stops at the first missing
 * id. It then throws a NullPointerException carrying that id's resource name, so callers get
 * either a fully populated binding or an exception. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the root.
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
import com.caldavio.wifi.ui.view.DashboardView;

public final class FragmentWifiSpeedCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerParams;

  /**
   * Cast to the app's own DashboardView in bind, so the layout must use that class, or a subclass,
   * under this id.
   */
  @NonNull
  public final DashboardView dashboradview;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvCheckingDesc;

  @NonNull
  public final TextView tvDelayDesc;

  @NonNull
  public final TextView tvDelayNum;

  @NonNull
  public final TextView tvDownloadDesc;

  @NonNull
  public final TextView tvDownloadNum;

  @NonNull
  public final TextView tvEnterVideoDesc;

  @NonNull
  public final TextView tvStartCheck;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUploadDesc;

  @NonNull
  public final TextView tvUploadNum;

  @NonNull
  public final TextView tvWifiSpeedCheckResultDesc;

  /**
   * Called only from bind once all fourteen lookups succeed. Eleven parameters are TextViews, so
   * bind's argument order alone decides which view each field gets.
   */
  private FragmentWifiSpeedCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerParams, @NonNull DashboardView dashboradview,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TextView tvCheckingDesc,
      @NonNull TextView tvDelayDesc, @NonNull TextView tvDelayNum,
      @NonNull TextView tvDownloadDesc, @NonNull TextView tvDownloadNum,
      @NonNull TextView tvEnterVideoDesc, @NonNull TextView tvStartCheck, @NonNull TextView tvUnit,
      @NonNull TextView tvUploadDesc, @NonNull TextView tvUploadNum,
      @NonNull TextView tvWifiSpeedCheckResultDesc) {
    this.rootView = rootView;
    this.clContainerParams = clContainerParams;
    this.dashboradview = dashboradview;
    this.includeHeader = includeHeader;
    this.tvCheckingDesc = tvCheckingDesc;
    this.tvDelayDesc = tvDelayDesc;
    this.tvDelayNum = tvDelayNum;
    this.tvDownloadDesc = tvDownloadDesc;
    this.tvDownloadNum = tvDownloadNum;
    this.tvEnterVideoDesc = tvEnterVideoDesc;
    this.tvStartCheck = tvStartCheck;
    this.tvUnit = tvUnit;
    this.tvUploadDesc = tvUploadDesc;
    this.tvUploadNum = tvUploadNum;
    this.tvWifiSpeedCheckResultDesc = tvWifiSpeedCheckResultDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentWifiSpeedCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSpeedCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_wifi_speed_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSpeedCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup, so when it is absent the message names cl_container_params even
      // if other views are missing too.
      id = R.id.cl_container_params;
      ConstraintLayout clContainerParams = (ConstraintLayout) rootView.findViewById(id);
      if (clContainerParams == null) {
        break missingId;
      }

      id = R.id.dashboradview;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      DashboardView dashboradview = (DashboardView) rootView.findViewById(id);
      if (dashboradview == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Fetched as a plain View and handed to the nested binding, which resolves the included
      // title layout's own children.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // Built before the text view lookups; a later missing view discards it with the thrown
      // exception.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_checking_desc;
      TextView tvCheckingDesc = (TextView) rootView.findViewById(id);
      if (tvCheckingDesc == null) {
        break missingId;
      }

      id = R.id.tv_delay_desc;
      TextView tvDelayDesc = (TextView) rootView.findViewById(id);
      if (tvDelayDesc == null) {
        break missingId;
      }

      id = R.id.tv_delay_num;
      TextView tvDelayNum = (TextView) rootView.findViewById(id);
      if (tvDelayNum == null) {
        break missingId;
      }

      id = R.id.tv_download_desc;
      TextView tvDownloadDesc = (TextView) rootView.findViewById(id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      TextView tvDownloadNum = (TextView) rootView.findViewById(id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_enter_video_desc;
      TextView tvEnterVideoDesc = (TextView) rootView.findViewById(id);
      if (tvEnterVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_check;
      TextView tvStartCheck = (TextView) rootView.findViewById(id);
      if (tvStartCheck == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      TextView tvUploadDesc = (TextView) rootView.findViewById(id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      id = R.id.tv_upload_num;
      TextView tvUploadNum = (TextView) rootView.findViewById(id);
      if (tvUploadNum == null) {
        break missingId;
      }

      id = R.id.tv_wifi_speed_check_result_desc;
      TextView tvWifiSpeedCheckResultDesc = (TextView) rootView.findViewById(id);
      if (tvWifiSpeedCheckResultDesc == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another class.
      return new FragmentWifiSpeedCheckBinding((ConstraintLayout) rootView, clContainerParams,
          dashboradview, binding_includeHeader, tvCheckingDesc, tvDelayDesc, tvDelayNum,
          tvDownloadDesc, tvDownloadNum, tvEnterVideoDesc, tvStartCheck, tvUnit, tvUploadDesc,
          tvUploadNum, tvWifiSpeedCheckResultDesc);
    }
    // For example, if everything through tv_unit is found but tv_upload_desc is absent, id is
    // R.id.tv_upload_desc and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

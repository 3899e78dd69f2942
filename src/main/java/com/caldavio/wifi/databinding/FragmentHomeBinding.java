/*
 * Gives typed access to the home page layout: a SmartRefreshLayout root, which is also exposed as
 * srl, and seventeen further required views, three of them WaveFloatView instances. The inflate
 * overloads create the tree detached, attach it only when asked and hand it to bind. bind resolves
 * the ids in the alphabetical order of their field names and casts the root to srl midway. It
 * returns the holder only when all lookups succeed, and the first failed lookup throws
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;
import com.caldavio.wifi.ui.view.WaveFloatView;

/**
 * Holds the views of R.layout.fragment_home. Its root is a SmartRefreshLayout, and that same
 * object is also exposed as srl.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same instance as srl; bind assigns both from the one root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerBottom;

  @NonNull
  public final FrameLayout flContainerNoWifi;

  @NonNull
  public final ImageView ivAnquancesu;

  @NonNull
  public final ImageView ivChangeWifi;

  @NonNull
  public final ImageView ivChoudajiang;

  @NonNull
  public final ImageView ivChoushouji;

  @NonNull
  public final ImageView ivSignin;

  @NonNull
  public final ImageView ivWifiLogo;

  @NonNull
  public final LinearLayout llContainerWithdraw;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMeasureNetSpeedImm;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Typed as plain View, so any view type carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewBgWifiSpeedCheck;

  /**
   * WaveFloatView lookups go through the same cast on assignment, so a view with this id of
   * another class throws ClassCastException.
   */
  @NonNull
  public final WaveFloatView wfvOne;

  @NonNull
  public final WaveFloatView wfvThree;

  @NonNull
  public final WaveFloatView wfvTwo;

  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clContainerBottom, @NonNull FrameLayout flContainerNoWifi,
      @NonNull ImageView ivAnquancesu, @NonNull ImageView ivChangeWifi,
      @NonNull ImageView ivChoudajiang, @NonNull ImageView ivChoushouji,
      @NonNull ImageView ivSignin, @NonNull ImageView ivWifiLogo,
      @NonNull LinearLayout llContainerWithdraw, @NonNull LinearLayout llTitleContainer,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvBalance,
      @NonNull TextView tvMeasureNetSpeedImm, @NonNull TextView tvWifiName,
      @NonNull View viewBgWifiSpeedCheck, @NonNull WaveFloatView wfvOne,
      @NonNull WaveFloatView wfvThree, @NonNull WaveFloatView wfvTwo) {
    // rootView and srl receive one object from bind, so getRoot() and srl are interchangeable.
    this.rootView = rootView;
    this.clContainerBottom = clContainerBottom;
    this.flContainerNoWifi = flContainerNoWifi;
    this.ivAnquancesu = ivAnquancesu;
    this.ivChangeWifi = ivChangeWifi;
    this.ivChoudajiang = ivChoudajiang;
    this.ivChoushouji = ivChoushouji;
    this.ivSignin = ivSignin;
    this.ivWifiLogo = ivWifiLogo;
    this.llContainerWithdraw = llContainerWithdraw;
    this.llTitleContainer = llTitleContainer;
    this.srl = srl;
    this.tvBalance = tvBalance;
    this.tvMeasureNetSpeedImm = tvMeasureNetSpeedImm;
    this.tvWifiName = tvWifiName;
    this.viewBgWifiSpeedCheck = viewBgWifiSpeedCheck;
    this.wfvOne = wfvOne;
    this.wfvThree = wfvThree;
    this.wfvTwo = wfvTwo;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout type directly, so callers reach refresh methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the addView below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.cl_container_bottom;
      // findViewById returns the first match found while walking the tree and casts it on
      // assignment, so a wrongly typed view with this id throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout clContainerBottom = rootView.findViewById(id);
      if (clContainerBottom == null) {
        break missingId;
      }

      id = R.id.fl_container_no_wifi;
      FrameLayout flContainerNoWifi = rootView.findViewById(id);
      if (flContainerNoWifi == null) {
        break missingId;
      }

      id = R.id.iv_anquancesu;
      ImageView ivAnquancesu = rootView.findViewById(id);
      if (ivAnquancesu == null) {
        break missingId;
      }

      id = R.id.iv_change_wifi;
      ImageView ivChangeWifi = rootView.findViewById(id);
      if (ivChangeWifi == null) {
        break missingId;
      }

      id = R.id.iv_choudajiang;
      ImageView ivChoudajiang = rootView.findViewById(id);
      if (ivChoudajiang == null) {
        break missingId;
      }

      id = R.id.iv_choushouji;
      ImageView ivChoushouji = rootView.findViewById(id);
      if (ivChoushouji == null) {
        break missingId;
      }

      id = R.id.iv_signin;
      ImageView ivSignin = rootView.findViewById(id);
      if (ivSignin == null) {
        break missingId;
      }

      id = R.id.iv_wifi_logo;
      ImageView ivWifiLogo = rootView.findViewById(id);
      if (ivWifiLogo == null) {
        break missingId;
      }

      id = R.id.ll_container_withdraw;
      LinearLayout llContainerWithdraw = rootView.findViewById(id);
      if (llContainerWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = rootView.findViewById(id);
      if (llTitleContainer == null) {
        break missingId;
      }

      // srl is not looked up: it is the root itself, so a root of another type throws a
      // ClassCastException here.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // The srl cast just above has already run, so a root of the wrong type fails before
      // tv_balance is checked.
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_measure_net_speed_imm;
      TextView tvMeasureNetSpeedImm = rootView.findViewById(id);
      if (tvMeasureNetSpeedImm == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view_bg_wifi_speed_check;
      // Because of this order, an absent view_bg_wifi_speed_check is reported even if all three
      // wfv views are also missing, since the break skips them.
      View viewBgWifiSpeedCheck = rootView.findViewById(id);
      if (viewBgWifiSpeedCheck == null) {
        break missingId;
      }

      id = R.id.wfv_one;
      WaveFloatView wfvOne = rootView.findViewById(id);
      if (wfvOne == null) {
        break missingId;
      }

      // Checked before wfv_two, so if both are absent the message names wfv_three.
      id = R.id.wfv_three;
      WaveFloatView wfvThree = rootView.findViewById(id);
      if (wfvThree == null) {
        break missingId;
      }

      id = R.id.wfv_two;
      WaveFloatView wfvTwo = rootView.findViewById(id);
      if (wfvTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SmartRefreshLayout; any other root type fails with
      // ClassCastException.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, clContainerBottom,
          flContainerNoWifi, ivAnquancesu, ivChangeWifi, ivChoudajiang, ivChoushouji, ivSignin,
          ivWifiLogo, llContainerWithdraw, llTitleContainer, srl, tvBalance, tvMeasureNetSpeedImm,
          tvWifiName, viewBgWifiSpeedCheck, wfvOne, wfvThree, wfvTwo);
    }
    // id still holds the failed lookup's value, and getResourceName renders it in
    // package:type/entry form, for example package:id/wfv_two when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

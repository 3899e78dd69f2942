/*
 * Wraps the view_setting_item layout: a ConstraintLayout root with an arrow image, a MySwitch and
 * two texts. Both inflate methods produce the root and hand it to bind. bind resolves each view by
 * ID in a fixed order and throws on the first one not found, so a returned holder has every field
 * set.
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
import com.caldavio.wifi.ui.view.MySwitch;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingArrowRight;

  @NonNull
  public final MySwitch switchSetting;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSwitchHelper;

  private ViewSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingArrowRight, @NonNull MySwitch switchSetting,
      @NonNull TextView tvSettingName, @NonNull TextView tvSwitchHelper) {
    this.rootView = rootView;
    this.ivSettingArrowRight = ivSettingArrowRight;
    this.switchSetting = switchSetting;
    this.tvSettingName = tvSettingName;
    this.tvSwitchHelper = tvSwitchHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied as layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach so that it returns the new root, not the parent. Attaching
   * then happens by hand, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arrow, switch, name, then helper text. id holds the ID being searched, so a
    // missing tv_setting_name is reported even if tv_switch_helper is also absent.
    missingId: {
      id = R.id.iv_setting_arrow_right;
      ImageView ivSettingArrowRight = (ImageView) rootView.findViewById(id);
      if (ivSettingArrowRight == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      // The found view is cast to the app's MySwitch type, so a view with this ID of any other
      // class fails the cast.
      MySwitch switchSetting = (MySwitch) rootView.findViewById(id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = (TextView) rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tv_switch_helper;
      TextView tvSwitchHelper = (TextView) rootView.findViewById(id);
      if (tvSwitchHelper == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be a ConstraintLayout.
      return new ViewSettingItemBinding((ConstraintLayout) rootView, ivSettingArrowRight,
          switchSetting, tvSettingName, tvSwitchHelper);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

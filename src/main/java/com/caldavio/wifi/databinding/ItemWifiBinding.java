/*
 * Binds a Wi-Fi list-item layout with a ConstraintLayout root holding a Barrier, three ImageViews,
 * a LinearLayout and two TextViews. inflate creates the view tree and delegates to bind, which can
 * also wrap an existing view. bind looks up the seven IDs in declaration order and breaks out at
 * the first null. It then throws with that ID's resource name; if all seven are found, it returns
 * an instance whose fields are fixed for its lifetime.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so findViewById finds it like any other child. It
   * must still carry its ID in the layout, or bind throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAvaibleConnect;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivWifiSigal;

  @NonNull
  public final LinearLayout llContainerConnected;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvWifiName;

  private ItemWifiBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivAvaibleConnect, @NonNull ImageView ivLockStatus,
      @NonNull ImageView ivWifiSigal, @NonNull LinearLayout llContainerConnected,
      @NonNull TextView tvChannel, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvaibleConnect = ivAvaibleConnect;
    this.ivLockStatus = ivLockStatus;
    this.ivWifiSigal = ivWifiSigal;
    this.llContainerConnected = llContainerConnected;
    this.tvChannel = tvChannel;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment, when asked for, is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // Records the current lookup so that the code after the labelled block knows which view was
    // absent.
    int id;
    missingId: {
      // Order matters for the error message. If barrier and tv_channel are both missing, only
      // barrier is reported.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avaible_connect;
      ImageView ivAvaibleConnect = rootView.findViewById(id);
      if (ivAvaibleConnect == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = rootView.findViewById(id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi_sigal;
      ImageView ivWifiSigal = rootView.findViewById(id);
      if (ivWifiSigal == null) {
        break missingId;
      }

      id = R.id.ll_container_connected;
      LinearLayout llContainerConnected = rootView.findViewById(id);
      if (llContainerConnected == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemWifiBinding((ConstraintLayout) rootView, barrier, ivAvaibleConnect,
          ivLockStatus, ivWifiSigal, llContainerConnected, tvChannel, tvWifiName);
    }
    // Converts the numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

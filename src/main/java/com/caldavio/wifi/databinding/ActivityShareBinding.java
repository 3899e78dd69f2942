/*
 * Binds the activity_share layout: a ConstraintLayout root with two ImageViews, ivSharePyq and
 * ivShareWechat, and a TextView, tvCancel. Callers get an instance from either inflate overload,
 * or by passing an existing root to bind; the one-argument inflate uses no parent and never
 * attaches. bind resolves the three children in declaration order and only then builds the
 * instance, so a half-filled binding is never returned.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final TextView tvCancel;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSharePyq,
      @NonNull ImageView ivShareWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivSharePyq = ivSharePyq;
    this.ivShareWechat = ivShareWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, control leaves this block with id holding the failed lookup. If only tv_cancel
    // is missing, the two image lookups succeed and the error names tv_cancel.
    missingId: {
      id = R.id.iv_share_pyq;
      ImageView ivSharePyq = rootView.findViewById(id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is not cast until here, so a root of another type throws ClassCastException at
      // this point.
      return new ActivityShareBinding((ConstraintLayout) rootView, ivSharePyq, ivShareWechat,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

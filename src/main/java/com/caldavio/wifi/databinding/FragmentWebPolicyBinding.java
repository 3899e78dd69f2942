/*
 * Inflates or wraps the web policy screen's layout and exposes a title container, a nested title
 * binding and the web container. bind looks up the two child views in order, throws with the
 * resource name of the first one absent, and then builds the binding. The root serves twice: as
 * the value getRoot returns and as llContainerWeb.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class FragmentWebPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommonTitleContainer;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  /**
   * Holds the same object as rootView, not a separate child, so any change made through either
   * reference affects one view.
   */
  @NonNull
  public final LinearLayout llContainerWeb;

  private FragmentWebPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommonTitleContainer,
      @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull LinearLayout llContainerWeb) {
    this.rootView = rootView;
    this.flCommonTitleContainer = flCommonTitleContainer;
    this.includeHeader = includeHeader;
    this.llContainerWeb = llContainerWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_common_title_container;
      FrameLayout flCommonTitleContainer = (FrameLayout) rootView.findViewById(id);
      if (flCommonTitleContainer == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      // No lookup is needed because the root itself is the web container, so this step cannot hit
      // the missing-view path. It and the cast below both throw ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llContainerWeb = (LinearLayout) rootView;

      return new FragmentWebPolicyBinding((LinearLayout) rootView, flCommonTitleContainer,
          binding_includeHeader, llContainerWeb);
    }
    // id holds the id tried last, for example R.id.include_header when the title container was
    // found but the header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

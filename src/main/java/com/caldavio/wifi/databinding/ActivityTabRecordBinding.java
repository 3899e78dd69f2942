/*
 * Binds the activity_tab_record layout: a LinearLayout root with an included title section, a
 * TabLayout and a ViewPager2. inflate creates the tree from the resource and forwards it to bind,
 * attaching it to parent only when attachToParent is true. bind searches the root's subtree for
 * include_header, tablayout and vp_container in that order. It wraps the include in an
 * IncludeCommonTitleBinding and throws a NullPointerException naming the first id it cannot find.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldavio.wifi.R;

public final class ActivityTabRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityTabRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.tablayout = tablayout;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the separate addView keeps attaching under
    // the flag. A null parent with the flag set throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The include is bound before the later lookups, so its own bind runs even when tablayout or
      // vp_container turns out to be missing.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new ActivityTabRecordBinding((LinearLayout) rootView, binding_includeHeader, tablayout,
          vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

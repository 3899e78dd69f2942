/*
 * Gives the fragment_setting layout, rooted in a LinearLayout, three typed fields: a
 * RelativeLayout container, an included title section wrapped in IncludeCommonTitleBinding, and a
 * RecyclerView. inflate inflates the layout detached, adds it to the parent only when asked, then
 * calls bind. bind can also take an existing root. bind performs three ID lookups and builds the
 * nested header binding between the second and third, before constructing the instance.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID fl_ad_container is assigned to a RelativeLayout variable, so a view of
   * another class there throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout flAdContainer;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final RecyclerView rvList;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flAdContainer, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.includeHeader = includeHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first, so bind receives the layout's own root whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      RelativeLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested binding is built before rv_list is looked up, so anything it throws comes ahead
      // of a missing-list error.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new FragmentSettingBinding((LinearLayout) rootView, flAdContainer,
          binding_includeHeader, rvList);
    }
    // Converts the ID that failed into its resource name, for example one ending in id/rv_list,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

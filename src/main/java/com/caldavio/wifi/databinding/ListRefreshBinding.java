/*
 * Wraps the list_refresh layout, whose root is a SmartRefreshLayout holding a RecyclerView, and
 * exposes both as fields. Both inflate methods build the view tree and pass its root to bind. bind
 * finds the list by ID and returns the holder, or throws naming the missing ID.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  private ListRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching makes it return the parent
   * instead of the new root that bind needs; with attachToParent true the parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception below can name the view that was not found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the refresh layout, so srl and rootView are
      // the same object, and a root of another type fails the cast.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new ListRefreshBinding((SmartRefreshLayout) rootView, rvList, srl);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

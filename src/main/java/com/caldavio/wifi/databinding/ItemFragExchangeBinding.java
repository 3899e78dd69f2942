/*
 * Binds a small item layout rooted in a LinearLayout with two TextViews. bind finds tv_frag_count
 * and then tv_frag_name, and builds the instance once both are present. If either lookup returns
 * null, it throws with that view's resource name. Both inflate overloads end in bind.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class ItemFragExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragCount;

  @NonNull
  public final TextView tvFragName;

  private ItemFragExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFragCount,
      @NonNull TextView tvFragName) {
    this.rootView = rootView;
    this.tvFragCount = tvFragCount;
    this.tvFragName = tvFragName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frag_exchange, parent, false);
    // After this call the root is a child of parent, and the returned binding's getRoot is that
    // same attached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragExchangeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so the error path below can report it by name.
    int id;
    missingId: {
      id = R.id.tv_frag_count;
      TextView tvFragCount = rootView.findViewById(id);
      if (tvFragCount == null) {
        break missingId;
      }

      id = R.id.tv_frag_name;
      TextView tvFragName = rootView.findViewById(id);
      if (tvFragName == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new ItemFragExchangeBinding((LinearLayout) rootView, tvFragCount, tvFragName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

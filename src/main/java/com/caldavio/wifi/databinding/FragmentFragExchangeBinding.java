/*
 * Gives typed access to the exchange page: a LinearLayout root, the included common header, a
 * poster image, a list and an exchange button. Both inflate overloads create the tree detached,
 * attach it only when asked and call bind. bind resolves the ids in order, binds the header
 * through IncludeCommonTitleBinding, and either returns the holder or throws NullPointerException
 * naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

/**
 * Binds fragment_frag_exchange: the prize poster, the fragment grid and the exchange button.
 */
public final class FragmentFragExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFragExchange;

  private FragmentFragExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull ImageView ivPoster,
      @NonNull RecyclerView rvList, @NonNull TextView tvFragExchange) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.ivPoster = ivPoster;
    this.rvList = rvList;
    this.tvFragExchange = tvFragExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root here, but the root is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_frag_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragExchangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.include_header;
      // Checked first, so a layout lacking both the include and iv_poster reports include_header.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included header is bound through its own binding, which throws for its own missing
      // children.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById searches the whole subtree, including the header, and returns the first view
      // it meets with this id.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_frag_exchange;
      TextView tvFragExchange = rootView.findViewById(id);
      if (tvFragExchange == null) {
        break missingId;
      }

      // The cast happens after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentFragExchangeBinding((LinearLayout) rootView, binding_includeHeader,
          ivPoster, rvList, tvFragExchange);
    }
    // id holds the lookup that broke out, turned into package:type/entry form by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

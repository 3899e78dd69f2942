/*
 * Gives the fragment_phone layout, rooted in a SmartRefreshLayout, typed fields for a gift area, a
 * prize area, a list, several labels and a marker view. The prize area has three numbered slots,
 * and each digit from 1 to 3 appears in five fields: llContainerPrize, ivPrize, pbPrize, tvPrize
 * and tvPrizeNum. Callers get an instance through inflate, which inflates detached, attaches if
 * asked and calls bind, or through bind on an existing root. bind resolves 26 views by ID under
 * the root and takes the root itself as srl. Only then does it build the instance.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.wifi.R;

/**
 * Instances exist only through bind, so all 27 public fields are final and non-null once bind
 * returns.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as srl, so both names refer to one refresh layout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerGift;

  @NonNull
  public final ConstraintLayout clContainerPrize;

  @NonNull
  public final ImageView ivBackGift;

  @NonNull
  public final ImageView ivPrize1;

  @NonNull
  public final ImageView ivPrize2;

  @NonNull
  public final ImageView ivPrize3;

  /**
   * The three slot containers. Each digit matches the ivPrize, pbPrize, tvPrize and tvPrizeNum
   * fields named with the same digit.
   */
  @NonNull
  public final LinearLayout llContainerPrize1;

  @NonNull
  public final LinearLayout llContainerPrize2;

  @NonNull
  public final LinearLayout llContainerPrize3;

  @NonNull
  public final LinearLayout llContainerRegular;

  @NonNull
  public final LinearLayout llHistoryRecord;

  /**
   * Typed ProgressBar, so the views under pb_prize1 to pb_prize3 must be ProgressBar instances, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbPrize1;

  @NonNull
  public final ProgressBar pbPrize2;

  @NonNull
  public final ProgressBar pbPrize3;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Not found by ID: bind obtains it by casting the root, so it is never one of the root's
   * children.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBgFree;

  @NonNull
  public final TextView tvDaydayGive;

  @NonNull
  public final TextView tvGetFragFree;

  @NonNull
  public final TextView tvMyPrize;

  @NonNull
  public final TextView tvPrize1;

  @NonNull
  public final TextView tvPrize1Num;

  @NonNull
  public final TextView tvPrize2;

  @NonNull
  public final TextView tvPrize2Num;

  @NonNull
  public final TextView tvPrize3;

  @NonNull
  public final TextView tvPrize3Num;

  /**
   * Typed as a plain View, so any view class under view_red passes the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewRed;

  /**
   * The parameters follow the order in which bind resolves the views. Many share a type, so
   * swapping two same-typed arguments would still compile but would put each view in the other's
   * field.
   */
  private FragmentPhoneBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clContainerGift, @NonNull ConstraintLayout clContainerPrize,
      @NonNull ImageView ivBackGift, @NonNull ImageView ivPrize1, @NonNull ImageView ivPrize2,
      @NonNull ImageView ivPrize3, @NonNull LinearLayout llContainerPrize1,
      @NonNull LinearLayout llContainerPrize2, @NonNull LinearLayout llContainerPrize3,
      @NonNull LinearLayout llContainerRegular, @NonNull LinearLayout llHistoryRecord,
      @NonNull ProgressBar pbPrize1, @NonNull ProgressBar pbPrize2, @NonNull ProgressBar pbPrize3,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl, @NonNull TextView tvBgFree,
      @NonNull TextView tvDaydayGive, @NonNull TextView tvGetFragFree, @NonNull TextView tvMyPrize,
      @NonNull TextView tvPrize1, @NonNull TextView tvPrize1Num, @NonNull TextView tvPrize2,
      @NonNull TextView tvPrize2Num, @NonNull TextView tvPrize3, @NonNull TextView tvPrize3Num,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.clContainerGift = clContainerGift;
    this.clContainerPrize = clContainerPrize;
    this.ivBackGift = ivBackGift;
    this.ivPrize1 = ivPrize1;
    this.ivPrize2 = ivPrize2;
    this.ivPrize3 = ivPrize3;
    this.llContainerPrize1 = llContainerPrize1;
    this.llContainerPrize2 = llContainerPrize2;
    this.llContainerPrize3 = llContainerPrize3;
    this.llContainerRegular = llContainerRegular;
    this.llHistoryRecord = llHistoryRecord;
    this.pbPrize1 = pbPrize1;
    this.pbPrize2 = pbPrize2;
    this.pbPrize3 = pbPrize3;
    this.rvList = rvList;
    this.srl = srl;
    this.tvBgFree = tvBgFree;
    this.tvDaydayGive = tvDaydayGive;
    this.tvGetFragFree = tvGetFragFree;
    this.tvMyPrize = tvMyPrize;
    this.tvPrize1 = tvPrize1;
    this.tvPrize1Num = tvPrize1Num;
    this.tvPrize2 = tvPrize2;
    this.tvPrize2Num = tvPrize2Num;
    this.tvPrize3 = tvPrize3;
    this.tvPrize3Num = tvPrize3Num;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own root.
    // Passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each lookup records its ID in id before searching, so a break exits with id set to the first
    // absent view, and the message below names it.
    missingId: {
      id = R.id.cl_container_gift;
      ConstraintLayout clContainerGift = rootView.findViewById(id);
      if (clContainerGift == null) {
        break missingId;
      }

      id = R.id.cl_container_prize;
      ConstraintLayout clContainerPrize = rootView.findViewById(id);
      if (clContainerPrize == null) {
        break missingId;
      }

      id = R.id.iv_back_gift;
      ImageView ivBackGift = rootView.findViewById(id);
      if (ivBackGift == null) {
        break missingId;
      }

      // The prize slots are looked up by view kind, not slot by slot: all images, then all
      // containers, then all bars, then all labels. If slot 2 lacks both its container and its
      // label, the error names ll_container_prize2, because containers are checked first.
      id = R.id.iv_prize1;
      ImageView ivPrize1 = rootView.findViewById(id);
      if (ivPrize1 == null) {
        break missingId;
      }

      id = R.id.iv_prize2;
      ImageView ivPrize2 = rootView.findViewById(id);
      if (ivPrize2 == null) {
        break missingId;
      }

      id = R.id.iv_prize3;
      ImageView ivPrize3 = rootView.findViewById(id);
      if (ivPrize3 == null) {
        break missingId;
      }

      id = R.id.ll_container_prize1;
      LinearLayout llContainerPrize1 = rootView.findViewById(id);
      if (llContainerPrize1 == null) {
        break missingId;
      }

      id = R.id.ll_container_prize2;
      LinearLayout llContainerPrize2 = rootView.findViewById(id);
      if (llContainerPrize2 == null) {
        break missingId;
      }

      id = R.id.ll_container_prize3;
      LinearLayout llContainerPrize3 = rootView.findViewById(id);
      if (llContainerPrize3 == null) {
        break missingId;
      }

      id = R.id.ll_container_regular;
      LinearLayout llContainerRegular = rootView.findViewById(id);
      if (llContainerRegular == null) {
        break missingId;
      }

      id = R.id.ll_history_record;
      LinearLayout llHistoryRecord = rootView.findViewById(id);
      if (llHistoryRecord == null) {
        break missingId;
      }

      id = R.id.pb_prize1;
      ProgressBar pbPrize1 = rootView.findViewById(id);
      if (pbPrize1 == null) {
        break missingId;
      }

      id = R.id.pb_prize2;
      ProgressBar pbPrize2 = rootView.findViewById(id);
      if (pbPrize2 == null) {
        break missingId;
      }

      id = R.id.pb_prize3;
      ProgressBar pbPrize3 = rootView.findViewById(id);
      if (pbPrize3 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast here, after the 15 lookups above. A root that is not a SmartRefreshLayout
      // but holds those 15 views therefore throws ClassCastException here, not the missing-view
      // error.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tv_bg_free;
      TextView tvBgFree = rootView.findViewById(id);
      if (tvBgFree == null) {
        break missingId;
      }

      id = R.id.tv_dayday_give;
      TextView tvDaydayGive = rootView.findViewById(id);
      if (tvDaydayGive == null) {
        break missingId;
      }

      id = R.id.tv_get_frag_free;
      TextView tvGetFragFree = rootView.findViewById(id);
      if (tvGetFragFree == null) {
        break missingId;
      }

      id = R.id.tv_my_prize;
      TextView tvMyPrize = rootView.findViewById(id);
      if (tvMyPrize == null) {
        break missingId;
      }

      id = R.id.tv_prize1;
      TextView tvPrize1 = rootView.findViewById(id);
      if (tvPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_prize1_num;
      TextView tvPrize1Num = rootView.findViewById(id);
      if (tvPrize1Num == null) {
        break missingId;
      }

      id = R.id.tv_prize2;
      TextView tvPrize2 = rootView.findViewById(id);
      if (tvPrize2 == null) {
        break missingId;
      }

      id = R.id.tv_prize2_num;
      TextView tvPrize2Num = rootView.findViewById(id);
      if (tvPrize2Num == null) {
        break missingId;
      }

      id = R.id.tv_prize3;
      TextView tvPrize3 = rootView.findViewById(id);
      if (tvPrize3 == null) {
        break missingId;
      }

      id = R.id.tv_prize3_num;
      TextView tvPrize3Num = rootView.findViewById(id);
      if (tvPrize3Num == null) {
        break missingId;
      }

      // The 26th and last lookup. If view_red is the only absent ID, the 25 earlier results are
      // discarded and the exception names view_red.
      id = R.id.view_red;
      View viewRed = rootView.findViewById(id);
      if (viewRed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, and the
      // arguments must keep the constructor's exact order.
      return new FragmentPhoneBinding((SmartRefreshLayout) rootView, clContainerGift,
          clContainerPrize, ivBackGift, ivPrize1, ivPrize2, ivPrize3, llContainerPrize1,
          llContainerPrize2, llContainerPrize3, llContainerRegular, llHistoryRecord, pbPrize1,
          pbPrize2, pbPrize3, rvList, srl, tvBgFree, tvDaydayGive, tvGetFragFree, tvMyPrize,
          tvPrize1, tvPrize1Num, tvPrize2, tvPrize2Num, tvPrize3, tvPrize3Num, viewRed);
    }
    // Turns the numeric ID left in id into its package:type/entry resource name, for example
    // ending in id/view_red, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

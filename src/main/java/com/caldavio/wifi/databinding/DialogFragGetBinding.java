/*
 * Binds the dialog_frag_get layout: a FrameLayout root with twelve named children. Among them are
 * a ConstraintLayout, a CardView, a RelativeLayout, three LinearLayouts, an ImageView and five
 * TextViews. inflate builds the view tree from the resource and passes its root to bind, adding it
 * to parent only when attachToParent is true. bind walks the twelve ids in a fixed order and stops
 * at the first absent one; otherwise it wraps all twelve views plus the root in a new instance.
 * The fields are the only state, and each refers to a view inside the root's tree.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class DialogFragGetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  @NonNull
  public final CardView cv;

  /**
   * Despite its prefix, this field is typed RelativeLayout, matching what the
   * fl_container_ad_dialog_frag lookup assigns. findViewById's result is cast on assignment, so a
   * different view type under that id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flContainerAdDialogFrag;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final LinearLayout llContainer3;

  @NonNull
  public final TextView tvExtraGet;

  @NonNull
  public final TextView tvGl;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private DialogFragGetBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBlur,
      @NonNull CardView cv, @NonNull RelativeLayout flContainerAdDialogFrag,
      @NonNull ImageView ivDissmis, @NonNull LinearLayout llContainer1,
      @NonNull LinearLayout llContainer2, @NonNull LinearLayout llContainer3,
      @NonNull TextView tvExtraGet, @NonNull TextView tvGl, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.cv = cv;
    this.flContainerAdDialogFrag = flContainerAdDialogFrag;
    this.ivDissmis = ivDissmis;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.llContainer3 = llContainer3;
    this.tvExtraGet = tvExtraGet;
    this.tvGl = tvGl;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout parameters while leaving
    // attaching to the addView below. A null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_frag_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragGetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits this block with id set to the failing lookup. For example, if ll_container2
    // is missing, cl_blur through ll_container1 are found and the message names ll_container2.
    missingId: {
      id = R.id.cl_blur;
      ConstraintLayout clBlur = rootView.findViewById(id);
      if (clBlur == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_container_ad_dialog_frag;
      RelativeLayout flContainerAdDialogFrag = rootView.findViewById(id);
      if (flContainerAdDialogFrag == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.ll_container1;
      LinearLayout llContainer1 = rootView.findViewById(id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = rootView.findViewById(id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_container3;
      LinearLayout llContainer3 = rootView.findViewById(id);
      if (llContainer3 == null) {
        break missingId;
      }

      id = R.id.tv_extra_get;
      TextView tvExtraGet = rootView.findViewById(id);
      if (tvExtraGet == null) {
        break missingId;
      }

      id = R.id.tv_gl;
      TextView tvGl = rootView.findViewById(id);
      if (tvGl == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all twelve lookups, so a root of another
      // type surfaces as a ClassCastException at this point.
      return new DialogFragGetBinding((FrameLayout) rootView, clBlur, cv, flContainerAdDialogFrag,
          ivDissmis, llContainer1, llContainer2, llContainer3, tvExtraGet, tvGl, tvName1, tvName2,
          tvName3);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

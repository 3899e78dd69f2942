/*
 * Holds typed references to the views of the dialog_sign_in layout, including seven DayView
 * instances, under a FrameLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves every required id in declaration order. It stops at the first absent
 * one and throws a NullPointerException with that id's resource name; otherwise it calls the
 * private constructor with all of them. Nothing here sets text or state on any view; the binding
 * only stores the references found when bind ran.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;
import com.caldavio.wifi.ui.view.DayView;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  @NonNull
  public final CardView cv;

  /**
   * The seven DayView fields are filled from ids dayview1 through dayview7, each by its own
   * lookup. None is optional, so a layout without any one of them fails in bind.
   */
  @NonNull
  public final DayView dayview1;

  @NonNull
  public final DayView dayview2;

  @NonNull
  public final DayView dayview3;

  @NonNull
  public final DayView dayview4;

  @NonNull
  public final DayView dayview5;

  @NonNull
  public final DayView dayview6;

  @NonNull
  public final DayView dayview7;

  @NonNull
  public final FrameLayout flCommonSignin;

  @NonNull
  public final FrameLayout flLingqu;

  @NonNull
  public final LinearLayout llContainerSmallTitle;

  @NonNull
  public final LinearLayout llContainerTitle;

  @NonNull
  public final LinearLayout llLeftCount;

  @NonNull
  public final TextView tvCommonSignin;

  @NonNull
  public final TextView tvGiveup;

  @NonNull
  public final TextView tvLingqu;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSigninLeftCount;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvZaiciLingqu;

  /**
   * Each argument is stored as given. bind calls this only after all lookups returned non-null, so
   * no field of a constructed binding is null.
   */
  private DialogSignInBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBlur,
      @NonNull CardView cv, @NonNull DayView dayview1, @NonNull DayView dayview2,
      @NonNull DayView dayview3, @NonNull DayView dayview4, @NonNull DayView dayview5,
      @NonNull DayView dayview6, @NonNull DayView dayview7, @NonNull FrameLayout flCommonSignin,
      @NonNull FrameLayout flLingqu, @NonNull LinearLayout llContainerSmallTitle,
      @NonNull LinearLayout llContainerTitle, @NonNull LinearLayout llLeftCount,
      @NonNull TextView tvCommonSignin, @NonNull TextView tvGiveup, @NonNull TextView tvLingqu,
      @NonNull TextView tvNum, @NonNull TextView tvSigninLeftCount, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvZaiciLingqu) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.cv = cv;
    this.dayview1 = dayview1;
    this.dayview2 = dayview2;
    this.dayview3 = dayview3;
    this.dayview4 = dayview4;
    this.dayview5 = dayview5;
    this.dayview6 = dayview6;
    this.dayview7 = dayview7;
    this.flCommonSignin = flCommonSignin;
    this.flLingqu = flLingqu;
    this.llContainerSmallTitle = llContainerSmallTitle;
    this.llContainerTitle = llContainerTitle;
    this.llLeftCount = llLeftCount;
    this.tvCommonSignin = tvCommonSignin;
    this.tvGiveup = tvGiveup;
    this.tvLingqu = tvLingqu;
    this.tvNum = tvNum;
    this.tvSigninLeftCount = tvSigninLeftCount;
    this.tvTotalMoney = tvTotalMoney;
    this.tvZaiciLingqu = tvZaiciLingqu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind, which is the layout's root, never the parent given to
    // inflate.
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching. The caller must add getRoot to a window
    // or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent while
    // still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException at addView before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // There are twenty-one required lookups, and a missing id means every earlier one succeeded.
    // For example, if only tv_zaici_lingqu is absent, twenty views are found first, then id holds
    // R.id.tv_zaici_lingqu and the exception names it.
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

      id = R.id.dayview1;
      // findViewById returns its generic type, so the assignment casts to DayView. A view with
      // this id but of another class throws ClassCastException instead of reaching the null check.
      DayView dayview1 = rootView.findViewById(id);
      if (dayview1 == null) {
        break missingId;
      }

      id = R.id.dayview2;
      DayView dayview2 = rootView.findViewById(id);
      if (dayview2 == null) {
        break missingId;
      }

      id = R.id.dayview3;
      DayView dayview3 = rootView.findViewById(id);
      if (dayview3 == null) {
        break missingId;
      }

      id = R.id.dayview4;
      DayView dayview4 = rootView.findViewById(id);
      if (dayview4 == null) {
        break missingId;
      }

      id = R.id.dayview5;
      DayView dayview5 = rootView.findViewById(id);
      if (dayview5 == null) {
        break missingId;
      }

      id = R.id.dayview6;
      DayView dayview6 = rootView.findViewById(id);
      if (dayview6 == null) {
        break missingId;
      }

      id = R.id.dayview7;
      DayView dayview7 = rootView.findViewById(id);
      if (dayview7 == null) {
        break missingId;
      }

      id = R.id.fl_common_signin;
      FrameLayout flCommonSignin = rootView.findViewById(id);
      if (flCommonSignin == null) {
        break missingId;
      }

      id = R.id.fl_lingqu;
      FrameLayout flLingqu = rootView.findViewById(id);
      if (flLingqu == null) {
        break missingId;
      }

      id = R.id.ll_container_small_title;
      LinearLayout llContainerSmallTitle = rootView.findViewById(id);
      if (llContainerSmallTitle == null) {
        break missingId;
      }

      id = R.id.ll_container_title;
      LinearLayout llContainerTitle = rootView.findViewById(id);
      if (llContainerTitle == null) {
        break missingId;
      }

      id = R.id.ll_left_count;
      LinearLayout llLeftCount = rootView.findViewById(id);
      if (llLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_common_signin;
      TextView tvCommonSignin = rootView.findViewById(id);
      if (tvCommonSignin == null) {
        break missingId;
      }

      id = R.id.tv_giveup;
      TextView tvGiveup = rootView.findViewById(id);
      if (tvGiveup == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView tvLingqu = rootView.findViewById(id);
      if (tvLingqu == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_signin_left_count;
      TextView tvSigninLeftCount = rootView.findViewById(id);
      if (tvSigninLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_zaici_lingqu;
      TextView tvZaiciLingqu = rootView.findViewById(id);
      if (tvZaiciLingqu == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The FrameLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new DialogSignInBinding((FrameLayout) rootView, clBlur, cv, dayview1, dayview2,
          dayview3, dayview4, dayview5, dayview6, dayview7, flCommonSignin, flLingqu,
          llContainerSmallTitle, llContainerTitle, llLeftCount, tvCommonSignin, tvGiveup, tvLingqu,
          tvNum, tvSigninLeftCount, tvTotalMoney, tvZaiciLingqu);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the feedback screen's layout and holds typed references to its views: two text
 * inputs, four text views and a nested title binding, all under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up each required view by id in a fixed order and throws as
 * soon as one is absent, so a binding that is returned never holds a null field. The private
 * constructor sets the final fields once, so callers get instances only through the static
 * factories.
 */
package com.caldavio.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.R;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactChannel;

  @NonNull
  public final EditText etDesQuestion;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvContactChannel;

  @NonNull
  public final TextView tvDesQuestion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null. The
   * argument order in bind must match this parameter list, because several parameters share a type
   * and a swap would still compile.
   */
  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactChannel, @NonNull EditText etDesQuestion,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TextView tvContactChannel,
      @NonNull TextView tvDesQuestion, @NonNull TextView tvSubmit, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.etContactChannel = etContactChannel;
    this.etDesQuestion = etDesQuestion;
    this.includeHeader = includeHeader;
    this.tvContactChannel = tvContactChannel;
    this.tvDesQuestion = tvDesQuestion;
    this.tvSubmit = tvSubmit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from the parent
    // without attaching the view. Attaching is done below, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if et_contact_channel is found but et_des_question is not,
      // id still holds R.id.et_des_question at the break and the exception names that view.
      id = R.id.et_contact_channel;
      // findViewById searches the root and its descendants. A view found under this id but of
      // another class throws ClassCastException here, not the missing-view exception.
      EditText etContactChannel = (EditText) rootView.findViewById(id);
      if (etContactChannel == null) {
        break missingId;
      }

      id = R.id.et_des_question;
      EditText etDesQuestion = (EditText) rootView.findViewById(id);
      if (etDesQuestion == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The header is fetched as a plain View and passed to the nested binding's bind, which works
      // on the included layout's own children.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_contact_channel;
      TextView tvContactChannel = (TextView) rootView.findViewById(id);
      if (tvContactChannel == null) {
        break missingId;
      }

      id = R.id.tv_des_question;
      TextView tvDesQuestion = (TextView) rootView.findViewById(id);
      if (tvDesQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new FragmentUserFeedbackBinding((LinearLayout) rootView, etContactChannel,
          etDesQuestion, binding_includeHeader, tvContactChannel, tvDesQuestion, tvSubmit,
          tvVersion);
    }
    // Reached only through a break; id then holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

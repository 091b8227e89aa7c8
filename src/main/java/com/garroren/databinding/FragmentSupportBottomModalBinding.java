/*
 * Binds the views of the fragment_support_bottom_modal layout, whose root is a ConstraintLayout,
 * into final fields. The inflate overloads build the tree and pass its root to bind. bind resolves
 * seven children by id in alphabetical order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. All seven children are
 * required.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Fields are public and final, so callers reach views directly, for example
 * binding.supportMoreDetail, and cannot replace them.
 */
public final class FragmentSupportBottomModalBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatTextView bottomSheetTitle;

@NonNull
public final ImageView loading;

/**
 * Typed as plain View, so any widget carrying this id satisfies the lookup; no cast to a narrower
 * type can fail for it or for projectSupportShadowBorder.
 */
@NonNull
public final View outcomeRecommendBorder;

@NonNull
public final View projectSupportShadowBorder;

@NonNull
public final TextView recommendListMessage;

@NonNull
public final ImageView supportMegaphone;

@NonNull
public final Button supportMoreDetail;

private FragmentSupportBottomModalBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatTextView bottomSheetTitle, @NonNull ImageView loading,
    @NonNull View outcomeRecommendBorder, @NonNull View projectSupportShadowBorder,
    @NonNull TextView recommendListMessage, @NonNull ImageView supportMegaphone,
    @NonNull Button supportMoreDetail) {
  this.rootView = rootView;
  this.bottomSheetTitle = bottomSheetTitle;
  this.loading = loading;
  this.outcomeRecommendBorder = outcomeRecommendBorder;
  this.projectSupportShadowBorder = projectSupportShadowBorder;
  this.recommendListMessage = recommendListMessage;
  this.supportMegaphone = supportMegaphone;
  this.supportMoreDetail = supportMoreDetail;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentSupportBottomModalBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentSupportBottomModalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches here. Attachment happens only in the explicit addView below, which
  // needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_support_bottom_modal, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Lookups run in alphabetical id order and stop at the first null: a tree lacking both loading and
 * support_megaphone makes the exception name loading.
 */
@NonNull
public static FragmentSupportBottomModalBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  missingId: {
    id = R.id.bottom_sheet_title;
    AppCompatTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheetTitle == null) {
      break missingId;
    }

    id = R.id.loading;
    ImageView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.outcome_recommend_border;
    View outcomeRecommendBorder = ViewBindings.findChildViewById(rootView, id);
    if (outcomeRecommendBorder == null) {
      break missingId;
    }

    id = R.id.project_support_shadow_border;
    View projectSupportShadowBorder = ViewBindings.findChildViewById(rootView, id);
    if (projectSupportShadowBorder == null) {
      break missingId;
    }

    id = R.id.recommend_list_message;
    TextView recommendListMessage = ViewBindings.findChildViewById(rootView, id);
    if (recommendListMessage == null) {
      break missingId;
    }

    id = R.id.support_megaphone;
    ImageView supportMegaphone = ViewBindings.findChildViewById(rootView, id);
    if (supportMegaphone == null) {
      break missingId;
    }

    id = R.id.support_more_detail;
    Button supportMoreDetail = ViewBindings.findChildViewById(rootView, id);
    if (supportMoreDetail == null) {
      break missingId;
    }

    // The root is cast only here, after all lookups, so a missing child is reported before a root
    // of the wrong type would raise ClassCastException.
    return new FragmentSupportBottomModalBinding((ConstraintLayout) rootView, bottomSheetTitle,
        loading, outcomeRecommendBorder, projectSupportShadowBorder, recommendListMessage,
        supportMegaphone, supportMoreDetail);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

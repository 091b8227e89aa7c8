/*
 * Binds the home_notif_layout view tree, whose root is a ConstraintLayout that also serves as the
 * homeNotifBlock field. inflate builds the tree and hands it to bind. bind resolves three children
 * by id, reuses the root for the block, and throws naming the first child id that is absent.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class HomeNotifLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView homeNotifArrow;

/**
 * Same object that getRoot() returns, so changes made through either reference affect one view.
 */
@NonNull
public final ConstraintLayout homeNotifBlock;

@NonNull
public final TextView homeNotifMessage;

/**
 * Declared as TextView, so the view with this id must be a TextView or bind fails with
 * ClassCastException.
 */
@NonNull
public final TextView projectDetailSeparateBorder;

private HomeNotifLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView homeNotifArrow, @NonNull ConstraintLayout homeNotifBlock,
    @NonNull TextView homeNotifMessage, @NonNull TextView projectDetailSeparateBorder) {
  this.rootView = rootView;
  this.homeNotifArrow = homeNotifArrow;
  this.homeNotifBlock = homeNotifBlock;
  this.homeNotifMessage = homeNotifMessage;
  this.projectDetailSeparateBorder = projectDetailSeparateBorder;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static HomeNotifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static HomeNotifLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.home_notif_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static HomeNotifLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  missingId: {
    id = R.id.home_notif_arrow;
    ImageView homeNotifArrow = ViewBindings.findChildViewById(rootView, id);
    if (homeNotifArrow == null) {
      break missingId;
    }

    // Taken from the root by cast rather than looked up, so it has no missing-view check. A root
    // that is not a ConstraintLayout throws ClassCastException here, before the message and border
    // lookups run.
    ConstraintLayout homeNotifBlock = (ConstraintLayout) rootView;

    id = R.id.home_notif_message;
    TextView homeNotifMessage = ViewBindings.findChildViewById(rootView, id);
    if (homeNotifMessage == null) {
      break missingId;
    }

    id = R.id.project_detail_separate_border;
    TextView projectDetailSeparateBorder = ViewBindings.findChildViewById(rootView, id);
    if (projectDetailSeparateBorder == null) {
      break missingId;
    }

    // The root is cast a second time here; after the earlier cast succeeded, this one cannot fail.
    return new HomeNotifLayoutBinding((ConstraintLayout) rootView, homeNotifArrow, homeNotifBlock,
        homeNotifMessage, projectDetailSeparateBorder);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

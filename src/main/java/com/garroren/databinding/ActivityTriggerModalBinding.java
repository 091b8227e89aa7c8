/*
 * Binds a tree inflated from R.layout.activity_trigger_modal under a ConstraintLayout root and
 * exposes six required children: a CardView, three TextViews, a ShapeableImageView and a Button.
 * Callers get an instance only through inflate or bind. bind checks every child by id and throws
 * on the first one absent, so held instances always have all fields set.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityTriggerModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CardView or subclass; another type under dialogArea throws ClassCastException in
   * bind.
   */
  @NonNull
  public final CardView dialogArea;

  @NonNull
  public final TextView projectHorizontalTime;

  @NonNull
  public final ShapeableImageView triggerModalImage;

  @NonNull
  public final Button triggerModalProjectButton;

  @NonNull
  public final TextView triggerModalProjectName;

  @NonNull
  public final TextView triggerModalTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityTriggerModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogArea, @NonNull TextView projectHorizontalTime,
      @NonNull ShapeableImageView triggerModalImage, @NonNull Button triggerModalProjectButton,
      @NonNull TextView triggerModalProjectName, @NonNull TextView triggerModalTitle) {
    this.rootView = rootView;
    this.dialogArea = dialogArea;
    this.projectHorizontalTime = projectHorizontalTime;
    this.triggerModalImage = triggerModalImage;
    this.triggerModalProjectButton = triggerModalProjectButton;
    this.triggerModalProjectName = triggerModalProjectName;
    this.triggerModalTitle = triggerModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriggerModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriggerModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; parent, when non-null,
    // supplies the layout params used for it.
    View root = inflater.inflate(R.layout.activity_trigger_modal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriggerModalBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, and id is set before each one. For example, with
    // trigger_modal_image absent, the break leaves id at trigger_modal_image and the remaining
    // three views are never searched.
    missingId: {
      id = R.id.dialogArea;
      CardView dialogArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogArea == null) {
        break missingId;
      }

      id = R.id.project_horizontal_time;
      TextView projectHorizontalTime = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalTime == null) {
        break missingId;
      }

      id = R.id.trigger_modal_image;
      ShapeableImageView triggerModalImage = ViewBindings.findChildViewById(rootView, id);
      if (triggerModalImage == null) {
        break missingId;
      }

      id = R.id.trigger_modal_project_button;
      Button triggerModalProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerModalProjectButton == null) {
        break missingId;
      }

      id = R.id.trigger_modal_project_name;
      TextView triggerModalProjectName = ViewBindings.findChildViewById(rootView, id);
      if (triggerModalProjectName == null) {
        break missingId;
      }

      id = R.id.trigger_modal_title;
      TextView triggerModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerModalTitle == null) {
        break missingId;
      }

      // The cast requires the top element of activity_trigger_modal to be a ConstraintLayout.
      return new ActivityTriggerModalBinding((ConstraintLayout) rootView, dialogArea,
          projectHorizontalTime, triggerModalImage, triggerModalProjectButton,
          triggerModalProjectName, triggerModalTitle);
    }
    // Produces a package:id/entry name such as package:id/trigger_modal_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

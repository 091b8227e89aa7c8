/*
 * Binds the step_complete_parts_main layout and exposes ten required descendants: six TextViews,
 * two ImageViews and two nested ConstraintLayouts, plus the ConstraintLayout root. inflate builds
 * the view tree and passes its root to bind. bind resolves each id in the order the fields are
 * declared and stops at the first absent one. Only when all ten are found does it call the private
 * constructor, so every public field of a binding refers to a view and none is ever null.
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

public final class StepCompletePartsMainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the View return type of ViewBinding
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView gobackProductDetailStep;

  @NonNull
  public final ImageView projectStepCompleteBackground;

  @NonNull
  public final ImageView projectStepCompleteCharacter;

  /**
   * A descendant ConstraintLayout found by id, separate from rootView. findChildViewById looks
   * only among the root's children and their descendants, so the root's own id would not satisfy
   * this lookup.
   */
  @NonNull
  public final ConstraintLayout projectStepCompleteLayout;

  @NonNull
  public final TextView projectStepCompleteMessage;

  @NonNull
  public final TextView projectStepCompleteMessageInner;

  @NonNull
  public final ConstraintLayout projectStepCompleteTextBox;

  @NonNull
  public final TextView projectStepCompleteTitle;

  @NonNull
  public final TextView recommendListMessage;

  private StepCompletePartsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView gobackProductDetailStep,
      @NonNull ImageView projectStepCompleteBackground,
      @NonNull ImageView projectStepCompleteCharacter,
      @NonNull ConstraintLayout projectStepCompleteLayout,
      @NonNull TextView projectStepCompleteMessage,
      @NonNull TextView projectStepCompleteMessageInner,
      @NonNull ConstraintLayout projectStepCompleteTextBox,
      @NonNull TextView projectStepCompleteTitle, @NonNull TextView recommendListMessage) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.gobackProductDetailStep = gobackProductDetailStep;
    this.projectStepCompleteBackground = projectStepCompleteBackground;
    this.projectStepCompleteCharacter = projectStepCompleteCharacter;
    this.projectStepCompleteLayout = projectStepCompleteLayout;
    this.projectStepCompleteMessage = projectStepCompleteMessage;
    this.projectStepCompleteMessageInner = projectStepCompleteMessageInner;
    this.projectStepCompleteTextBox = projectStepCompleteTextBox;
    this.projectStepCompleteTitle = projectStepCompleteTitle;
    this.recommendListMessage = recommendListMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCompletePartsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element of step_complete_parts_main are
    // not turned into layout params by this inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCompletePartsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when attachToParent is true. parent is still passed so
    // its layout params apply, and the manual addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.step_complete_parts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCompletePartsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date_label;
      // Each assignment fixes the expected class: a date_label view that is not a TextView throws
      // ClassCastException here rather than being reported as missing.
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.goback_product_detail_step;
      TextView gobackProductDetailStep = ViewBindings.findChildViewById(rootView, id);
      if (gobackProductDetailStep == null) {
        break missingId;
      }

      id = R.id.project_step_complete_background;
      ImageView projectStepCompleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteBackground == null) {
        break missingId;
      }

      id = R.id.project_step_complete_character;
      ImageView projectStepCompleteCharacter = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteCharacter == null) {
        break missingId;
      }

      id = R.id.project_step_complete_layout;
      // The same lookup applies to a container: project_step_complete_layout must be a
      // ConstraintLayout, not just any ViewGroup.
      ConstraintLayout projectStepCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteLayout == null) {
        break missingId;
      }

      id = R.id.project_step_complete_message;
      TextView projectStepCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteMessage == null) {
        break missingId;
      }

      id = R.id.project_step_complete_message_inner;
      TextView projectStepCompleteMessageInner = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteMessageInner == null) {
        break missingId;
      }

      id = R.id.project_step_complete_text_box;
      ConstraintLayout projectStepCompleteTextBox = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteTextBox == null) {
        break missingId;
      }

      id = R.id.project_step_complete_title;
      TextView projectStepCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCompleteTitle == null) {
        break missingId;
      }

      id = R.id.recommend_list_message;
      TextView recommendListMessage = ViewBindings.findChildViewById(rootView, id);
      if (recommendListMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Because several arguments
      // share the TextView type, a swap would still compile but would bind fields to the wrong
      // views.
      return new StepCompletePartsMainBinding((ConstraintLayout) rootView, dateLabel,
          gobackProductDetailStep, projectStepCompleteBackground, projectStepCompleteCharacter,
          projectStepCompleteLayout, projectStepCompleteMessage, projectStepCompleteMessageInner,
          projectStepCompleteTextBox, projectStepCompleteTitle, recommendListMessage);
    }
    // If only project_step_complete_character is absent, the first three lookups succeed and id
    // holds R.id.project_step_complete_character when the break runs. The remaining six ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

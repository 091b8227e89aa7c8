/*
 * Binds the views of the demand_upload_student_card_confirm layout to typed fields, including two
 * buttons, the confirmation texts, two images and a scroll container. Callers get an instance from
 * one of the inflate methods or by passing an existing root to bind. Every path runs through bind,
 * which resolves all nine children by id before constructing the object. Any absent id ends the
 * process with an exception naming that id, so a returned binding never holds a null field.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class DemandUploadStudentCardConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Unlike some bindings, the root is not exposed
   * as a field, because studentCardConfirmLayout is a child ScrollView found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cardUploadButton;

  @NonNull
  public final TextView demandUploadStudentCardConfirmMessage;

  @NonNull
  public final ImageView demandUploadStudentCardImageConfirm;

  @NonNull
  public final LinearLayout demandUploadStudentCardImageLayout;

  @NonNull
  public final TextView demandUploadStudentCardImageUpDescription;

  @NonNull
  public final TextView demandUploadStudentCardImageUpTitle;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final Button retakeStartButton;

  @NonNull
  public final ScrollView studentCardConfirmLayout;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DemandUploadStudentCardConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cardUploadButton,
      @NonNull TextView demandUploadStudentCardConfirmMessage,
      @NonNull ImageView demandUploadStudentCardImageConfirm,
      @NonNull LinearLayout demandUploadStudentCardImageLayout,
      @NonNull TextView demandUploadStudentCardImageUpDescription,
      @NonNull TextView demandUploadStudentCardImageUpTitle, @NonNull ImageView loading,
      @NonNull Button retakeStartButton, @NonNull ScrollView studentCardConfirmLayout) {
    this.rootView = rootView;
    this.cardUploadButton = cardUploadButton;
    this.demandUploadStudentCardConfirmMessage = demandUploadStudentCardConfirmMessage;
    this.demandUploadStudentCardImageConfirm = demandUploadStudentCardImageConfirm;
    this.demandUploadStudentCardImageLayout = demandUploadStudentCardImageLayout;
    this.demandUploadStudentCardImageUpDescription = demandUploadStudentCardImageUpDescription;
    this.demandUploadStudentCardImageUpTitle = demandUploadStudentCardImageUpTitle;
    this.loading = loading;
    this.retakeStartButton = retakeStartButton;
    this.studentCardConfirmLayout = studentCardConfirmLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandUploadStudentCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandUploadStudentCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root, while attaching happens
    // separately below. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.demand_upload_student_card_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandUploadStudentCardConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: leaving it by break skips the return and falls into the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.card_upload_button;
      Button cardUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadButton == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_confirm_message;
      TextView demandUploadStudentCardConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardConfirmMessage == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_confirm;
      ImageView demandUploadStudentCardImageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageConfirm == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_layout;
      LinearLayout demandUploadStudentCardImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageLayout == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_description;
      TextView demandUploadStudentCardImageUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpDescription == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_title;
      TextView demandUploadStudentCardImageUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      // The id is looked up like the others; the binding records only that the view is an
      // ImageView.
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retake_start_button;
      Button retakeStartButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeStartButton == null) {
        break missingId;
      }

      id = R.id.student_card_confirm_layout;
      // A child found by id, not the root; it must really be a ScrollView or the assignment throws
      // ClassCastException.
      ScrollView studentCardConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCardConfirmLayout == null) {
        break missingId;
      }

      // The root cast is the only type check on the root, and it throws ClassCastException if the
      // layout does not start with a ConstraintLayout.
      return new DemandUploadStudentCardConfirmBinding((ConstraintLayout) rootView, cardUploadButton,
          demandUploadStudentCardConfirmMessage, demandUploadStudentCardImageConfirm,
          demandUploadStudentCardImageLayout, demandUploadStudentCardImageUpDescription,
          demandUploadStudentCardImageUpTitle, loading, retakeStartButton, studentCardConfirmLayout);
    }
    // For example, if retake_start_button is missing, the seven earlier lookups pass and the
    // exception names retake_start_button's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

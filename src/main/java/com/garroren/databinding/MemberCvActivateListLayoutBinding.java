/*
 * Wraps the inflated member_cv_activate_list_layout tree so callers reach its views through typed
 * final fields instead of repeated lookups. The views are an icon, a title, a spacer, image/text
 * pairs for steps 1 to 3, start, flag and commit, and a status bar image. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * id under that root and calls the private constructor only when every one is present. All fields
 * are final, so an instance stays tied to the single root it was created from.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class MemberCvActivateListLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; memberCvActivateLayout holds this same object,
   * because that field names the root itself rather than a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView memberCvActivateIcon;

  @NonNull
  public final ConstraintLayout memberCvActivateLayout;

  @NonNull
  public final TextView memberCvActivateTitle;

  @NonNull
  public final View separateSpace;

  @NonNull
  public final ImageView step1Img;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step2Img;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step3Img;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final ImageView stepCommitImg;

  @NonNull
  public final TextView stepCommitText;

  @NonNull
  public final ImageView stepFlagImg;

  @NonNull
  public final TextView stepFlagText;

  @NonNull
  public final ImageView stepStartImg;

  @NonNull
  public final TextView stepStartText;

  @NonNull
  public final ImageView stepStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; the constructor itself only stores the references.
   */
  private MemberCvActivateListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView memberCvActivateIcon,
      @NonNull ConstraintLayout memberCvActivateLayout, @NonNull TextView memberCvActivateTitle,
      @NonNull View separateSpace, @NonNull ImageView step1Img, @NonNull TextView step1Text,
      @NonNull ImageView step2Img, @NonNull TextView step2Text, @NonNull ImageView step3Img,
      @NonNull TextView step3Text, @NonNull ImageView stepCommitImg,
      @NonNull TextView stepCommitText, @NonNull ImageView stepFlagImg,
      @NonNull TextView stepFlagText, @NonNull ImageView stepStartImg,
      @NonNull TextView stepStartText, @NonNull ImageView stepStatusBar) {
    this.rootView = rootView;
    this.memberCvActivateIcon = memberCvActivateIcon;
    this.memberCvActivateLayout = memberCvActivateLayout;
    this.memberCvActivateTitle = memberCvActivateTitle;
    this.separateSpace = separateSpace;
    this.step1Img = step1Img;
    this.step1Text = step1Text;
    this.step2Img = step2Img;
    this.step2Text = step2Text;
    this.step3Img = step3Img;
    this.step3Text = step3Text;
    this.stepCommitImg = stepCommitImg;
    this.stepCommitText = stepCommitText;
    this.stepFlagImg = stepFlagImg;
    this.stepFlagText = stepFlagText;
    this.stepStartImg = stepStartImg;
    this.stepStartText = stepStartText;
    this.stepStatusBar = stepStatusBar;
  }

  /**
   * Returns the same object as memberCvActivateLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from and the root is not attached anywhere.
   */
  @NonNull
  public static MemberCvActivateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCvActivateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching so that it returns the layout's own root rather
    // than the parent. parent is still passed so the root's layout_ attributes become layout
    // params suited to it. Attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.member_cv_activate_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; rootView must be a ConstraintLayout with all sixteen required
   * ids present below it.
   */
  @NonNull
  public static MemberCvActivateListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. When a search returns null, break leaves the block
    // with id naming the missing view. Reaching the return inside the block means every view was
    // found.
    missingId: {
      id = R.id.member_cv_activate_icon;
      ShapeableImageView memberCvActivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberCvActivateIcon == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. id is not updated, and a root that
      // is not a ConstraintLayout fails with ClassCastException instead of the missing-id message.
      ConstraintLayout memberCvActivateLayout = (ConstraintLayout) rootView;

      id = R.id.member_cv_activate_title;
      TextView memberCvActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCvActivateTitle == null) {
        break missingId;
      }

      id = R.id.separate_space;
      View separateSpace = ViewBindings.findChildViewById(rootView, id);
      if (separateSpace == null) {
        break missingId;
      }

      id = R.id.step_1_img;
      ImageView step1Img = ViewBindings.findChildViewById(rootView, id);
      if (step1Img == null) {
        break missingId;
      }

      id = R.id.step_1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step_2_img;
      ImageView step2Img = ViewBindings.findChildViewById(rootView, id);
      if (step2Img == null) {
        break missingId;
      }

      id = R.id.step_2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step_3_img;
      ImageView step3Img = ViewBindings.findChildViewById(rootView, id);
      if (step3Img == null) {
        break missingId;
      }

      id = R.id.step_3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step_commit_img;
      ImageView stepCommitImg = ViewBindings.findChildViewById(rootView, id);
      if (stepCommitImg == null) {
        break missingId;
      }

      id = R.id.step_commit_text;
      TextView stepCommitText = ViewBindings.findChildViewById(rootView, id);
      if (stepCommitText == null) {
        break missingId;
      }

      id = R.id.step_flag_img;
      ImageView stepFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (stepFlagImg == null) {
        break missingId;
      }

      id = R.id.step_flag_text;
      TextView stepFlagText = ViewBindings.findChildViewById(rootView, id);
      if (stepFlagText == null) {
        break missingId;
      }

      id = R.id.step_start_img;
      ImageView stepStartImg = ViewBindings.findChildViewById(rootView, id);
      if (stepStartImg == null) {
        break missingId;
      }

      id = R.id.step_start_text;
      TextView stepStartText = ViewBindings.findChildViewById(rootView, id);
      if (stepStartText == null) {
        break missingId;
      }

      id = R.id.step_status_bar;
      ImageView stepStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (stepStatusBar == null) {
        break missingId;
      }

      // All sixteen children were found, so every @NonNull field receives a non-null value.
      return new MemberCvActivateListLayoutBinding((ConstraintLayout) rootView,
          memberCvActivateIcon, memberCvActivateLayout, memberCvActivateTitle, separateSpace,
          step1Img, step1Text, step2Img, step2Text, step3Img, step3Text, stepCommitImg,
          stepCommitText, stepFlagImg, stepFlagText, stepStartImg, stepStartText, stepStatusBar);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/name form; for example, a missing step_2_img yields a name ending in
    // id/step_2_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a tree inflated from R.layout.activity_student_card_camera_ver2 under a RelativeLayout
 * root and exposes thirteen public fields. These are a TextureView, an ImageButton, a FrameLayout,
 * an ImageView, two TextViews, five plain Views, the root RelativeLayout itself and a
 * TrapezoidRightGuidanceView. inflate produces the root, and bind resolves the children by id in
 * declaration order, then either builds the wrapper or throws for the first missing one.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.garroren.ui.TrapezoidRightGuidanceView;

public final class ActivityStudentCardCameraVer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureView cameraPreview;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView goBackArrowCamera;

  @NonNull
  public final TextView guidanceRight;

  @NonNull
  public final TextView guidanceUp;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final View squareGuidanceView;

  /**
   * Refers to the same object as rootView and getRoot; it is never looked up separately.
   */
  @NonNull
  public final RelativeLayout studentCardCaptureLayout;

  /**
   * Must be a TrapezoidRightGuidanceView or subclass under trapezoid_guidance_view, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TrapezoidRightGuidanceView trapezoidGuidanceView;

  private ActivityStudentCardCameraVer2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextureView cameraPreview, @NonNull ImageButton captureButton,
      @NonNull FrameLayout cardFrame, @NonNull ImageView goBackArrowCamera,
      @NonNull TextView guidanceRight, @NonNull TextView guidanceUp, @NonNull View shadowBottom,
      @NonNull View shadowLeft, @NonNull View shadowRight, @NonNull View shadowTop,
      @NonNull View squareGuidanceView, @NonNull RelativeLayout studentCardCaptureLayout,
      @NonNull TrapezoidRightGuidanceView trapezoidGuidanceView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.cardFrame = cardFrame;
    this.goBackArrowCamera = goBackArrowCamera;
    this.guidanceRight = guidanceRight;
    this.guidanceUp = guidanceUp;
    this.shadowBottom = shadowBottom;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shadowTop = shadowTop;
    this.squareGuidanceView = squareGuidanceView;
    this.studentCardCaptureLayout = studentCardCaptureLayout;
    this.trapezoidGuidanceView = trapezoidGuidanceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCardCameraVer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCardCameraVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps root as the layout's own top view for bind; parent, if given, only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_student_card_camera_ver2, parent, false);
    // Callers passing true must also pass a parent, since a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCardCameraVer2Binding bind(@NonNull View rootView) {
    int id;
    // Twelve ids are searched, and id is reassigned before every lookup so that on break it holds
    // the absent one. For example, it holds card_frame when camera_preview and capture_button
    // exist but card_frame does not.
    missingId: {
      id = R.id.camera_preview;
      TextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.card_frame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.go_back_arrow_camera;
      ImageView goBackArrowCamera = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrowCamera == null) {
        break missingId;
      }

      id = R.id.guidance_right;
      // A view of a class other than TextView under guidance_right throws ClassCastException at
      // this assignment.
      TextView guidanceRight = ViewBindings.findChildViewById(rootView, id);
      if (guidanceRight == null) {
        break missingId;
      }

      id = R.id.guidance_up;
      TextView guidanceUp = ViewBindings.findChildViewById(rootView, id);
      if (guidanceUp == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.square_guidance_view;
      View squareGuidanceView = ViewBindings.findChildViewById(rootView, id);
      if (squareGuidanceView == null) {
        break missingId;
      }

      // The root is bound by cast rather than by search, since findChildViewById looks only
      // beneath rootView and would not match the root's own id. A root that is not a
      // RelativeLayout throws ClassCastException here, before the last lookup.
      RelativeLayout studentCardCaptureLayout = (RelativeLayout) rootView;

      id = R.id.trapezoid_guidance_view;
      TrapezoidRightGuidanceView trapezoidGuidanceView = ViewBindings.findChildViewById(rootView, id);
      if (trapezoidGuidanceView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, so every field of the result is non-null.
      return new ActivityStudentCardCameraVer2Binding((RelativeLayout) rootView, cameraPreview,
          captureButton, cardFrame, goBackArrowCamera, guidanceRight, guidanceUp, shadowBottom,
          shadowLeft, shadowRight, shadowTop, squareGuidanceView, studentCardCaptureLayout,
          trapezoidGuidanceView);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

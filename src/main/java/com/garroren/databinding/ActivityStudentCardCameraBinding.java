/*
 * Binds a tree inflated from R.layout.activity_student_card_camera under a RelativeLayout root and
 * exposes thirteen required children: a TextureView, an ImageButton, a FrameLayout, an ImageView,
 * three TextViews, five plain Views and a TrapezoidGuidanceView. inflate builds the tree, and bind
 * resolves every child in a fixed order. bind then either returns a wrapper with all fields set or
 * throws for the first id it cannot find.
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
import com.garroren.ui.TrapezoidGuidanceView;

public final class ActivityStudentCardCameraBinding implements ViewBinding {
  /**
   * The top view of the layout; getRoot returns it, and bind obtains it by casting the view it was
   * given.
   */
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
  public final TextView guidanceDown;

  @NonNull
  public final TextView guidanceSub;

  @NonNull
  public final TextView guidanceUp;

  /**
   * The four shadow fields and squareGuidanceView are typed View, so bind accepts any widget under
   * those ids.
   */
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
   * Typed as TrapezoidGuidanceView, so the view under trapezoid_guidance_view must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TrapezoidGuidanceView trapezoidGuidanceView;

  private ActivityStudentCardCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureView cameraPreview, @NonNull ImageButton captureButton,
      @NonNull FrameLayout cardFrame, @NonNull ImageView goBackArrowCamera,
      @NonNull TextView guidanceDown, @NonNull TextView guidanceSub, @NonNull TextView guidanceUp,
      @NonNull View shadowBottom, @NonNull View shadowLeft, @NonNull View shadowRight,
      @NonNull View shadowTop, @NonNull View squareGuidanceView,
      @NonNull TrapezoidGuidanceView trapezoidGuidanceView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.cardFrame = cardFrame;
    this.goBackArrowCamera = goBackArrowCamera;
    this.guidanceDown = guidanceDown;
    this.guidanceSub = guidanceSub;
    this.guidanceUp = guidanceUp;
    this.shadowBottom = shadowBottom;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shadowTop = shadowTop;
    this.squareGuidanceView = squareGuidanceView;
    this.trapezoidGuidanceView = trapezoidGuidanceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCardCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; with true
    // it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_student_card_camera, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCardCameraBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups the order matters for diagnosis. id always holds the id of the most
    // recent lookup, so after a break it names the first absent child, for example guidance_sub
    // when guidanceDown was found and guidanceSub was not.
    missingId: {
      id = R.id.camera_preview;
      // findChildViewById searches beneath rootView; a child with this id that is not a
      // TextureView makes the assignment throw ClassCastException.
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

      id = R.id.guidance_down;
      TextView guidanceDown = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDown == null) {
        break missingId;
      }

      id = R.id.guidance_sub;
      TextView guidanceSub = ViewBindings.findChildViewById(rootView, id);
      if (guidanceSub == null) {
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

      id = R.id.trapezoid_guidance_view;
      TrapezoidGuidanceView trapezoidGuidanceView = ViewBindings.findChildViewById(rootView, id);
      if (trapezoidGuidanceView == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityStudentCardCameraBinding((RelativeLayout) rootView, cameraPreview,
          captureButton, cardFrame, goBackArrowCamera, guidanceDown, guidanceSub, guidanceUp,
          shadowBottom, shadowLeft, shadowRight, shadowTop, squareGuidanceView,
          trapezoidGuidanceView);
    }
    // getResourceName gives a package:type/entry string such as package:id/shadow_top, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed, final references to the views of the fragment_carry_out_image_upload_org
 * layout. Callers can use one of the two inflate methods, which inflate the layout and pass the
 * new root to bind, or they can call bind directly on a root they already hold. bind looks up 33
 * child views in a fixed order and takes the root itself as projectDetailParentLayout. It builds
 * an instance only after every lookup has returned a view; otherwise it throws
 * NullPointerException naming the first missing ID. An instance holds view references and nothing
 * else.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Immutable after construction: every field is final and set once by the private constructor, so
 * one instance describes exactly one inflated view tree and cannot be pointed at another.
 */
public final class FragmentCarryOutImageUploadOrgBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so a root of any other
   * type fails inside bind before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView borderBox2;

  @NonNull
  public final TextView cantStartCameraInfoLink;

  @NonNull
  public final LinearLayout carryOutImageLayout;

  @NonNull
  public final TextView carryOutImageUpDescription;

  @NonNull
  public final TextView carryOutImageUpTitle;

  @NonNull
  public final ConstraintLayout carryOutImageUploadLayout;

  @NonNull
  public final TextView carryOutPrivacyPolicyDescription;

  @NonNull
  public final TextView carryOutPrivacyPolicyLink;

  @NonNull
  public final ImageView carryOutStepImage1;

  @NonNull
  public final ImageView carryOutStepImage2;

  @NonNull
  public final ImageView carryOutStepImage3;

  @NonNull
  public final ImageView carryOutStepImage4;

  @NonNull
  public final ImageView carryOutStepImage5;

  @NonNull
  public final ImageView carryOutStepImageDelete1;

  @NonNull
  public final ImageView carryOutStepImageDelete2;

  @NonNull
  public final ImageView carryOutStepImageDelete3;

  @NonNull
  public final ImageView carryOutStepImageDelete4;

  @NonNull
  public final ImageView carryOutStepImageDelete5;

  @NonNull
  public final ImageView gridCacheImage1;

  @NonNull
  public final ImageView gridCacheImage2;

  @NonNull
  public final ImageView gridCacheImage3;

  @NonNull
  public final ImageView gridCacheImage4;

  @NonNull
  public final ImageView gridCacheImage5;

  @NonNull
  public final LinearLayout imageFrame2;

  @NonNull
  public final LinearLayout imageFrame3;

  @NonNull
  public final LinearLayout imageFrame4;

  @NonNull
  public final LinearLayout imageFrame5;

  @NonNull
  public final TextView imageUploadDoneMessage;

  @NonNull
  public final ImageView loading;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * reference that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  @NonNull
  public final Button startUploadButton;

  @NonNull
  public final FrameLayout startUploadFrame;

  @NonNull
  public final ConstraintLayout stepUploadImagesBelow;

  @NonNull
  public final Button uploadDoneButton;

  /**
   * Private, so an instance exists only after bind has confirmed every required view; bind passes
   * the root twice, once as rootView and once as projectDetailParentLayout.
   */
  private FragmentCarryOutImageUploadOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderBox2, @NonNull TextView cantStartCameraInfoLink,
      @NonNull LinearLayout carryOutImageLayout, @NonNull TextView carryOutImageUpDescription,
      @NonNull TextView carryOutImageUpTitle, @NonNull ConstraintLayout carryOutImageUploadLayout,
      @NonNull TextView carryOutPrivacyPolicyDescription,
      @NonNull TextView carryOutPrivacyPolicyLink, @NonNull ImageView carryOutStepImage1,
      @NonNull ImageView carryOutStepImage2, @NonNull ImageView carryOutStepImage3,
      @NonNull ImageView carryOutStepImage4, @NonNull ImageView carryOutStepImage5,
      @NonNull ImageView carryOutStepImageDelete1, @NonNull ImageView carryOutStepImageDelete2,
      @NonNull ImageView carryOutStepImageDelete3, @NonNull ImageView carryOutStepImageDelete4,
      @NonNull ImageView carryOutStepImageDelete5, @NonNull ImageView gridCacheImage1,
      @NonNull ImageView gridCacheImage2, @NonNull ImageView gridCacheImage3,
      @NonNull ImageView gridCacheImage4, @NonNull ImageView gridCacheImage5,
      @NonNull LinearLayout imageFrame2, @NonNull LinearLayout imageFrame3,
      @NonNull LinearLayout imageFrame4, @NonNull LinearLayout imageFrame5,
      @NonNull TextView imageUploadDoneMessage, @NonNull ImageView loading,
      @NonNull ConstraintLayout projectDetailParentLayout, @NonNull Button startUploadButton,
      @NonNull FrameLayout startUploadFrame, @NonNull ConstraintLayout stepUploadImagesBelow,
      @NonNull Button uploadDoneButton) {
    // Each assignment stores the reference bind handed in without checking it again, so the
    // non-null promise of every field rests entirely on bind.
    this.rootView = rootView;
    this.borderBox2 = borderBox2;
    this.cantStartCameraInfoLink = cantStartCameraInfoLink;
    this.carryOutImageLayout = carryOutImageLayout;
    this.carryOutImageUpDescription = carryOutImageUpDescription;
    this.carryOutImageUpTitle = carryOutImageUpTitle;
    this.carryOutImageUploadLayout = carryOutImageUploadLayout;
    this.carryOutPrivacyPolicyDescription = carryOutPrivacyPolicyDescription;
    this.carryOutPrivacyPolicyLink = carryOutPrivacyPolicyLink;
    this.carryOutStepImage1 = carryOutStepImage1;
    this.carryOutStepImage2 = carryOutStepImage2;
    this.carryOutStepImage3 = carryOutStepImage3;
    this.carryOutStepImage4 = carryOutStepImage4;
    this.carryOutStepImage5 = carryOutStepImage5;
    this.carryOutStepImageDelete1 = carryOutStepImageDelete1;
    this.carryOutStepImageDelete2 = carryOutStepImageDelete2;
    this.carryOutStepImageDelete3 = carryOutStepImageDelete3;
    this.carryOutStepImageDelete4 = carryOutStepImageDelete4;
    this.carryOutStepImageDelete5 = carryOutStepImageDelete5;
    this.gridCacheImage1 = gridCacheImage1;
    this.gridCacheImage2 = gridCacheImage2;
    this.gridCacheImage3 = gridCacheImage3;
    this.gridCacheImage4 = gridCacheImage4;
    this.gridCacheImage5 = gridCacheImage5;
    this.imageFrame2 = imageFrame2;
    this.imageFrame3 = imageFrame3;
    this.imageFrame4 = imageFrame4;
    this.imageFrame5 = imageFrame5;
    this.imageUploadDoneMessage = imageUploadDoneMessage;
    this.loading = loading;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.startUploadButton = startUploadButton;
    this.startUploadFrame = startUploadFrame;
    this.stepUploadImagesBelow = stepUploadImagesBelow;
    this.uploadDoneButton = uploadDoneButton;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the ConstraintLayout type, so callers
   * need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * parameters from a parent and stays unattached for the caller to place.
   */
  @NonNull
  public static FragmentCarryOutImageUploadOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarryOutImageUploadOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // attaching. LayoutInflater returns the parent instead of the layout root when it attaches, so
    // attaching is left to addView and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_carry_out_image_upload_org, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these IDs, including one inflated elsewhere.
   * findChildViewById searches only below rootView and never returns rootView itself, which is why
   * projectDetailParentLayout comes from a cast instead of a lookup.
   */
  @NonNull
  public static FragmentCarryOutImageUploadOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block knows which view was missing. The block can exit normally only through
    // the return inside it.
    missingId: {
      // Lookups run in field declaration order and stop at the first null, so no later view is
      // searched once one is missing.
      id = R.id.border_box2;
      TextView borderBox2 = ViewBindings.findChildViewById(rootView, id);
      if (borderBox2 == null) {
        break missingId;
      }

      id = R.id.cant_start_camera_info_link;
      TextView cantStartCameraInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (cantStartCameraInfoLink == null) {
        break missingId;
      }

      id = R.id.carry_out_image_layout;
      LinearLayout carryOutImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carryOutImageLayout == null) {
        break missingId;
      }

      id = R.id.carry_out_image_up_description;
      TextView carryOutImageUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (carryOutImageUpDescription == null) {
        break missingId;
      }

      id = R.id.carry_out_image_up_title;
      TextView carryOutImageUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (carryOutImageUpTitle == null) {
        break missingId;
      }

      id = R.id.carry_out_image_upload_layout;
      ConstraintLayout carryOutImageUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (carryOutImageUploadLayout == null) {
        break missingId;
      }

      id = R.id.carry_out_privacy_policy_description;
      TextView carryOutPrivacyPolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (carryOutPrivacyPolicyDescription == null) {
        break missingId;
      }

      id = R.id.carry_out_privacy_policy_link;
      TextView carryOutPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (carryOutPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_1;
      ImageView carryOutStepImage1 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImage1 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_2;
      ImageView carryOutStepImage2 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImage2 == null) {
        break missingId;
      }

      // Example: if carry_out_step_image_3 is absent, the eight text and layout lookups succeed,
      // then step images 1 and 2, and this check breaks. The exception names
      // carry_out_step_image_3, and images 4 and 5 are never searched.
      id = R.id.carry_out_step_image_3;
      ImageView carryOutStepImage3 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImage3 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_4;
      ImageView carryOutStepImage4 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImage4 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_5;
      ImageView carryOutStepImage5 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImage5 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_delete_1;
      ImageView carryOutStepImageDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImageDelete1 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_delete_2;
      ImageView carryOutStepImageDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImageDelete2 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_delete_3;
      ImageView carryOutStepImageDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImageDelete3 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_delete_4;
      ImageView carryOutStepImageDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImageDelete4 == null) {
        break missingId;
      }

      id = R.id.carry_out_step_image_delete_5;
      ImageView carryOutStepImageDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStepImageDelete5 == null) {
        break missingId;
      }

      id = R.id.grid_cache_image1;
      ImageView gridCacheImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gridCacheImage1 == null) {
        break missingId;
      }

      id = R.id.grid_cache_image2;
      ImageView gridCacheImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gridCacheImage2 == null) {
        break missingId;
      }

      id = R.id.grid_cache_image3;
      ImageView gridCacheImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gridCacheImage3 == null) {
        break missingId;
      }

      id = R.id.grid_cache_image4;
      ImageView gridCacheImage4 = ViewBindings.findChildViewById(rootView, id);
      if (gridCacheImage4 == null) {
        break missingId;
      }

      id = R.id.grid_cache_image5;
      ImageView gridCacheImage5 = ViewBindings.findChildViewById(rootView, id);
      if (gridCacheImage5 == null) {
        break missingId;
      }

      id = R.id.image_frame_2;
      LinearLayout imageFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame2 == null) {
        break missingId;
      }

      id = R.id.image_frame_3;
      LinearLayout imageFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame3 == null) {
        break missingId;
      }

      id = R.id.image_frame_4;
      LinearLayout imageFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame4 == null) {
        break missingId;
      }

      id = R.id.image_frame_5;
      LinearLayout imageFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame5 == null) {
        break missingId;
      }

      id = R.id.image_upload_done_message;
      TextView imageUploadDoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDoneMessage == null) {
        break missingId;
      }

      // The loading ID constant is shared across the app's R class, but the search is limited to
      // this root, so the view found belongs to this layout.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. The cast runs before the last four
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here even if a
      // later ID is also missing.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.start_upload_button;
      Button startUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (startUploadButton == null) {
        break missingId;
      }

      id = R.id.start_upload_frame;
      FrameLayout startUploadFrame = ViewBindings.findChildViewById(rootView, id);
      if (startUploadFrame == null) {
        break missingId;
      }

      id = R.id.step_upload_images_below;
      ConstraintLayout stepUploadImagesBelow = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImagesBelow == null) {
        break missingId;
      }

      id = R.id.upload_done_button;
      Button uploadDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadDoneButton == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views. This second cast of rootView cannot fail,
      // because the same cast already succeeded above.
      return new FragmentCarryOutImageUploadOrgBinding((ConstraintLayout) rootView, borderBox2,
          cantStartCameraInfoLink, carryOutImageLayout, carryOutImageUpDescription,
          carryOutImageUpTitle, carryOutImageUploadLayout, carryOutPrivacyPolicyDescription,
          carryOutPrivacyPolicyLink, carryOutStepImage1, carryOutStepImage2, carryOutStepImage3,
          carryOutStepImage4, carryOutStepImage5, carryOutStepImageDelete1, carryOutStepImageDelete2,
          carryOutStepImageDelete3, carryOutStepImageDelete4, carryOutStepImageDelete5,
          gridCacheImage1, gridCacheImage2, gridCacheImage3, gridCacheImage4, gridCacheImage5,
          imageFrame2, imageFrame3, imageFrame4, imageFrame5, imageUploadDoneMessage, loading,
          projectDetailParentLayout, startUploadButton, startUploadFrame, stepUploadImagesBelow,
          uploadDoneButton);
    }
    // getResourceName turns the numeric ID into its package:id/entry form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException signals a layout that lacks a required view, not a null argument,
    // and it surfaces at bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

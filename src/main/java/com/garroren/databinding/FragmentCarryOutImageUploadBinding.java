/*
 * Holds typed references to the views of the R.layout.fragment_carry_out_image_upload layout,
 * whose root must be a ConstraintLayout, so callers can reach each child without repeated lookups.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up every child
 * by id, in a fixed order, and builds the object only when all of them are found. Fields are final
 * and set only through the private constructor, so a binding either has every view or is never
 * created. getRoot returns the root that bind received.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * After construction nothing is reassigned, so a binding points at one view tree for its whole
 * lifetime.
 */
public final class FragmentCarryOutImageUploadBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is the same object stored in
   * projectDetailParentLayout, so the two fields are interchangeable.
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

  /**
   * Each numbered series (step image, delete image, grid cache image) has members 1 to 5, taken
   * from ids that end in the same digit. The binding only stores them; it sets up no link or
   * behaviour between members of a series or between series.
   */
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

  /**
   * The frame series starts at 2, with no imageFrame1 field. Code that picks a frame from a step
   * number has no frame here for step 1.
   */
  @NonNull
  public final LinearLayout imageFrame2;

  @NonNull
  public final LinearLayout imageFrame3;

  @NonNull
  public final LinearLayout imageFrame4;

  @NonNull
  public final LinearLayout imageFrame5;

  @NonNull
  public final LinearLayout imageUploadButtonPanel;

  @NonNull
  public final TextView imageUploadDoneMessage;

  @NonNull
  public final ScrollView imageUploadScrollView;

  @NonNull
  public final ImageView loading;

  /**
   * This is not a child found by id. bind fills it with the root view itself, so it always equals
   * the value getRoot returns.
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

  @NonNull
  public final WebView webLayout;

  /**
   * Called only from bind, after every lookup has returned non-null, so in practice no argument is
   * null. It stores references only, with no copying or validation.
   */
  private FragmentCarryOutImageUploadBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull LinearLayout imageUploadButtonPanel, @NonNull TextView imageUploadDoneMessage,
      @NonNull ScrollView imageUploadScrollView, @NonNull ImageView loading,
      @NonNull ConstraintLayout projectDetailParentLayout, @NonNull Button startUploadButton,
      @NonNull FrameLayout startUploadFrame, @NonNull ConstraintLayout stepUploadImagesBelow,
      @NonNull Button uploadDoneButton, @NonNull WebView webLayout) {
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
    this.imageUploadButtonPanel = imageUploadButtonPanel;
    this.imageUploadDoneMessage = imageUploadDoneMessage;
    this.imageUploadScrollView = imageUploadScrollView;
    this.loading = loading;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.startUploadButton = startUploadButton;
    this.startUploadFrame = startUploadFrame;
    this.stepUploadImagesBelow = stepUploadImagesBelow;
    this.uploadDoneButton = uploadDoneButton;
    this.webLayout = webLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view tree for callers that add the root themselves, such as a fragment
   * returning it from its view-creation callback.
   */
  @NonNull
  public static FragmentCarryOutImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentCarryOutImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. LayoutInflater.inflate returns the parent
    // rather than the layout root when it attaches, and bind needs the layout root. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_carry_out_image_upload, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, after any children it already has.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing view therefore throws after the
    // root may already be in parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a ConstraintLayout. If every lookup
   * succeeds but rootView is some other type, the cast below throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public static FragmentCarryOutImageUploadBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it still names the view that was not
    // found, which the error path turns into a resource name.
    int id;
    // Each failed lookup leaves this labelled block at once. Reaching the return at its end proves
    // every required view was found; falling out of it always leads to the exception below.
    missingId: {
      id = R.id.border_box2;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no descendant has the id. The generic return type lets each result
      // be assigned to its declared widget type without a cast.
      TextView borderBox2 = ViewBindings.findChildViewById(rootView, id);
      if (borderBox2 == null) {
        break missingId;
      }

      // Lookups run in source order and stop at the first miss, so the exception reports only one
      // id. For example, if both loading and web_layout are absent, id still holds R.id.loading
      // when the block is left, and only loading is named.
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

      id = R.id.image_upload_button_panel;
      LinearLayout imageUploadButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadButtonPanel == null) {
        break missingId;
      }

      id = R.id.image_upload_done_message;
      TextView imageUploadDoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDoneMessage == null) {
        break missingId;
      }

      id = R.id.image_upload_scroll_view;
      ScrollView imageUploadScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadScrollView == null) {
        break missingId;
      }

      // loading is the last child looked up before the root cast. A layout that lacks it fails
      // here, before rootView's type is checked.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No lookup and no null check here, and id is not updated. A wrong root type surfaces as
      // ClassCastException, with no resource name in the message.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      // The lookups after the root cast follow the same pattern. A miss here still reports the
      // correct id because id is reassigned before each search.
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

      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as
      // projectDetailParentLayout. The argument order must match the constructor's parameter order
      // exactly; two neighbouring views of the same type swapped here would compile but bind the
      // wrong views.
      return new FragmentCarryOutImageUploadBinding((ConstraintLayout) rootView, borderBox2,
          cantStartCameraInfoLink, carryOutImageLayout, carryOutImageUpDescription,
          carryOutImageUpTitle, carryOutImageUploadLayout, carryOutPrivacyPolicyDescription,
          carryOutPrivacyPolicyLink, carryOutStepImage1, carryOutStepImage2, carryOutStepImage3,
          carryOutStepImage4, carryOutStepImage5, carryOutStepImageDelete1, carryOutStepImageDelete2,
          carryOutStepImageDelete3, carryOutStepImageDelete4, carryOutStepImageDelete5,
          gridCacheImage1, gridCacheImage2, gridCacheImage3, gridCacheImage4, gridCacheImage5,
          imageFrame2, imageFrame3, imageFrame4, imageFrame5, imageUploadButtonPanel,
          imageUploadDoneMessage, imageUploadScrollView, loading, projectDetailParentLayout,
          startUploadButton, startUploadFrame, stepUploadImagesBelow, uploadDoneButton, webLayout);
    }
    // Reached only through a break, so id is the first id that findChildViewById could not find.
    // getResourceName turns it into a readable name of the form package:id/entry, which is clearer
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it. A layout missing any
    // required view fails at bind time instead of leaving a null field that would fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

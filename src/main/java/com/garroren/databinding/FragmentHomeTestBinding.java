/*
 * Holds typed references to the views of R.layout.fragment_home_test, a layout whose root is a
 * ScrollView. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up sixteen child
 * views by ID in a fixed order and builds the binding only once all of them are found, so every
 * public field is non-null afterwards. If any lookup fails, it throws a NullPointerException
 * naming the first absent ID instead of returning a partly filled binding.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, and all fields are final, so
 * a binding never changes after it is built.
 */
public final class FragmentHomeTestBinding implements ViewBinding {
  /**
   * The inflated root itself; bind fills it by casting the view it receives to ScrollView, and
   * getRoot exposes it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * carryOutStepImage1 to carryOutStepImage5 are filled from carry_out_step_image_1 to
   * carry_out_step_image_5, in that order, and bind fails if any of them is absent.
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

  /**
   * The five delete images match carry_out_step_image_delete_1 to carry_out_step_image_delete_5
   * and are required like the step images.
   */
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

  /**
   * Frame fields start at 2: bind looks up image_frame_2 through image_frame_5 and no
   * image_frame_1, so there are four frames against five step images.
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
  public final ConstraintLayout stepUploadImagesBelow;

  @NonNull
  public final TextView testHtmlText;

  /**
   * Reached only from bind, after every lookup has succeeded, which is what lets each parameter be
   * marked NonNull; it stores each argument as given.
   */
  private FragmentHomeTestBinding(@NonNull ScrollView rootView,
      @NonNull ImageView carryOutStepImage1, @NonNull ImageView carryOutStepImage2,
      @NonNull ImageView carryOutStepImage3, @NonNull ImageView carryOutStepImage4,
      @NonNull ImageView carryOutStepImage5, @NonNull ImageView carryOutStepImageDelete1,
      @NonNull ImageView carryOutStepImageDelete2, @NonNull ImageView carryOutStepImageDelete3,
      @NonNull ImageView carryOutStepImageDelete4, @NonNull ImageView carryOutStepImageDelete5,
      @NonNull LinearLayout imageFrame2, @NonNull LinearLayout imageFrame3,
      @NonNull LinearLayout imageFrame4, @NonNull LinearLayout imageFrame5,
      @NonNull ConstraintLayout stepUploadImagesBelow, @NonNull TextView testHtmlText) {
    this.rootView = rootView;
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
    this.imageFrame2 = imageFrame2;
    this.imageFrame3 = imageFrame3;
    this.imageFrame4 = imageFrame4;
    this.imageFrame5 = imageFrame5;
    this.stepUploadImagesBelow = stepUploadImagesBelow;
    this.testHtmlText = testHtmlText;
  }

  /**
   * The return type is ScrollView rather than View, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout parameters for the root, but
   * attaching is done separately. A true attachToParent therefore needs a non-null parent, because
   * parent.addView is called without a check.
   */
  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ScrollView; any other root class
   * makes the final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentHomeTestBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the lookup that failed; a break
    // at the third lookup, for example, leaves carry_out_step_image_3.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below. The block can never end normally, because its last statement is a
    // return.
    missingId: {
      id = R.id.carry_out_step_image_1;
      // findChildViewById returns null when no view has this ID, and its generic return type lets
      // the result be assigned to ImageView without a written cast.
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

      id = R.id.step_upload_images_below;
      ConstraintLayout stepUploadImagesBelow = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImagesBelow == null) {
        break missingId;
      }

      id = R.id.test_html_text;
      TextView testHtmlText = ViewBindings.findChildViewById(rootView, id);
      if (testHtmlText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The argument order must match the
      // constructor's parameters, because many neighbouring arguments share the ImageView type and
      // a swap would still compile.
      return new FragmentHomeTestBinding((ScrollView) rootView, carryOutStepImage1,
          carryOutStepImage2, carryOutStepImage3, carryOutStepImage4, carryOutStepImage5,
          carryOutStepImageDelete1, carryOutStepImageDelete2, carryOutStepImageDelete3,
          carryOutStepImageDelete4, carryOutStepImageDelete5, imageFrame2, imageFrame3, imageFrame4,
          imageFrame5, stepUploadImagesBelow, testHtmlText);
    }
    // This local String reuses the label name missingId; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: com.garroren:id/test_html_text",
    // using the package:type/entry form from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_step_image_zoom_dialog layout, giving typed access to its LinearLayout root, a
 * close ImageButton and an ImageFreeShowerView. inflate creates the tree and may attach it to a
 * parent, and bind then resolves both children by id. bind checks the close button before the
 * image and stops at the first absence, so a layout missing both views reports only the close
 * button's id.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.ImageFreeShowerView;
import com.garroren.R;

public final class ProductStepImageZoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton stepImageDialogClose;

  @NonNull
  public final ImageFreeShowerView stepUpImage;

  private ProductStepImageZoomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton stepImageDialogClose, @NonNull ImageFreeShowerView stepUpImage) {
    this.rootView = rootView;
    this.stepImageDialogClose = stepImageDialogClose;
    this.stepUpImage = stepUpImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStepImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStepImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because false is passed. The optional attach
    // happens by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_step_image_zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStepImageZoomDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. For
    // example, if only step_up_image is absent, the close button is found, id is left as
    // step_up_image, and the message names that image.
    missingId: {
      id = R.id.step_image_dialog_close;
      ImageButton stepImageDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (stepImageDialogClose == null) {
        break missingId;
      }

      id = R.id.step_up_image;
      ImageFreeShowerView stepUpImage = ViewBindings.findChildViewById(rootView, id);
      if (stepUpImage == null) {
        break missingId;
      }

      return new ProductStepImageZoomDialogBinding((LinearLayout) rootView,
          stepImageDialogClose, stepUpImage);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

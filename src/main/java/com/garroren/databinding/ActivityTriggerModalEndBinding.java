/*
 * Wraps the views of the activity_trigger_modal_end layout in one object, so callers read them as
 * typed fields instead of searching by id. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up four required children in a fixed order, casts the root to
 * ConstraintLayout and hands everything to the private constructor. A missing child makes bind
 * throw a NullPointerException naming its resource, so a returned binding always has every field
 * filled.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityTriggerModalEndBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, and it is typed
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dialogArea;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView verificationImage;

  @NonNull
  public final TextView verificationTitle;

  private ActivityTriggerModalEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogArea, @NonNull FrameLayout imageContainer,
      @NonNull ShapeableImageView verificationImage, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.dialogArea = dialogArea;
    this.imageContainer = imageContainer;
    this.verificationImage = verificationImage;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriggerModalEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriggerModalEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_trigger_modal_end, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriggerModalEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break from any check below skips the constructor call and lands after the block with id
    // still set to the failed view. For example, if image_container is absent, id equals
    // R.id.image_container and the two later lookups never run.
    missingId: {
      id = R.id.dialogArea;
      CardView dialogArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogArea == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.verification_image;
      ShapeableImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new ActivityTriggerModalEndBinding((ConstraintLayout) rootView, dialogArea,
          imageContainer, verificationImage, verificationTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

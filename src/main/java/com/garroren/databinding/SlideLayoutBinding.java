/*
 * Binds the slide_layout layout, whose ConstraintLayout root must contain one ImageView with id
 * slide_image. The inflate overloads inflate the layout and then delegate to bind, which performs
 * the single lookup and builds the binding.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class SlideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView slideImage;

  private SlideLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView slideImage) {
    this.rootView = rootView;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_ attributes on
    // the root element of slide_layout are not applied by this inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.slide_image;
      // The view's type comes from the variable, so a slide_image view that is not an ImageView
      // throws ClassCastException here instead of reaching the missing-view path.
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      return new SlideLayoutBinding((ConstraintLayout) rootView, slideImage);
    }
    // getResourceName returns the full name, so a missing slide_image reads as "Missing required
    // view with ID: com.garroren:id/slide_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

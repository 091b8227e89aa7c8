/*
 * Binds category_box_layout: a ConstraintLayout root that also serves as cardView, plus a required
 * ImageView and TextView. bind casts the root first, then looks up the image and the text in that
 * order. The first one not found is reported through a NullPointerException with its resource
 * name, and otherwise all three go to the private constructor.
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

public final class CategoryBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself; getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private CategoryBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBoxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException even if both children exist. It cannot cause a break, because a cast
      // never yields null.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // Checked before textView. If both are missing, the message names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only if the image was found; a break here leaves id as R.id.textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as cardView.
      return new CategoryBoxLayoutBinding((ConstraintLayout) rootView, cardView, imageView,
          textView);
    }
    // Only reached through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the other_category_tag_layout resource, whose root holds one button, to typed fields. The
 * inflate methods create the tree and call bind, which finds the button by id and reuses the root
 * as otherCategoryTagLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class OtherCategoryTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button otherCategoryTagButton;

  /**
   * Same object as the root from getRoot, taken by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout otherCategoryTagLayout;

  private OtherCategoryTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button otherCategoryTagButton,
      @NonNull ConstraintLayout otherCategoryTagLayout) {
    this.rootView = rootView;
    this.otherCategoryTagButton = otherCategoryTagButton;
    this.otherCategoryTagLayout = otherCategoryTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.other_category_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCategoryTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can break out, so any exception here names other_category_tag_button.
    missingId: {
      id = R.id.other_category_tag_button;
      Button otherCategoryTagButton = ViewBindings.findChildViewById(rootView, id);
      if (otherCategoryTagButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button has
      // been found.
      ConstraintLayout otherCategoryTagLayout = (ConstraintLayout) rootView;

      return new OtherCategoryTagLayoutBinding((ConstraintLayout) rootView, otherCategoryTagButton,
          otherCategoryTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

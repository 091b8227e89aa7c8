/*
 * Binds a minimal project layout holding only an image and a title under a ConstraintLayout root.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up the two
 * children by id and either constructs the binding or throws NullPointerException naming the first
 * absent child.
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

public final class ProjectLayoutNothingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass under project_image binds; a non-ImageView
   * there fails with ClassCastException on assignment.
   */
  @NonNull
  public final ImageView projectImage;

  @NonNull
  public final TextView projectTitle;

  private ProjectLayoutNothingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView projectImage, @NonNull TextView projectTitle) {
    this.rootView = rootView;
    this.projectImage = projectImage;
    this.projectTitle = projectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually so the card root, not parent, comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.project_layout_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutNothingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, which the error message
    // below relies on.
    missingId: {
      id = R.id.project_image;
      ImageView projectImage = ViewBindings.findChildViewById(rootView, id);
      if (projectImage == null) {
        break missingId;
      }

      // Image is checked first, so if both views are missing, the exception names project_image.
      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when both children exist.
      return new ProjectLayoutNothingBinding((ConstraintLayout) rootView, projectImage,
          projectTitle);
    }
    // The id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the project_layout_horizontal_more layout, which needs no child lookups: the
 * ConstraintLayout root serves as both rootView and projectHorizontalBlock. inflate builds and may
 * attach the tree, then bind only checks and casts the root. bind can fail only on a null or
 * wrongly typed root, never on a missing id.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garroren.R;

public final class ProjectLayoutHorizontalMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout projectHorizontalBlock;

  private ProjectLayoutHorizontalMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout projectHorizontalBlock) {
    this.rootView = rootView;
    this.projectHorizontalBlock = projectHorizontalBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutHorizontalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutHorizontalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. Attaching by hand needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.project_layout_horizontal_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutHorizontalMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root. Casting null
    // would succeed and leave both fields null, so the check throws first, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout projectHorizontalBlock = (ConstraintLayout) rootView;

    return new ProjectLayoutHorizontalMoreBinding((ConstraintLayout) rootView,
        projectHorizontalBlock);
  }
}

/*
 * Wraps the horizontal project card layout so callers reach its LinearLayout root and six child
 * views through typed fields instead of repeated id lookups. Either inflate overload builds the
 * view tree from the layout resource and passes it to bind. bind can also be called directly on a
 * tree inflated elsewhere. It resolves each child once, in a fixed order, and builds the immutable
 * binding. If a required child is absent, bind stops at the first gap and throws
 * NullPointerException naming that id, so a returned binding has no null view field.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so bind is the only way to create an instance, and each final field
 * is set exactly once there.
 */
public final class ProjectLayoutHorizontalOrg20220714Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root for it. The layout's root
   * element must therefore be a LinearLayout.
   */
  @NonNull
  public final LinearLayout projectHorizontalBlock;

  @NonNull
  public final TextView projectHorizontalCompany;

  @NonNull
  public final ShapeableImageView projectHorizontalImage;

  @NonNull
  public final ConstraintLayout projectHorizontalOption;

  @NonNull
  public final TextView projectHorizontalPrice;

  @NonNull
  public final TextView projectHorizontalTime;

  @NonNull
  public final TextView projectHorizontalTitle;

  private ProjectLayoutHorizontalOrg20220714Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout projectHorizontalBlock, @NonNull TextView projectHorizontalCompany,
      @NonNull ShapeableImageView projectHorizontalImage,
      @NonNull ConstraintLayout projectHorizontalOption, @NonNull TextView projectHorizontalPrice,
      @NonNull TextView projectHorizontalTime, @NonNull TextView projectHorizontalTitle) {
    this.rootView = rootView;
    this.projectHorizontalBlock = projectHorizontalBlock;
    this.projectHorizontalCompany = projectHorizontalCompany;
    this.projectHorizontalImage = projectHorizontalImage;
    this.projectHorizontalOption = projectHorizontalOption;
    this.projectHorizontalPrice = projectHorizontalPrice;
    this.projectHorizontalTime = projectHorizontalTime;
    this.projectHorizontalTitle = projectHorizontalTitle;
  }

  /**
   * Returns the top of the inflated tree, which callers hand to whatever displays it, such as an
   * activity's content view or a list item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutHorizontalOrg20220714Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutHorizontalOrg20220714Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent; parent still supplies layout params. parent must be non-null
    // whenever attachToParent is true, since addView dereferences it.
    View root = inflater.inflate(R.layout.project_layout_horizontal_org20220714, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutHorizontalOrg20220714Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks past the return to the error lines with id still set.
    // The label may share its name with the String below because Java keeps labels in a separate
    // namespace.
    missingId: {
      // A root that is not a LinearLayout makes this cast throw ClassCastException before any
      // child is looked up.
      LinearLayout projectHorizontalBlock = (LinearLayout) rootView;

      // Lookups run in this order, so if both company and image are missing, only company is
      // reported.
      id = R.id.project_horizontal_company;
      TextView projectHorizontalCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalCompany == null) {
        break missingId;
      }

      id = R.id.project_horizontal_image;
      ShapeableImageView projectHorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalImage == null) {
        break missingId;
      }

      id = R.id.project_horizontal_option;
      ConstraintLayout projectHorizontalOption = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalOption == null) {
        break missingId;
      }

      id = R.id.project_horizontal_price;
      TextView projectHorizontalPrice = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalPrice == null) {
        break missingId;
      }

      id = R.id.project_horizontal_time;
      TextView projectHorizontalTime = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalTime == null) {
        break missingId;
      }

      id = R.id.project_horizontal_title;
      TextView projectHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectHorizontalTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ProjectLayoutHorizontalOrg20220714Binding((LinearLayout) rootView,
          projectHorizontalBlock, projectHorizontalCompany, projectHorizontalImage,
          projectHorizontalOption, projectHorizontalPrice, projectHorizontalTime,
          projectHorizontalTitle);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message; a
    // missing time view, for example, yields a name ending in id/project_horizontal_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

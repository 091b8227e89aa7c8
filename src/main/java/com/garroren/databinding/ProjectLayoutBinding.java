/*
 * Binds the project_layout view tree: a LinearLayout root with eight required children. These are
 * a border view, a block LinearLayout, company, description, price and time texts, a
 * ShapeableImageView and an option ConstraintLayout. inflate builds the tree from the resource and
 * passes the root to bind, which finds the children one by one in field order. The binding is
 * built only after all eight are found; callers then read the public fields directly, and the
 * binding keeps no other state.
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

public final class ProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border1;

  @NonNull
  public final LinearLayout projectBlock;

  @NonNull
  public final TextView projectCompany;

  @NonNull
  public final TextView projectDescription;

  @NonNull
  public final ShapeableImageView projectImage;

  @NonNull
  public final ConstraintLayout projectOption;

  @NonNull
  public final TextView projectPrice;

  @NonNull
  public final TextView projectTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null once an instance exists.
   */
  private ProjectLayoutBinding(@NonNull LinearLayout rootView, @NonNull View border1,
      @NonNull LinearLayout projectBlock, @NonNull TextView projectCompany,
      @NonNull TextView projectDescription, @NonNull ShapeableImageView projectImage,
      @NonNull ConstraintLayout projectOption, @NonNull TextView projectPrice,
      @NonNull TextView projectTime) {
    this.rootView = rootView;
    this.border1 = border1;
    this.projectBlock = projectBlock;
    this.projectCompany = projectCompany;
    this.projectDescription = projectDescription;
    this.projectImage = projectImage;
    this.projectOption = projectOption;
    this.projectPrice = projectPrice;
    this.projectTime = projectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the view given to bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the one id that failed.
    // For example, if project_image is absent, border_1 through project_description are found, the
    // break leaves id as project_image, and the exception names it. Later ids are never checked.
    missingId: {
      id = R.id.border_1;
      // findChildViewById searches below the root at any depth, so each child may be nested inside
      // others, such as inside the block or option container.
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.project_block;
      LinearLayout projectBlock = ViewBindings.findChildViewById(rootView, id);
      if (projectBlock == null) {
        break missingId;
      }

      id = R.id.project_company;
      TextView projectCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectCompany == null) {
        break missingId;
      }

      id = R.id.project_description;
      TextView projectDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDescription == null) {
        break missingId;
      }

      id = R.id.project_image;
      ShapeableImageView projectImage = ViewBindings.findChildViewById(rootView, id);
      if (projectImage == null) {
        break missingId;
      }

      id = R.id.project_option;
      ConstraintLayout projectOption = ViewBindings.findChildViewById(rootView, id);
      if (projectOption == null) {
        break missingId;
      }

      id = R.id.project_price;
      TextView projectPrice = ViewBindings.findChildViewById(rootView, id);
      if (projectPrice == null) {
        break missingId;
      }

      id = R.id.project_time;
      TextView projectTime = ViewBindings.findChildViewById(rootView, id);
      if (projectTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // even though every child was found.
      return new ProjectLayoutBinding((LinearLayout) rootView, border1, projectBlock,
          projectCompany, projectDescription, projectImage, projectOption, projectPrice,
          projectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the small horizontal project card: a ConstraintLayout root plus five child views exposed
 * as typed final fields. inflate creates the tree from the layout resource and hands it to bind,
 * which fetches each child by id in a set order and constructs the binding. A missing child ends
 * bind at that point with a NullPointerException carrying the child's resource name, so callers
 * either get a fully populated binding or an exception. It mirrors the larger horizontal card
 * binding, but it has no option view and a different root type.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProjectLayoutHorizontalSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; the layout's root element must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout projectHorizontalBlock;

  @NonNull
  public final TextView projectHorizontalCompany;

  @NonNull
  public final ShapeableImageView projectHorizontalImage;

  @NonNull
  public final TextView projectHorizontalPrice;

  @NonNull
  public final TextView projectHorizontalTime;

  @NonNull
  public final TextView projectHorizontalTitle;

  private ProjectLayoutHorizontalSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout projectHorizontalBlock,
      @NonNull TextView projectHorizontalCompany,
      @NonNull ShapeableImageView projectHorizontalImage,
      @NonNull TextView projectHorizontalPrice, @NonNull TextView projectHorizontalTime,
      @NonNull TextView projectHorizontalTitle) {
    this.rootView = rootView;
    this.projectHorizontalBlock = projectHorizontalBlock;
    this.projectHorizontalCompany = projectHorizontalCompany;
    this.projectHorizontalImage = projectHorizontalImage;
    this.projectHorizontalPrice = projectHorizontalPrice;
    this.projectHorizontalTime = projectHorizontalTime;
    this.projectHorizontalTitle = projectHorizontalTitle;
  }

  /**
   * Narrowed to ConstraintLayout, so callers can use constraint-specific methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutHorizontalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutHorizontalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the card root; attaching happens
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.project_layout_horizontal_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutHorizontalSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks here, skipping the constructor and reaching the throw with id
    // naming the view that was not found.
    missingId: {
      // The cast comes first, so a wrongly typed root fails before any child search.
      ConstraintLayout projectHorizontalBlock = (ConstraintLayout) rootView;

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

      // Price is checked before time, so when both are absent the message names
      // project_horizontal_price.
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

      // Only reached after all five children were found non-null.
      return new ProjectLayoutHorizontalSmallBinding((ConstraintLayout) rootView,
          projectHorizontalBlock, projectHorizontalCompany, projectHorizontalImage,
          projectHorizontalPrice, projectHorizontalTime, projectHorizontalTitle);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

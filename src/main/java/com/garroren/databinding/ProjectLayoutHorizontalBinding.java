/*
 * Binds the project_layout_horizontal layout. Its FrameLayout root is also exposed as
 * projectHorizontalBlock, and bind requires seven children: a new-tag text, company, price, time
 * and title texts, a ShapeableImageView and two ribbon ImageViews. inflate builds the tree from
 * the resource and may attach it to a parent before passing it to bind. bind returns the binding
 * only when every child is found and otherwise throws naming the first missing id. Fields and
 * lookups are identical to ProjectLayoutHorizontalActiveBinding; only the layout resource differs.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProjectLayoutHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newTagBox;

  @NonNull
  public final FrameLayout projectHorizontalBlock;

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

  @NonNull
  public final ImageView ribbonApproval;

  @NonNull
  public final ImageView ribbonRead;

  private ProjectLayoutHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView newTagBox, @NonNull FrameLayout projectHorizontalBlock,
      @NonNull TextView projectHorizontalCompany,
      @NonNull ShapeableImageView projectHorizontalImage,
      @NonNull TextView projectHorizontalPrice, @NonNull TextView projectHorizontalTime,
      @NonNull TextView projectHorizontalTitle, @NonNull ImageView ribbonApproval,
      @NonNull ImageView ribbonRead) {
    this.rootView = rootView;
    this.newTagBox = newTagBox;
    this.projectHorizontalBlock = projectHorizontalBlock;
    this.projectHorizontalCompany = projectHorizontalCompany;
    this.projectHorizontalImage = projectHorizontalImage;
    this.projectHorizontalPrice = projectHorizontalPrice;
    this.projectHorizontalTime = projectHorizontalTime;
    this.projectHorizontalTitle = projectHorizontalTitle;
    this.ribbonApproval = ribbonApproval;
    this.ribbonRead = ribbonRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because false is passed. With attachToParent
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.project_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id always holds the id of the lookup in progress. For example, if project_horizontal_price
    // is absent, new_tag_box, company and image succeed, the break leaves id as the price id, and
    // the thrown message names it.
    missingId: {
      id = R.id.new_tag_box;
      TextView newTagBox = ViewBindings.findChildViewById(rootView, id);
      if (newTagBox == null) {
        break missingId;
      }

      // The root doubles as projectHorizontalBlock and is taken by cast, since the child lookup
      // never returns the root itself. A non-FrameLayout root fails here with ClassCastException.
      FrameLayout projectHorizontalBlock = (FrameLayout) rootView;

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

      id = R.id.ribbon_approval;
      ImageView ribbonApproval = ViewBindings.findChildViewById(rootView, id);
      if (ribbonApproval == null) {
        break missingId;
      }

      id = R.id.ribbon_read;
      ImageView ribbonRead = ViewBindings.findChildViewById(rootView, id);
      if (ribbonRead == null) {
        break missingId;
      }

      // Only after all seven children are found does bind build the binding, so none of its fields
      // is null.
      return new ProjectLayoutHorizontalBinding((FrameLayout) rootView, newTagBox,
          projectHorizontalBlock, projectHorizontalCompany, projectHorizontalImage,
          projectHorizontalPrice, projectHorizontalTime, projectHorizontalTitle, ribbonApproval,
          ribbonRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

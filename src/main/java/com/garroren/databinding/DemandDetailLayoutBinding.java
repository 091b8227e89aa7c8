/*
 * Wraps the demand_detail_layout layout, whose root is a LinearLayout. bind looks up eight
 * children by id, takes the ninth reference from the root itself, and passes all of them to the
 * private constructor. inflate only builds the views and defers to bind, so both paths share the
 * same checks and errors.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DemandDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final TextView demandDetailDate;

  @NonNull
  public final TextView demandDetailLabelApproval;

  @NonNull
  public final TextView demandDetailLabelSupport;

  /**
   * This is the root view itself, the same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout demandDetailLayout;

  @NonNull
  public final TextView demandDetailPrice;

  @NonNull
  public final ShapeableImageView demandDetailProjectImage;

  @NonNull
  public final TextView demandDetailProjectTitle;

  @NonNull
  public final TextView demandDetailYen;

  /**
   * Six parameters are TextViews, so passing two of them in swapped positions would still compile.
   * The argument order in bind must match this list.
   */
  private DemandDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull View borderMatch,
      @NonNull TextView demandDetailDate, @NonNull TextView demandDetailLabelApproval,
      @NonNull TextView demandDetailLabelSupport, @NonNull LinearLayout demandDetailLayout,
      @NonNull TextView demandDetailPrice, @NonNull ShapeableImageView demandDetailProjectImage,
      @NonNull TextView demandDetailProjectTitle, @NonNull TextView demandDetailYen) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.demandDetailDate = demandDetailDate;
    this.demandDetailLabelApproval = demandDetailLabelApproval;
    this.demandDetailLabelSupport = demandDetailLabelSupport;
    this.demandDetailLayout = demandDetailLayout;
    this.demandDetailPrice = demandDetailPrice;
    this.demandDetailProjectImage = demandDetailProjectImage;
    this.demandDetailProjectTitle = demandDetailProjectTitle;
    this.demandDetailYen = demandDetailYen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.demand_detail_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.demand_detail_date;
      // The generic result is cast to TextView on assignment, so a view of another class here
      // throws ClassCastException instead of breaking out.
      TextView demandDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailDate == null) {
        break missingId;
      }

      id = R.id.demand_detail_label_approval;
      TextView demandDetailLabelApproval = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailLabelApproval == null) {
        break missingId;
      }

      id = R.id.demand_detail_label_support;
      TextView demandDetailLabelSupport = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailLabelSupport == null) {
        break missingId;
      }

      // Taken from the root by cast and not by id lookup, so it needs no null check and cannot be
      // the reported missing view. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout demandDetailLayout = (LinearLayout) rootView;

      id = R.id.demand_detail_price;
      TextView demandDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailPrice == null) {
        break missingId;
      }

      id = R.id.demand_detail_project_image;
      // Needs the Material components library class; a plain ImageView under this id would fail
      // the cast.
      ShapeableImageView demandDetailProjectImage = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailProjectImage == null) {
        break missingId;
      }

      id = R.id.demand_detail_project_title;
      TextView demandDetailProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailProjectTitle == null) {
        break missingId;
      }

      id = R.id.demand_detail_yen;
      TextView demandDetailYen = ViewBindings.findChildViewById(rootView, id);
      if (demandDetailYen == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView and demandDetailLayout are passed as
      // the same object.
      return new DemandDetailLayoutBinding((LinearLayout) rootView, borderMatch, demandDetailDate,
          demandDetailLabelApproval, demandDetailLabelSupport, demandDetailLayout, demandDetailPrice,
          demandDetailProjectImage, demandDetailProjectTitle, demandDetailYen);
    }
    // id holds the first failed lookup in order. For example, with the date view present but the
    // approval label absent, the name ends in id/demand_detail_label_approval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

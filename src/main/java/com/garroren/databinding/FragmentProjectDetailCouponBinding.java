/*
 * Gives typed access to the views of the coupon project-detail layout, so callers can reach them
 * without looking up ids themselves. Both inflate overloads funnel into bind, which looks up every
 * required child under the root in a fixed order and builds the instance only when all of them are
 * found. If any lookup fails, the first missing view is reported through a NullPointerException
 * that names its resource id. The root view must be a ConstraintLayout, and it is also exposed as
 * projectDetailParentLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each view field is final and set once in the private constructor, so bind is the only way to
 * obtain an instance.
 */
public final class FragmentProjectDetailCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as projectDetailParentLayout, because bind fills
   * both by casting the same root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView projectDetailCompany;

  @NonNull
  public final ShapeableImageView projectDetailImage;

  @NonNull
  public final ConstraintLayout projectDetailLayout;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Not found by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  @NonNull
  public final ScrollView projectDetailScrollView;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final TextView targetPersonDetail;

  @NonNull
  public final TextView targetPersonSubtitle;

  private FragmentProjectDetailCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ImageView loading,
      @NonNull TextView projectDetailCompany, @NonNull ShapeableImageView projectDetailImage,
      @NonNull ConstraintLayout projectDetailLayout, @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull ScrollView projectDetailScrollView, @NonNull TextView projectTitle,
      @NonNull TextView targetPersonDetail, @NonNull TextView targetPersonSubtitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.loading = loading;
    this.projectDetailCompany = projectDetailCompany;
    this.projectDetailImage = projectDetailImage;
    this.projectDetailLayout = projectDetailLayout;
    this.projectDetailLimitDate = projectDetailLimitDate;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailScrollView = projectDetailScrollView;
    this.projectTitle = projectTitle;
    this.targetPersonDetail = targetPersonDetail;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so that it returns the
    // layout's own root rather than parent. Attaching happens through addView afterwards, so bind
    // still receives the layout root and not the container.
    View root = inflater.inflate(R.layout.fragment_project_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentProjectDetailCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so only the
    // first absent view is reported. When every lookup succeeds, the method returns from inside
    // the block.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.project_detail_company;
      TextView projectDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailCompany == null) {
        break missingId;
      }

      id = R.id.project_detail_image;
      ShapeableImageView projectDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImage == null) {
        break missingId;
      }

      id = R.id.project_detail_layout;
      ConstraintLayout projectDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_limit_date;
      TextView projectDetailLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLimitDate == null) {
        break missingId;
      }

      // The root serves as the parent layout, so this needs no lookup or null check.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.project_detail_scroll_view;
      ScrollView projectDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailScrollView == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.target_person_detail;
      TextView targetPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonDetail == null) {
        break missingId;
      }

      id = R.id.target_person_subtitle;
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      return new FragmentProjectDetailCouponBinding((ConstraintLayout) rootView, bottomSpace,
          loading, projectDetailCompany, projectDetailImage, projectDetailLayout,
          projectDetailLimitDate, projectDetailParentLayout, projectDetailScrollView, projectTitle,
          targetPersonDetail, targetPersonSubtitle);
    }
    // getResourceName turns the stored int id into its full package:type/entry name. For example,
    // if the loading view were absent, the message would end with id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

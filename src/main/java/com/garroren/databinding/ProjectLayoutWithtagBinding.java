/*
 * Binds the tagged project card: a LinearLayout root plus eighteen child views, including six
 * fixed tag slots, a description, two ribbon images and a separator. inflate creates the tree from
 * the layout resource and hands it to bind, which looks each child up by id in a fixed order and
 * passes them positionally to the private constructor. All eighteen lookups are required; the
 * first one that returns null stops bind with a NullPointerException carrying that view's resource
 * name. Unlike the horizontal card bindings, the block view here is found by id rather than being
 * the root itself.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances are immutable view holders with no state beyond these references; binding logic lives
 * only in bind.
 */
public final class ProjectLayoutWithtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever view type the layout puts under border_1 binds without a
   * cast failure.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final TextView newTagBox;

  /**
   * Looked up by id among the root's descendants, so it is a separate view from rootView, unlike
   * the block field in the horizontal bindings.
   */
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

  /**
   * Tag slots are six separate fields, not a list. The layout must contain all six views even if
   * fewer tags are shown, because bind requires each one.
   */
  @NonNull
  public final TextView projectTag1;

  @NonNull
  public final TextView projectTag2;

  @NonNull
  public final TextView projectTag3;

  @NonNull
  public final TextView projectTag4;

  @NonNull
  public final TextView projectTag5;

  @NonNull
  public final TextView projectTag6;

  @NonNull
  public final LinearLayout projectTagsBlock;

  @NonNull
  public final TextView projectTime;

  /**
   * Both ribbons are required ImageViews; hiding them is up to the caller, as bind only checks
   * that they exist.
   */
  @NonNull
  public final ImageView ribbonApproval;

  @NonNull
  public final ImageView ribbonRead;

  /**
   * Parameter order must match the argument order in bind's constructor call. Most parameters are
   * TextView, so swapping two would still compile and wire the wrong views.
   */
  private ProjectLayoutWithtagBinding(@NonNull LinearLayout rootView, @NonNull View border1,
      @NonNull TextView newTagBox, @NonNull LinearLayout projectBlock,
      @NonNull TextView projectCompany, @NonNull TextView projectDescription,
      @NonNull ShapeableImageView projectImage, @NonNull ConstraintLayout projectOption,
      @NonNull TextView projectPrice, @NonNull TextView projectTag1, @NonNull TextView projectTag2,
      @NonNull TextView projectTag3, @NonNull TextView projectTag4, @NonNull TextView projectTag5,
      @NonNull TextView projectTag6, @NonNull LinearLayout projectTagsBlock,
      @NonNull TextView projectTime, @NonNull ImageView ribbonApproval,
      @NonNull ImageView ribbonRead) {
    this.rootView = rootView;
    this.border1 = border1;
    this.newTagBox = newTagBox;
    this.projectBlock = projectBlock;
    this.projectCompany = projectCompany;
    this.projectDescription = projectDescription;
    this.projectImage = projectImage;
    this.projectOption = projectOption;
    this.projectPrice = projectPrice;
    this.projectTag1 = projectTag1;
    this.projectTag2 = projectTag2;
    this.projectTag3 = projectTag3;
    this.projectTag4 = projectTag4;
    this.projectTag5 = projectTag5;
    this.projectTag6 = projectTag6;
    this.projectTagsBlock = projectTagsBlock;
    this.projectTime = projectTime;
    this.ribbonApproval = ribbonApproval;
    this.ribbonRead = ribbonRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutWithtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutWithtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.project_layout_withtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutWithtagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the eighteen lookups breaks here on null, jumping past the constructor to the throw
    // with id naming the failed view.
    missingId: {
      // Lookups follow this order from border_1 to ribbon_read, and only the first missing view is
      // reported.
      id = R.id.border_1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.new_tag_box;
      TextView newTagBox = ViewBindings.findChildViewById(rootView, id);
      if (newTagBox == null) {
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

      // Tags are checked from 1 to 6; with tag4 and tag6 both missing, the exception names
      // project_tag4.
      id = R.id.project_tag1;
      TextView projectTag1 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag1 == null) {
        break missingId;
      }

      id = R.id.project_tag2;
      TextView projectTag2 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag2 == null) {
        break missingId;
      }

      id = R.id.project_tag3;
      TextView projectTag3 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag3 == null) {
        break missingId;
      }

      id = R.id.project_tag4;
      TextView projectTag4 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag4 == null) {
        break missingId;
      }

      id = R.id.project_tag5;
      TextView projectTag5 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag5 == null) {
        break missingId;
      }

      id = R.id.project_tag6;
      TextView projectTag6 = ViewBindings.findChildViewById(rootView, id);
      if (projectTag6 == null) {
        break missingId;
      }

      // The tags container is checked after its six tags, so a layout missing the whole tag row
      // reports project_tag1 first.
      id = R.id.project_tags_block;
      LinearLayout projectTagsBlock = ViewBindings.findChildViewById(rootView, id);
      if (projectTagsBlock == null) {
        break missingId;
      }

      id = R.id.project_time;
      TextView projectTime = ViewBindings.findChildViewById(rootView, id);
      if (projectTime == null) {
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

      // The root is cast only here, after all lookups pass, so a root that is not a LinearLayout
      // shows up as ClassCastException only when every child is present.
      return new ProjectLayoutWithtagBinding((LinearLayout) rootView, border1, newTagBox,
          projectBlock, projectCompany, projectDescription, projectImage, projectOption,
          projectPrice, projectTag1, projectTag2, projectTag3, projectTag4, projectTag5, projectTag6,
          projectTagsBlock, projectTime, ribbonApproval, ribbonRead);
    }
    // Turns the id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

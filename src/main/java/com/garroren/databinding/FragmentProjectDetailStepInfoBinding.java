/*
 * Binds the views of the fragment_project_detail_step_info layout into one holder of final fields,
 * covering the project image, title, company, limit and attention texts, step boxes, titles and
 * descriptions, a commit button and a loading image. inflate builds the view tree and passes its
 * root to bind. bind resolves every required child by id, in a fixed order, and builds the holder
 * only when all are found. The root must be a ConstraintLayout and doubles as
 * projectDetailParentLayout. Any missing id makes bind throw a NullPointerException naming it, so
 * a partly filled binding never exists.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances are only built through bind, which the inflate overloads also end in, so every field
 * is set and non-null once a caller holds one.
 */
public final class FragmentProjectDetailStepInfoBinding implements ViewBinding {
  /**
   * Same object as projectDetailParentLayout; both are the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView borderBox1;

  @NonNull
  public final TextView borderBox2;

  @NonNull
  public final TextView borderBox3;

  /**
   * Declared as plain View, so whatever view class sits under bottom_space is accepted without a
   * cast failure; only its presence is checked.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Resolved through R.id.loading, the same id the step-done binding uses, so each layout needs
   * its own view with that id.
   */
  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView noStepDescription;

  @NonNull
  public final TextView projectAttention;

  @NonNull
  public final TextView projectAttentionDescription;

  @NonNull
  public final TextView projectAttentionDescriptionBold;

  @NonNull
  public final TextView projectDetailCompany;

  @NonNull
  public final TextView projectDetailDescription;

  /**
   * Material ShapeableImageView; if the layout holds a plain ImageView under this id, the
   * assignment in bind throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ShapeableImageView projectDetailImage;

  @NonNull
  public final FrameLayout projectDetailImageFrame;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Not found by id but taken from the root itself, so it needs no id in the layout.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  @NonNull
  public final ScrollView projectDetailStepInfoScrollView;

  @NonNull
  public final LinearLayout projectDetailStepLayout;

  @NonNull
  public final ImageView projectDetailStoryIcon;

  @NonNull
  public final TextView projectLimit;

  @NonNull
  public final TextView projectLimitDescription;

  @NonNull
  public final TextView projectResultUpload;

  @NonNull
  public final TextView projectResultUploadDescription;

  @NonNull
  public final LinearLayout projectStepInfoLayout;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final TextView stepBox1;

  @NonNull
  public final TextView stepBox2;

  @NonNull
  public final TextView stepBox3;

  @NonNull
  public final TextView stepBox4;

  /**
   * The only Button in this binding; its lookup fails with ClassCastException if the view under
   * step_commit_1 is not a Button.
   */
  @NonNull
  public final Button stepCommit1;

  @NonNull
  public final TextView stepDescription1;

  @NonNull
  public final TextView stepDescription2;

  @NonNull
  public final TextView stepDescription3;

  @NonNull
  public final TextView stepTitle1;

  @NonNull
  public final TextView stepTitle2;

  @NonNull
  public final TextView stepTitle3;

  @NonNull
  public final TextView stepTitle4;

  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Parameters are positional and many share the TextView type, so a swapped pair compiles
   * silently; the call in bind must list them in this exact order.
   */
  private FragmentProjectDetailStepInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderBox1, @NonNull TextView borderBox2, @NonNull TextView borderBox3,
      @NonNull View bottomSpace, @NonNull ImageView loading, @NonNull TextView noStepDescription,
      @NonNull TextView projectAttention, @NonNull TextView projectAttentionDescription,
      @NonNull TextView projectAttentionDescriptionBold, @NonNull TextView projectDetailCompany,
      @NonNull TextView projectDetailDescription, @NonNull ShapeableImageView projectDetailImage,
      @NonNull FrameLayout projectDetailImageFrame, @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull ScrollView projectDetailStepInfoScrollView,
      @NonNull LinearLayout projectDetailStepLayout, @NonNull ImageView projectDetailStoryIcon,
      @NonNull TextView projectLimit, @NonNull TextView projectLimitDescription,
      @NonNull TextView projectResultUpload, @NonNull TextView projectResultUploadDescription,
      @NonNull LinearLayout projectStepInfoLayout, @NonNull TextView projectTitle,
      @NonNull TextView stepBox1, @NonNull TextView stepBox2, @NonNull TextView stepBox3,
      @NonNull TextView stepBox4, @NonNull Button stepCommit1, @NonNull TextView stepDescription1,
      @NonNull TextView stepDescription2, @NonNull TextView stepDescription3,
      @NonNull TextView stepTitle1, @NonNull TextView stepTitle2, @NonNull TextView stepTitle3,
      @NonNull TextView stepTitle4, @NonNull TextView targetPersonSubtitle) {
    this.rootView = rootView;
    this.borderBox1 = borderBox1;
    this.borderBox2 = borderBox2;
    this.borderBox3 = borderBox3;
    this.bottomSpace = bottomSpace;
    this.loading = loading;
    this.noStepDescription = noStepDescription;
    this.projectAttention = projectAttention;
    this.projectAttentionDescription = projectAttentionDescription;
    this.projectAttentionDescriptionBold = projectAttentionDescriptionBold;
    this.projectDetailCompany = projectDetailCompany;
    this.projectDetailDescription = projectDetailDescription;
    this.projectDetailImage = projectDetailImage;
    this.projectDetailImageFrame = projectDetailImageFrame;
    this.projectDetailLimitDate = projectDetailLimitDate;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailStepInfoScrollView = projectDetailStepInfoScrollView;
    this.projectDetailStepLayout = projectDetailStepLayout;
    this.projectDetailStoryIcon = projectDetailStoryIcon;
    this.projectLimit = projectLimit;
    this.projectLimitDescription = projectLimitDescription;
    this.projectResultUpload = projectResultUpload;
    this.projectResultUploadDescription = projectResultUploadDescription;
    this.projectStepInfoLayout = projectStepInfoLayout;
    this.projectTitle = projectTitle;
    this.stepBox1 = stepBox1;
    this.stepBox2 = stepBox2;
    this.stepBox3 = stepBox3;
    this.stepBox4 = stepBox4;
    this.stepCommit1 = stepCommit1;
    this.stepDescription1 = stepDescription1;
    this.stepDescription2 = stepDescription2;
    this.stepDescription3 = stepDescription3;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.stepTitle4 = stepTitle4;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  /**
   * Returns ConstraintLayout, narrower than ViewBinding's View, so callers need no cast to use
   * constraint features on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the parent serve only to build LayoutParams for the root; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_project_detail_step_info, parent, false);
    // parent must be non-null here, since addView is called on it; with attachToParent false a
    // null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the whole tree to bind, so a layout missing any required id fails during inflate, not
    // later.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as it is a ConstraintLayout
   * holding every required id.
   */
  @NonNull
  public static FragmentProjectDetailStepInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id that failed is still readable after a break.
    int id;
    // Labeled block: a break from any lookup jumps straight past the return to the error path,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.border_box1;
      // The result is cast to the declared type at this assignment, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      TextView borderBox1 = ViewBindings.findChildViewById(rootView, id);
      if (borderBox1 == null) {
        break missingId;
      }

      id = R.id.border_box2;
      TextView borderBox2 = ViewBindings.findChildViewById(rootView, id);
      if (borderBox2 == null) {
        break missingId;
      }

      id = R.id.border_box3;
      TextView borderBox3 = ViewBindings.findChildViewById(rootView, id);
      if (borderBox3 == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Same id name as in the step-done binding; a lookup here searches only under this root, so
      // the two views never clash.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_step_description;
      TextView noStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (noStepDescription == null) {
        break missingId;
      }

      id = R.id.project_attention;
      TextView projectAttention = ViewBindings.findChildViewById(rootView, id);
      if (projectAttention == null) {
        break missingId;
      }

      id = R.id.project_attention_description;
      TextView projectAttentionDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionDescription == null) {
        break missingId;
      }

      id = R.id.project_attention_description_bold;
      TextView projectAttentionDescriptionBold = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionDescriptionBold == null) {
        break missingId;
      }

      id = R.id.project_detail_company;
      TextView projectDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailCompany == null) {
        break missingId;
      }

      id = R.id.project_detail_description;
      TextView projectDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailDescription == null) {
        break missingId;
      }

      id = R.id.project_detail_image;
      ShapeableImageView projectDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImage == null) {
        break missingId;
      }

      id = R.id.project_detail_image_frame;
      FrameLayout projectDetailImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImageFrame == null) {
        break missingId;
      }

      id = R.id.project_detail_limit_date;
      TextView projectDetailLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLimitDate == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup; a root of another class throws
      // ClassCastException here, before the later ids are checked.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.project_detail_step_info_scroll_view;
      ScrollView projectDetailStepInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStepInfoScrollView == null) {
        break missingId;
      }

      id = R.id.project_detail_step_layout;
      LinearLayout projectDetailStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStepLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_story_icon;
      ImageView projectDetailStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStoryIcon == null) {
        break missingId;
      }

      id = R.id.project_limit;
      TextView projectLimit = ViewBindings.findChildViewById(rootView, id);
      if (projectLimit == null) {
        break missingId;
      }

      id = R.id.project_limit_description;
      TextView projectLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectLimitDescription == null) {
        break missingId;
      }

      id = R.id.project_result_upload;
      TextView projectResultUpload = ViewBindings.findChildViewById(rootView, id);
      if (projectResultUpload == null) {
        break missingId;
      }

      id = R.id.project_result_upload_description;
      TextView projectResultUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectResultUploadDescription == null) {
        break missingId;
      }

      id = R.id.project_step_info_layout;
      LinearLayout projectStepInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectStepInfoLayout == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.step_box1;
      TextView stepBox1 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox1 == null) {
        break missingId;
      }

      id = R.id.step_box2;
      TextView stepBox2 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox2 == null) {
        break missingId;
      }

      id = R.id.step_box3;
      TextView stepBox3 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox3 == null) {
        break missingId;
      }

      id = R.id.step_box4;
      TextView stepBox4 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox4 == null) {
        break missingId;
      }

      id = R.id.step_commit_1;
      Button stepCommit1 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit1 == null) {
        break missingId;
      }

      id = R.id.step_description_1;
      TextView stepDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription1 == null) {
        break missingId;
      }

      id = R.id.step_description_2;
      TextView stepDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription2 == null) {
        break missingId;
      }

      id = R.id.step_description_3;
      TextView stepDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription3 == null) {
        break missingId;
      }

      id = R.id.step_title_1;
      TextView stepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle1 == null) {
        break missingId;
      }

      id = R.id.step_title_2;
      TextView stepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle2 == null) {
        break missingId;
      }

      id = R.id.step_title_3;
      TextView stepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle3 == null) {
        break missingId;
      }

      id = R.id.step_title_4;
      TextView stepTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle4 == null) {
        break missingId;
      }

      id = R.id.target_person_subtitle;
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView
      // parameter, the same object as projectDetailParentLayout.
      return new FragmentProjectDetailStepInfoBinding((ConstraintLayout) rootView, borderBox1,
          borderBox2, borderBox3, bottomSpace, loading, noStepDescription, projectAttention,
          projectAttentionDescription, projectAttentionDescriptionBold, projectDetailCompany,
          projectDetailDescription, projectDetailImage, projectDetailImageFrame,
          projectDetailLimitDate, projectDetailParentLayout, projectDetailStepInfoScrollView,
          projectDetailStepLayout, projectDetailStoryIcon, projectLimit, projectLimitDescription,
          projectResultUpload, projectResultUploadDescription, projectStepInfoLayout, projectTitle,
          stepBox1, stepBox2, stepBox3, stepBox4, stepCommit1, stepDescription1, stepDescription2,
          stepDescription3, stepTitle1, stepTitle2, stepTitle3, stepTitle4, targetPersonSubtitle);
    }
    // Turns the numeric id held by the first failed lookup into its full resource name so the
    // message points at the layout entry, for example one ending in project_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure matches the non-null contract of the fields;
    // nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_project_detail_carry_out layout and keeps typed references to its views,
 * so callers reach them as fields instead of doing repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required id under the root in a fixed order and hands every result to
 * the private constructor, which only stores them. If any id has no matching view, bind stops at
 * the first one and throws a NullPointerException naming it, so a binding either holds every
 * listed view or is never created. The root must be a ConstraintLayout, and getRoot returns it so
 * the caller can place the whole tree.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it points to after bind returns; the views themselves stay mutable and belong to the
 * inflated tree. Holding a binding keeps that whole view tree reachable for as long as the binding
 * is referenced.
 */
public final class FragmentProjectDetailCarryOutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the view it is
   * given. It is exposed only through getRoot, and the same reference is also published as
   * projectDetailParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers can change only general properties such as visibility or size
   * without a cast; bind still requires a view with this id to exist under the root.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Same rule as bottomSpace: a required plain View, looked up by the bottom_space_sub id.
   */
  @NonNull
  public final View bottomSpaceSub;

  /**
   * Like every field here, it is non-null once bind succeeds, so callers need no null checks
   * before using it.
   */
  @NonNull
  public final ImageView loading;

  /**
   * This TextView and the two that follow are bound independently; the binding does not check how
   * they are arranged relative to one another in the layout.
   */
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
   * bind assigns the generic result of findChildViewById to this declared type, so a view of
   * another class under this id fails with a ClassCastException during bind rather than the
   * NullPointerException used for a missing id. The same holds for every typed field.
   */
  @NonNull
  public final ShapeableImageView projectDetailImage;

  /**
   * Looked up separately from projectDetailImage, so the binding does not check that the frame
   * actually contains the image.
   */
  @NonNull
  public final FrameLayout projectDetailImageFrame;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Not looked up by id: bind fills this field with the root view itself. It therefore refers to
   * the same ConstraintLayout that getRoot returns, and changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  /**
   * This container is bound alongside the step views, but each of those views is also looked up
   * from the root rather than from this layout.
   */
  @NonNull
  public final LinearLayout projectDetailStepLayout;

  @NonNull
  public final ImageView projectDetailStoryIcon;

  /**
   * Bound separately from projectDetailLimitDate; setting text on one does not affect the other.
   */
  @NonNull
  public final TextView projectLimit;

  @NonNull
  public final TextView projectLimitDescription;

  @NonNull
  public final TextView projectResultUpload;

  @NonNull
  public final TextView projectResultUploadDescription;

  /**
   * Second LinearLayout container at project level, found by project_step_carryout_layout and
   * bound with no check on which children it holds.
   */
  @NonNull
  public final LinearLayout projectStepCarryoutLayout;

  @NonNull
  public final TextView projectTitle;

  /**
   * Border fields run from 1 to 3, while the per-step box, title, description, commit, done and
   * layout fields run from 1 to 4. Code that loops over step numbers must not look for a
   * stepBorder4.
   */
  @NonNull
  public final TextView stepBorder1;

  @NonNull
  public final TextView stepBorder2;

  @NonNull
  public final TextView stepBorder3;

  /**
   * One TextView per step number 1 to 4. The binding exposes no arrays, so code that picks a box
   * by step number has to map each number to its field by hand.
   */
  @NonNull
  public final TextView stepBox1;

  @NonNull
  public final TextView stepBox2;

  @NonNull
  public final TextView stepBox3;

  @NonNull
  public final TextView stepBox4;

  /**
   * One Button per step number 1 to 4. No listener is set anywhere in this class, so the caller
   * attaches click handling after bind returns.
   */
  @NonNull
  public final Button stepCommit1;

  @NonNull
  public final Button stepCommit2;

  @NonNull
  public final Button stepCommit3;

  @NonNull
  public final Button stepCommit4;

  @NonNull
  public final TextView stepDescription1;

  @NonNull
  public final TextView stepDescription2;

  @NonNull
  public final TextView stepDescription3;

  @NonNull
  public final TextView stepDescription4;

  /**
   * Lock descriptions exist only for steps 2, 3 and 4. There is no stepDescriptionLock1, so step 1
   * has only stepDescription1.
   */
  @NonNull
  public final TextView stepDescriptionLock2;

  @NonNull
  public final TextView stepDescriptionLock3;

  @NonNull
  public final TextView stepDescriptionLock4;

  /**
   * One ImageView per step number 1 to 4, bound the same way as the other per-step fields and with
   * no initial state set here.
   */
  @NonNull
  public final ImageView stepDone1;

  @NonNull
  public final ImageView stepDone2;

  @NonNull
  public final ImageView stepDone3;

  @NonNull
  public final ImageView stepDone4;

  /**
   * One FrameLayout per step number 1 to 4. Each is found from the root, so the binding does not
   * tie the step's title or button to its frame.
   */
  @NonNull
  public final FrameLayout stepLayout1;

  @NonNull
  public final FrameLayout stepLayout2;

  @NonNull
  public final FrameLayout stepLayout3;

  @NonNull
  public final FrameLayout stepLayout4;

  @NonNull
  public final TextView stepTitle1;

  @NonNull
  public final TextView stepTitle2;

  @NonNull
  public final TextView stepTitle3;

  @NonNull
  public final TextView stepTitle4;

  /**
   * Container for step 1's images. It is followed by the five ImageViews stepUploadImages11 to
   * stepUploadImages15, named by step number and then slot number. Steps 2 to 4 repeat this shape,
   * giving four containers with five image slots each.
   */
  @NonNull
  public final LinearLayout stepUploadImages1;

  /**
   * First of step 1's five slots. The slots are separate fields, so code that fills them by index
   * must map each slot number to its field itself; for example, index 3 of step 2 is
   * stepUploadImages23.
   */
  @NonNull
  public final ImageView stepUploadImages11;

  @NonNull
  public final ImageView stepUploadImages12;

  @NonNull
  public final ImageView stepUploadImages13;

  @NonNull
  public final ImageView stepUploadImages14;

  @NonNull
  public final ImageView stepUploadImages15;

  @NonNull
  public final LinearLayout stepUploadImages2;

  @NonNull
  public final ImageView stepUploadImages21;

  @NonNull
  public final ImageView stepUploadImages22;

  @NonNull
  public final ImageView stepUploadImages23;

  @NonNull
  public final ImageView stepUploadImages24;

  @NonNull
  public final ImageView stepUploadImages25;

  @NonNull
  public final LinearLayout stepUploadImages3;

  @NonNull
  public final ImageView stepUploadImages31;

  @NonNull
  public final ImageView stepUploadImages32;

  @NonNull
  public final ImageView stepUploadImages33;

  @NonNull
  public final ImageView stepUploadImages34;

  @NonNull
  public final ImageView stepUploadImages35;

  @NonNull
  public final LinearLayout stepUploadImages4;

  @NonNull
  public final ImageView stepUploadImages41;

  @NonNull
  public final ImageView stepUploadImages42;

  @NonNull
  public final ImageView stepUploadImages43;

  @NonNull
  public final ImageView stepUploadImages44;

  @NonNull
  public final ImageView stepUploadImages45;

  /**
   * Last id that bind checks; if any earlier lookup fails, this view is never looked up.
   */
  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Private, so bind is the only way to build an instance. It takes the root and then every view
   * in field declaration order, and it does no checking, relying on bind to have rejected missing
   * views. Passing two arguments of the same type in the wrong order, such as two TextViews, would
   * still compile and would silently bind the wrong views.
   */
  private FragmentProjectDetailCarryOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull View bottomSpaceSub, @NonNull ImageView loading,
      @NonNull TextView projectAttention, @NonNull TextView projectAttentionDescription,
      @NonNull TextView projectAttentionDescriptionBold, @NonNull TextView projectDetailCompany,
      @NonNull TextView projectDetailDescription, @NonNull ShapeableImageView projectDetailImage,
      @NonNull FrameLayout projectDetailImageFrame, @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull LinearLayout projectDetailStepLayout, @NonNull ImageView projectDetailStoryIcon,
      @NonNull TextView projectLimit, @NonNull TextView projectLimitDescription,
      @NonNull TextView projectResultUpload, @NonNull TextView projectResultUploadDescription,
      @NonNull LinearLayout projectStepCarryoutLayout, @NonNull TextView projectTitle,
      @NonNull TextView stepBorder1, @NonNull TextView stepBorder2, @NonNull TextView stepBorder3,
      @NonNull TextView stepBox1, @NonNull TextView stepBox2, @NonNull TextView stepBox3,
      @NonNull TextView stepBox4, @NonNull Button stepCommit1, @NonNull Button stepCommit2,
      @NonNull Button stepCommit3, @NonNull Button stepCommit4, @NonNull TextView stepDescription1,
      @NonNull TextView stepDescription2, @NonNull TextView stepDescription3,
      @NonNull TextView stepDescription4, @NonNull TextView stepDescriptionLock2,
      @NonNull TextView stepDescriptionLock3, @NonNull TextView stepDescriptionLock4,
      @NonNull ImageView stepDone1, @NonNull ImageView stepDone2, @NonNull ImageView stepDone3,
      @NonNull ImageView stepDone4, @NonNull FrameLayout stepLayout1,
      @NonNull FrameLayout stepLayout2, @NonNull FrameLayout stepLayout3,
      @NonNull FrameLayout stepLayout4, @NonNull TextView stepTitle1, @NonNull TextView stepTitle2,
      @NonNull TextView stepTitle3, @NonNull TextView stepTitle4,
      @NonNull LinearLayout stepUploadImages1, @NonNull ImageView stepUploadImages11,
      @NonNull ImageView stepUploadImages12, @NonNull ImageView stepUploadImages13,
      @NonNull ImageView stepUploadImages14, @NonNull ImageView stepUploadImages15,
      @NonNull LinearLayout stepUploadImages2, @NonNull ImageView stepUploadImages21,
      @NonNull ImageView stepUploadImages22, @NonNull ImageView stepUploadImages23,
      @NonNull ImageView stepUploadImages24, @NonNull ImageView stepUploadImages25,
      @NonNull LinearLayout stepUploadImages3, @NonNull ImageView stepUploadImages31,
      @NonNull ImageView stepUploadImages32, @NonNull ImageView stepUploadImages33,
      @NonNull ImageView stepUploadImages34, @NonNull ImageView stepUploadImages35,
      @NonNull LinearLayout stepUploadImages4, @NonNull ImageView stepUploadImages41,
      @NonNull ImageView stepUploadImages42, @NonNull ImageView stepUploadImages43,
      @NonNull ImageView stepUploadImages44, @NonNull ImageView stepUploadImages45,
      @NonNull TextView targetPersonSubtitle) {
    // Each parameter is copied into the field of the same name; no view is created, attached or
    // changed.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomSpaceSub = bottomSpaceSub;
    this.loading = loading;
    this.projectAttention = projectAttention;
    this.projectAttentionDescription = projectAttentionDescription;
    this.projectAttentionDescriptionBold = projectAttentionDescriptionBold;
    this.projectDetailCompany = projectDetailCompany;
    this.projectDetailDescription = projectDetailDescription;
    this.projectDetailImage = projectDetailImage;
    this.projectDetailImageFrame = projectDetailImageFrame;
    this.projectDetailLimitDate = projectDetailLimitDate;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailStepLayout = projectDetailStepLayout;
    this.projectDetailStoryIcon = projectDetailStoryIcon;
    this.projectLimit = projectLimit;
    this.projectLimitDescription = projectLimitDescription;
    this.projectResultUpload = projectResultUpload;
    this.projectResultUploadDescription = projectResultUploadDescription;
    this.projectStepCarryoutLayout = projectStepCarryoutLayout;
    this.projectTitle = projectTitle;
    this.stepBorder1 = stepBorder1;
    this.stepBorder2 = stepBorder2;
    this.stepBorder3 = stepBorder3;
    this.stepBox1 = stepBox1;
    this.stepBox2 = stepBox2;
    this.stepBox3 = stepBox3;
    this.stepBox4 = stepBox4;
    this.stepCommit1 = stepCommit1;
    this.stepCommit2 = stepCommit2;
    this.stepCommit3 = stepCommit3;
    this.stepCommit4 = stepCommit4;
    this.stepDescription1 = stepDescription1;
    this.stepDescription2 = stepDescription2;
    this.stepDescription3 = stepDescription3;
    this.stepDescription4 = stepDescription4;
    this.stepDescriptionLock2 = stepDescriptionLock2;
    this.stepDescriptionLock3 = stepDescriptionLock3;
    this.stepDescriptionLock4 = stepDescriptionLock4;
    this.stepDone1 = stepDone1;
    this.stepDone2 = stepDone2;
    this.stepDone3 = stepDone3;
    this.stepDone4 = stepDone4;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.stepLayout3 = stepLayout3;
    this.stepLayout4 = stepLayout4;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.stepTitle4 = stepTitle4;
    this.stepUploadImages1 = stepUploadImages1;
    this.stepUploadImages11 = stepUploadImages11;
    this.stepUploadImages12 = stepUploadImages12;
    this.stepUploadImages13 = stepUploadImages13;
    this.stepUploadImages14 = stepUploadImages14;
    this.stepUploadImages15 = stepUploadImages15;
    this.stepUploadImages2 = stepUploadImages2;
    this.stepUploadImages21 = stepUploadImages21;
    this.stepUploadImages22 = stepUploadImages22;
    this.stepUploadImages23 = stepUploadImages23;
    this.stepUploadImages24 = stepUploadImages24;
    this.stepUploadImages25 = stepUploadImages25;
    this.stepUploadImages3 = stepUploadImages3;
    this.stepUploadImages31 = stepUploadImages31;
    this.stepUploadImages32 = stepUploadImages32;
    this.stepUploadImages33 = stepUploadImages33;
    this.stepUploadImages34 = stepUploadImages34;
    this.stepUploadImages35 = stepUploadImages35;
    this.stepUploadImages4 = stepUploadImages4;
    this.stepUploadImages41 = stepUploadImages41;
    this.stepUploadImages42 = stepUploadImages42;
    this.stepUploadImages43 = stepUploadImages43;
    this.stepUploadImages44 = stepUploadImages44;
    this.stepUploadImages45 = stepUploadImages45;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  /**
   * Meets the ViewBinding contract by returning the root held since construction, so repeated
   * calls return the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, so it is the inflated layout's root even when inflate
    // attached it to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent. The
   * caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentProjectDetailCarryOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. It has to pass false, because the other
    // overload calls addView on the parent when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree on every call and binds it. When attachToParent is true, parent
   * must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentProjectDetailCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks for attaching. With false,
    // the inflater returns the layout's own root instead of parent, which is what bind needs.
    // Parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_project_detail_carry_out, parent, false);
    // Attaching is done by hand after inflation, so the root is added as parent's last child. bind
    // runs only after this, so a missing view is reported after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root in both attach modes, never one built over parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that is already inflated; rootView must be a ConstraintLayout with a view
   * for each required id below it. Views under other ids are neither checked nor bound. Lookups
   * run from bottom_space to target_person_subtitle, and if two views are missing, only the
   * earlier one in this order is named in the exception.
   */
  @NonNull
  public static FragmentProjectDetailCarryOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // When every lookup succeeds, control reaches the return inside the block. So the code after
    // the block runs only after a break, with id still holding the id whose lookup returned null.
    missingId: {
      // id is reassigned before each lookup, and the value left after a break is what names the
      // missing view. Any lookup added here must set id first, or the message would name the wrong
      // view.
      id = R.id.bottom_space;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which triggers the break.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_sub;
      View bottomSpaceSub = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceSub == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // findChildViewById looks among children and does not match the root itself, so the parent
      // layout is taken from rootView by a cast. A root that is a ViewGroup but not a
      // ConstraintLayout fails here with a ClassCastException, provided the earlier lookups all
      // found their views.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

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

      id = R.id.project_step_carryout_layout;
      LinearLayout projectStepCarryoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectStepCarryoutLayout == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      // Only three border ids are looked up, matching the three stepBorder fields; there is no
      // check for a fourth.
      id = R.id.step_border1;
      TextView stepBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder1 == null) {
        break missingId;
      }

      id = R.id.step_border2;
      TextView stepBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder2 == null) {
        break missingId;
      }

      id = R.id.step_border3;
      TextView stepBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder3 == null) {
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

      id = R.id.step_commit_2;
      Button stepCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit2 == null) {
        break missingId;
      }

      id = R.id.step_commit_3;
      Button stepCommit3 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit3 == null) {
        break missingId;
      }

      id = R.id.step_commit_4;
      Button stepCommit4 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit4 == null) {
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

      id = R.id.step_description_4;
      TextView stepDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription4 == null) {
        break missingId;
      }

      // Lock description lookups start at number 2, matching the fields, so no view is required
      // for a lock description on step 1.
      id = R.id.step_description_lock_2;
      TextView stepDescriptionLock2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionLock2 == null) {
        break missingId;
      }

      id = R.id.step_description_lock_3;
      TextView stepDescriptionLock3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionLock3 == null) {
        break missingId;
      }

      id = R.id.step_description_lock_4;
      TextView stepDescriptionLock4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionLock4 == null) {
        break missingId;
      }

      id = R.id.step_done_1;
      ImageView stepDone1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone1 == null) {
        break missingId;
      }

      id = R.id.step_done_2;
      ImageView stepDone2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone2 == null) {
        break missingId;
      }

      id = R.id.step_done_3;
      ImageView stepDone3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone3 == null) {
        break missingId;
      }

      id = R.id.step_done_4;
      ImageView stepDone4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone4 == null) {
        break missingId;
      }

      id = R.id.step_layout1;
      FrameLayout stepLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout1 == null) {
        break missingId;
      }

      id = R.id.step_layout2;
      FrameLayout stepLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout2 == null) {
        break missingId;
      }

      id = R.id.step_layout3;
      FrameLayout stepLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout3 == null) {
        break missingId;
      }

      id = R.id.step_layout4;
      FrameLayout stepLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout4 == null) {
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

      // The container is looked up before its five slots, but each slot is found from rootView
      // rather than from this container. A slot view placed outside its container would still
      // bind.
      id = R.id.step_upload_images_1;
      LinearLayout stepUploadImages1 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages1 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_1;
      ImageView stepUploadImages11 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages11 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_2;
      ImageView stepUploadImages12 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages12 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_3;
      ImageView stepUploadImages13 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages13 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_4;
      ImageView stepUploadImages14 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages14 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_5;
      ImageView stepUploadImages15 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages15 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2;
      LinearLayout stepUploadImages2 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages2 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_1;
      ImageView stepUploadImages21 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages21 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_2;
      ImageView stepUploadImages22 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages22 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_3;
      ImageView stepUploadImages23 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages23 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_4;
      ImageView stepUploadImages24 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages24 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_5;
      ImageView stepUploadImages25 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages25 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3;
      LinearLayout stepUploadImages3 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages3 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_1;
      ImageView stepUploadImages31 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages31 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_2;
      ImageView stepUploadImages32 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages32 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_3;
      ImageView stepUploadImages33 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages33 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_4;
      ImageView stepUploadImages34 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages34 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_5;
      ImageView stepUploadImages35 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages35 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4;
      LinearLayout stepUploadImages4 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages4 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_1;
      ImageView stepUploadImages41 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages41 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_2;
      ImageView stepUploadImages42 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages42 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_3;
      ImageView stepUploadImages43 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages43 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_4;
      ImageView stepUploadImages44 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages44 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_5;
      ImageView stepUploadImages45 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages45 == null) {
        break missingId;
      }

      // A failure here still reports target_person_subtitle, because id was set just before this
      // lookup.
      id = R.id.target_person_subtitle;
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the root field
      // after the earlier cast for projectDetailParentLayout, so both fields hold one object.
      return new FragmentProjectDetailCarryOutBinding((ConstraintLayout) rootView, bottomSpace,
          bottomSpaceSub, loading, projectAttention, projectAttentionDescription,
          projectAttentionDescriptionBold, projectDetailCompany, projectDetailDescription,
          projectDetailImage, projectDetailImageFrame, projectDetailLimitDate,
          projectDetailParentLayout, projectDetailStepLayout, projectDetailStoryIcon, projectLimit,
          projectLimitDescription, projectResultUpload, projectResultUploadDescription,
          projectStepCarryoutLayout, projectTitle, stepBorder1, stepBorder2, stepBorder3, stepBox1,
          stepBox2, stepBox3, stepBox4, stepCommit1, stepCommit2, stepCommit3, stepCommit4,
          stepDescription1, stepDescription2, stepDescription3, stepDescription4,
          stepDescriptionLock2, stepDescriptionLock3, stepDescriptionLock4, stepDone1, stepDone2,
          stepDone3, stepDone4, stepLayout1, stepLayout2, stepLayout3, stepLayout4, stepTitle1,
          stepTitle2, stepTitle3, stepTitle4, stepUploadImages1, stepUploadImages11,
          stepUploadImages12, stepUploadImages13, stepUploadImages14, stepUploadImages15,
          stepUploadImages2, stepUploadImages21, stepUploadImages22, stepUploadImages23,
          stepUploadImages24, stepUploadImages25, stepUploadImages3, stepUploadImages31,
          stepUploadImages32, stepUploadImages33, stepUploadImages34, stepUploadImages35,
          stepUploadImages4, stepUploadImages41, stepUploadImages42, stepUploadImages43,
          stepUploadImages44, stepUploadImages45, targetPersonSubtitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows which view is absent. For example, if step_title_3 were missing, id would
    // still hold R.id.step_title_3 from its last assignment, and the name would end in
    // id/step_title_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller of bind or inflate gets no partial binding. On the inflate path, the inflated
    // tree is left unbound, and with attachToParent true it has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

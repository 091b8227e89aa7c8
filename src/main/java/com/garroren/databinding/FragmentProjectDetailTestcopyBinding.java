/*
 * Binds the views of the fragment_project_detail_testcopy layout to typed final fields, so callers
 * reach them without their own findViewById calls. The one-argument inflate calls the
 * three-argument inflate, which builds the view tree and hands its root to bind. bind looks up
 * every required child by id in field-name order and passes them all to the private constructor.
 * If any required view is absent, bind throws instead of returning a partial binding, so every
 * field of a returned object is non-null. An instance never changes after construction.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding through getRoot. All other access goes through the public final fields,
 * which the constructor assigns once and nothing reassigns.
 */
public final class FragmentProjectDetailTestcopyBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available on it without
   * a cast. bottomSpaceHelp, projectRewordGuideGradation and projectRewordHelpGuideGradation have
   * the same declared type.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View bottomSpaceHelp;

  @NonNull
  public final Button btnCopyJoinCode;

  @NonNull
  public final TextView joinCode;

  @NonNull
  public final TextView labelJoinCode;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final Button moreReadButtonRewordGuide;

  @NonNull
  public final Button moreReadButtonRewordHelpGuide;

  @NonNull
  public final TextView projectAttensionDescription;

  @NonNull
  public final TextView projectAttensionDescription2;

  @NonNull
  public final TextView projectAttensionSubtitle;

  @NonNull
  public final TextView projectDetailCompany;

  @NonNull
  public final TextView projectDetailHelpSendGuideDescription;

  @NonNull
  public final TextView projectDetailHelpSendGuideStep;

  @NonNull
  public final TextView projectDetailHelpSendGuideSubtitle;

  /**
   * A Material components ShapeableImageView, which is an ImageView subclass, so ImageView methods
   * work on it as well as shape styling.
   */
  @NonNull
  public final ShapeableImageView projectDetailImage;

  @NonNull
  public final FrameLayout projectDetailImageFrame;

  /**
   * Found by an id lookup under the root, whereas projectDetailParentLayout is the root itself, so
   * this is a separate ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout projectDetailLayout;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters;
   * changing its layout params or children changes the root.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  /**
   * A ScrollView accepts at most one direct child, so content changes belong inside that child and
   * not directly on this field.
   */
  @NonNull
  public final ScrollView projectDetailScrollView;

  @NonNull
  public final TextView projectDetailSeparateBorder;

  @NonNull
  public final ImageView projectDetailStoryIcon;

  @NonNull
  public final TextView projectFriendHelpDescription;

  @NonNull
  public final TextView projectFriendHelpSubtitle;

  @NonNull
  public final TextView projectRewordGroupFee;

  @NonNull
  public final TextView projectRewordGroupHeadtext;

  @NonNull
  public final TextView projectRewordGuideBefore;

  @NonNull
  public final View projectRewordGuideGradation;

  @NonNull
  public final TextView projectRewordHelpFriendFee;

  @NonNull
  public final TextView projectRewordHelpFriendHeadtext;

  @NonNull
  public final TextView projectRewordHelpGroupFee;

  @NonNull
  public final TextView projectRewordHelpGroupHeadtext;

  @NonNull
  public final TextView projectRewordHelpGuideBefore;

  @NonNull
  public final View projectRewordHelpGuideGradation;

  @NonNull
  public final LinearLayout projectRewordHelpLayout;

  @NonNull
  public final TextView projectRewordHelpPersonalFee;

  @NonNull
  public final TextView projectRewordHelpPersonalHeadtext;

  @NonNull
  public final TextView projectRewordHelpSubtitle;

  /**
   * Typed as LinearLayout, so children can be added or removed through the ViewGroup API.
   * projectRewordHelpLayout and the five reword layouts below have the same type.
   */
  @NonNull
  public final LinearLayout projectRewordLayout;

  @NonNull
  public final TextView projectRewordPersonalFee;

  @NonNull
  public final TextView projectRewordPersonalHeadtext;

  @NonNull
  public final TextView projectRewordSubtitle;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final LinearLayout rewordHelpLayoutFriend;

  @NonNull
  public final LinearLayout rewordHelpLayoutGroup;

  @NonNull
  public final LinearLayout rewordHelpLayoutMember;

  @NonNull
  public final LinearLayout rewordLayoutGroup;

  @NonNull
  public final LinearLayout rewordLayoutPersonal;

  /**
   * android.widget.Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView targetPersonDetail;

  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument against null. Many parameters share the type TextView. If this parameter order and
   * the argument order in bind's return stopped matching, the code would still compile but fields
   * would point at the wrong views.
   */
  private FragmentProjectDetailTestcopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull View bottomSpaceHelp, @NonNull Button btnCopyJoinCode,
      @NonNull TextView joinCode, @NonNull TextView labelJoinCode, @NonNull ImageView loading,
      @NonNull Button moreReadButtonRewordGuide, @NonNull Button moreReadButtonRewordHelpGuide,
      @NonNull TextView projectAttensionDescription,
      @NonNull TextView projectAttensionDescription2, @NonNull TextView projectAttensionSubtitle,
      @NonNull TextView projectDetailCompany,
      @NonNull TextView projectDetailHelpSendGuideDescription,
      @NonNull TextView projectDetailHelpSendGuideStep,
      @NonNull TextView projectDetailHelpSendGuideSubtitle,
      @NonNull ShapeableImageView projectDetailImage,
      @NonNull FrameLayout projectDetailImageFrame, @NonNull ConstraintLayout projectDetailLayout,
      @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull ScrollView projectDetailScrollView,
      @NonNull TextView projectDetailSeparateBorder, @NonNull ImageView projectDetailStoryIcon,
      @NonNull TextView projectFriendHelpDescription,
      @NonNull TextView projectFriendHelpSubtitle, @NonNull TextView projectRewordGroupFee,
      @NonNull TextView projectRewordGroupHeadtext,
      @NonNull TextView projectRewordGuideBefore,
      @NonNull View projectRewordGuideGradation,
      @NonNull TextView projectRewordHelpFriendFee,
      @NonNull TextView projectRewordHelpFriendHeadtext,
      @NonNull TextView projectRewordHelpGroupFee,
      @NonNull TextView projectRewordHelpGroupHeadtext,
      @NonNull TextView projectRewordHelpGuideBefore,
      @NonNull View projectRewordHelpGuideGradation,
      @NonNull LinearLayout projectRewordHelpLayout,
      @NonNull TextView projectRewordHelpPersonalFee,
      @NonNull TextView projectRewordHelpPersonalHeadtext,
      @NonNull TextView projectRewordHelpSubtitle, @NonNull LinearLayout projectRewordLayout,
      @NonNull TextView projectRewordPersonalFee,
      @NonNull TextView projectRewordPersonalHeadtext,
      @NonNull TextView projectRewordSubtitle, @NonNull TextView projectTitle,
      @NonNull LinearLayout rewordHelpLayoutFriend,
      @NonNull LinearLayout rewordHelpLayoutGroup,
      @NonNull LinearLayout rewordHelpLayoutMember,
      @NonNull LinearLayout rewordLayoutGroup,
      @NonNull LinearLayout rewordLayoutPersonal, @NonNull Space space1,
      @NonNull TextView targetPersonDetail, @NonNull TextView targetPersonSubtitle) {
    // Plain assignments in declaration order. No view is configured here, so creating a binding
    // has no visible effect on the screen.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomSpaceHelp = bottomSpaceHelp;
    this.btnCopyJoinCode = btnCopyJoinCode;
    this.joinCode = joinCode;
    this.labelJoinCode = labelJoinCode;
    this.loading = loading;
    this.moreReadButtonRewordGuide = moreReadButtonRewordGuide;
    this.moreReadButtonRewordHelpGuide = moreReadButtonRewordHelpGuide;
    this.projectAttensionDescription = projectAttensionDescription;
    this.projectAttensionDescription2 = projectAttensionDescription2;
    this.projectAttensionSubtitle = projectAttensionSubtitle;
    this.projectDetailCompany = projectDetailCompany;
    this.projectDetailHelpSendGuideDescription = projectDetailHelpSendGuideDescription;
    this.projectDetailHelpSendGuideStep = projectDetailHelpSendGuideStep;
    this.projectDetailHelpSendGuideSubtitle = projectDetailHelpSendGuideSubtitle;
    this.projectDetailImage = projectDetailImage;
    this.projectDetailImageFrame = projectDetailImageFrame;
    this.projectDetailLayout = projectDetailLayout;
    this.projectDetailLimitDate = projectDetailLimitDate;
    // This argument is the root cast in bind, the same reference as the rootView argument above.
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailScrollView = projectDetailScrollView;
    this.projectDetailSeparateBorder = projectDetailSeparateBorder;
    this.projectDetailStoryIcon = projectDetailStoryIcon;
    this.projectFriendHelpDescription = projectFriendHelpDescription;
    this.projectFriendHelpSubtitle = projectFriendHelpSubtitle;
    this.projectRewordGroupFee = projectRewordGroupFee;
    this.projectRewordGroupHeadtext = projectRewordGroupHeadtext;
    this.projectRewordGuideBefore = projectRewordGuideBefore;
    this.projectRewordGuideGradation = projectRewordGuideGradation;
    this.projectRewordHelpFriendFee = projectRewordHelpFriendFee;
    this.projectRewordHelpFriendHeadtext = projectRewordHelpFriendHeadtext;
    this.projectRewordHelpGroupFee = projectRewordHelpGroupFee;
    this.projectRewordHelpGroupHeadtext = projectRewordHelpGroupHeadtext;
    this.projectRewordHelpGuideBefore = projectRewordHelpGuideBefore;
    this.projectRewordHelpGuideGradation = projectRewordHelpGuideGradation;
    this.projectRewordHelpLayout = projectRewordHelpLayout;
    this.projectRewordHelpPersonalFee = projectRewordHelpPersonalFee;
    this.projectRewordHelpPersonalHeadtext = projectRewordHelpPersonalHeadtext;
    this.projectRewordHelpSubtitle = projectRewordHelpSubtitle;
    this.projectRewordLayout = projectRewordLayout;
    this.projectRewordPersonalFee = projectRewordPersonalFee;
    this.projectRewordPersonalHeadtext = projectRewordPersonalHeadtext;
    this.projectRewordSubtitle = projectRewordSubtitle;
    this.projectTitle = projectTitle;
    this.rewordHelpLayoutFriend = rewordHelpLayoutFriend;
    this.rewordHelpLayoutGroup = rewordHelpLayoutGroup;
    this.rewordHelpLayoutMember = rewordHelpLayoutMember;
    this.rewordLayoutGroup = rewordLayoutGroup;
    this.rewordLayoutPersonal = rewordLayoutPersonal;
    this.space1 = space1;
    this.targetPersonDetail = targetPersonDetail;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  /**
   * Returns the stored root without a lookup. For a binding made by bind(view), this is the same
   * view that was passed in. For one made by inflate, it is the freshly inflated layout root, not
   * the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false. Traced through the three-argument form,
   * the if is skipped and bind runs on a detached root. With no parent, LayoutInflater has nothing
   * to build layout params from, so the layout attributes on the XML root are not turned into
   * params here.
   */
  @NonNull
  public static FragmentProjectDetailTestcopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as LayoutInflater's attach flag and attaches afterwards with addView when
   * asked. When LayoutInflater attaches the view itself, it returns the parent, not the layout
   * root. Deferring the attach keeps root as the layout's own top view, which bind needs for its
   * lookups and its ConstraintLayout cast.
   */
  @NonNull
  public static FragmentProjectDetailTestcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that suit the parent's
    // class from the root's XML attributes, even though attaching happens later.
    View root = inflater.inflate(R.layout.fragment_project_detail_testcopy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument inflate never takes this branch since it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks a required id. With attachToParent true, the
    // root has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated by this class, as long as the root is a
   * ConstraintLayout and every required id exists under it. Lookups run in alphabetical order of
   * field name. For example, if both project_title and target_person_detail are absent, the
   * project_title check breaks out first, and the later lookups never run.
   */
  @NonNull
  public static FragmentProjectDetailTestcopyBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup; its id is reported below.
    int id;
    // id is declared outside this labeled block so it is still in scope at the throw. Each step
    // writes id before its lookup, so after a break it holds exactly the id that failed. Swapping
    // those two lines in any step would report the previous view instead. The label and the String
    // local named missingId live in separate Java namespaces. The block can be left only by a
    // break, which jumps to the lines after it, or by the return.
    missingId: {
      id = R.id.bottom_space;
      // findChildViewById searches under rootView for a view with this id and yields null when
      // none exists. Its generic return type lets the result be assigned straight to the declared
      // local type.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_help;
      View bottomSpaceHelp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceHelp == null) {
        break missingId;
      }

      id = R.id.btn_copy_join_code;
      Button btnCopyJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyJoinCode == null) {
        break missingId;
      }

      id = R.id.join_code;
      TextView joinCode = ViewBindings.findChildViewById(rootView, id);
      if (joinCode == null) {
        break missingId;
      }

      id = R.id.label_join_code;
      TextView labelJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (labelJoinCode == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more_read_button_reword_guide;
      Button moreReadButtonRewordGuide = ViewBindings.findChildViewById(rootView, id);
      if (moreReadButtonRewordGuide == null) {
        break missingId;
      }

      id = R.id.more_read_button_reword_help_guide;
      Button moreReadButtonRewordHelpGuide = ViewBindings.findChildViewById(rootView, id);
      if (moreReadButtonRewordHelpGuide == null) {
        break missingId;
      }

      id = R.id.project_attension_description;
      TextView projectAttensionDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectAttensionDescription == null) {
        break missingId;
      }

      id = R.id.project_attension_description2;
      TextView projectAttensionDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (projectAttensionDescription2 == null) {
        break missingId;
      }

      id = R.id.project_attension_subtitle;
      TextView projectAttensionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectAttensionSubtitle == null) {
        break missingId;
      }

      id = R.id.project_detail_company;
      TextView projectDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailCompany == null) {
        break missingId;
      }

      id = R.id.project_detail_help_send_guide_description;
      TextView projectDetailHelpSendGuideDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailHelpSendGuideDescription == null) {
        break missingId;
      }

      id = R.id.project_detail_help_send_guide_step;
      TextView projectDetailHelpSendGuideStep = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailHelpSendGuideStep == null) {
        break missingId;
      }

      id = R.id.project_detail_help_send_guide_subtitle;
      TextView projectDetailHelpSendGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailHelpSendGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.project_detail_image;
      // The local type demands a ShapeableImageView or a subclass under this id. A view of an
      // incompatible class would pass the lookup but fail the implicit generic cast on assignment
      // with ClassCastException, not with the missing-view exception.
      ShapeableImageView projectDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImage == null) {
        break missingId;
      }

      id = R.id.project_detail_image_frame;
      FrameLayout projectDetailImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImageFrame == null) {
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

      // Not looked up: the parent layout is the root itself, so it is cast instead of searched,
      // and it can never be reported missing. This step leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.project_detail_scroll_view;
      ScrollView projectDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailScrollView == null) {
        break missingId;
      }

      id = R.id.project_detail_separate_border;
      TextView projectDetailSeparateBorder = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailSeparateBorder == null) {
        break missingId;
      }

      id = R.id.project_detail_story_icon;
      ImageView projectDetailStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStoryIcon == null) {
        break missingId;
      }

      id = R.id.project_friend_help_description;
      TextView projectFriendHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectFriendHelpDescription == null) {
        break missingId;
      }

      id = R.id.project_friend_help_subtitle;
      TextView projectFriendHelpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectFriendHelpSubtitle == null) {
        break missingId;
      }

      id = R.id.project_reword_group_fee;
      TextView projectRewordGroupFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGroupFee == null) {
        break missingId;
      }

      id = R.id.project_reword_group_headtext;
      TextView projectRewordGroupHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGroupHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_before;
      TextView projectRewordGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideBefore == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_gradation;
      View projectRewordGuideGradation = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideGradation == null) {
        break missingId;
      }

      id = R.id.project_reword_help_friend_fee;
      TextView projectRewordHelpFriendFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpFriendFee == null) {
        break missingId;
      }

      id = R.id.project_reword_help_friend_headtext;
      TextView projectRewordHelpFriendHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpFriendHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_help_group_fee;
      TextView projectRewordHelpGroupFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGroupFee == null) {
        break missingId;
      }

      id = R.id.project_reword_help_group_headtext;
      TextView projectRewordHelpGroupHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGroupHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_help_guide_before;
      TextView projectRewordHelpGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideBefore == null) {
        break missingId;
      }

      id = R.id.project_reword_help_guide_gradation;
      View projectRewordHelpGuideGradation = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideGradation == null) {
        break missingId;
      }

      id = R.id.project_reword_help_layout;
      LinearLayout projectRewordHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpLayout == null) {
        break missingId;
      }

      id = R.id.project_reword_help_personal_fee;
      TextView projectRewordHelpPersonalFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpPersonalFee == null) {
        break missingId;
      }

      id = R.id.project_reword_help_personal_headtext;
      TextView projectRewordHelpPersonalHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpPersonalHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_help_subtitle;
      TextView projectRewordHelpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpSubtitle == null) {
        break missingId;
      }

      id = R.id.project_reword_layout;
      LinearLayout projectRewordLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordLayout == null) {
        break missingId;
      }

      id = R.id.project_reword_personal_fee;
      TextView projectRewordPersonalFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordPersonalFee == null) {
        break missingId;
      }

      id = R.id.project_reword_personal_headtext;
      TextView projectRewordPersonalHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordPersonalHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_subtitle;
      TextView projectRewordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitle == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.reword_help_layout_friend;
      LinearLayout rewordHelpLayoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (rewordHelpLayoutFriend == null) {
        break missingId;
      }

      id = R.id.reword_help_layout_group;
      LinearLayout rewordHelpLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewordHelpLayoutGroup == null) {
        break missingId;
      }

      id = R.id.reword_help_layout_member;
      LinearLayout rewordHelpLayoutMember = ViewBindings.findChildViewById(rootView, id);
      if (rewordHelpLayoutMember == null) {
        break missingId;
      }

      id = R.id.reword_layout_group;
      LinearLayout rewordLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewordLayoutGroup == null) {
        break missingId;
      }

      id = R.id.reword_layout_personal;
      LinearLayout rewordLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rewordLayoutPersonal == null) {
        break missingId;
      }

      id = R.id.space_1;
      // A Space goes through the same lookup and null check as visible views, so removing this
      // spacer from the layout also makes bind fail.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.target_person_detail;
      TextView targetPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonDetail == null) {
        break missingId;
      }

      id = R.id.target_person_subtitle;
      // Last check. If only this view is absent, every earlier lookup has already succeeded, and
      // the exception names target_person_subtitle.
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // Reached only when every check passed, so no argument is null. The root is passed twice:
      // once as rootView and once as projectDetailParentLayout, the local cast earlier.
      return new FragmentProjectDetailTestcopyBinding((ConstraintLayout) rootView, bottomSpace,
          bottomSpaceHelp, btnCopyJoinCode, joinCode, labelJoinCode, loading,
          moreReadButtonRewordGuide, moreReadButtonRewordHelpGuide, projectAttensionDescription,
          projectAttensionDescription2, projectAttensionSubtitle, projectDetailCompany,
          projectDetailHelpSendGuideDescription, projectDetailHelpSendGuideStep,
          projectDetailHelpSendGuideSubtitle, projectDetailImage, projectDetailImageFrame,
          projectDetailLayout, projectDetailLimitDate, projectDetailParentLayout,
          projectDetailScrollView, projectDetailSeparateBorder, projectDetailStoryIcon,
          projectFriendHelpDescription, projectFriendHelpSubtitle, projectRewordGroupFee,
          projectRewordGroupHeadtext, projectRewordGuideBefore, projectRewordGuideGradation,
          projectRewordHelpFriendFee, projectRewordHelpFriendHeadtext, projectRewordHelpGroupFee,
          projectRewordHelpGroupHeadtext, projectRewordHelpGuideBefore,
          projectRewordHelpGuideGradation, projectRewordHelpLayout, projectRewordHelpPersonalFee,
          projectRewordHelpPersonalHeadtext, projectRewordHelpSubtitle, projectRewordLayout,
          projectRewordPersonalFee, projectRewordPersonalHeadtext, projectRewordSubtitle,
          projectTitle, rewordHelpLayoutFriend, rewordHelpLayoutGroup, rewordHelpLayoutMember,
          rewordLayoutGroup, rewordLayoutPersonal, space1, targetPersonDetail,
          targetPersonSubtitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing join_code view reports "com.garroren:id/join_code", which names the view to add
    // back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate get either a
    // complete binding or an exception. The message is the fixed prefix followed by the resource
    // name from getResourceName, which returns a String or throws itself, so concat always
    // receives a non-null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated fragment_project_detail_friend layout to typed, final references so callers
 * reach each view without repeated lookups. Callers start from one of the two inflate methods,
 * which build the view tree and pass its root to bind, or they call bind directly on a tree
 * inflated elsewhere. bind searches the tree for each required id in a fixed order. It then either
 * builds one instance through the private constructor or throws an error naming the first id it
 * could not find. After construction the instance only hands out the references it was given, and
 * getRoot returns the layout's top ConstraintLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot.
 * Instances come only from bind, because the constructor is private, so every field has passed
 * bind's checks before a caller sees it.
 */
public final class FragmentProjectDetailFriendBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind stores the exact
   * object it received here, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is bottomSpaceHelp, so callers get only View methods unless they cast.
   * bind accepts any view class under these ids.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View bottomSpaceHelp;

  /**
   * Declared as Button, so bind accepts a Button or any subclass under this id, including the
   * AppCompat and Material button classes, which extend it.
   */
  @NonNull
  public final Button btnCopyJoinCode;

  @NonNull
  public final TextView joinCode;

  @NonNull
  public final TextView labelJoinCode;

  @NonNull
  public final ImageView loading;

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
   * Needs the Material ShapeableImageView class or a subclass; a plain ImageView under this id
   * fails the cast in bind rather than being reported as missing.
   */
  @NonNull
  public final ShapeableImageView projectDetailImage;

  @NonNull
  public final FrameLayout projectDetailImageFrame;

  @NonNull
  public final ConstraintLayout projectDetailLayout;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Not a separate child view. bind assigns the root itself here, so this field and getRoot return
   * the same ConstraintLayout, and any change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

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
  public final ImageButton projectRewordGuideAcordion;

  @NonNull
  public final TextView projectRewordGuideAfter;

  @NonNull
  public final TextView projectRewordGuideBefore;

  @NonNull
  public final TextView projectRewordHelpFriendFee;

  @NonNull
  public final TextView projectRewordHelpFriendHeadtext;

  @NonNull
  public final TextView projectRewordHelpGroupFee;

  @NonNull
  public final TextView projectRewordHelpGroupHeadtext;

  @NonNull
  public final ImageButton projectRewordHelpGuideAcordion;

  @NonNull
  public final TextView projectRewordHelpGuideAfter;

  @NonNull
  public final TextView projectRewordHelpGuideBefore;

  @NonNull
  public final LinearLayout projectRewordHelpLayout;

  @NonNull
  public final TextView projectRewordHelpPersonalFee;

  @NonNull
  public final TextView projectRewordHelpPersonalHeadtext;

  @NonNull
  public final TextView projectRewordHelpSubtitle;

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

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView targetPersonDetail;

  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Only stores each reference; it does no lookups and no null checks, and it relies on bind
   * having verified every argument first.
   */
  private FragmentProjectDetailFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull View bottomSpaceHelp, @NonNull Button btnCopyJoinCode,
      @NonNull TextView joinCode, @NonNull TextView labelJoinCode, @NonNull ImageView loading,
      @NonNull TextView projectAttensionDescription, @NonNull TextView projectAttensionDescription2,
      @NonNull TextView projectAttensionSubtitle, @NonNull TextView projectDetailCompany,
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
      @NonNull ImageButton projectRewordGuideAcordion,
      @NonNull TextView projectRewordGuideAfter, @NonNull TextView projectRewordGuideBefore,
      @NonNull TextView projectRewordHelpFriendFee,
      @NonNull TextView projectRewordHelpFriendHeadtext,
      @NonNull TextView projectRewordHelpGroupFee,
      @NonNull TextView projectRewordHelpGroupHeadtext,
      @NonNull ImageButton projectRewordHelpGuideAcordion,
      @NonNull TextView projectRewordHelpGuideAfter, @NonNull TextView projectRewordHelpGuideBefore,
      @NonNull LinearLayout projectRewordHelpLayout,
      @NonNull TextView projectRewordHelpPersonalFee,
      @NonNull TextView projectRewordHelpPersonalHeadtext,
      @NonNull TextView projectRewordHelpSubtitle, @NonNull LinearLayout projectRewordLayout,
      @NonNull TextView projectRewordPersonalFee,
      @NonNull TextView projectRewordPersonalHeadtext, @NonNull TextView projectRewordSubtitle,
      @NonNull TextView projectTitle, @NonNull LinearLayout rewordHelpLayoutFriend,
      @NonNull LinearLayout rewordHelpLayoutGroup, @NonNull LinearLayout rewordHelpLayoutMember,
      @NonNull LinearLayout rewordLayoutGroup, @NonNull LinearLayout rewordLayoutPersonal,
      @NonNull Space space1, @NonNull TextView targetPersonDetail,
      @NonNull TextView targetPersonSubtitle) {
    // The assignments mirror the parameter list one to one. Adding a view to the layout needs a
    // new field, a parameter, an assignment here, a lookup in bind and an argument in bind's
    // return, all kept in matching positions.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomSpaceHelp = bottomSpaceHelp;
    this.btnCopyJoinCode = btnCopyJoinCode;
    this.joinCode = joinCode;
    this.labelJoinCode = labelJoinCode;
    this.loading = loading;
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
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailScrollView = projectDetailScrollView;
    this.projectDetailSeparateBorder = projectDetailSeparateBorder;
    this.projectDetailStoryIcon = projectDetailStoryIcon;
    this.projectFriendHelpDescription = projectFriendHelpDescription;
    this.projectFriendHelpSubtitle = projectFriendHelpSubtitle;
    this.projectRewordGroupFee = projectRewordGroupFee;
    this.projectRewordGroupHeadtext = projectRewordGroupHeadtext;
    this.projectRewordGuideAcordion = projectRewordGuideAcordion;
    this.projectRewordGuideAfter = projectRewordGuideAfter;
    this.projectRewordGuideBefore = projectRewordGuideBefore;
    this.projectRewordHelpFriendFee = projectRewordHelpFriendFee;
    this.projectRewordHelpFriendHeadtext = projectRewordHelpFriendHeadtext;
    this.projectRewordHelpGroupFee = projectRewordHelpGroupFee;
    this.projectRewordHelpGroupHeadtext = projectRewordHelpGroupHeadtext;
    this.projectRewordHelpGuideAcordion = projectRewordHelpGuideAcordion;
    this.projectRewordHelpGuideAfter = projectRewordHelpGuideAfter;
    this.projectRewordHelpGuideBefore = projectRewordHelpGuideBefore;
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
   * Returns the object passed to bind, which is also the value held in projectDetailParentLayout;
   * the return type is narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * layout parameters for the root, and the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentProjectDetailFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. When a parent is given, the inflater still uses it to create layout parameters of
    // the type that parent expects.
    View root = inflater.inflate(R.layout.fragment_project_detail_friend, parent, false);
    // Attaching happens by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks whether or not the root was attached. If a required view is
    // absent, the error is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree whose root is a ConstraintLayout and that holds every required id among
   * the root's descendants. A root of another class throws ClassCastException at the root casts,
   * and a view found under an id with the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentProjectDetailFriendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, so the thrown error can name it.
    int id;
    // The block ends in a return, so control can leave it only by return or by break. The
    // statements after the block therefore run only when some lookup came back null.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several ids are absent,
      // only the first one in this sequence is reported.
      id = R.id.bottom_space;
      // findChildViewById walks the root's children and calls findViewById on each, so a match can
      // sit at any depth but the root itself is never returned. It gives null when nothing carries
      // the id, and the result is cast to the local's declared type through generic inference.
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
      // As with bottomSpace above, each null test guards one id. A view that exists but has the
      // wrong class never reaches its null test, because the cast on assignment fails first.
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
      // For this id, presence alone is not enough: the found view must be a ShapeableImageView, or
      // the assignment throws before the null test runs.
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
      // A second ConstraintLayout, distinct from the root. Unlike projectDetailParentLayout it
      // comes from a search, so it must be a descendant of rootView.
      ConstraintLayout projectDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_limit_date;
      TextView projectDetailLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLimitDate == null) {
        break missingId;
      }

      // No lookup and no id assignment here, because the root fills this slot, so it can never be
      // reported as missing. If the root is another ViewGroup, this cast throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.project_detail_scroll_view;
      // The search covers the whole tree regardless of nesting. Views that sit inside this
      // ScrollView are found by the same call on rootView, without starting from the ScrollView.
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

      id = R.id.project_reword_guide_acordion;
      // Declared as ImageButton, so an AppCompatImageButton created by an AppCompat inflater still
      // passes, since that class extends ImageButton.
      ImageButton projectRewordGuideAcordion = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideAcordion == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_after;
      TextView projectRewordGuideAfter = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideAfter == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_before;
      TextView projectRewordGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideBefore == null) {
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

      id = R.id.project_reword_help_guide_acordion;
      ImageButton projectRewordHelpGuideAcordion = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideAcordion == null) {
        break missingId;
      }

      id = R.id.project_reword_help_guide_after;
      TextView projectRewordHelpGuideAfter = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideAfter == null) {
        break missingId;
      }

      id = R.id.project_reword_help_guide_before;
      TextView projectRewordHelpGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideBefore == null) {
        break missingId;
      }

      id = R.id.project_reword_help_layout;
      // Container views are looked up the same way as leaf views. Finding this LinearLayout does
      // not check its children; each child id has its own lookup in this sequence.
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
      // Typed as the framework android.widget.Space from the imports, so a view of another Space
      // class under this id fails the cast.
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
      // Last check in the sequence. Reaching the return below means that no break fired and every
      // local holds a non-null view.
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share the TextView type, so swapping two of them would still compile but would wire the
      // wrong view into a field. rootView is cast here a second time, producing the same object as
      // projectDetailParentLayout.
      return new FragmentProjectDetailFriendBinding((ConstraintLayout) rootView, bottomSpace,
          bottomSpaceHelp, btnCopyJoinCode, joinCode, labelJoinCode, loading,
          projectAttensionDescription, projectAttensionDescription2, projectAttensionSubtitle,
          projectDetailCompany, projectDetailHelpSendGuideDescription,
          projectDetailHelpSendGuideStep, projectDetailHelpSendGuideSubtitle, projectDetailImage,
          projectDetailImageFrame, projectDetailLayout, projectDetailLimitDate,
          projectDetailParentLayout, projectDetailScrollView, projectDetailSeparateBorder,
          projectDetailStoryIcon, projectFriendHelpDescription, projectFriendHelpSubtitle,
          projectRewordGroupFee, projectRewordGroupHeadtext, projectRewordGuideAcordion,
          projectRewordGuideAfter, projectRewordGuideBefore, projectRewordHelpFriendFee,
          projectRewordHelpFriendHeadtext, projectRewordHelpGroupFee,
          projectRewordHelpGroupHeadtext, projectRewordHelpGuideAcordion,
          projectRewordHelpGuideAfter, projectRewordHelpGuideBefore, projectRewordHelpLayout,
          projectRewordHelpPersonalFee, projectRewordHelpPersonalHeadtext,
          projectRewordHelpSubtitle, projectRewordLayout, projectRewordPersonalFee,
          projectRewordPersonalHeadtext, projectRewordSubtitle, projectTitle,
          rewordHelpLayoutFriend, rewordHelpLayoutGroup, rewordHelpLayoutMember,
          rewordLayoutGroup, rewordLayoutPersonal, space1, targetPersonDetail,
          targetPersonSubtitle);
    }
    // id still holds the id of the first lookup that came back null, because each step assigns id
    // before searching. getResourceName gives the full "package:type/entry" form, for example
    // "com.garroren:id/join_code". The message therefore names the exact view that is absent
    // from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when the join_code lookup fails, the message reads "Missing required view with
    // ID: com.garroren:id/join_code". No binding object is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

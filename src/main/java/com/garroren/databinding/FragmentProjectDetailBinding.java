/*
 * Gives typed, non-null references to the views of the fragment_project_detail layout, so callers
 * read fields instead of repeating findViewById calls. The two inflate methods build the view tree
 * from that layout and both end in bind. bind looks up every required descendant by id, casts the
 * root to ConstraintLayout, and passes everything to the private constructor. If any id is absent
 * it throws a NullPointerException naming the first missing resource. Instances hold no state
 * beyond these final references, so one binding stays tied to the single view tree it was built
 * from.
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
 * Final and with a private constructor, so the only ways to get an instance are bind and the two
 * inflate overloads, and each of them checks the views before construction.
 */
public final class FragmentProjectDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is always the same object as
   * projectDetailParentLayout, because bind passes one cast reference for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under bottom_space; only its id is
   * checked, never its type.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View bottomSpaceHelp;

  /**
   * Typed as Button, so the view with id btn_copy_join_code must be a Button or a subclass, or
   * bind fails with a ClassCastException instead of the missing-id message.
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
   * Requires the Material ShapeableImageView class (or a subclass) at project_detail_image; a
   * plain ImageView there would fail the cast in bind.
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
   * Not looked up by id like the others. bind fills it by casting the root itself, so it aliases
   * rootView rather than naming a separate child.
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
  public final TextView projectRewordGuideBefore;

  /**
   * Plain View like bottomSpace, so the layout may use any widget class here without breaking
   * bind.
   */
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

  @NonNull
  public final LinearLayout projectRewordLayout;

  @NonNull
  public final TextView projectRewordPersonalFee;

  @NonNull
  public final TextView projectRewordPersonalHeadtext;

  @NonNull
  public final TextView projectRewordSubtitle;

  @NonNull
  public final ConstraintLayout projectRewordSubtitleLayout;

  @NonNull
  public final TextView projectRewordSubtitleSupport;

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
  public final ImageView rewordPlusIcon;

  @NonNull
  public final ImageView rewordSupportQuestion;

  /**
   * Must be an android.widget.Space in the layout; any other class at space_1 makes bind throw at
   * the assignment.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView targetPersonDetail;

  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Only stores the references and does no checks, because bind has already proven each one
   * non-null before calling it. Arguments are positional and many share the type TextView, so
   * swapping two of them in the call would still compile but would bind fields to the wrong views.
   * Any parameter added here must be added to bind's call in the same order.
   */
  private FragmentProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull View bottomSpaceHelp, @NonNull Button btnCopyJoinCode,
      @NonNull TextView joinCode, @NonNull TextView labelJoinCode, @NonNull ImageView loading,
      @NonNull Button moreReadButtonRewordGuide, @NonNull Button moreReadButtonRewordHelpGuide,
      @NonNull TextView projectAttensionDescription,
      @NonNull TextView projectAttensionDescription2, @NonNull TextView projectAttensionSubtitle,
      @NonNull TextView projectDetailCompany, @NonNull TextView projectDetailHelpSendGuideDescription,
      @NonNull TextView projectDetailHelpSendGuideStep,
      @NonNull TextView projectDetailHelpSendGuideSubtitle,
      @NonNull ShapeableImageView projectDetailImage, @NonNull FrameLayout projectDetailImageFrame,
      @NonNull ConstraintLayout projectDetailLayout, @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull ScrollView projectDetailScrollView, @NonNull TextView projectDetailSeparateBorder,
      @NonNull ImageView projectDetailStoryIcon,
      @NonNull TextView projectFriendHelpDescription,
      @NonNull TextView projectFriendHelpSubtitle, @NonNull TextView projectRewordGroupFee,
      @NonNull TextView projectRewordGroupHeadtext, @NonNull TextView projectRewordGuideBefore,
      @NonNull View projectRewordGuideGradation, @NonNull TextView projectRewordHelpFriendFee,
      @NonNull TextView projectRewordHelpFriendHeadtext,
      @NonNull TextView projectRewordHelpGroupFee,
      @NonNull TextView projectRewordHelpGroupHeadtext,
      @NonNull TextView projectRewordHelpGuideBefore,
      @NonNull View projectRewordHelpGuideGradation,
      @NonNull LinearLayout projectRewordHelpLayout,
      @NonNull TextView projectRewordHelpPersonalFee,
      @NonNull TextView projectRewordHelpPersonalHeadtext,
      @NonNull TextView projectRewordHelpSubtitle, @NonNull LinearLayout projectRewordLayout,
      @NonNull TextView projectRewordPersonalFee, @NonNull TextView projectRewordPersonalHeadtext,
      @NonNull TextView projectRewordSubtitle,
      @NonNull ConstraintLayout projectRewordSubtitleLayout,
      @NonNull TextView projectRewordSubtitleSupport, @NonNull TextView projectTitle,
      @NonNull LinearLayout rewordHelpLayoutFriend, @NonNull LinearLayout rewordHelpLayoutGroup,
      @NonNull LinearLayout rewordHelpLayoutMember, @NonNull LinearLayout rewordLayoutGroup,
      @NonNull LinearLayout rewordLayoutPersonal, @NonNull ImageView rewordPlusIcon,
      @NonNull ImageView rewordSupportQuestion, @NonNull Space space1,
      @NonNull TextView targetPersonDetail, @NonNull TextView targetPersonSubtitle) {
    // Assignment order does not matter, but every final field must be set exactly once here, or
    // the class will not compile.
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
    this.projectRewordSubtitleLayout = projectRewordSubtitleLayout;
    this.projectRewordSubtitleSupport = projectRewordSubtitleSupport;
    this.projectTitle = projectTitle;
    this.rewordHelpLayoutFriend = rewordHelpLayoutFriend;
    this.rewordHelpLayoutGroup = rewordHelpLayoutGroup;
    this.rewordHelpLayoutMember = rewordHelpLayoutMember;
    this.rewordLayoutGroup = rewordLayoutGroup;
    this.rewordLayoutPersonal = rewordLayoutPersonal;
    this.rewordPlusIcon = rewordPlusIcon;
    this.rewordSupportQuestion = rewordSupportQuestion;
    this.space1 = space1;
    this.targetPersonDetail = targetPersonDetail;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  /**
   * Returns the outermost layout view of the tree, suitable for setContentView or for returning
   * from a fragment's onCreateView. Each call returns the same object, never a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The declared return type is ConstraintLayout rather than View, which narrows ViewBinding's
    // getRoot so callers can use layout-specific methods without casting.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are not resolved
   * against any container. The result is detached, and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false; passing true with a null parent would reach
    // parent.addView and throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is non-null it supplies layout
   * parameters for the root, and it receives the view as a child only if attachToParent is true.
   */
  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment.
    // LayoutInflater returns the parent instead of the new view when it attaches, and bind needs
    // the inflated layout root itself to cast to ConstraintLayout and search beneath. For example,
    // with attachToRoot true, root would be the parent container, and the lookups would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.fragment_project_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws for a missing view, the new
      // root stays added to parent.
      parent.addView(root);
    }
    // Every path out of inflate goes through bind, so inflated and pre-existing views get the same
    // checks.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, for example one inflated elsewhere from this layout.
   * rootView must be a ConstraintLayout, or the cast further down throws a ClassCastException.
   * Each required id must also resolve to a descendant of the expected class. On success it
   * returns a new binding; it never returns null.
   */
  @NonNull
  public static FragmentProjectDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labeled block holds every lookup. The success path returns from inside it, so control
    // reaches the code after the block only through a break, that is, only when a view is missing,
    // and id then holds that view's resource id.
    missingId: {
      // Lookups run in a fixed order, and the first null stops the scan. If both join_code and
      // loading were missing, only join_code would be reported because it is tried earlier. Later
      // ids are then never checked.
      id = R.id.bottom_space;
      // ViewBindings.findChildViewById returns a generic type, so the declared local type decides
      // the cast; a View local, as here, accepts any widget class.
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
      // The Button type here turns into a cast at assignment. If a view with this id exists but is
      // not a Button, a ClassCastException is thrown here, not the missing-id
      // NullPointerException.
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
      // The same cast rule applies, so the layout must use ShapeableImageView or a subclass at
      // this id.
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
      // A nested ConstraintLayout found by id. It is distinct from the root, which is obtained by
      // the cast below and not by lookup.
      ConstraintLayout projectDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_limit_date;
      TextView projectDetailLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLimitDate == null) {
        break missingId;
      }

      // The root is taken by casting rather than by id, because the lookup helper searches the
      // root's descendants and would not match the root itself. No null check is needed, since
      // rootView is already non-null here. A root of another class throws a ClassCastException at
      // this point, partway through the scan, so ids listed after this line are not checked.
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
      // Declared as View, so any widget class at project_reword_guide_gradation passes; only its
      // presence is checked.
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
      // Another View-typed lookup, checked only for presence, the same as
      // project_reword_guide_gradation.
      View projectRewordHelpGuideGradation = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordHelpGuideGradation == null) {
        break missingId;
      }

      id = R.id.project_reword_help_layout;
      // A LinearLayout is required at this id. A different ViewGroup, such as a FrameLayout, would
      // fail the cast even though the id is present.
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

      id = R.id.project_reword_subtitle_layout;
      // Nested ConstraintLayout lookup; the same class rule holds, and it is separate from both
      // the root and project_detail_layout.
      ConstraintLayout projectRewordSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.project_reword_subtitle_support;
      TextView projectRewordSubtitleSupport = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitleSupport == null) {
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

      id = R.id.reword_plus_icon;
      ImageView rewordPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewordPlusIcon == null) {
        break missingId;
      }

      id = R.id.reword_support_question;
      ImageView rewordSupportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rewordSupportQuestion == null) {
        break missingId;
      }

      id = R.id.space_1;
      // The last of the narrowly typed lookups before the two trailing TextViews; a non-Space view
      // at space_1 throws a ClassCastException here.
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
      // This is the final check. Reaching the return below means all fifty-five looked-up views
      // were found with the expected classes.
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument
      // and passed as projectDetailParentLayout too, so getRoot() and that field return the
      // identical object. The argument list must follow the constructor's parameter order exactly.
      return new FragmentProjectDetailBinding((ConstraintLayout) rootView, bottomSpace,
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
          projectRewordSubtitleLayout, projectRewordSubtitleSupport, projectTitle,
          rewordHelpLayoutFriend, rewordHelpLayoutGroup, rewordHelpLayoutMember,
          rewordLayoutGroup, rewordLayoutPersonal, rewordPlusIcon, rewordSupportQuestion, space1,
          targetPersonDetail, targetPersonSubtitle);
    }
    // id still holds the value set just before the failing lookup, because each step assigns it
    // first. getResourceName turns it into the package:type/entry form, for example a missing
    // join_code yields a name ending in id/join_code, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views. The
    // exception is a NullPointerException with the resource name appended, for example "Missing
    // required view with ID: " followed by the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

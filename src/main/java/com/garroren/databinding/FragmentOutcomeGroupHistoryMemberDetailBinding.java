/*
 * Gives typed, non-null access to the views of the fragment_outcome_group_history_member_detail
 * layout, so callers need no findViewById calls of their own. Both inflate overloads end in bind.
 * bind looks up every child by its R.id and stops at the first one that is absent, throwing an
 * exception that names it. If every child is found, bind hands all of them to the private
 * constructor, which only stores the references. Nothing here sets text, images or visibility:
 * callers inflate or bind once, then read the public fields and show getRoot.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so that getRoot exposes the layout's root; each field is final and points
 * at a view in the tree that bind was given, so a freshly inflated tree needs a new binding.
 */
public final class FragmentOutcomeGroupHistoryMemberDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.approval_reason; like every field here it is set once in the constructor, and
   * bind never passes null for it.
   */
  @NonNull
  public final TextView approvalReason;

  /**
   * Bound to R.id.border_match and typed only as View, so setting text or images on it needs a
   * cast that the view in the layout must support.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final View borderMatch2;

  /**
   * Unlike most border_match entries this one is a TextView, so the typed lookup in bind casts the
   * found view; a plain View under R.id.border_match3 would throw ClassCastException there rather
   * than yield null.
   */
  @NonNull
  public final TextView borderMatch3;

  @NonNull
  public final View borderMatch4;

  @NonNull
  public final View borderMatch9;

  /**
   * Also a TextView, bound to R.id.border_match_bold; the same type check during lookup applies.
   */
  @NonNull
  public final TextView borderMatchBold;

  /**
   * Bound to R.id.border_match_lock_open as a plain View; only its presence is checked, not its
   * class.
   */
  @NonNull
  public final View borderMatchLockOpen;

  @NonNull
  public final View borderMatchLockStart;

  @NonNull
  public final View borderMatchLocked;

  @NonNull
  public final View borderMatchStart;

  /**
   * The three step border views, step_1 through step_3, are looked up in that order in bind, which
   * decides which id is reported when several are absent.
   */
  @NonNull
  public final View borderMatchStep1;

  @NonNull
  public final View borderMatchStep2;

  @NonNull
  public final View borderMatchStep3;

  /**
   * ImageView bound to R.id.loading; the typed lookup accepts ImageView or any subclass of it.
   */
  @NonNull
  public final ImageView loading;

  /**
   * ImageView bound to R.id.member_activate_batch, found by its own lookup and distinct from the
   * ShapeableImageView icon below.
   */
  @NonNull
  public final ImageView memberActivateBatch;

  /**
   * ShapeableImageView from the Material library; the lookup requires that class or a subclass, so
   * a plain ImageView under R.id.member_activate_icon would fail when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView memberActivateIcon;

  @NonNull
  public final TextView memberActivateName;

  /**
   * Three LinearLayouts bound to the layout_1 to layout_3 ids; the binding holds them as
   * containers only and adds no children.
   */
  @NonNull
  public final LinearLayout outcomeGroupProductHistoryDetailLayout1;

  @NonNull
  public final LinearLayout outcomeGroupProductHistoryDetailLayout2;

  @NonNull
  public final LinearLayout outcomeGroupProductHistoryDetailLayout3;

  /**
   * Field names mirror the layout ids, which mix product_history and project_history; the link
   * that matters is the R.id constant used in bind, not the field name.
   */
  @NonNull
  public final TextView outcomeGroupProductHistoryDetailLockStepFlagDate;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep1;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep1Date;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep2;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep2Date;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep3;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStep3Date;

  /**
   * TextViews for the accept and denied ids are both required by bind, so the layout must contain
   * each of them.
   */
  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStepAccept;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStepCommitDate;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStepDenied;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStepDeniedDate;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailStepFlagDate;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailUnlockedStepFlagDate;

  @NonNull
  public final TextView outcomeGroupProductHistoryDetailUnlockingStepFlagDate;

  /**
   * LinearLayout under R.id.outcome_group_product_history_member_detail_layout, a separate view
   * from the three numbered layouts above.
   */
  @NonNull
  public final LinearLayout outcomeGroupProductHistoryMemberDetailLayout;

  @NonNull
  public final ShapeableImageView outcomeGroupProjectHistoryDetailImage;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailLockFinishStepFlag;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailLockOpenStepFlag;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailLockStepFlag;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepFlag;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailTitle;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; it is a different view from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout outcomeMemberProjectHistoryDetailHeader;

  /**
   * FrameLayout found under R.id.outcome_person_nickname_frame; only the frame itself is held
   * here.
   */
  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  /**
   * Bound to R.id.unlockedStepLayout, one of two ids here written in camel case rather than with
   * underscores; bind must use that exact spelling.
   */
  @NonNull
  public final LinearLayout unlockedStepLayout;

  @NonNull
  public final LinearLayout unlockingStepLayout;

  /**
   * Declared as a TextView although named as an icon, so it is handled through TextView methods;
   * it is the last view bind checks.
   */
  @NonNull
  public final TextView warningIcon;

  /**
   * Private so that only bind creates instances, after it has found every view. Many parameters
   * share a type (View or TextView), so swapping two arguments in bind would still compile; the
   * order here and in bind must be kept in step.
   */
  private FragmentOutcomeGroupHistoryMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalReason, @NonNull View borderMatch, @NonNull View borderMatch2,
      @NonNull TextView borderMatch3, @NonNull View borderMatch4, @NonNull View borderMatch9,
      @NonNull TextView borderMatchBold, @NonNull View borderMatchLockOpen,
      @NonNull View borderMatchLockStart, @NonNull View borderMatchLocked,
      @NonNull View borderMatchStart, @NonNull View borderMatchStep1, @NonNull View borderMatchStep2,
      @NonNull View borderMatchStep3, @NonNull ImageView loading,
      @NonNull ImageView memberActivateBatch, @NonNull ShapeableImageView memberActivateIcon,
      @NonNull TextView memberActivateName,
      @NonNull LinearLayout outcomeGroupProductHistoryDetailLayout1,
      @NonNull LinearLayout outcomeGroupProductHistoryDetailLayout2,
      @NonNull LinearLayout outcomeGroupProductHistoryDetailLayout3,
      @NonNull TextView outcomeGroupProductHistoryDetailLockStepFlagDate,
      @NonNull TextView outcomeGroupProductHistoryDetailStep1,
      @NonNull TextView outcomeGroupProductHistoryDetailStep1Date,
      @NonNull TextView outcomeGroupProductHistoryDetailStep2,
      @NonNull TextView outcomeGroupProductHistoryDetailStep2Date,
      @NonNull TextView outcomeGroupProductHistoryDetailStep3,
      @NonNull TextView outcomeGroupProductHistoryDetailStep3Date,
      @NonNull TextView outcomeGroupProductHistoryDetailStepAccept,
      @NonNull TextView outcomeGroupProductHistoryDetailStepCommitDate,
      @NonNull TextView outcomeGroupProductHistoryDetailStepDenied,
      @NonNull TextView outcomeGroupProductHistoryDetailStepDeniedDate,
      @NonNull TextView outcomeGroupProductHistoryDetailStepFlagDate,
      @NonNull TextView outcomeGroupProductHistoryDetailUnlockedStepFlagDate,
      @NonNull TextView outcomeGroupProductHistoryDetailUnlockingStepFlagDate,
      @NonNull LinearLayout outcomeGroupProductHistoryMemberDetailLayout,
      @NonNull ShapeableImageView outcomeGroupProjectHistoryDetailImage,
      @NonNull TextView outcomeGroupProjectHistoryDetailLockFinishStepFlag,
      @NonNull TextView outcomeGroupProjectHistoryDetailLockOpenStepFlag,
      @NonNull TextView outcomeGroupProjectHistoryDetailLockStepFlag,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepFlag,
      @NonNull TextView outcomeGroupProjectHistoryDetailTitle,
      @NonNull ConstraintLayout outcomeMemberProjectHistoryDetailHeader,
      @NonNull FrameLayout outcomePersonNicknameFrame, @NonNull LinearLayout unlockedStepLayout,
      @NonNull LinearLayout unlockingStepLayout, @NonNull TextView warningIcon) {
    // Plain field assignments with no checks; non-null holds only because bind leaves through the
    // labeled break before calling this if any view is missing.
    this.rootView = rootView;
    this.approvalReason = approvalReason;
    this.borderMatch = borderMatch;
    this.borderMatch2 = borderMatch2;
    this.borderMatch3 = borderMatch3;
    this.borderMatch4 = borderMatch4;
    this.borderMatch9 = borderMatch9;
    this.borderMatchBold = borderMatchBold;
    this.borderMatchLockOpen = borderMatchLockOpen;
    this.borderMatchLockStart = borderMatchLockStart;
    this.borderMatchLocked = borderMatchLocked;
    this.borderMatchStart = borderMatchStart;
    this.borderMatchStep1 = borderMatchStep1;
    this.borderMatchStep2 = borderMatchStep2;
    this.borderMatchStep3 = borderMatchStep3;
    this.loading = loading;
    this.memberActivateBatch = memberActivateBatch;
    this.memberActivateIcon = memberActivateIcon;
    this.memberActivateName = memberActivateName;
    this.outcomeGroupProductHistoryDetailLayout1 = outcomeGroupProductHistoryDetailLayout1;
    this.outcomeGroupProductHistoryDetailLayout2 = outcomeGroupProductHistoryDetailLayout2;
    this.outcomeGroupProductHistoryDetailLayout3 = outcomeGroupProductHistoryDetailLayout3;
    this.outcomeGroupProductHistoryDetailLockStepFlagDate = outcomeGroupProductHistoryDetailLockStepFlagDate;
    this.outcomeGroupProductHistoryDetailStep1 = outcomeGroupProductHistoryDetailStep1;
    this.outcomeGroupProductHistoryDetailStep1Date = outcomeGroupProductHistoryDetailStep1Date;
    this.outcomeGroupProductHistoryDetailStep2 = outcomeGroupProductHistoryDetailStep2;
    this.outcomeGroupProductHistoryDetailStep2Date = outcomeGroupProductHistoryDetailStep2Date;
    this.outcomeGroupProductHistoryDetailStep3 = outcomeGroupProductHistoryDetailStep3;
    this.outcomeGroupProductHistoryDetailStep3Date = outcomeGroupProductHistoryDetailStep3Date;
    this.outcomeGroupProductHistoryDetailStepAccept = outcomeGroupProductHistoryDetailStepAccept;
    this.outcomeGroupProductHistoryDetailStepCommitDate = outcomeGroupProductHistoryDetailStepCommitDate;
    this.outcomeGroupProductHistoryDetailStepDenied = outcomeGroupProductHistoryDetailStepDenied;
    this.outcomeGroupProductHistoryDetailStepDeniedDate = outcomeGroupProductHistoryDetailStepDeniedDate;
    this.outcomeGroupProductHistoryDetailStepFlagDate = outcomeGroupProductHistoryDetailStepFlagDate;
    this.outcomeGroupProductHistoryDetailUnlockedStepFlagDate = outcomeGroupProductHistoryDetailUnlockedStepFlagDate;
    this.outcomeGroupProductHistoryDetailUnlockingStepFlagDate = outcomeGroupProductHistoryDetailUnlockingStepFlagDate;
    this.outcomeGroupProductHistoryMemberDetailLayout = outcomeGroupProductHistoryMemberDetailLayout;
    this.outcomeGroupProjectHistoryDetailImage = outcomeGroupProjectHistoryDetailImage;
    this.outcomeGroupProjectHistoryDetailLockFinishStepFlag = outcomeGroupProjectHistoryDetailLockFinishStepFlag;
    this.outcomeGroupProjectHistoryDetailLockOpenStepFlag = outcomeGroupProjectHistoryDetailLockOpenStepFlag;
    this.outcomeGroupProjectHistoryDetailLockStepFlag = outcomeGroupProjectHistoryDetailLockStepFlag;
    this.outcomeGroupProjectHistoryDetailStepFlag = outcomeGroupProjectHistoryDetailStepFlag;
    this.outcomeGroupProjectHistoryDetailTitle = outcomeGroupProjectHistoryDetailTitle;
    this.outcomeMemberProjectHistoryDetailHeader = outcomeMemberProjectHistoryDetailHeader;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
    this.unlockedStepLayout = unlockedStepLayout;
    this.unlockingStepLayout = unlockingStepLayout;
    this.warningIcon = warningIcon;
  }

  /**
   * Returns the same ConstraintLayout that bind received; the return type narrows ViewBinding's
   * View, so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself; with no parent, the root's layout_ attributes have no parent type to build
   * LayoutParams from.
   */
  @NonNull
  public static FragmentOutcomeGroupHistoryMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets LayoutInflater attach, so the view passed to bind is
   * always the layout's own root rather than parent; any attaching is done afterwards by hand.
   */
  @NonNull
  public static FragmentOutcomeGroupHistoryMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent's type while leaving the tree detached.
    View root = inflater.inflate(R.layout.fragment_outcome_group_history_member_detail, parent, false);
    // With attachToParent true, parent must be non-null, since parent.addView would otherwise
    // throw NullPointerException; with false, parent may be null, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. It throws ClassCastException if the
   * root is not a ConstraintLayout or a found view has the wrong type, and NullPointerException if
   * a required id is absent.
   */
  @NonNull
  public static FragmentOutcomeGroupHistoryMemberDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id is set
    // before every lookup, so after a break it holds the id that was not found: if border_match2
    // is absent, id equals R.id.border_match2 and later views are never searched.
    missingId: {
      id = R.id.approval_reason;
      // findChildViewById searches below rootView and returns null when nothing matches; the typed
      // assignment casts the result, so a view of another type with this id throws here instead of
      // producing null.
      TextView approvalReason = ViewBindings.findChildViewById(rootView, id);
      if (approvalReason == null) {
        break missingId;
      }

      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match2;
      View borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.border_match3;
      TextView borderMatch3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch3 == null) {
        break missingId;
      }

      id = R.id.border_match4;
      View borderMatch4 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch4 == null) {
        break missingId;
      }

      id = R.id.border_match9;
      View borderMatch9 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch9 == null) {
        break missingId;
      }

      id = R.id.border_match_bold;
      TextView borderMatchBold = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchBold == null) {
        break missingId;
      }

      id = R.id.border_match_lock_open;
      View borderMatchLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchLockOpen == null) {
        break missingId;
      }

      id = R.id.border_match_lock_start;
      View borderMatchLockStart = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchLockStart == null) {
        break missingId;
      }

      id = R.id.border_match_locked;
      View borderMatchLocked = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchLocked == null) {
        break missingId;
      }

      id = R.id.border_match_start;
      View borderMatchStart = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStart == null) {
        break missingId;
      }

      id = R.id.border_match_step_1;
      View borderMatchStep1 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep1 == null) {
        break missingId;
      }

      id = R.id.border_match_step_2;
      View borderMatchStep2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep2 == null) {
        break missingId;
      }

      id = R.id.border_match_step_3;
      View borderMatchStep3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep3 == null) {
        break missingId;
      }

      // The same pattern repeats for every id. Adding a view to the binding needs a new id
      // assignment, lookup and null check here, a new field and constructor parameter, and a
      // matching argument in the constructor call below.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.member_activate_batch;
      ImageView memberActivateBatch = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateBatch == null) {
        break missingId;
      }

      id = R.id.member_activate_icon;
      ShapeableImageView memberActivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateIcon == null) {
        break missingId;
      }

      id = R.id.member_activate_name;
      TextView memberActivateName = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateName == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_layout_1;
      LinearLayout outcomeGroupProductHistoryDetailLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailLayout1 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_layout_2;
      LinearLayout outcomeGroupProductHistoryDetailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailLayout2 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_layout_3;
      LinearLayout outcomeGroupProductHistoryDetailLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailLayout3 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_lock_step_flag_date;
      TextView outcomeGroupProductHistoryDetailLockStepFlagDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailLockStepFlagDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_1;
      TextView outcomeGroupProductHistoryDetailStep1 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep1 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_1_date;
      TextView outcomeGroupProductHistoryDetailStep1Date = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep1Date == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_2;
      TextView outcomeGroupProductHistoryDetailStep2 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep2 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_2_date;
      TextView outcomeGroupProductHistoryDetailStep2Date = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep2Date == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_3;
      TextView outcomeGroupProductHistoryDetailStep3 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep3 == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_3_date;
      TextView outcomeGroupProductHistoryDetailStep3Date = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStep3Date == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_accept;
      TextView outcomeGroupProductHistoryDetailStepAccept = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStepAccept == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_commit_date;
      TextView outcomeGroupProductHistoryDetailStepCommitDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStepCommitDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_denied;
      TextView outcomeGroupProductHistoryDetailStepDenied = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStepDenied == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_denied_date;
      TextView outcomeGroupProductHistoryDetailStepDeniedDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStepDeniedDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_step_flag_date;
      TextView outcomeGroupProductHistoryDetailStepFlagDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailStepFlagDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_unlocked_step_flag_date;
      TextView outcomeGroupProductHistoryDetailUnlockedStepFlagDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailUnlockedStepFlagDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_detail_unlocking_step_flag_date;
      TextView outcomeGroupProductHistoryDetailUnlockingStepFlagDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryDetailUnlockingStepFlagDate == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_history_member_detail_layout;
      LinearLayout outcomeGroupProductHistoryMemberDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductHistoryMemberDetailLayout == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_image;
      ShapeableImageView outcomeGroupProjectHistoryDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailImage == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_lock_finish_step_flag;
      TextView outcomeGroupProjectHistoryDetailLockFinishStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockFinishStepFlag == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_lock_open_step_flag;
      TextView outcomeGroupProjectHistoryDetailLockOpenStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockOpenStepFlag == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_lock_step_flag;
      TextView outcomeGroupProjectHistoryDetailLockStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockStepFlag == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_flag;
      TextView outcomeGroupProjectHistoryDetailStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepFlag == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_title;
      TextView outcomeGroupProjectHistoryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailTitle == null) {
        break missingId;
      }

      id = R.id.outcome_member_project_history_detail_header;
      ConstraintLayout outcomeMemberProjectHistoryDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (outcomeMemberProjectHistoryDetailHeader == null) {
        break missingId;
      }

      id = R.id.outcome_person_nickname_frame;
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      // The id is spelled in camel case here because R.id constants take the layout ids exactly as
      // written.
      id = R.id.unlockedStepLayout;
      LinearLayout unlockedStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockedStepLayout == null) {
        break missingId;
      }

      id = R.id.unlockingStepLayout;
      LinearLayout unlockingStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockingStepLayout == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local view variable is non-null.
      id = R.id.warning_icon;
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast is the only check on the root's type,
      // and the arguments must follow the constructor's parameter order exactly.
      return new FragmentOutcomeGroupHistoryMemberDetailBinding((ConstraintLayout) rootView,
          approvalReason, borderMatch, borderMatch2, borderMatch3, borderMatch4, borderMatch9,
          borderMatchBold, borderMatchLockOpen, borderMatchLockStart, borderMatchLocked,
          borderMatchStart, borderMatchStep1, borderMatchStep2, borderMatchStep3, loading,
          memberActivateBatch, memberActivateIcon, memberActivateName,
          outcomeGroupProductHistoryDetailLayout1, outcomeGroupProductHistoryDetailLayout2,
          outcomeGroupProductHistoryDetailLayout3, outcomeGroupProductHistoryDetailLockStepFlagDate,
          outcomeGroupProductHistoryDetailStep1, outcomeGroupProductHistoryDetailStep1Date,
          outcomeGroupProductHistoryDetailStep2, outcomeGroupProductHistoryDetailStep2Date,
          outcomeGroupProductHistoryDetailStep3, outcomeGroupProductHistoryDetailStep3Date,
          outcomeGroupProductHistoryDetailStepAccept, outcomeGroupProductHistoryDetailStepCommitDate,
          outcomeGroupProductHistoryDetailStepDenied, outcomeGroupProductHistoryDetailStepDeniedDate,
          outcomeGroupProductHistoryDetailStepFlagDate, outcomeGroupProductHistoryDetailUnlockedStepFlagDate,
          outcomeGroupProductHistoryDetailUnlockingStepFlagDate, outcomeGroupProductHistoryMemberDetailLayout,
          outcomeGroupProjectHistoryDetailImage, outcomeGroupProjectHistoryDetailLockFinishStepFlag,
          outcomeGroupProjectHistoryDetailLockOpenStepFlag, outcomeGroupProjectHistoryDetailLockStepFlag,
          outcomeGroupProjectHistoryDetailStepFlag, outcomeGroupProjectHistoryDetailTitle,
          outcomeMemberProjectHistoryDetailHeader, outcomePersonNicknameFrame, unlockedStepLayout,
          unlockingStepLayout, warningIcon);
    }
    // Runs only after a break. getResourceName turns the numeric id into package:type/entry form,
    // so a missing warning_icon yields a message ending in :id/warning_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

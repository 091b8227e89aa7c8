/*
 * Binds the outcome_member_list_layout resource into one object whose fourteen public final fields
 * give typed access to its views, one of which is the ConstraintLayout root itself. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up thirteen required child IDs
 * under the root, casts the root for the layout field and passes everything to the private
 * constructor. bind can also be called on a tree inflated elsewhere. The references never change
 * afterwards, so callers read fields such as notifTime instead of searching the tree again.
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

public final class OutcomeMemberListLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same instance as outcomeGroupProductDetailMemberLayout, because bind
   * fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeStep;

  @NonNull
  public final FrameLayout completeStepFrame;

  @NonNull
  public final ImageView completeStepIcon;

  @NonNull
  public final ImageView memberActivateBatch;

  /**
   * Typed as the Material ShapeableImageView, so the view with this ID must be that class or a
   * subclass; any other type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ShapeableImageView memberActivateIcon;

  @NonNull
  public final LinearLayout memberActivateLayout;

  @NonNull
  public final TextView memberActivateName;

  @NonNull
  public final TextView memberGraduationYearLabel;

  @NonNull
  public final TextView notifDescription;

  @NonNull
  public final TextView notifTime;

  /**
   * Not a child: bind assigns the root view here by cast, so this is getRoot() under another name.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProductDetailMemberLayout;

  @NonNull
  public final TextView outcomeGroupProjectMemberStatus;

  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  @NonNull
  public final TextView warningIcon;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * parameter order must match the argument order of bind's final call, because many arguments
   * share a type and a swap would still compile.
   */
  private OutcomeMemberListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeStep, @NonNull FrameLayout completeStepFrame,
      @NonNull ImageView completeStepIcon, @NonNull ImageView memberActivateBatch,
      @NonNull ShapeableImageView memberActivateIcon, @NonNull LinearLayout memberActivateLayout,
      @NonNull TextView memberActivateName, @NonNull TextView memberGraduationYearLabel,
      @NonNull TextView notifDescription, @NonNull TextView notifTime,
      @NonNull ConstraintLayout outcomeGroupProductDetailMemberLayout,
      @NonNull TextView outcomeGroupProjectMemberStatus,
      @NonNull FrameLayout outcomePersonNicknameFrame, @NonNull TextView warningIcon) {
    this.rootView = rootView;
    this.completeStep = completeStep;
    this.completeStepFrame = completeStepFrame;
    this.completeStepIcon = completeStepIcon;
    this.memberActivateBatch = memberActivateBatch;
    this.memberActivateIcon = memberActivateIcon;
    this.memberActivateLayout = memberActivateLayout;
    this.memberActivateName = memberActivateName;
    this.memberGraduationYearLabel = memberGraduationYearLabel;
    this.notifDescription = notifDescription;
    this.notifTime = notifTime;
    this.outcomeGroupProductDetailMemberLayout = outcomeGroupProductDetailMemberLayout;
    this.outcomeGroupProjectMemberStatus = outcomeGroupProjectMemberStatus;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
    this.warningIcon = warningIcon;
  }

  /**
   * Narrows the View declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, and the root
   * is left detached.
   */
  @NonNull
  public static OutcomeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are built for that parent's type. false
    // keeps the returned view as this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.outcome_member_list_layout, parent, false);
    // Attaching here, after inflation, means bind below always gets the layout's own root. A true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child ID is missing, bind throws even though root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static OutcomeMemberListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id holding the lookup that failed.
    missingId: {
      id = R.id.complete_step;
      TextView completeStep = ViewBindings.findChildViewById(rootView, id);
      if (completeStep == null) {
        break missingId;
      }

      id = R.id.complete_step_frame;
      FrameLayout completeStepFrame = ViewBindings.findChildViewById(rootView, id);
      if (completeStepFrame == null) {
        break missingId;
      }

      id = R.id.complete_step_icon;
      ImageView completeStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeStepIcon == null) {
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

      id = R.id.member_activate_layout;
      LinearLayout memberActivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateLayout == null) {
        break missingId;
      }

      id = R.id.member_activate_name;
      TextView memberActivateName = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateName == null) {
        break missingId;
      }

      id = R.id.member_graduation_year_label;
      TextView memberGraduationYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberGraduationYearLabel == null) {
        break missingId;
      }

      id = R.id.notif_description;
      TextView notifDescription = ViewBindings.findChildViewById(rootView, id);
      if (notifDescription == null) {
        break missingId;
      }

      id = R.id.notif_time;
      TextView notifTime = ViewBindings.findChildViewById(rootView, id);
      if (notifTime == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the ten lookups above succeed; an earlier missing
      // ID reports a NullPointerException instead.
      ConstraintLayout outcomeGroupProductDetailMemberLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_group_project_member_status;
      TextView outcomeGroupProjectMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectMemberStatus == null) {
        break missingId;
      }

      id = R.id.outcome_person_nickname_frame;
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root is cast a second time for
      // the private rootView field.
      return new OutcomeMemberListLayoutBinding((ConstraintLayout) rootView, completeStep,
          completeStepFrame, completeStepIcon, memberActivateBatch, memberActivateIcon,
          memberActivateLayout, memberActivateName, memberGraduationYearLabel, notifDescription,
          notifTime, outcomeGroupProductDetailMemberLayout, outcomeGroupProjectMemberStatus,
          outcomePersonNicknameFrame, warningIcon);
    }
    // If the notif_time lookup failed, id is R.id.notif_time and getResourceName yields a name
    // ending in id/notif_time.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the outcome_person_history_layout_ver2 resource into an object whose nineteen public final
 * fields reach its views, including two nested ConstraintLayouts and the ConstraintLayout root
 * itself. Both inflate overloads build the tree and pass its root to bind. bind runs eighteen
 * child lookups by ID in a fixed order and casts the root for outcomePersonProjectHistoryLayout.
 * It then hands all the views to the private constructor. The first lookup that returns null ends
 * bind with a NullPointerException naming that ID. A returned binding therefore never holds a null
 * field, and its references stay fixed for its lifetime.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OutcomePersonHistoryLayoutVer2Binding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as outcomePersonProjectHistoryLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the view with ID fee_space can be of any class without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View feeSpace;

  /**
   * The view with this ID must be a ShapeableImageView or a subclass; a plain ImageView would
   * throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView outcomePersonProjectHistoryImage;

  /**
   * Not a child: bind fills this by casting the root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout outcomePersonProjectHistoryLayout;

  @NonNull
  public final TextView outcomePersonProjectHistoryPrice;

  @NonNull
  public final TextView outcomePersonProjectHistoryStep;

  @NonNull
  public final FrameLayout outcomePersonProjectHistoryStepFrame;

  @NonNull
  public final TextView outcomePersonProjectHistorySupportPrice;

  @NonNull
  public final TextView outcomePersonProjectHistoryTime;

  @NonNull
  public final TextView outcomePersonProjectHistoryTitle;

  @NonNull
  public final TextView outcomePersonProjectHistoryYenmark;

  @NonNull
  public final TextView sketFriendName;

  @NonNull
  public final ImageView sketHandIcon;

  @NonNull
  public final TextView sketTitle;

  @NonNull
  public final TextView sponsorshipLabel;

  /**
   * Found by child lookup, so a nested ConstraintLayout, unlike the root alias above; a view of
   * another class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout sponsorshipLayout;

  @NonNull
  public final TextView sponsorshipYenmark;

  @NonNull
  public final TextView supportLabel;

  /**
   * Also a nested ConstraintLayout, found by lookup; like sponsorshipLayout it must be that class
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout supportLayout;

  @NonNull
  public final TextView warningIcon;

  /**
   * Private, so the only way in is bind, which has already checked each view is non-null. Argument
   * order must follow these parameters exactly; many share TextView or ConstraintLayout types, so
   * a swap compiles and silently binds the wrong view.
   */
  private OutcomePersonHistoryLayoutVer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View feeSpace, @NonNull ShapeableImageView outcomePersonProjectHistoryImage,
      @NonNull ConstraintLayout outcomePersonProjectHistoryLayout,
      @NonNull TextView outcomePersonProjectHistoryPrice,
      @NonNull TextView outcomePersonProjectHistoryStep,
      @NonNull FrameLayout outcomePersonProjectHistoryStepFrame,
      @NonNull TextView outcomePersonProjectHistorySupportPrice,
      @NonNull TextView outcomePersonProjectHistoryTime,
      @NonNull TextView outcomePersonProjectHistoryTitle,
      @NonNull TextView outcomePersonProjectHistoryYenmark, @NonNull TextView sketFriendName,
      @NonNull ImageView sketHandIcon, @NonNull TextView sketTitle,
      @NonNull TextView sponsorshipLabel, @NonNull ConstraintLayout sponsorshipLayout,
      @NonNull TextView sponsorshipYenmark, @NonNull TextView supportLabel,
      @NonNull ConstraintLayout supportLayout, @NonNull TextView warningIcon) {
    this.rootView = rootView;
    this.feeSpace = feeSpace;
    this.outcomePersonProjectHistoryImage = outcomePersonProjectHistoryImage;
    this.outcomePersonProjectHistoryLayout = outcomePersonProjectHistoryLayout;
    this.outcomePersonProjectHistoryPrice = outcomePersonProjectHistoryPrice;
    this.outcomePersonProjectHistoryStep = outcomePersonProjectHistoryStep;
    this.outcomePersonProjectHistoryStepFrame = outcomePersonProjectHistoryStepFrame;
    this.outcomePersonProjectHistorySupportPrice = outcomePersonProjectHistorySupportPrice;
    this.outcomePersonProjectHistoryTime = outcomePersonProjectHistoryTime;
    this.outcomePersonProjectHistoryTitle = outcomePersonProjectHistoryTitle;
    this.outcomePersonProjectHistoryYenmark = outcomePersonProjectHistoryYenmark;
    this.sketFriendName = sketFriendName;
    this.sketHandIcon = sketHandIcon;
    this.sketTitle = sketTitle;
    this.sponsorshipLabel = sponsorshipLabel;
    this.sponsorshipLayout = sponsorshipLayout;
    this.sponsorshipYenmark = sponsorshipYenmark;
    this.supportLabel = supportLabel;
    this.supportLayout = supportLayout;
    this.warningIcon = warningIcon;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A detached inflation: with no parent, the root has no container to build layout parameters
   * from.
   */
  @NonNull
  public static OutcomePersonHistoryLayoutVer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomePersonHistoryLayoutVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, while false makes the inflater return this
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.outcome_person_history_layout_ver2, parent, false);
    // Adding happens only here, after inflation; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static OutcomePersonHistoryLayoutVer2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    // The labelled block either returns a binding or is left by a break, so the code after it
    // always has id set to the failing lookup.
    missingId: {
      id = R.id.fee_space;
      // The lookup result is assigned to a typed local, and each view's class is checked at that
      // assignment. Here View accepts any class, so only a missing ID can fail.
      View feeSpace = ViewBindings.findChildViewById(rootView, id);
      if (feeSpace == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_image;
      ShapeableImageView outcomePersonProjectHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryImage == null) {
        break missingId;
      }

      // Cast, not searched. A non-ConstraintLayout root throws ClassCastException here, but only
      // after fee_space and the image are found; either missing reports a NullPointerException
      // instead.
      ConstraintLayout outcomePersonProjectHistoryLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_person_project_history_price;
      TextView outcomePersonProjectHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryPrice == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_step;
      TextView outcomePersonProjectHistoryStep = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryStep == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_step_frame;
      FrameLayout outcomePersonProjectHistoryStepFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryStepFrame == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_support_price;
      TextView outcomePersonProjectHistorySupportPrice = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistorySupportPrice == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_time;
      TextView outcomePersonProjectHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryTime == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_title;
      TextView outcomePersonProjectHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryTitle == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_yenmark;
      TextView outcomePersonProjectHistoryYenmark = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryYenmark == null) {
        break missingId;
      }

      id = R.id.sket_friend_name;
      TextView sketFriendName = ViewBindings.findChildViewById(rootView, id);
      if (sketFriendName == null) {
        break missingId;
      }

      id = R.id.sket_hand_icon;
      ImageView sketHandIcon = ViewBindings.findChildViewById(rootView, id);
      if (sketHandIcon == null) {
        break missingId;
      }

      id = R.id.sket_title;
      TextView sketTitle = ViewBindings.findChildViewById(rootView, id);
      if (sketTitle == null) {
        break missingId;
      }

      id = R.id.sponsorship_label;
      TextView sponsorshipLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipLabel == null) {
        break missingId;
      }

      id = R.id.sponsorship_layout;
      // The layout searched for here is a descendant, not the root; it must be a ConstraintLayout.
      ConstraintLayout sponsorshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipLayout == null) {
        break missingId;
      }

      id = R.id.sponsorship_yenmark;
      TextView sponsorshipYenmark = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipYenmark == null) {
        break missingId;
      }

      id = R.id.support_label;
      TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      id = R.id.support_layout;
      ConstraintLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups and the root cast succeed; the root is cast once
      // more for the private rootView field.
      return new OutcomePersonHistoryLayoutVer2Binding((ConstraintLayout) rootView, feeSpace,
          outcomePersonProjectHistoryImage, outcomePersonProjectHistoryLayout,
          outcomePersonProjectHistoryPrice, outcomePersonProjectHistoryStep,
          outcomePersonProjectHistoryStepFrame, outcomePersonProjectHistorySupportPrice,
          outcomePersonProjectHistoryTime, outcomePersonProjectHistoryTitle,
          outcomePersonProjectHistoryYenmark, sketFriendName, sketHandIcon, sketTitle,
          sponsorshipLabel, sponsorshipLayout, sponsorshipYenmark, supportLabel, supportLayout,
          warningIcon);
    }
    // For example, if support_layout is missing, id is R.id.support_layout and getResourceName
    // returns a name ending in id/support_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch; it fires on the first missing view
    // only, so later missing IDs go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

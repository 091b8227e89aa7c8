/*
 * Binds the outcome_person_history_layout resource into an object with eleven public final view
 * fields over a ConstraintLayout root. The inflate overloads create the tree and delegate to bind.
 * bind finds ten required children by ID under the root, assigns the root itself to
 * outcomePersonProjectHistoryLayout and passes the results to the private constructor. A missing
 * child ends bind with a NullPointerException naming that ID, so a binding that is returned has
 * every field filled.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class OutcomePersonHistoryLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same instance as outcomePersonProjectHistoryLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView outcomePersonProjectHistoryImage;

  /**
   * Filled from the root view by cast rather than by lookup, so it is getRoot() under another
   * name.
   */
  @NonNull
  public final ConstraintLayout outcomePersonProjectHistoryLayout;

  @NonNull
  public final TextView outcomePersonProjectHistoryPrice;

  @NonNull
  public final TextView outcomePersonProjectHistoryStatus;

  @NonNull
  public final TextView outcomePersonProjectHistoryStep;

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

  /**
   * Reached only from bind, once every child has been found. The argument order in bind must match
   * these parameters, because nine of them are TextView or ConstraintLayout and a swap would still
   * compile.
   */
  private OutcomePersonHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView outcomePersonProjectHistoryImage,
      @NonNull ConstraintLayout outcomePersonProjectHistoryLayout,
      @NonNull TextView outcomePersonProjectHistoryPrice,
      @NonNull TextView outcomePersonProjectHistoryStatus,
      @NonNull TextView outcomePersonProjectHistoryStep,
      @NonNull TextView outcomePersonProjectHistoryTime,
      @NonNull TextView outcomePersonProjectHistoryTitle,
      @NonNull TextView outcomePersonProjectHistoryYenmark, @NonNull TextView sketFriendName,
      @NonNull ImageView sketHandIcon, @NonNull TextView sketTitle) {
    this.rootView = rootView;
    this.outcomePersonProjectHistoryImage = outcomePersonProjectHistoryImage;
    this.outcomePersonProjectHistoryLayout = outcomePersonProjectHistoryLayout;
    this.outcomePersonProjectHistoryPrice = outcomePersonProjectHistoryPrice;
    this.outcomePersonProjectHistoryStatus = outcomePersonProjectHistoryStatus;
    this.outcomePersonProjectHistoryStep = outcomePersonProjectHistoryStep;
    this.outcomePersonProjectHistoryTime = outcomePersonProjectHistoryTime;
    this.outcomePersonProjectHistoryTitle = outcomePersonProjectHistoryTitle;
    this.outcomePersonProjectHistoryYenmark = outcomePersonProjectHistoryYenmark;
    this.sketFriendName = sketFriendName;
    this.sketHandIcon = sketHandIcon;
    this.sketTitle = sketTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. With no parent, the root gets no layout parameters from a container.
   */
  @NonNull
  public static OutcomePersonHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomePersonHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is left to the
    // step below, so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.outcome_person_history_layout, parent, false);
    // Adds the root only on request; true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after attaching, so a missing child throws after the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static OutcomePersonHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    // Only a break leaves this block without returning; id then holds the ID whose lookup came
    // back null.
    missingId: {
      id = R.id.outcome_person_project_history_image;
      ImageView outcomePersonProjectHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryImage == null) {
        break missingId;
      }

      // A cast of the root, not a search. A root of another type throws ClassCastException here,
      // after the single image lookup above has succeeded.
      ConstraintLayout outcomePersonProjectHistoryLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_person_project_history_price;
      TextView outcomePersonProjectHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryPrice == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_status;
      TextView outcomePersonProjectHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryStatus == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_step;
      TextView outcomePersonProjectHistoryStep = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryStep == null) {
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

      // Runs only when all ten lookups found a view; the root is cast again for the rootView
      // field.
      return new OutcomePersonHistoryLayoutBinding((ConstraintLayout) rootView,
          outcomePersonProjectHistoryImage, outcomePersonProjectHistoryLayout,
          outcomePersonProjectHistoryPrice, outcomePersonProjectHistoryStatus,
          outcomePersonProjectHistoryStep, outcomePersonProjectHistoryTime,
          outcomePersonProjectHistoryTitle, outcomePersonProjectHistoryYenmark, sketFriendName,
          sketHandIcon, sketTitle);
    }
    // For example, a failed sket_title lookup leaves id as R.id.sket_title, and getResourceName
    // gives a name ending in id/sket_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

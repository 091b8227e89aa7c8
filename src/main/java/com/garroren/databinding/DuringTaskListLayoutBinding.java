/*
 * Wraps the views of the during_task_list_layout resource in one object with a typed field per
 * view. Either inflate method builds the view tree and passes its root to bind. bind finds each
 * required child by ID, stops at the first one absent, and creates the binding only when all are
 * found. The root layout is exposed both through getRoot and as duringTaskListLayout, which hold
 * the same ConstraintLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DuringTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button completeReportButton;

  @NonNull
  public final TextView daysLeftText;

  @NonNull
  public final ConstraintLayout duringTaskListLayout;

  @NonNull
  public final ConstraintLayout duringTaskRowLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView taskHeading;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which has already checked every argument for null. Arguments are
   * positional, so swapping two of the same type, such as two of the five TextViews, would still
   * compile but bind the wrong views.
   */
  private DuringTaskListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull Button completeReportButton,
      @NonNull TextView daysLeftText, @NonNull ConstraintLayout duringTaskListLayout,
      @NonNull ConstraintLayout duringTaskRowLayout, @NonNull ShapeableImageView image,
      @NonNull TextView moneyText, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView step, @NonNull TextView taskHeading, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.completeReportButton = completeReportButton;
    this.daysLeftText = daysLeftText;
    this.duringTaskListLayout = duringTaskListLayout;
    this.duringTaskRowLayout = duringTaskRowLayout;
    this.image = image;
    this.moneyText = moneyText;
    this.space1 = space1;
    this.space2 = space2;
    this.step = step;
    this.taskHeading = taskHeading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuringTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout attributes from the XML are not applied and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuringTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the call returns the inflated root rather than parent;
    // parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.during_task_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuringTaskListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      // The result type follows the declared variable, so a view with this ID whose class is not a
      // Button fails here with ClassCastException instead of reaching the missing-ID error.
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.complete_report_button;
      Button completeReportButton = ViewBindings.findChildViewById(rootView, id);
      if (completeReportButton == null) {
        break missingId;
      }

      id = R.id.days_left_text;
      TextView daysLeftText = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftText == null) {
        break missingId;
      }

      // The root itself is this layout, so it is cast rather than searched for. A root that is not
      // a ConstraintLayout fails here with ClassCastException, but only after the first three
      // lookups succeed, because a missing one of those breaks out first.
      ConstraintLayout duringTaskListLayout = (ConstraintLayout) rootView;

      id = R.id.during_task_row_layout;
      ConstraintLayout duringTaskRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (duringTaskRowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.task_heading;
      TextView taskHeading = ViewBindings.findChildViewById(rootView, id);
      if (taskHeading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DuringTaskListLayoutBinding((ConstraintLayout) rootView, buttonDelete,
          completeReportButton, daysLeftText, duringTaskListLayout, duringTaskRowLayout, image,
          moneyText, space1, space2, step, taskHeading, title);
    }
    // Turns the integer in id into its full resource name, such as com.garroren:id/step when the
    // step lookup broke out, so the message names the entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the done_task_default_layout layout to typed fields, covering a button,
 * several texts and an image. The layout's root doubles as the doneTaskDefaultLayout field. Both
 * inflate methods create the tree and hand it to bind. bind resolves nine children by id, then
 * stores them along with the root, and throws if any of them is missing. Because the fields are
 * final and filled once, the binding always refers to the tree it was made from.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class DoneTaskDefaultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as doneTaskDefaultLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeReportButton;

  @NonNull
  public final TextView completeReportCountText;

  @NonNull
  public final TextView completeReportText;

  @NonNull
  public final TextView daysLeftText;

  /**
   * Filled with the root rather than found by id, so the field and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout doneTaskDefaultLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView taskHeading;

  @NonNull
  public final TextView title;

  /**
   * Only bind creates instances, and it does so only after every lookup has returned a non-null
   * view.
   */
  private DoneTaskDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeReportButton, @NonNull TextView completeReportCountText,
      @NonNull TextView completeReportText, @NonNull TextView daysLeftText,
      @NonNull ConstraintLayout doneTaskDefaultLayout, @NonNull ImageView image,
      @NonNull TextView moneyText, @NonNull TextView step, @NonNull TextView taskHeading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.completeReportButton = completeReportButton;
    this.completeReportCountText = completeReportCountText;
    this.completeReportText = completeReportText;
    this.daysLeftText = daysLeftText;
    this.doneTaskDefaultLayout = doneTaskDefaultLayout;
    this.image = image;
    this.moneyText = moneyText;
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
  public static DoneTaskDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneTaskDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params even when it is not attached. If attaching is
    // requested, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.done_task_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneTaskDefaultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and the first one that fails decides which id the exception
    // reports.
    missingId: {
      id = R.id.complete_report_button;
      Button completeReportButton = ViewBindings.findChildViewById(rootView, id);
      if (completeReportButton == null) {
        break missingId;
      }

      id = R.id.complete_report_count_text;
      TextView completeReportCountText = ViewBindings.findChildViewById(rootView, id);
      if (completeReportCountText == null) {
        break missingId;
      }

      id = R.id.complete_report_text;
      TextView completeReportText = ViewBindings.findChildViewById(rootView, id);
      if (completeReportText == null) {
        break missingId;
      }

      id = R.id.days_left_text;
      TextView daysLeftText = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftText == null) {
        break missingId;
      }

      // No lookup here, so this step cannot trigger the break; the cast throws ClassCastException
      // instead if the root is not a ConstraintLayout.
      ConstraintLayout doneTaskDefaultLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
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

      // The last lookup; if it passes, all nine required children exist and the block returns.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DoneTaskDefaultLayoutBinding((ConstraintLayout) rootView, completeReportButton,
          completeReportCountText, completeReportText, daysLeftText, doneTaskDefaultLayout, image,
          moneyText, step, taskHeading, title);
    }
    // If, for example, only money_text is missing, the lookups through image succeed and the
    // exception names money_text's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the done_task_list_layout layout, which are a button, texts and a Material
 * ShapeableImageView, to typed fields. The root serves as the doneTaskListLayout field. Callers
 * inflate through either overload, or pass an existing root to bind. bind resolves seven children
 * by id in a fixed order and constructs the object only when none of them is missing. Otherwise it
 * throws an exception naming the first id it could not find.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DoneTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeReportButton;

  @NonNull
  public final TextView daysLeftText;

  /**
   * The root itself, so this field and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout doneTaskListLayout;

  /**
   * Typed as the Material ShapeableImageView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView taskHeading;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all seven lookups have passed.
   */
  private DoneTaskListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeReportButton, @NonNull TextView daysLeftText,
      @NonNull ConstraintLayout doneTaskListLayout, @NonNull ShapeableImageView image,
      @NonNull TextView moneyText, @NonNull TextView step, @NonNull TextView taskHeading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.completeReportButton = completeReportButton;
    this.daysLeftText = daysLeftText;
    this.doneTaskListLayout = doneTaskListLayout;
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
  public static DoneTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.done_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneTaskListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips the return and reaches the error path with id set to
    // that lookup's id.
    missingId: {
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

      // Not a lookup; if the root is not a ConstraintLayout, this cast throws ClassCastException
      // before the remaining ids are checked.
      ConstraintLayout doneTaskListLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      // The result is assigned to a ShapeableImageView, so a view with this id of a plainer type
      // causes a ClassCastException rather than the missing-view exception.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DoneTaskListLayoutBinding((ConstraintLayout) rootView, completeReportButton,
          daysLeftText, doneTaskListLayout, image, moneyText, step, taskHeading, title);
    }
    // For example, if step is absent, the lookups from complete_report_button to money_text
    // succeed, and the message names step's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

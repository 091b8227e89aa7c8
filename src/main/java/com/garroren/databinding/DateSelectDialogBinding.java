/*
 * Wraps the date_select_dialog layout, whose ConstraintLayout root must contain a NumberPicker.
 * inflate creates the views and calls bind, which looks up the picker and constructs the instance.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class DateSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never replaced; configuring the picker is left to whoever
   * holds this binding.
   */
  @NonNull
  public final NumberPicker numberPicker;

  private DateSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below so that
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.date_select_dialog, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new DateSelectDialogBinding((ConstraintLayout) rootView, numberPicker);
    }
    // Only numberPicker is looked up, so the exception always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

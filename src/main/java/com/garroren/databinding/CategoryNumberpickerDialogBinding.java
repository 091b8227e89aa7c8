/*
 * Binds category_numberpicker_dialog, a LinearLayout root holding one required NumberPicker. bind
 * fetches the picker by id and throws a NullPointerException naming the id when it is not found.
 * Otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class CategoryNumberpickerDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout, and getRoot returns that narrower type in place of the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker searchCategorySelect;

  private CategoryNumberpickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker searchCategorySelect) {
    this.rootView = rootView;
    this.searchCategorySelect = searchCategorySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNumberpickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryNumberpickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_numberpicker_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNumberpickerDialogBinding bind(@NonNull View rootView) {
    int id = R.id.search_category_select;
    // A view of another class under this id throws ClassCastException at this assignment, not a
    // NullPointerException.
    NumberPicker searchCategorySelect = ViewBindings.findChildViewById(rootView, id);
    if (searchCategorySelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a wrong root class with the picker present throws
    // ClassCastException rather than the missing-view error.
    return new CategoryNumberpickerDialogBinding((LinearLayout) rootView, searchCategorySelect);
  }
}

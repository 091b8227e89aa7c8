/*
 * Binds the step_complete_parts_bottom layout, exposing its ConstraintLayout root and the single
 * required ImageView step_complete_bottom_in_parts. inflate only creates the view tree and
 * optionally adds it to a parent. bind checks for the child and builds the binding, whose fields
 * are final and set once in the private constructor.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class StepCompletePartsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepCompleteBottomInParts;

  private StepCompletePartsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepCompleteBottomInParts) {
    this.rootView = rootView;
    this.stepCompleteBottomInParts = stepCompleteBottomInParts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCompletePartsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCompletePartsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added on the next line instead. A
    // true flag with a null parent therefore fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.step_complete_parts_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCompletePartsBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.step_complete_bottom_in_parts;
      ImageView stepCompleteBottomInParts = ViewBindings.findChildViewById(rootView, id);
      if (stepCompleteBottomInParts == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast is checked only after the child has
      // been found.
      return new StepCompletePartsBottomBinding((ConstraintLayout) rootView,
          stepCompleteBottomInParts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pickup_grid layout. inflate builds the tree from the resource and may attach it to a
 * parent. bind then finds the one required GridLayout below the root and returns a binding that
 * keeps the root and that grid. A missing grid raises a NullPointerException carrying the grid's
 * resource name, so the binding never holds a null field.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class PickupGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout pickupGridLayout;

  private PickupGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout pickupGridLayout) {
    this.rootView = rootView;
    this.pickupGridLayout = pickupGridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the layout's root
    // rather than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pickup_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupGridBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.pickup_grid_layout;
      GridLayout pickupGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupGridLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even though the grid was found.
      return new PickupGridBinding((ConstraintLayout) rootView, pickupGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nothing_layout resource, which holds a message text, a button and three LinearLayouts,
 * to typed fields. The inflate methods create the view tree and call bind. bind looks up all five
 * children by id in a fixed order and fails on the first one that is absent. The root is stored
 * separately and returned by getRoot.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class NothingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout demandHistoryLayout;

  @NonNull
  public final TextView nothingMessage;

  @NonNull
  public final Button outcomeDemandButton;

  @NonNull
  public final LinearLayout outcomePanelGroupLayout;

  @NonNull
  public final LinearLayout outcomePanelPersonLayout;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private NothingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout demandHistoryLayout, @NonNull TextView nothingMessage,
      @NonNull Button outcomeDemandButton, @NonNull LinearLayout outcomePanelGroupLayout,
      @NonNull LinearLayout outcomePanelPersonLayout) {
    this.rootView = rootView;
    this.demandHistoryLayout = demandHistoryLayout;
    this.nothingMessage = nothingMessage;
    this.outcomeDemandButton = outcomeDemandButton;
    this.outcomePanelGroupLayout = outcomePanelGroupLayout;
    this.outcomePanelPersonLayout = outcomePanelPersonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NothingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NothingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent, if any, only shapes the layout params. Adding to the
    // parent happens below and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.nothing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NothingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.demand_history_layout;
      LinearLayout demandHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryLayout == null) {
        break missingId;
      }

      id = R.id.nothing_message;
      TextView nothingMessage = ViewBindings.findChildViewById(rootView, id);
      if (nothingMessage == null) {
        break missingId;
      }

      id = R.id.outcome_demand_button;
      Button outcomeDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (outcomeDemandButton == null) {
        break missingId;
      }

      id = R.id.outcome_panel_group_layout;
      LinearLayout outcomePanelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomePanelGroupLayout == null) {
        break missingId;
      }

      // Last of five lookups; if the first four exist but this one does not, the exception names
      // outcome_panel_person_layout.
      id = R.id.outcome_panel_person_layout;
      LinearLayout outcomePanelPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomePanelPersonLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new NothingLayoutBinding((ConstraintLayout) rootView, demandHistoryLayout,
          nothingMessage, outcomeDemandButton, outcomePanelGroupLayout, outcomePanelPersonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_demand_history_detail layout. inflate creates the tree, bind finds its three
 * children by ID, and the private constructor keeps them in final fields. Any missing child makes
 * bind throw NullPointerException with that child's resource name, so a returned binding has every
 * field set.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentDemandHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout demandHistoryDetailLayout;

  /**
   * The binding only locates the RecyclerView and sets no adapter or layout manager on it, so the
   * list shows no items until the caller attaches them.
   */
  @NonNull
  public final RecyclerView demandHistoryListDetail;

  @NonNull
  public final ImageView loading;

  private FragmentDemandHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout demandHistoryDetailLayout,
      @NonNull RecyclerView demandHistoryListDetail, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.demandHistoryDetailLayout = demandHistoryDetailLayout;
    this.demandHistoryListDetail = demandHistoryListDetail;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so the returned view is the layout root rather than the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_demand_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if demand_history_detail_layout and loading are both
      // missing, only the first is named.
      id = R.id.demand_history_detail_layout;
      LinearLayout demandHistoryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryDetailLayout == null) {
        break missingId;
      }

      id = R.id.demand_history_list_detail;
      RecyclerView demandHistoryListDetail = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryListDetail == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed; a root that is not a ConstraintLayout fails
      // with ClassCastException instead.
      return new FragmentDemandHistoryDetailBinding((ConstraintLayout) rootView,
          demandHistoryDetailLayout, demandHistoryListDetail, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

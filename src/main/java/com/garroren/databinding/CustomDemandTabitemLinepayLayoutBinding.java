/*
 * Wraps the custom_demand_tabitem_linepay_layout layout in typed references. inflate builds the
 * views and defers to bind, which finds three required children under the root and passes them
 * with the root to the private constructor. Each field is final and set only there.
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

public final class CustomDemandTabitemLinepayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabDemandLinePayCost;

  @NonNull
  public final ImageView tabDemandLinePayIcon;

  @NonNull
  public final View tabDemandMaskLinePay;

  private CustomDemandTabitemLinepayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabDemandLinePayCost, @NonNull ImageView tabDemandLinePayIcon,
      @NonNull View tabDemandMaskLinePay) {
    // All four references come from bind; the constructor is private, so inflate and bind are the
    // only ways to get an instance.
    this.rootView = rootView;
    this.tabDemandLinePayCost = tabDemandLinePayCost;
    this.tabDemandLinePayIcon = tabDemandLinePayIcon;
    this.tabDemandMaskLinePay = tabDemandMaskLinePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDemandTabitemLinepayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDemandTabitemLinepayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root; the parent here only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_demand_tabitem_linepay_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDemandTabitemLinepayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tab_demand_line_pay_cost;
      // The assignment casts to TextView, so a view of a different class with this id throws
      // ClassCastException rather than being reported as missing.
      TextView tabDemandLinePayCost = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandLinePayCost == null) {
        break missingId;
      }

      id = R.id.tab_demand_line_pay_icon;
      ImageView tabDemandLinePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandLinePayIcon == null) {
        break missingId;
      }

      id = R.id.tab_demand_mask_line_pay;
      View tabDemandMaskLinePay = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandMaskLinePay == null) {
        break missingId;
      }

      return new CustomDemandTabitemLinepayLayoutBinding((ConstraintLayout) rootView,
          tabDemandLinePayCost, tabDemandLinePayIcon, tabDemandMaskLinePay);
    }
    // id is left at the lookup that failed, so the message names the first absent view in lookup
    // order, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

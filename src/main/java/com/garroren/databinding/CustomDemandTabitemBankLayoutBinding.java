/*
 * Binds custom_demand_tabitem_bank_layout, whose ConstraintLayout root holds five required views.
 * Among them is a nested ConstraintLayout and one view typed only as View. Both inflate overloads
 * end in bind, which looks the five up in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with that resource name. On success the root is cast and all
 * views go to the private constructor, so no public field of a returned binding is null.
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

public final class CustomDemandTabitemBankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabDemandBankCost;

  @NonNull
  public final ImageView tabDemandBankIcon;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout tabDemandBankTitleLayout;

  @NonNull
  public final TextView tabDemandBankTitleText;

  /**
   * Typed as plain View, so any view class under this id is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View tabDemandMaskBank;

  private CustomDemandTabitemBankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabDemandBankCost, @NonNull ImageView tabDemandBankIcon,
      @NonNull ConstraintLayout tabDemandBankTitleLayout,
      @NonNull TextView tabDemandBankTitleText, @NonNull View tabDemandMaskBank) {
    this.rootView = rootView;
    this.tabDemandBankCost = tabDemandBankCost;
    this.tabDemandBankIcon = tabDemandBankIcon;
    this.tabDemandBankTitleLayout = tabDemandBankTitleLayout;
    this.tabDemandBankTitleText = tabDemandBankTitleText;
    this.tabDemandMaskBank = tabDemandMaskBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDemandTabitemBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDemandTabitemBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own ConstraintLayout and bind
    // receives it directly.
    View root = inflater.inflate(R.layout.custom_demand_tabitem_bank_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDemandTabitemBankLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Checks run in the order below. If both the icon and the mask view are missing, the message
    // names tab_demand_bank_icon, since the break after that check skips the rest.
    missingId: {
      id = R.id.tab_demand_bank_cost;
      TextView tabDemandBankCost = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandBankCost == null) {
        break missingId;
      }

      id = R.id.tab_demand_bank_icon;
      ImageView tabDemandBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandBankIcon == null) {
        break missingId;
      }

      id = R.id.tab_demand_bank_title_layout;
      // findChildViewById returns a generic type that is cast here, so a view of another class
      // under this id throws ClassCastException at this line rather than a break.
      ConstraintLayout tabDemandBankTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandBankTitleLayout == null) {
        break missingId;
      }

      id = R.id.tab_demand_bank_title_text;
      TextView tabDemandBankTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandBankTitleText == null) {
        break missingId;
      }

      id = R.id.tab_demand_mask_bank;
      // No class check applies to this lookup, so only a missing id can fail it.
      View tabDemandMaskBank = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandMaskBank == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CustomDemandTabitemBankLayoutBinding((ConstraintLayout) rootView, tabDemandBankCost,
          tabDemandBankIcon, tabDemandBankTitleLayout, tabDemandBankTitleText, tabDemandMaskBank);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

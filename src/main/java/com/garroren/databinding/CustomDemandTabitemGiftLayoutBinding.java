/*
 * Wraps the custom_demand_tabitem_gift_layout layout in typed references. Either inflate builds
 * the view tree and passes its root to bind, or a caller passes an inflated root to bind directly.
 * bind finds five required children under the root and hands them to the private constructor. The
 * object holds only these final references, so every field stays fixed once it is built.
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

public final class CustomDemandTabitemGiftLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabDemandGiftCost;

  @NonNull
  public final ImageView tabDemandGiftIcon;

  @NonNull
  public final ConstraintLayout tabDemandGiftTitleLayout;

  @NonNull
  public final TextView tabDemandGiftTitleText;

  @NonNull
  public final View tabDemandMaskGift;

  private CustomDemandTabitemGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabDemandGiftCost, @NonNull ImageView tabDemandGiftIcon,
      @NonNull ConstraintLayout tabDemandGiftTitleLayout,
      @NonNull TextView tabDemandGiftTitleText, @NonNull View tabDemandMaskGift) {
    this.rootView = rootView;
    this.tabDemandGiftCost = tabDemandGiftCost;
    this.tabDemandGiftIcon = tabDemandGiftIcon;
    this.tabDemandGiftTitleLayout = tabDemandGiftTitleLayout;
    this.tabDemandGiftTitleText = tabDemandGiftTitleText;
    this.tabDemandMaskGift = tabDemandMaskGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDemandTabitemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDemandTabitemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes the parent only so the root gets layout params that
    // suit it. Attaching by hand afterwards means bind always receives the layout's own root,
    // because inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.custom_demand_tabitem_gift_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDemandTabitemGiftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tab_demand_gift_cost;
      // The generic result is cast when assigned, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextView tabDemandGiftCost = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandGiftCost == null) {
        break missingId;
      }

      id = R.id.tab_demand_gift_icon;
      ImageView tabDemandGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandGiftIcon == null) {
        break missingId;
      }

      id = R.id.tab_demand_gift_title_layout;
      ConstraintLayout tabDemandGiftTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandGiftTitleLayout == null) {
        break missingId;
      }

      id = R.id.tab_demand_gift_title_text;
      TextView tabDemandGiftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandGiftTitleText == null) {
        break missingId;
      }

      id = R.id.tab_demand_mask_gift;
      View tabDemandMaskGift = ViewBindings.findChildViewById(rootView, id);
      if (tabDemandMaskGift == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CustomDemandTabitemGiftLayoutBinding((ConstraintLayout) rootView,
          tabDemandGiftCost, tabDemandGiftIcon, tabDemandGiftTitleLayout, tabDemandGiftTitleText,
          tabDemandMaskGift);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if the cost
    // view exists but the icon does not, the resource name ends in id/tab_demand_gift_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

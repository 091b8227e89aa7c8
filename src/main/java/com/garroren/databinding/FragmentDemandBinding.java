/*
 * Gives callers typed, final references into the fragment_demand layout, built either by inflate
 * or by bind on an existing root. The flow and failure rule match
 * FragmentCarryOutImageUploadOrgBinding: inflate hands its root to bind, and bind searches the
 * root's descendants in field order. A missing required view ends in NullPointerException carrying
 * that view's resource name.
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds every view of fragment_demand that has an ID, plus the root. Each field is guaranteed
 * non-null because bind refuses to build an instance if any required lookup fails. The two tab
 * items, which the tab layout consumes during inflation, get a stand-in instead.
 */
public final class FragmentDemandBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike FragmentCarryOutImageUploadOrgBinding, no public field here also
   * points at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final RecyclerView demandGroupProductListDetail;

  @NonNull
  public final RecyclerView demandGroupProductListHistory;

  @NonNull
  public final LinearLayout demandLayout;

  @NonNull
  public final RecyclerView demandPersonProductListDetail;

  @NonNull
  public final RecyclerView demandPersonProductListHistory;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TabItem tabitemDemandGroup;

  @NonNull
  public final TabItem tabitemDemandPerson;

  @NonNull
  public final TabLayout tabmenuDemand;

  /**
   * Private. It is reached only from bind, after all eight required lookups have succeeded.
   */
  private FragmentDemandBinding(@NonNull ConstraintLayout rootView, @NonNull View borderMatch,
      @NonNull RecyclerView demandGroupProductListDetail,
      @NonNull RecyclerView demandGroupProductListHistory, @NonNull LinearLayout demandLayout,
      @NonNull RecyclerView demandPersonProductListDetail,
      @NonNull RecyclerView demandPersonProductListHistory, @NonNull ImageView loading,
      @NonNull TabItem tabitemDemandGroup, @NonNull TabItem tabitemDemandPerson,
      @NonNull TabLayout tabmenuDemand) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.demandGroupProductListDetail = demandGroupProductListDetail;
    this.demandGroupProductListHistory = demandGroupProductListHistory;
    this.demandLayout = demandLayout;
    this.demandPersonProductListDetail = demandPersonProductListDetail;
    this.demandPersonProductListHistory = demandPersonProductListHistory;
    this.loading = loading;
    this.tabitemDemandGroup = tabitemDemandGroup;
    this.tabitemDemandPerson = tabitemDemandPerson;
    this.tabmenuDemand = tabmenuDemand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same pattern as the other binding: parent only supplies layout parameters, attaching is left
   * to addView, and bind therefore always receives the layout root rather than the parent.
   */
  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from fragment_demand. The ten IDs are checked in
   * field order, and the first missing required one aborts the bind.
   */
  @NonNull
  public static FragmentDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id on the ID that failed. Control cannot fall off the end of the block,
    // because the block ends in a return.
    missingId: {
      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.demand_group_product_list_detail;
      // findChildViewById is generic, so a view that has this ID but is not a RecyclerView fails
      // with ClassCastException at this assignment rather than breaking out.
      RecyclerView demandGroupProductListDetail = ViewBindings.findChildViewById(rootView, id);
      if (demandGroupProductListDetail == null) {
        break missingId;
      }

      id = R.id.demand_group_product_list_history;
      RecyclerView demandGroupProductListHistory = ViewBindings.findChildViewById(rootView, id);
      if (demandGroupProductListHistory == null) {
        break missingId;
      }

      id = R.id.demand_layout;
      LinearLayout demandLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandLayout == null) {
        break missingId;
      }

      id = R.id.demand_person_product_list_detail;
      RecyclerView demandPersonProductListDetail = ViewBindings.findChildViewById(rootView, id);
      if (demandPersonProductListDetail == null) {
        break missingId;
      }

      id = R.id.demand_person_product_list_history;
      RecyclerView demandPersonProductListHistory = ViewBindings.findChildViewById(rootView, id);
      if (demandPersonProductListHistory == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tabitem_demand_group;
      TabItem tabitemDemandGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabitemDemandGroup == null) {
        tabitemDemandGroup = new TabItem(rootView.getContext());
      }

      id = R.id.tabitem_demand_person;
      TabItem tabitemDemandPerson = ViewBindings.findChildViewById(rootView, id);
      if (tabitemDemandPerson == null) {
        tabitemDemandPerson = new TabItem(rootView.getContext());
      }

      // Checked after the two tab items, so a layout that lacks both the tab items and this
      // TabLayout reports tabmenu_demand.
      id = R.id.tabmenu_demand;
      TabLayout tabmenuDemand = ViewBindings.findChildViewById(rootView, id);
      if (tabmenuDemand == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, even though all required child
      // lookups succeeded.
      return new FragmentDemandBinding((ConstraintLayout) rootView, borderMatch,
          demandGroupProductListDetail, demandGroupProductListHistory, demandLayout,
          demandPersonProductListDetail, demandPersonProductListHistory, loading,
          tabitemDemandGroup, tabitemDemandPerson, tabmenuDemand);
    }
    // The two tab item checks never break, so the name reported here is always one of the eight
    // required IDs. For example, a missing demand_layout is reported after the first three lookups
    // succeed, and every later lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example one ending in
    // id/demand_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

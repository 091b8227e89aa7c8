/*
 * Gives typed access to the fragment_outcome layout through final public fields filled once by the
 * private constructor. Both inflate overloads end in bind, which checks children under the root in
 * a fixed order and throws a NullPointerException on the first missing required one. The two
 * TabItem lookups never end the search: when one is absent, bind creates a TabItem from the root's
 * context. The field is then non-null but holds an object outside the root's view tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_outcome: a tab layout with two tab items, two swipe-refresh layouts and two
 * RecyclerViews, all non-null once constructed. All are required except the two tab items, which
 * the tab layout consumes during inflation and which get a stand-in instead.
 */
public final class FragmentOutcomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RecyclerView outcomeGroupProductList;

  @NonNull
  public final LinearLayout outcomeLayout;

  @NonNull
  public final RecyclerView outcomePersonProductList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout2;

  /**
   * If the layout had no matching child, this holds a TabItem built in bind with no parent, so
   * changing it does not reach anything on screen.
   */
  @NonNull
  public final TabItem tabitemOutcomeGroup;

  @NonNull
  public final TabItem tabitemOutcomePerson;

  @NonNull
  public final TabLayout tabmenuOutcome;

  private FragmentOutcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loading,
      @NonNull RecyclerView outcomeGroupProductList, @NonNull LinearLayout outcomeLayout,
      @NonNull RecyclerView outcomePersonProductList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout2, @NonNull TabItem tabitemOutcomeGroup,
      @NonNull TabItem tabitemOutcomePerson, @NonNull TabLayout tabmenuOutcome) {
    this.rootView = rootView;
    this.loading = loading;
    this.outcomeGroupProductList = outcomeGroupProductList;
    this.outcomeLayout = outcomeLayout;
    this.outcomePersonProductList = outcomePersonProductList;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
    this.swipeRefreshLayout2 = swipeRefreshLayout2;
    this.tabitemOutcomeGroup = tabitemOutcomeGroup;
    this.tabitemOutcomePerson = tabitemOutcomePerson;
    this.tabmenuOutcome = tabmenuOutcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's top view; with attachToParent
    // true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_list;
      RecyclerView outcomeGroupProductList = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductList == null) {
        break missingId;
      }

      id = R.id.outcome_layout;
      LinearLayout outcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomeLayout == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_list;
      RecyclerView outcomePersonProductList = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_1;
      SwipeRefreshLayout swipeRefreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout1 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_2;
      SwipeRefreshLayout swipeRefreshLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout2 == null) {
        break missingId;
      }

      id = R.id.tabitem_outcome_group;
      TabItem tabitemOutcomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabitemOutcomeGroup == null) {
        // Instead of breaking to the error path, a missing tab item is replaced so the binding can
        // still be built; the new view is attached to no parent.
        tabitemOutcomeGroup = new TabItem(rootView.getContext());
      }

      id = R.id.tabitem_outcome_person;
      TabItem tabitemOutcomePerson = ViewBindings.findChildViewById(rootView, id);
      if (tabitemOutcomePerson == null) {
        tabitemOutcomePerson = new TabItem(rootView.getContext());
      }

      // id is overwritten by the tab item lookups even when they fall back, but this assignment
      // comes after them, so a missing tab layout is still reported under tabmenu_outcome.
      id = R.id.tabmenu_outcome;
      TabLayout tabmenuOutcome = ViewBindings.findChildViewById(rootView, id);
      if (tabmenuOutcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a ConstraintLayout, so bind
      // only accepts the root of this layout.
      return new FragmentOutcomeBinding((ConstraintLayout) rootView, loading, outcomeGroupProductList,
          outcomeLayout, outcomePersonProductList, swipeRefreshLayout1, swipeRefreshLayout2,
          tabitemOutcomeGroup, tabitemOutcomePerson, tabmenuOutcome);
    }
    // id names the lookup that broke out of the block, for example outcome_layout when that is the
    // first required child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

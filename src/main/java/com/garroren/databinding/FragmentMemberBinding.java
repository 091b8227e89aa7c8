/*
 * Binds R.layout.fragment_member, whose root is a ConstraintLayout, to typed public fields. Both
 * inflate methods produce the root view and hand it to bind, which fills the fields through the
 * private constructor. Lookups run in field order and stop at the first required ID that cannot be
 * found, throwing with that ID's resource name. The two TabItem lookups follow a different rule: a
 * null result there never ends the lookup sequence. Other code then reads the public fields, such
 * as the two RecyclerViews and the two SwipeRefreshLayouts, directly.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Typed references for R.layout.fragment_member. bind confirms the thirteen required views are
 * present before construction, and gives the two tab items, which the tab layout consumes during
 * inflation, a stand-in, so the fields are never null.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * borderMatch and borderMatch2 are typed as plain View, so bind accepts any view class under
   * border_match and border_match2.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final View borderMatch2;

  @NonNull
  public final ImageView groupBadge;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout memberFragmentLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ConstraintLayout memberListLayout;

  @NonNull
  public final RecyclerView outcomeGroupProductDetailMemberLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout2;

  /**
   * These two fields may hold a TabItem that bind created rather than one found in the inflated
   * tree.
   */
  @NonNull
  public final TabItem tabitemActivities;

  @NonNull
  public final TabItem tabitemMember;

  /**
   * Required, unlike the two TabItems declared before it: a missing tabmenu_member makes bind
   * throw.
   */
  @NonNull
  public final TabLayout tabmenuMember;

  @NonNull
  public final WebView webLayout;

  /**
   * Called only by bind once every required lookup has succeeded; it stores each reference
   * unchanged.
   */
  private FragmentMemberBinding(@NonNull ConstraintLayout rootView, @NonNull View borderMatch,
      @NonNull View borderMatch2, @NonNull ImageView groupBadge, @NonNull TextView groupName,
      @NonNull ImageView loading, @NonNull ConstraintLayout memberFragmentLayout,
      @NonNull RecyclerView memberList, @NonNull ConstraintLayout memberListLayout,
      @NonNull RecyclerView outcomeGroupProductDetailMemberLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout2, @NonNull TabItem tabitemActivities,
      @NonNull TabItem tabitemMember, @NonNull TabLayout tabmenuMember,
      @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.borderMatch2 = borderMatch2;
    this.groupBadge = groupBadge;
    this.groupName = groupName;
    this.loading = loading;
    this.memberFragmentLayout = memberFragmentLayout;
    this.memberList = memberList;
    this.memberListLayout = memberListLayout;
    this.outcomeGroupProductDetailMemberLayout = outcomeGroupProductDetailMemberLayout;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
    this.swipeRefreshLayout2 = swipeRefreshLayout2;
    this.tabitemActivities = tabitemActivities;
    this.tabitemMember = tabitemMember;
    this.tabmenuMember = tabmenuMember;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and its layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than parent; bind needs
    // that root for its lookups and the cast.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the fragment_member root, a ConstraintLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out of this block past the return, so control reaches the
    // error path with id still set to the ID that failed.
    missingId: {
      id = R.id.border_match;
      // Assigned to a plain View, so any view type with this ID passes the lookup.
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match2;
      View borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.group_badge;
      ImageView groupBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupBadge == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.member_fragment_layout;
      ConstraintLayout memberFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberFragmentLayout == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.member_list_layout;
      ConstraintLayout memberListLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberListLayout == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_detail_member_layout;
      RecyclerView outcomeGroupProductDetailMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductDetailMemberLayout == null) {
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

      // id is updated here too, but these two lookups never break, so a TabItem ID is never the
      // one reported; the next break can only name tabmenu_member or a later ID.
      id = R.id.tabitem_activities;
      TabItem tabitemActivities = ViewBindings.findChildViewById(rootView, id);
      if (tabitemActivities == null) {
        // The new TabItem is built from the root's context and has no parent, so it sits outside
        // tabmenuMember and changes made to it do not reach the tab layout.
        tabitemActivities = new TabItem(rootView.getContext());
      }

      id = R.id.tabitem_member;
      TabItem tabitemMember = ViewBindings.findChildViewById(rootView, id);
      if (tabitemMember == null) {
        tabitemMember = new TabItem(rootView.getContext());
      }

      id = R.id.tabmenu_member;
      TabLayout tabmenuMember = ViewBindings.findChildViewById(rootView, id);
      if (tabmenuMember == null) {
        break missingId;
      }

      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. borderMatch and borderMatch2 are both View, and
      // the RecyclerViews and SwipeRefreshLayouts come in pairs, so swapping within a pair would
      // compile but bind the wrong view.
      return new FragmentMemberBinding((ConstraintLayout) rootView, borderMatch, borderMatch2,
          groupBadge, groupName, loading, memberFragmentLayout, memberList, memberListLayout,
          outcomeGroupProductDetailMemberLayout, swipeRefreshLayout1, swipeRefreshLayout2,
          tabitemActivities, tabitemMember, tabmenuMember, webLayout);
    }
    // Converts the numeric ID to its name, e.g. com.garroren:id/web_layout, so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it surfaces at bind time
    // whenever this class and the layout disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

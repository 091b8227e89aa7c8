/*
 * Gives a fragment typed access to the views of the fragment_search_top layout, whose root is a
 * ScrollView. Either inflate overload creates the view tree and hands its root to bind. bind can
 * also be called directly on a tree inflated elsewhere; it looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first absent id. The binding only
 * holds references: it adds no listeners and keeps no state beyond the final fields set once in
 * the private constructor.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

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
 * Holds typed references to the views of the fragment_search_top layout. Every field is required
 * except the two tab items, which the tab layout consumes during inflation and which get a
 * stand-in instead, so all are non-null once bind returns.
 */
public final class FragmentSearchTopBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, which the ViewBinding interface declares.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final RecyclerView campaignListView;

@NonNull
public final TextView campaignTitle;

@NonNull
public final GridLayout categoryGridLayout;

@NonNull
public final TextView categoryTitle;

@NonNull
public final ImageButton execSearchButton;

@NonNull
public final GridLayout saveInfoGridLayout;

@NonNull
public final TextView saveInfoTitle;

@NonNull
public final EditText searchFreeWord;

@NonNull
public final ConstraintLayout searchLayout;

/**
 * When the tree has no view with this id, bind puts a new TabItem built from the root's context
 * here, so the field is non-null but that object is not attached anywhere in the tree.
 */
@NonNull
public final TabItem searchTabGroup;

@NonNull
public final TabLayout searchTabLayout;

@NonNull
public final TabItem searchTabPersonal;

/**
 * Only bind calls this, after every required lookup has succeeded, so each argument is already
 * known to be non-null.
 */
private FragmentSearchTopBinding(@NonNull ScrollView rootView,
    @NonNull RecyclerView campaignListView, @NonNull TextView campaignTitle,
    @NonNull GridLayout categoryGridLayout, @NonNull TextView categoryTitle,
    @NonNull ImageButton execSearchButton, @NonNull GridLayout saveInfoGridLayout,
    @NonNull TextView saveInfoTitle, @NonNull EditText searchFreeWord,
    @NonNull ConstraintLayout searchLayout, @NonNull TabItem searchTabGroup,
    @NonNull TabLayout searchTabLayout, @NonNull TabItem searchTabPersonal) {
  this.rootView = rootView;
  this.campaignListView = campaignListView;
  this.campaignTitle = campaignTitle;
  this.categoryGridLayout = categoryGridLayout;
  this.categoryTitle = categoryTitle;
  this.execSearchButton = execSearchButton;
  this.saveInfoGridLayout = saveInfoGridLayout;
  this.saveInfoTitle = saveInfoTitle;
  this.searchFreeWord = searchFreeWord;
  this.searchLayout = searchLayout;
  this.searchTabGroup = searchTabGroup;
  this.searchTabLayout = searchTabLayout;
  this.searchTabPersonal = searchTabPersonal;
}

@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, so the root gets no layout params from a container and is not
 * attached; the caller adds getRoot() wherever it belongs.
 */
@NonNull
public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build the root's layout params from it.
  // Attachment is always left to the explicit addView below, so the returned binding is the same
  // either way; with attachToParent true, parent must be non-null.
  View root = inflater.inflate(R.layout.fragment_search_top, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up twelve children in alphabetical id order. The first required one that is absent ends
 * the labeled block and is reported, so a tree missing several views names only the earliest. A
 * child whose type differs from the declared variable fails with ClassCastException at its
 * assignment instead.
 */
@NonNull
public static FragmentSearchTopBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  missingId: {
    id = R.id.campaign_list_view;
    RecyclerView campaignListView = ViewBindings.findChildViewById(rootView, id);
    if (campaignListView == null) {
      break missingId;
    }

    id = R.id.campaign_title;
    TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
    if (campaignTitle == null) {
      break missingId;
    }

    id = R.id.category_grid_layout;
    GridLayout categoryGridLayout = ViewBindings.findChildViewById(rootView, id);
    if (categoryGridLayout == null) {
      break missingId;
    }

    id = R.id.category_title;
    TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
    if (categoryTitle == null) {
      break missingId;
    }

    id = R.id.exec_search_button;
    ImageButton execSearchButton = ViewBindings.findChildViewById(rootView, id);
    if (execSearchButton == null) {
      break missingId;
    }

    id = R.id.save_info_grid_layout;
    GridLayout saveInfoGridLayout = ViewBindings.findChildViewById(rootView, id);
    if (saveInfoGridLayout == null) {
      break missingId;
    }

    id = R.id.save_info_title;
    TextView saveInfoTitle = ViewBindings.findChildViewById(rootView, id);
    if (saveInfoTitle == null) {
      break missingId;
    }

    id = R.id.search_free_word;
    EditText searchFreeWord = ViewBindings.findChildViewById(rootView, id);
    if (searchFreeWord == null) {
      break missingId;
    }

    id = R.id.search_layout;
    ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      break missingId;
    }

    // Unlike the others, a missing tab item does not break out, so id is simply overwritten by the
    // next lookup: with both search_tab_group and search_tab_layout absent, the exception names
    // search_tab_layout.
    id = R.id.search_tab_group;
    TabItem searchTabGroup = ViewBindings.findChildViewById(rootView, id);
    if (searchTabGroup == null) {
      searchTabGroup = new TabItem(rootView.getContext());
    }

    id = R.id.search_tab_layout;
    TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchTabLayout == null) {
      break missingId;
    }

    // Last lookup; if this item is absent too, bind still succeeds because no check after it can
    // break out.
    id = R.id.search_tab_personal;
    TabItem searchTabPersonal = ViewBindings.findChildViewById(rootView, id);
    if (searchTabPersonal == null) {
      searchTabPersonal = new TabItem(rootView.getContext());
    }

    // Reached only when every required lookup succeeded. A root that is not a ScrollView throws
    // ClassCastException here.
    return new FragmentSearchTopBinding((ScrollView) rootView, campaignListView, campaignTitle,
        categoryGridLayout, categoryTitle, execSearchButton, saveInfoGridLayout, saveInfoTitle,
        searchFreeWord, searchLayout, searchTabGroup, searchTabLayout, searchTabPersonal);
  }
  // getResourceName turns the numeric id into its full package:type/entry resource name for the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

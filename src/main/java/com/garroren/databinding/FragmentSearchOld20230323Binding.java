/*
 * Binds the views of the fragment_search_old20230323 layout to typed fields, following the same
 * inflate-then-bind path as the other search bindings. Both inflate overloads create the tree from
 * that layout and pass the root to bind; callers with an existing tree call bind directly. bind
 * resolves 18 required views in a fixed order and throws with the resource name of the first one
 * missing, so a returned object has every field set. The root is cast to ConstraintLayout and kept
 * privately behind getRoot.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentSearchOld20230323Binding implements ViewBinding {
  /**
   * Also the object getRoot returns; the cast in bind means a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton here, so bind fails with ClassCastException if the layout puts a
   * different view class under exec_search_button.
   */
  @NonNull
  public final ImageButton execSearchButton;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView searchBoxPanelBorder;

  @NonNull
  public final TextView searchBoxSortBorder;

  @NonNull
  public final EditText searchFreeWord;

  @NonNull
  public final FrameLayout searchInputCategory;

  @NonNull
  public final TextView searchInputCategoryText;

  @NonNull
  public final FrameLayout searchInputSeparate1;

  @NonNull
  public final TextView searchInputSeparate1Border;

  @NonNull
  public final FrameLayout searchInputSeparate2;

  @NonNull
  public final TextView searchInputSeparate2Border;

  @NonNull
  public final FrameLayout searchInputSort;

  @NonNull
  public final TextView searchInputSortText;

  @NonNull
  public final FrameLayout searchInputType;

  @NonNull
  public final TextView searchInputTypeText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final RecyclerView searchResultProjectList;

  /**
   * Reached only from bind after every lookup succeeded; it stores references and does no checks
   * of its own.
   */
  private FragmentSearchOld20230323Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton execSearchButton, @NonNull ImageView loading,
      @NonNull TextView searchBoxPanelBorder, @NonNull TextView searchBoxSortBorder,
      @NonNull EditText searchFreeWord, @NonNull FrameLayout searchInputCategory,
      @NonNull TextView searchInputCategoryText, @NonNull FrameLayout searchInputSeparate1,
      @NonNull TextView searchInputSeparate1Border, @NonNull FrameLayout searchInputSeparate2,
      @NonNull TextView searchInputSeparate2Border, @NonNull FrameLayout searchInputSort,
      @NonNull TextView searchInputSortText, @NonNull FrameLayout searchInputType,
      @NonNull TextView searchInputTypeText, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView searchResult, @NonNull RecyclerView searchResultProjectList) {
    this.rootView = rootView;
    this.execSearchButton = execSearchButton;
    this.loading = loading;
    this.searchBoxPanelBorder = searchBoxPanelBorder;
    this.searchBoxSortBorder = searchBoxSortBorder;
    this.searchFreeWord = searchFreeWord;
    this.searchInputCategory = searchInputCategory;
    this.searchInputCategoryText = searchInputCategoryText;
    this.searchInputSeparate1 = searchInputSeparate1;
    this.searchInputSeparate1Border = searchInputSeparate1Border;
    this.searchInputSeparate2 = searchInputSeparate2;
    this.searchInputSeparate2Border = searchInputSeparate2Border;
    this.searchInputSort = searchInputSort;
    this.searchInputSortText = searchInputSortText;
    this.searchInputType = searchInputType;
    this.searchInputTypeText = searchInputTypeText;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.searchResultProjectList = searchResultProjectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOld20230323Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOld20230323Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given and attachToRoot false, the inflater returns the inflated root itself,
    // with layout params from parent when parent is non-null; attaching waits for the next step.
    View root = inflater.inflate(R.layout.fragment_search_old20230323, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOld20230323Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still naming the view
    // it looked for.
    missingId: {
      id = R.id.exec_search_button;
      ImageButton execSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (execSearchButton == null) {
        // The first missing view ends the search, so when several are absent only the earliest in
        // this order is reported.
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search_box_panel_border;
      TextView searchBoxPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxPanelBorder == null) {
        break missingId;
      }

      id = R.id.search_box_sort_border;
      TextView searchBoxSortBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxSortBorder == null) {
        break missingId;
      }

      id = R.id.search_free_word;
      EditText searchFreeWord = ViewBindings.findChildViewById(rootView, id);
      if (searchFreeWord == null) {
        break missingId;
      }

      id = R.id.search_input_category;
      FrameLayout searchInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCategory == null) {
        break missingId;
      }

      id = R.id.search_input_category_text;
      TextView searchInputCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCategoryText == null) {
        break missingId;
      }

      id = R.id.search_input_separate1;
      FrameLayout searchInputSeparate1 = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSeparate1 == null) {
        break missingId;
      }

      id = R.id.search_input_separate1_border;
      TextView searchInputSeparate1Border = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSeparate1Border == null) {
        break missingId;
      }

      id = R.id.search_input_separate2;
      FrameLayout searchInputSeparate2 = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSeparate2 == null) {
        break missingId;
      }

      id = R.id.search_input_separate2_border;
      TextView searchInputSeparate2Border = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSeparate2Border == null) {
        break missingId;
      }

      id = R.id.search_input_sort;
      FrameLayout searchInputSort = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSort == null) {
        break missingId;
      }

      id = R.id.search_input_sort_text;
      TextView searchInputSortText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSortText == null) {
        break missingId;
      }

      id = R.id.search_input_type;
      FrameLayout searchInputType = ViewBindings.findChildViewById(rootView, id);
      if (searchInputType == null) {
        break missingId;
      }

      id = R.id.search_input_type_text;
      TextView searchInputTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTypeText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Looked up below the root like the others, so the layout needs a nested view with this id
      // in addition to its root.
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_project_list;
      RecyclerView searchResultProjectList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProjectList == null) {
        break missingId;
      }

      // Only reached when all lookups returned non-null, matching the constructor's @NonNull
      // parameters.
      return new FragmentSearchOld20230323Binding((ConstraintLayout) rootView, execSearchButton,
          loading, searchBoxPanelBorder, searchBoxSortBorder, searchFreeWord, searchInputCategory,
          searchInputCategoryText, searchInputSeparate1, searchInputSeparate1Border,
          searchInputSeparate2, searchInputSeparate2Border, searchInputSort, searchInputSortText,
          searchInputType, searchInputTypeText, searchLayout, searchResult, searchResultProjectList);
    }
    // Turns the id of the failed lookup into a full name; for example, if search_input_sort is
    // absent the name has the form package:id/search_input_sort.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

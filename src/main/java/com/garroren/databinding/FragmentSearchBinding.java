/*
 * Inflates or wraps the fragment_search layout and keeps typed references to its root
 * ConstraintLayout and thirteen child views. These include the free-word input, the search button,
 * the group and member type buttons, the sort and category inputs, and the result list. Either
 * inflate overload passes the new view to bind, which checks the thirteen ids one by one in a
 * fixed order. bind builds the instance only when all are present and otherwise throws a
 * NullPointerException naming the first id it could not find. The references are final and never
 * reassigned after construction.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton execSearchButton;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView searchBoxPanelBorder;

  @NonNull
  public final EditText searchFreeWord;

  @NonNull
  public final ImageView searchInputCategory;

  @NonNull
  public final TextView searchInputSort;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View searchInputTypeCenter;

  @NonNull
  public final Button searchInputTypeGroup;

  @NonNull
  public final Button searchInputTypeMember;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final RecyclerView searchResultProjectList;

  @NonNull
  public final ConstraintLayout searchTypeLayout;

  /**
   * Private, so every instance comes from bind, after each argument has been found non-null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton execSearchButton, @NonNull ImageView loading,
      @NonNull TextView searchBoxPanelBorder, @NonNull EditText searchFreeWord,
      @NonNull ImageView searchInputCategory, @NonNull TextView searchInputSort,
      @NonNull View searchInputTypeCenter, @NonNull Button searchInputTypeGroup,
      @NonNull Button searchInputTypeMember, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView searchResult, @NonNull RecyclerView searchResultProjectList,
      @NonNull ConstraintLayout searchTypeLayout) {
    this.rootView = rootView;
    this.execSearchButton = execSearchButton;
    this.loading = loading;
    this.searchBoxPanelBorder = searchBoxPanelBorder;
    this.searchFreeWord = searchFreeWord;
    this.searchInputCategory = searchInputCategory;
    this.searchInputSort = searchInputSort;
    this.searchInputTypeCenter = searchInputTypeCenter;
    this.searchInputTypeGroup = searchInputTypeGroup;
    this.searchInputTypeMember = searchInputTypeMember;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.searchResultProjectList = searchResultProjectList;
    this.searchTypeLayout = searchTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root carries no parent layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that when requested, so
    // a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all thirteen ids. For example, a tree missing only
   * search_input_type_member passes the first eight lookups and throws naming that id.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.exec_search_button;
      // The result goes straight into a typed local, so a view with this id but of another class
      // fails with a ClassCastException instead of counting as missing.
      ImageButton execSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (execSearchButton == null) {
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

      id = R.id.search_free_word;
      EditText searchFreeWord = ViewBindings.findChildViewById(rootView, id);
      if (searchFreeWord == null) {
        break missingId;
      }

      id = R.id.search_input_category;
      ImageView searchInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCategory == null) {
        break missingId;
      }

      id = R.id.search_input_sort;
      TextView searchInputSort = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSort == null) {
        break missingId;
      }

      id = R.id.search_input_type_center;
      View searchInputTypeCenter = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTypeCenter == null) {
        break missingId;
      }

      id = R.id.search_input_type_group;
      Button searchInputTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTypeGroup == null) {
        break missingId;
      }

      id = R.id.search_input_type_member;
      Button searchInputTypeMember = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTypeMember == null) {
        break missingId;
      }

      id = R.id.search_layout;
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

      id = R.id.search_type_layout;
      ConstraintLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast then requires the root itself to
      // be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, execSearchButton, loading,
          searchBoxPanelBorder, searchFreeWord, searchInputCategory, searchInputSort,
          searchInputTypeCenter, searchInputTypeGroup, searchInputTypeMember, searchLayout,
          searchResult, searchResultProjectList, searchTypeLayout);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

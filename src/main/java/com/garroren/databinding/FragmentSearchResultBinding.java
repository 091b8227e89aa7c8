/*
 * Binds the views of the fragment_search_result layout to typed fields through the same
 * inflate-then-bind path as the other search bindings. bind resolves six required children in
 * order and throws with the resource name of the first one missing; otherwise it builds the
 * object. Unlike the other bindings, searchLayout is not searched for but is the root itself, so
 * it and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campaignImage;

  @NonNull
  public final View searchIconWordSpace;

  @NonNull
  public final TextView searchInputSort;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final RecyclerView searchResultProjectList;

  @NonNull
  public final ImageView searchTypeIcon;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView campaignImage, @NonNull View searchIconWordSpace,
      @NonNull TextView searchInputSort, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView searchResult, @NonNull RecyclerView searchResultProjectList,
      @NonNull ImageView searchTypeIcon) {
    this.rootView = rootView;
    this.campaignImage = campaignImage;
    this.searchIconWordSpace = searchIconWordSpace;
    this.searchInputSort = searchInputSort;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.searchResultProjectList = searchResultProjectList;
    this.searchTypeIcon = searchTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it looked for,
    // skipping the constructor.
    missingId: {
      id = R.id.campaign_image;
      ImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      id = R.id.search_icon_word_space;
      View searchIconWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (searchIconWordSpace == null) {
        break missingId;
      }

      id = R.id.search_input_sort;
      TextView searchInputSort = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSort == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is used as searchLayout, so this step cannot
      // fail by null, and a root that is not a ConstraintLayout fails with ClassCastException
      // instead.
      ConstraintLayout searchLayout = (ConstraintLayout) rootView;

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

      id = R.id.search_type_icon;
      ImageView searchTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeIcon == null) {
        break missingId;
      }

      // rootView goes in twice in effect, once as the root and once as searchLayout, both cast to
      // the same type.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, campaignImage,
          searchIconWordSpace, searchInputSort, searchLayout, searchResult, searchResultProjectList,
          searchTypeIcon);
    }
    // If, for example, search_type_icon is absent, id holds R.id.search_type_icon and its full
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

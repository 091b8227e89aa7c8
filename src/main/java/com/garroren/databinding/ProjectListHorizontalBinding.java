/*
 * Binds a horizontal project list section: a LinearLayout root holding a title, a category-search
 * label, a separator and a RecyclerView. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves the children by id in order, takes the root itself as the
 * layout field, and throws NullPointerException naming the first missing child. The binding sets
 * up nothing on the RecyclerView, so any adapter or layout manager has to be set on its field by
 * the caller.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class ProjectListHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View borderLargeSlide;

  @NonNull
  public final TextView listHorizontalCategorySearch;

  @NonNull
  public final TextView listHorizontalTitle;

  /**
   * Same object as rootView, taken by casting the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout projectHorizontalLayout;

  /**
   * Only the reference is held. bind configures nothing on it, so a caller that never sets an
   * adapter gets a list that shows no items.
   */
  @NonNull
  public final RecyclerView projectListHorizontal;

  private ProjectListHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull View borderLargeSlide, @NonNull TextView listHorizontalCategorySearch,
      @NonNull TextView listHorizontalTitle, @NonNull LinearLayout projectHorizontalLayout,
      @NonNull RecyclerView projectListHorizontal) {
    this.rootView = rootView;
    this.borderLargeSlide = borderLargeSlide;
    this.listHorizontalCategorySearch = listHorizontalCategorySearch;
    this.listHorizontalTitle = listHorizontalTitle;
    this.projectHorizontalLayout = projectHorizontalLayout;
    this.projectListHorizontal = projectListHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the section root is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.project_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks here with id still naming that view, which the resource-name lookup
    // below needs.
    missingId: {
      id = R.id.border_large_slide;
      View borderLargeSlide = ViewBindings.findChildViewById(rootView, id);
      if (borderLargeSlide == null) {
        break missingId;
      }

      id = R.id.list_horizontal_category_search;
      TextView listHorizontalCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (listHorizontalCategorySearch == null) {
        break missingId;
      }

      id = R.id.list_horizontal_title;
      TextView listHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (listHorizontalTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups, so with a wrongly typed root and a missing title, the
      // missing-title NullPointerException is thrown instead of a ClassCastException.
      LinearLayout projectHorizontalLayout = (LinearLayout) rootView;

      // The list is checked last of the four children, so it is reported only if the separator and
      // both labels were found.
      id = R.id.project_list_horizontal;
      RecyclerView projectListHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (projectListHorizontal == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded and the root cast held.
      return new ProjectListHorizontalBinding((LinearLayout) rootView, borderLargeSlide,
          listHorizontalCategorySearch, listHorizontalTitle, projectHorizontalLayout,
          projectListHorizontal);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

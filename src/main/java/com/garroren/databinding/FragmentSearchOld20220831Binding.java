/*
 * Binds the views of the fragment_search_old20220831 layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind; a caller that already has an inflated tree can call bind
 * directly. bind looks up 28 required views in a fixed order, stops at the first one missing and
 * throws with that view's resource name. Only when every lookup succeeds does it call the private
 * constructor, which stores the root and each child in final fields.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentSearchOld20220831Binding implements ViewBinding {
  /**
   * The layout's top view, reached through getRoot; bind casts the passed root to
   * ConstraintLayout, so a root of any other class fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button execSearchButton;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView outcomePersonalBatch;

  @NonNull
  public final Button projectTypeAll;

  @NonNull
  public final Button projectTypeGroup;

  @NonNull
  public final Button projectTypePersonal;

  @NonNull
  public final ConstraintLayout searchBoxPanel;

  @NonNull
  public final TextView searchBoxPanelBorder;

  @NonNull
  public final TextView searchBoxTitle;

  @NonNull
  public final ImageView searchBoxVisibleArrow;

  @NonNull
  public final TextView searchBoxVisibleBorder;

  @NonNull
  public final LinearLayout searchBoxVisibleButton;

  @NonNull
  public final FrameLayout searchCategoryFrame;

  @NonNull
  public final TextView searchCategoryText;

  @NonNull
  public final TextView searchCategoryTitle;

  @NonNull
  public final EditText searchFreeWord;

  @NonNull
  public final TextView searchFreeWordTitle;

  /**
   * Found below the root by its own id rather than taken from the root, so this is a container
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout searchProjectTypeLayout;

  @NonNull
  public final TextView searchProjectTypeTitle;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final TextView searchResultBorder;

  @NonNull
  public final RecyclerView searchResultProjectList;

  @NonNull
  public final Button sortTypeCheap;

  @NonNull
  public final Button sortTypeExpensive;

  @NonNull
  public final LinearLayout sortTypeLayout;

  @NonNull
  public final Button sortTypeLong;

  @NonNull
  public final Button sortTypeShort;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null; it only stores each reference.
   */
  private FragmentSearchOld20220831Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button execSearchButton, @NonNull ImageView loading,
      @NonNull ImageView outcomePersonalBatch, @NonNull Button projectTypeAll,
      @NonNull Button projectTypeGroup, @NonNull Button projectTypePersonal,
      @NonNull ConstraintLayout searchBoxPanel, @NonNull TextView searchBoxPanelBorder,
      @NonNull TextView searchBoxTitle, @NonNull ImageView searchBoxVisibleArrow,
      @NonNull TextView searchBoxVisibleBorder, @NonNull LinearLayout searchBoxVisibleButton,
      @NonNull FrameLayout searchCategoryFrame, @NonNull TextView searchCategoryText,
      @NonNull TextView searchCategoryTitle, @NonNull EditText searchFreeWord,
      @NonNull TextView searchFreeWordTitle, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout searchProjectTypeLayout, @NonNull TextView searchProjectTypeTitle,
      @NonNull TextView searchResult, @NonNull TextView searchResultBorder,
      @NonNull RecyclerView searchResultProjectList, @NonNull Button sortTypeCheap,
      @NonNull Button sortTypeExpensive, @NonNull LinearLayout sortTypeLayout,
      @NonNull Button sortTypeLong, @NonNull Button sortTypeShort) {
    this.rootView = rootView;
    this.execSearchButton = execSearchButton;
    this.loading = loading;
    this.outcomePersonalBatch = outcomePersonalBatch;
    this.projectTypeAll = projectTypeAll;
    this.projectTypeGroup = projectTypeGroup;
    this.projectTypePersonal = projectTypePersonal;
    this.searchBoxPanel = searchBoxPanel;
    this.searchBoxPanelBorder = searchBoxPanelBorder;
    this.searchBoxTitle = searchBoxTitle;
    this.searchBoxVisibleArrow = searchBoxVisibleArrow;
    this.searchBoxVisibleBorder = searchBoxVisibleBorder;
    this.searchBoxVisibleButton = searchBoxVisibleButton;
    this.searchCategoryFrame = searchCategoryFrame;
    this.searchCategoryText = searchCategoryText;
    this.searchCategoryTitle = searchCategoryTitle;
    this.searchFreeWord = searchFreeWord;
    this.searchFreeWordTitle = searchFreeWordTitle;
    this.searchLayout = searchLayout;
    this.searchProjectTypeLayout = searchProjectTypeLayout;
    this.searchProjectTypeTitle = searchProjectTypeTitle;
    this.searchResult = searchResult;
    this.searchResultBorder = searchResultBorder;
    this.searchResultProjectList = searchResultProjectList;
    this.sortTypeCheap = sortTypeCheap;
    this.sortTypeExpensive = sortTypeExpensive;
    this.sortTypeLayout = sortTypeLayout;
    this.sortTypeLong = sortTypeLong;
    this.sortTypeShort = sortTypeShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is also what inflate added to the
    // parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentSearchOld20220831Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOld20220831Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so the tree is complete before it joins the parent.
    View root = inflater.inflate(R.layout.fragment_search_old20220831, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; with a null parent and false this step is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the fresh root whether or not it was attached, so a missing view
    // throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOld20220831Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with one break, leaving id set to the view that was not found.
    missingId: {
      id = R.id.exec_search_button;
      // findChildViewById returns the generic view type, so a view of another class under this id
      // fails with ClassCastException on assignment instead of reaching the null check below.
      Button execSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (execSearchButton == null) {
        // Lookups run in field order and stop at the first miss, so only that view is reported
        // even if several are absent; reordering the lookups changes which id a broken layout
        // names.
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outcome_personal_batch;
      ImageView outcomePersonalBatch = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonalBatch == null) {
        break missingId;
      }

      id = R.id.project_type_all;
      Button projectTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (projectTypeAll == null) {
        break missingId;
      }

      id = R.id.project_type_group;
      Button projectTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectTypeGroup == null) {
        break missingId;
      }

      id = R.id.project_type_personal;
      Button projectTypePersonal = ViewBindings.findChildViewById(rootView, id);
      if (projectTypePersonal == null) {
        break missingId;
      }

      id = R.id.search_box_panel;
      ConstraintLayout searchBoxPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxPanel == null) {
        break missingId;
      }

      id = R.id.search_box_panel_border;
      TextView searchBoxPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxPanelBorder == null) {
        break missingId;
      }

      id = R.id.search_box_title;
      TextView searchBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxTitle == null) {
        break missingId;
      }

      id = R.id.search_box_visible_arrow;
      ImageView searchBoxVisibleArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxVisibleArrow == null) {
        break missingId;
      }

      id = R.id.search_box_visible_border;
      TextView searchBoxVisibleBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxVisibleBorder == null) {
        break missingId;
      }

      id = R.id.search_box_visible_button;
      LinearLayout searchBoxVisibleButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxVisibleButton == null) {
        break missingId;
      }

      id = R.id.search_category_frame;
      FrameLayout searchCategoryFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryFrame == null) {
        break missingId;
      }

      id = R.id.search_category_text;
      TextView searchCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryText == null) {
        break missingId;
      }

      id = R.id.search_category_title;
      TextView searchCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryTitle == null) {
        break missingId;
      }

      id = R.id.search_free_word;
      EditText searchFreeWord = ViewBindings.findChildViewById(rootView, id);
      if (searchFreeWord == null) {
        break missingId;
      }

      id = R.id.search_free_word_title;
      TextView searchFreeWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFreeWordTitle == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // This container is searched for like any child, not taken from the root, so the layout must
      // hold a nested view with this id.
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_project_type_layout;
      LinearLayout searchProjectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchProjectTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_project_type_title;
      TextView searchProjectTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchProjectTypeTitle == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_border;
      TextView searchResultBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBorder == null) {
        break missingId;
      }

      id = R.id.search_result_project_list;
      RecyclerView searchResultProjectList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProjectList == null) {
        break missingId;
      }

      id = R.id.sort_type_cheap;
      Button sortTypeCheap = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeCheap == null) {
        break missingId;
      }

      id = R.id.sort_type_expensive;
      Button sortTypeExpensive = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeExpensive == null) {
        break missingId;
      }

      id = R.id.sort_type_layout;
      LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      id = R.id.sort_type_long;
      Button sortTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLong == null) {
        break missingId;
      }

      // The last lookup; once it passes, execution falls through to the constructor call rather
      // than to the exception.
      id = R.id.sort_type_short;
      Button sortTypeShort = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeShort == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded, so every argument is non-null, as the
      // constructor's annotations require.
      return new FragmentSearchOld20220831Binding((ConstraintLayout) rootView, execSearchButton,
          loading, outcomePersonalBatch, projectTypeAll, projectTypeGroup, projectTypePersonal,
          searchBoxPanel, searchBoxPanelBorder, searchBoxTitle, searchBoxVisibleArrow,
          searchBoxVisibleBorder, searchBoxVisibleButton, searchCategoryFrame, searchCategoryText,
          searchCategoryTitle, searchFreeWord, searchFreeWordTitle, searchLayout,
          searchProjectTypeLayout, searchProjectTypeTitle, searchResult, searchResultBorder,
          searchResultProjectList, sortTypeCheap, sortTypeExpensive, sortTypeLayout, sortTypeLong,
          sortTypeShort);
    }
    // Converts the int id left by the failing lookup into its full resource name; for example, if
    // only the loading view is missing, id holds R.id.loading and the name has the form
    // package:id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a binding with null fields returned, so callers
    // never receive a partly filled object; the message ends with the name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

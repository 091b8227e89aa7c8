/*
 * Binds the demand screen layout: a ConstraintLayout root holding nineteen required child views,
 * among them a button with its message text, two FrameLayout containers, header icons and count
 * badges. Inflation goes through inflate and then bind, which resolves every child by ID in a
 * fixed order, stops at the first one that is absent and throws with that ID's resource name. A
 * successful bind therefore yields a binding whose public fields are all non-null and final, so
 * callers read them directly without null checks or repeated lookups.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Holds nothing but view references; it sets no listeners, text or visibility, so all behaviour
 * belongs to whatever code owns the binding.
 */
public final class ActivityDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView borderBottom;

  @NonNull
  public final TextView borderTop;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final Button commitDemandButton;

  @NonNull
  public final TextView commitDemandButtonMessage;

  /**
   * demandFragment and demandHeader are typed only as FrameLayout, and nothing here puts content
   * in them.
   */
  @NonNull
  public final FrameLayout demandFragment;

  @NonNull
  public final FrameLayout demandHeader;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final ImageView goBackArrow;

  @NonNull
  public final TextView newsBadge;

  /**
   * newsView and newsViewActive are two separate ImageViews. This class does not switch between
   * them, so any change of which one is shown is up to the caller.
   */
  @NonNull
  public final ImageView newsView;

  @NonNull
  public final ImageView newsViewActive;

  @NonNull
  public final FrameLayout newsViewLayout;

  @NonNull
  public final ImageView searchProject;

  @NonNull
  public final ImageView serviceLogo;

  /**
   * taskCheck and taskCheckActive form the same kind of separate pair, and taskCount is a plain
   * TextView that this class never writes to.
   */
  @NonNull
  public final ImageView taskCheck;

  @NonNull
  public final ImageView taskCheckActive;

  @NonNull
  public final FrameLayout taskCheckLayout;

  @NonNull
  public final TextView taskCount;

  /**
   * The constructor is private, so instances come only from bind. It stores each reference without
   * checks and relies on bind to have already rejected nulls.
   */
  private ActivityDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderBottom, @NonNull TextView borderTop,
      @NonNull LinearLayout bottomMenu, @NonNull Button commitDemandButton,
      @NonNull TextView commitDemandButtonMessage, @NonNull FrameLayout demandFragment,
      @NonNull FrameLayout demandHeader, @NonNull TextView fragmentTitle,
      @NonNull ImageView goBackArrow, @NonNull TextView newsBadge, @NonNull ImageView newsView,
      @NonNull ImageView newsViewActive, @NonNull FrameLayout newsViewLayout,
      @NonNull ImageView searchProject, @NonNull ImageView serviceLogo, @NonNull ImageView taskCheck,
      @NonNull ImageView taskCheckActive, @NonNull FrameLayout taskCheckLayout,
      @NonNull TextView taskCount) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.bottomMenu = bottomMenu;
    this.commitDemandButton = commitDemandButton;
    this.commitDemandButtonMessage = commitDemandButtonMessage;
    this.demandFragment = demandFragment;
    this.demandHeader = demandHeader;
    this.fragmentTitle = fragmentTitle;
    this.goBackArrow = goBackArrow;
    this.newsBadge = newsBadge;
    this.newsView = newsView;
    this.newsViewActive = newsViewActive;
    this.newsViewLayout = newsViewLayout;
    this.searchProject = searchProject;
    this.serviceLogo = serviceLogo;
    this.taskCheck = taskCheck;
    this.taskCheckActive = taskCheckActive;
    this.taskCheckLayout = taskCheckLayout;
    this.taskCount = taskCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // match the parent's type, while leaving attachment to the next step, so the root is added at
    // most once. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. For example, if both news_badge and task_count
      // are missing, the block breaks at news_badge, the tenth lookup, and task_count is never
      // checked.
      id = R.id.border_bottom;
      TextView borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.border_top;
      TextView borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.commit_demand_button;
      // findChildViewById is generic and its result is cast to the declared type on assignment. If
      // the view with this ID has another type, a ClassCastException is thrown here instead of the
      // NullPointerException below.
      Button commitDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (commitDemandButton == null) {
        break missingId;
      }

      id = R.id.commit_demand_button_message;
      TextView commitDemandButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (commitDemandButtonMessage == null) {
        break missingId;
      }

      id = R.id.demand_fragment;
      FrameLayout demandFragment = ViewBindings.findChildViewById(rootView, id);
      if (demandFragment == null) {
        break missingId;
      }

      id = R.id.demand_header;
      FrameLayout demandHeader = ViewBindings.findChildViewById(rootView, id);
      if (demandHeader == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.go_back_arrow;
      ImageView goBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrow == null) {
        break missingId;
      }

      id = R.id.news_badge;
      TextView newsBadge = ViewBindings.findChildViewById(rootView, id);
      if (newsBadge == null) {
        break missingId;
      }

      id = R.id.news_view;
      ImageView newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      id = R.id.news_view_active;
      ImageView newsViewActive = ViewBindings.findChildViewById(rootView, id);
      if (newsViewActive == null) {
        break missingId;
      }

      id = R.id.news_view_layout;
      FrameLayout newsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsViewLayout == null) {
        break missingId;
      }

      id = R.id.search_project;
      ImageView searchProject = ViewBindings.findChildViewById(rootView, id);
      if (searchProject == null) {
        break missingId;
      }

      id = R.id.service_logo;
      ImageView serviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogo == null) {
        break missingId;
      }

      id = R.id.task_check;
      ImageView taskCheck = ViewBindings.findChildViewById(rootView, id);
      if (taskCheck == null) {
        break missingId;
      }

      id = R.id.task_check_active;
      ImageView taskCheckActive = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckActive == null) {
        break missingId;
      }

      id = R.id.task_check_layout;
      FrameLayout taskCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckLayout == null) {
        break missingId;
      }

      id = R.id.task_count;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen children were found. A root of another type
      // passes every lookup and then fails at this point with ClassCastException.
      return new ActivityDemandBinding((ConstraintLayout) rootView, borderBottom, borderTop,
          bottomMenu, commitDemandButton, commitDemandButtonMessage, demandFragment, demandHeader,
          fragmentTitle, goBackArrow, newsBadge, newsView, newsViewActive, newsViewLayout,
          searchProject, serviceLogo, taskCheck, taskCheckActive, taskCheckLayout, taskCount);
    }
    // id still holds the last value assigned before the break, which is the missing view's ID.
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

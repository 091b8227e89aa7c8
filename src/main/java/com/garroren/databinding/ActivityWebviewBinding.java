/*
 * Gives typed access to the nineteen required child views of the activity_webview layout:
 * TextViews, ImageViews, FrameLayouts, a LinearLayout, a Button and a WebView. Both inflate
 * overloads end in bind, which checks each id in a fixed order and stops at the first absent view,
 * throwing a NullPointerException that names it. On success the root is cast to ConstraintLayout
 * and every view goes to the private constructor. The public fields are therefore never null and
 * never reassigned after construction.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Root of the whole layout, returned by getRoot; it is not one of the nineteen looked-up views.
   */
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

  @NonNull
  public final FrameLayout demandHeader;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final ImageView goBackArrow;

  @NonNull
  public final TextView newsBadge;

  /**
   * newsView and newsViewActive are separate required views, and bind fails if either one is
   * absent from the layout.
   */
  @NonNull
  public final ImageView newsView;

  @NonNull
  public final ImageView newsViewActive;

  /**
   * newsViewLayout is checked after both news images, so a layout lacking all three reports
   * news_view first.
   */
  @NonNull
  public final FrameLayout newsViewLayout;

  @NonNull
  public final ImageView searchProject;

  @NonNull
  public final ImageView serviceLogo;

  /**
   * taskCheck and taskCheckActive are each looked up and required on their own, the same way as
   * the two news images.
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
   * This is the last view bind looks up. Its absence is reported only when all eighteen earlier
   * lookups succeeded.
   */
  @NonNull
  public final WebView webLayout;

  /**
   * Parameters follow the lookup order in bind. Seven are ImageViews, six are TextViews and three
   * are FrameLayouts, so swapping two of the same class would still compile but bind the wrong
   * view to a field.
   */
  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderBottom, @NonNull TextView borderTop,
      @NonNull LinearLayout bottomMenu, @NonNull Button commitDemandButton,
      @NonNull TextView commitDemandButtonMessage, @NonNull FrameLayout demandHeader,
      @NonNull TextView fragmentTitle, @NonNull ImageView goBackArrow,
      @NonNull TextView newsBadge, @NonNull ImageView newsView,
      @NonNull ImageView newsViewActive, @NonNull FrameLayout newsViewLayout,
      @NonNull ImageView searchProject, @NonNull ImageView serviceLogo,
      @NonNull ImageView taskCheck, @NonNull ImageView taskCheckActive,
      @NonNull FrameLayout taskCheckLayout, @NonNull TextView taskCount,
      @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.bottomMenu = bottomMenu;
    this.commitDemandButton = commitDemandButton;
    this.commitDemandButtonMessage = commitDemandButtonMessage;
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
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own ConstraintLayout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Attaching by hand requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Lookups run in the order below. A layout missing both border_top and web_layout reports
    // border_top, because the break after the second check ends the block before web_layout is
    // searched.
    missingId: {
      id = R.id.border_bottom;
      // The generic result of findChildViewById is cast at each assignment, so a view of a
      // different class under an expected id throws ClassCastException at that line rather than
      // the missing-view error.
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
      Button commitDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (commitDemandButton == null) {
        break missingId;
      }

      id = R.id.commit_demand_button_message;
      TextView commitDemandButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (commitDemandButtonMessage == null) {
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

      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, borderBottom, borderTop,
          bottomMenu, commitDemandButton, commitDemandButtonMessage, demandHeader, fragmentTitle,
          goBackArrow, newsBadge, newsView, newsViewActive, newsViewLayout, searchProject,
          serviceLogo, taskCheck, taskCheckActive, taskCheckLayout, taskCount, webLayout);
    }
    // id holds the first id whose view was not found; getResourceName gives its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

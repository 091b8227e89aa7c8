/*
 * Wraps the views of the main layout so callers reach them through typed fields. Either inflate
 * method builds R.layout.activity_main and hands its root to bind. bind looks up thirty-one
 * required children by id in a fixed order and also takes the root itself as the container field.
 * It either returns a binding with every field set, or throws naming the first id it could not
 * find. The binding only holds references into the view tree and keeps no other state.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Created only by bind through the private constructor. getRoot returns the root ConstraintLayout,
 * which is the same object as the container field.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is non-null once construction finishes, because bind throws
   * instead of building a binding with a missing view.
   */
  @NonNull
  public final FrameLayout bottomMenuAccount;

  @NonNull
  public final FrameLayout bottomMenuGame;

  @NonNull
  public final FrameLayout bottomMenuHome;

  @NonNull
  public final FrameLayout bottomMenuMember;

  @NonNull
  public final FrameLayout bottomMenuOutcome;

  @NonNull
  public final FrameLayout bottomMenuSearch;

  /**
   * Not looked up by id: bind sets it by casting the root, so container and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final TextView fragmentTitleLong;

  @NonNull
  public final ImageView goBackArrow;

  /**
   * Guideline helpers are required like any other view, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineGameEnd;

  @NonNull
  public final Guideline guidelineGameStart;

  @NonNull
  public final TextView mainBorderBottom;

  @NonNull
  public final TextView mainBorderTop;

  @NonNull
  public final ConstraintLayout mainHeader;

  @NonNull
  public final ImageView navGameIcon;

  @NonNull
  public final TextView navGameLabel;

  @NonNull
  public final ImageView navOutcomeIconAnimation;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView newsBadge;

  @NonNull
  public final ImageView newsView;

  @NonNull
  public final ImageView newsViewActive;

  @NonNull
  public final FrameLayout newsViewLayout;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final ImageView serviceLogo;

  @NonNull
  public final ImageView taskCheck;

  @NonNull
  public final ImageView taskCheckActive;

  @NonNull
  public final FrameLayout taskCheckLayout;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final WebView webLayout;

  /**
   * Stores each reference exactly as given. bind is the only caller and has already checked them,
   * so no validation happens here.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomMenuAccount, @NonNull FrameLayout bottomMenuGame,
      @NonNull FrameLayout bottomMenuHome, @NonNull FrameLayout bottomMenuMember,
      @NonNull FrameLayout bottomMenuOutcome, @NonNull FrameLayout bottomMenuSearch,
      @NonNull ConstraintLayout container, @NonNull TextView fragmentTitle,
      @NonNull TextView fragmentTitleLong, @NonNull ImageView goBackArrow,
      @NonNull Guideline guidelineGameEnd, @NonNull Guideline guidelineGameStart,
      @NonNull TextView mainBorderBottom, @NonNull TextView mainBorderTop,
      @NonNull ConstraintLayout mainHeader, @NonNull ImageView navGameIcon,
      @NonNull TextView navGameLabel, @NonNull ImageView navOutcomeIconAnimation,
      @NonNull BottomNavigationView navView, @NonNull TextView newsBadge,
      @NonNull ImageView newsView, @NonNull ImageView newsViewActive,
      @NonNull FrameLayout newsViewLayout, @NonNull ImageView popupClose,
      @NonNull ImageView popupImage, @NonNull ConstraintLayout popupLayout,
      @NonNull ImageView serviceLogo, @NonNull ImageView taskCheck,
      @NonNull ImageView taskCheckActive, @NonNull FrameLayout taskCheckLayout,
      @NonNull TextView taskCount, @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.bottomMenuAccount = bottomMenuAccount;
    this.bottomMenuGame = bottomMenuGame;
    this.bottomMenuHome = bottomMenuHome;
    this.bottomMenuMember = bottomMenuMember;
    this.bottomMenuOutcome = bottomMenuOutcome;
    this.bottomMenuSearch = bottomMenuSearch;
    this.container = container;
    this.fragmentTitle = fragmentTitle;
    this.fragmentTitleLong = fragmentTitleLong;
    this.goBackArrow = goBackArrow;
    this.guidelineGameEnd = guidelineGameEnd;
    this.guidelineGameStart = guidelineGameStart;
    this.mainBorderBottom = mainBorderBottom;
    this.mainBorderTop = mainBorderTop;
    this.mainHeader = mainHeader;
    this.navGameIcon = navGameIcon;
    this.navGameLabel = navGameLabel;
    this.navOutcomeIconAnimation = navOutcomeIconAnimation;
    this.navView = navView;
    this.newsBadge = newsBadge;
    this.newsView = newsView;
    this.newsViewActive = newsViewActive;
    this.newsViewLayout = newsViewLayout;
    this.popupClose = popupClose;
    this.popupImage = popupImage;
    this.popupLayout = popupLayout;
    this.serviceLogo = serviceLogo;
    this.taskCheck = taskCheck;
    this.taskCheckActive = taskCheckActive;
    this.taskCheckLayout = taskCheckLayout;
    this.taskCount = taskCount;
    this.webLayout = webLayout;
  }

  /**
   * Returns the view bind received, so the host can attach or display the whole layout from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no container-derived layout parameters and is never
   * attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because it is then dereferenced. With false,
   * the parent only influences the generated layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent;
    // attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws here, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout and every listed child to exist under it. A missing
   * child raises NullPointerException naming its id, and a wrongly typed root or child raises
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Leaving this labeled block early is the only route to the error path below. Finishing it
    // always returns.
    missingId: {
      // id is updated before each lookup so the error path can name the one that failed. Only the
      // first missing view in this order is reported: if all six bottom menu frames exist but
      // fragment_title does not, id ends as R.id.fragment_title.
      id = R.id.bottom_menu_account;
      // findChildViewById searches the views under the root and returns null on no match.
      // Assigning its generic result to a concrete type makes a view of another class fail with
      // ClassCastException.
      FrameLayout bottomMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuAccount == null) {
        break missingId;
      }

      id = R.id.bottom_menu_game;
      FrameLayout bottomMenuGame = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuGame == null) {
        break missingId;
      }

      id = R.id.bottom_menu_home;
      FrameLayout bottomMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuHome == null) {
        break missingId;
      }

      id = R.id.bottom_menu_member;
      FrameLayout bottomMenuMember = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuMember == null) {
        break missingId;
      }

      id = R.id.bottom_menu_outcome;
      FrameLayout bottomMenuOutcome = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuOutcome == null) {
        break missingId;
      }

      id = R.id.bottom_menu_search;
      FrameLayout bottomMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuSearch == null) {
        break missingId;
      }

      // The root becomes the container by cast rather than by lookup, because the child search
      // does not match the root itself. The cast runs after the six bottom menu lookups, so a root
      // of another type throws ClassCastException here, even if later views are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the cast; id still holds the last checked id until this assignment.
      id = R.id.fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.fragment_title_long;
      TextView fragmentTitleLong = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleLong == null) {
        break missingId;
      }

      id = R.id.go_back_arrow;
      ImageView goBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrow == null) {
        break missingId;
      }

      id = R.id.guideline_game_end;
      Guideline guidelineGameEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGameEnd == null) {
        break missingId;
      }

      id = R.id.guideline_game_start;
      Guideline guidelineGameStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGameStart == null) {
        break missingId;
      }

      id = R.id.main_border_bottom;
      TextView mainBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBorderBottom == null) {
        break missingId;
      }

      id = R.id.main_border_top;
      TextView mainBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (mainBorderTop == null) {
        break missingId;
      }

      id = R.id.main_header;
      ConstraintLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.nav_game_icon;
      ImageView navGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (navGameIcon == null) {
        break missingId;
      }

      id = R.id.nav_game_label;
      TextView navGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (navGameLabel == null) {
        break missingId;
      }

      id = R.id.nav_outcome_icon_animation;
      ImageView navOutcomeIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (navOutcomeIconAnimation == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_image;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      ConstraintLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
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

      // Last of the thirty-one lookups; passing it means every required view was found.
      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The second argument and container are the same object, passed once as the private root and
      // once as the public field.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenuAccount, bottomMenuGame,
          bottomMenuHome, bottomMenuMember, bottomMenuOutcome, bottomMenuSearch, container,
          fragmentTitle, fragmentTitleLong, goBackArrow, guidelineGameEnd, guidelineGameStart,
          mainBorderBottom, mainBorderTop, mainHeader, navGameIcon, navGameLabel,
          navOutcomeIconAnimation, navView, newsBadge, newsView, newsViewActive, newsViewLayout,
          popupClose, popupImage, popupLayout, serviceLogo, taskCheck, taskCheckActive,
          taskCheckLayout, taskCount, webLayout);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name, and
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate methods unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

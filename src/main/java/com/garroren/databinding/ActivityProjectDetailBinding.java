/*
 * Binds the activity_project_detail layout to typed view references, so callers can reach each
 * view without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up every required child by resource id and checks that
 * each is present. Only then does it build the binding through the private constructor. All fields
 * are final and set once, so a binding always holds a full set of non-null views for one inflated
 * tree. If a required id is not found, bind stops at that id and throws a NullPointerException
 * naming it, rather than returning a partial binding.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds one reference for each id-bearing view of the layout, plus the root. Instances come only
 * from bind, called directly or through inflate, because the constructor is private.
 */
public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is the same object as
   * activityProjectDetailLayout, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as rootView, exposed publicly. Changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout activityProjectDetailLayout;

  /**
   * Each public field is assigned once in the constructor. None is null for a binding returned by
   * bind, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button carryOutActionButton;

  @NonNull
  public final TextView carryOutActionPanelBorder;

  @NonNull
  public final Button carryOutStartButton;

  @NonNull
  public final TextView carryOutStartPanelBorder;

  /**
   * Declared as ImageView, not Button, and bind enforces that type. Changing the XML tag to an
   * unrelated class needs this field type changed to match, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView couponFriendHelpButton;

  @NonNull
  public final TextView couponFriendHelpButtonMessage;

  @NonNull
  public final ImageView couponInvertTriangle;

  @NonNull
  public final TextView couponPanelBorder;

  @NonNull
  public final Button couponStartButton;

  @NonNull
  public final TextView couponStartLockProjectButtonMessage;

  @NonNull
  public final ImageView dialogBackgroundImage;

  @NonNull
  public final ImageView friendHelpButton;

  @NonNull
  public final TextView friendHelpButtonMessage;

  @NonNull
  public final ImageView goBackArrowDemand;

  @NonNull
  public final TextView helpFriendBottomPanelBorder;

  /**
   * Typed as a LinearLayout, so only LinearLayout and View methods are reachable through this
   * field.
   */
  @NonNull
  public final LinearLayout helpFriendSendButton;

  @NonNull
  public final TextView helpFriendSendMessage;

  @NonNull
  public final ImageView invertTriangle;

  @NonNull
  public final ImageView maskLoading;

  /**
   * bind casts the view found at nav_view to BottomNavigationView, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayout navViewPanel;

  @NonNull
  public final TextView navViewPanelBorder;

  @NonNull
  public final TextView newsBadge;

  @NonNull
  public final ImageView newsView;

  @NonNull
  public final ImageView newsViewActive;

  @NonNull
  public final FrameLayout newsViewLayout;

  @NonNull
  public final TextView productDetailBorderBottom;

  @NonNull
  public final TextView productDetailBorderTop;

  @NonNull
  public final LinearLayout productDetailCarryOutActionBottomPanel;

  @NonNull
  public final LinearLayout productDetailCarryOutBlankBottomPanel;

  @NonNull
  public final LinearLayout productDetailCarryOutStartBottomPanel;

  @NonNull
  public final LinearLayout productDetailCouponBottomPanel;

  @NonNull
  public final FrameLayout productDetailFragment;

  @NonNull
  public final FrameLayout productDetailFragmentMask;

  @NonNull
  public final TextView productDetailFragmentTitle;

  @NonNull
  public final ConstraintLayout productDetailHeader;

  @NonNull
  public final LinearLayout productDetailHelpFriendBottomPanel;

  @NonNull
  public final LinearLayout projectDetailBottomPanel;

  @NonNull
  public final ImageView projectDetailImageZoom;

  @NonNull
  public final ImageView serviceLogo;

  @NonNull
  public final TextView startCouponProjectButtonMessage;

  @NonNull
  public final TextView startLockProjectButtonMessage;

  @NonNull
  public final Button startProjectButton;

  @NonNull
  public final TextView startProjectButtonMessage;

  @NonNull
  public final ImageView taskCheck;

  @NonNull
  public final ImageView taskCheckActive;

  @NonNull
  public final FrameLayout taskCheckLayout;

  @NonNull
  public final TextView taskCount;

  /**
   * Last field and the last view that bind checks. A binding exists only if this WebView was found
   * too.
   */
  @NonNull
  public final WebView webLayout;

  /**
   * Private, so bind is the only caller. Arguments are positional and many share a type: swapping
   * two TextViews in the call would still compile and bind views to the wrong fields.
   */
  private ActivityProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProjectDetailLayout, @NonNull Button carryOutActionButton,
      @NonNull TextView carryOutActionPanelBorder, @NonNull Button carryOutStartButton,
      @NonNull TextView carryOutStartPanelBorder, @NonNull ImageView couponFriendHelpButton,
      @NonNull TextView couponFriendHelpButtonMessage, @NonNull ImageView couponInvertTriangle,
      @NonNull TextView couponPanelBorder, @NonNull Button couponStartButton,
      @NonNull TextView couponStartLockProjectButtonMessage,
      @NonNull ImageView dialogBackgroundImage, @NonNull ImageView friendHelpButton,
      @NonNull TextView friendHelpButtonMessage, @NonNull ImageView goBackArrowDemand,
      @NonNull TextView helpFriendBottomPanelBorder, @NonNull LinearLayout helpFriendSendButton,
      @NonNull TextView helpFriendSendMessage, @NonNull ImageView invertTriangle,
      @NonNull ImageView maskLoading, @NonNull BottomNavigationView navView,
      @NonNull LinearLayout navViewPanel, @NonNull TextView navViewPanelBorder,
      @NonNull TextView newsBadge, @NonNull ImageView newsView, @NonNull ImageView newsViewActive,
      @NonNull FrameLayout newsViewLayout, @NonNull TextView productDetailBorderBottom,
      @NonNull TextView productDetailBorderTop,
      @NonNull LinearLayout productDetailCarryOutActionBottomPanel,
      @NonNull LinearLayout productDetailCarryOutBlankBottomPanel,
      @NonNull LinearLayout productDetailCarryOutStartBottomPanel,
      @NonNull LinearLayout productDetailCouponBottomPanel,
      @NonNull FrameLayout productDetailFragment, @NonNull FrameLayout productDetailFragmentMask,
      @NonNull TextView productDetailFragmentTitle, @NonNull ConstraintLayout productDetailHeader,
      @NonNull LinearLayout productDetailHelpFriendBottomPanel,
      @NonNull LinearLayout projectDetailBottomPanel, @NonNull ImageView projectDetailImageZoom,
      @NonNull ImageView serviceLogo, @NonNull TextView startCouponProjectButtonMessage,
      @NonNull TextView startLockProjectButtonMessage, @NonNull Button startProjectButton,
      @NonNull TextView startProjectButtonMessage, @NonNull ImageView taskCheck,
      @NonNull ImageView taskCheckActive, @NonNull FrameLayout taskCheckLayout,
      @NonNull TextView taskCount, @NonNull WebView webLayout) {
    // Plain assignments only. The constructor does no lookup or validation and relies on bind to
    // pass non-null views of the right types.
    this.rootView = rootView;
    this.activityProjectDetailLayout = activityProjectDetailLayout;
    this.carryOutActionButton = carryOutActionButton;
    this.carryOutActionPanelBorder = carryOutActionPanelBorder;
    this.carryOutStartButton = carryOutStartButton;
    this.carryOutStartPanelBorder = carryOutStartPanelBorder;
    this.couponFriendHelpButton = couponFriendHelpButton;
    this.couponFriendHelpButtonMessage = couponFriendHelpButtonMessage;
    this.couponInvertTriangle = couponInvertTriangle;
    this.couponPanelBorder = couponPanelBorder;
    this.couponStartButton = couponStartButton;
    this.couponStartLockProjectButtonMessage = couponStartLockProjectButtonMessage;
    this.dialogBackgroundImage = dialogBackgroundImage;
    this.friendHelpButton = friendHelpButton;
    this.friendHelpButtonMessage = friendHelpButtonMessage;
    this.goBackArrowDemand = goBackArrowDemand;
    this.helpFriendBottomPanelBorder = helpFriendBottomPanelBorder;
    this.helpFriendSendButton = helpFriendSendButton;
    this.helpFriendSendMessage = helpFriendSendMessage;
    this.invertTriangle = invertTriangle;
    this.maskLoading = maskLoading;
    this.navView = navView;
    this.navViewPanel = navViewPanel;
    this.navViewPanelBorder = navViewPanelBorder;
    this.newsBadge = newsBadge;
    this.newsView = newsView;
    this.newsViewActive = newsViewActive;
    this.newsViewLayout = newsViewLayout;
    this.productDetailBorderBottom = productDetailBorderBottom;
    this.productDetailBorderTop = productDetailBorderTop;
    this.productDetailCarryOutActionBottomPanel = productDetailCarryOutActionBottomPanel;
    this.productDetailCarryOutBlankBottomPanel = productDetailCarryOutBlankBottomPanel;
    this.productDetailCarryOutStartBottomPanel = productDetailCarryOutStartBottomPanel;
    this.productDetailCouponBottomPanel = productDetailCouponBottomPanel;
    this.productDetailFragment = productDetailFragment;
    this.productDetailFragmentMask = productDetailFragmentMask;
    this.productDetailFragmentTitle = productDetailFragmentTitle;
    this.productDetailHeader = productDetailHeader;
    this.productDetailHelpFriendBottomPanel = productDetailHelpFriendBottomPanel;
    this.projectDetailBottomPanel = projectDetailBottomPanel;
    this.projectDetailImageZoom = projectDetailImageZoom;
    this.serviceLogo = serviceLogo;
    this.startCouponProjectButtonMessage = startCouponProjectButtonMessage;
    this.startLockProjectButtonMessage = startLockProjectButtonMessage;
    this.startProjectButton = startProjectButton;
    this.startProjectButtonMessage = startProjectButtonMessage;
    this.taskCheck = taskCheck;
    this.taskCheckActive = taskCheckActive;
    this.taskCheckLayout = taskCheckLayout;
    this.taskCount = taskCount;
    this.webLayout = webLayout;
  }

  /**
   * Satisfies ViewBinding by returning the top view of the inflated tree, typically the view an
   * activity passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. The returned root is
   * detached, and the layout attributes of its XML root are not turned into LayoutParams from any
   * container.
   */
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under the parent's layout-parameter rules, optionally adds the root to the
   * parent, then binds it.
   */
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. With true, LayoutInflater
    // would return parent, and the cast in bind would apply to the wrong view. When parent is
    // non-null, it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    // Attaching is done by hand after inflation. attachToParent set to true with a null parent
    // fails with a NullPointerException at addView, so callers must supply a parent when they ask
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Validates and wraps an existing view tree, such as one inflated elsewhere. rootView must be a
   * ConstraintLayout, and every required id must appear among its descendants.
   */
  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and normal completion
    // returns from inside. The code after the block therefore runs only when a view is missing.
    missingId: {
      // The root itself doubles as this field. The cast throws ClassCastException, not the
      // missing-view error, when the layout root is some other type.
      ConstraintLayout activityProjectDetailLayout = (ConstraintLayout) rootView;

      id = R.id.carry_out_action_button;
      // findChildViewById searches under rootView and returns null when no view has the id. Its
      // result type is inferred from the variable, so a view of an incompatible class throws
      // ClassCastException here instead of yielding null.
      Button carryOutActionButton = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labeled block with id still equal to
      // R.id.carry_out_action_button, which the error path turns into a readable name.
      if (carryOutActionButton == null) {
        break missingId;
      }

      // The same find, null-check and break pattern repeats for every required view. The order of
      // checks decides only which missing id is reported when several are absent.
      id = R.id.carry_out_action_panel_border;
      TextView carryOutActionPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (carryOutActionPanelBorder == null) {
        break missingId;
      }

      id = R.id.carry_out_start_button;
      Button carryOutStartButton = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStartButton == null) {
        break missingId;
      }

      id = R.id.carry_out_start_panel_border;
      TextView carryOutStartPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (carryOutStartPanelBorder == null) {
        break missingId;
      }

      id = R.id.coupon_friend_help_button;
      ImageView couponFriendHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (couponFriendHelpButton == null) {
        break missingId;
      }

      id = R.id.coupon_friend_help_button_message;
      TextView couponFriendHelpButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (couponFriendHelpButtonMessage == null) {
        break missingId;
      }

      id = R.id.coupon_invert_triangle;
      ImageView couponInvertTriangle = ViewBindings.findChildViewById(rootView, id);
      if (couponInvertTriangle == null) {
        break missingId;
      }

      id = R.id.coupon_panel_border;
      TextView couponPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (couponPanelBorder == null) {
        break missingId;
      }

      id = R.id.coupon_start_button;
      Button couponStartButton = ViewBindings.findChildViewById(rootView, id);
      if (couponStartButton == null) {
        break missingId;
      }

      id = R.id.coupon_start_lock_project_button_message;
      TextView couponStartLockProjectButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (couponStartLockProjectButtonMessage == null) {
        break missingId;
      }

      id = R.id.dialog_background_image;
      ImageView dialogBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.friend_help_button;
      ImageView friendHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (friendHelpButton == null) {
        break missingId;
      }

      id = R.id.friend_help_button_message;
      TextView friendHelpButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (friendHelpButtonMessage == null) {
        break missingId;
      }

      id = R.id.go_back_arrow_demand;
      ImageView goBackArrowDemand = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrowDemand == null) {
        break missingId;
      }

      id = R.id.help_friend_bottom_panel_border;
      TextView helpFriendBottomPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendBottomPanelBorder == null) {
        break missingId;
      }

      id = R.id.help_friend_send_button;
      LinearLayout helpFriendSendButton = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendSendButton == null) {
        break missingId;
      }

      id = R.id.help_friend_send_message;
      TextView helpFriendSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendSendMessage == null) {
        break missingId;
      }

      id = R.id.invert_triangle;
      ImageView invertTriangle = ViewBindings.findChildViewById(rootView, id);
      if (invertTriangle == null) {
        break missingId;
      }

      id = R.id.mask_loading;
      ImageView maskLoading = ViewBindings.findChildViewById(rootView, id);
      if (maskLoading == null) {
        break missingId;
      }

      // Same lookup as the others, but the inferred type is the Material BottomNavigationView. A
      // plain view at this id fails the cast rather than the null check.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_panel;
      LinearLayout navViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (navViewPanel == null) {
        break missingId;
      }

      id = R.id.nav_view_panel_border;
      TextView navViewPanelBorder = ViewBindings.findChildViewById(rootView, id);
      if (navViewPanelBorder == null) {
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

      id = R.id.product_detail_border_bottom;
      TextView productDetailBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (productDetailBorderBottom == null) {
        break missingId;
      }

      id = R.id.product_detail_border_top;
      TextView productDetailBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (productDetailBorderTop == null) {
        break missingId;
      }

      id = R.id.product_detail_carry_out_action_bottom_panel;
      LinearLayout productDetailCarryOutActionBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCarryOutActionBottomPanel == null) {
        break missingId;
      }

      id = R.id.product_detail_carry_out_blank_bottom_panel;
      LinearLayout productDetailCarryOutBlankBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCarryOutBlankBottomPanel == null) {
        break missingId;
      }

      id = R.id.product_detail_carry_out_start_bottom_panel;
      LinearLayout productDetailCarryOutStartBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCarryOutStartBottomPanel == null) {
        break missingId;
      }

      id = R.id.product_detail_coupon_bottom_panel;
      LinearLayout productDetailCouponBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCouponBottomPanel == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment;
      FrameLayout productDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFragment == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment_mask;
      FrameLayout productDetailFragmentMask = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFragmentMask == null) {
        break missingId;
      }

      id = R.id.product_detail_fragment_title;
      TextView productDetailFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFragmentTitle == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id. Unlike the root, it is not taken from rootView
      // directly.
      id = R.id.product_detail_header;
      ConstraintLayout productDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (productDetailHeader == null) {
        break missingId;
      }

      id = R.id.product_detail_help_friend_bottom_panel;
      LinearLayout productDetailHelpFriendBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailHelpFriendBottomPanel == null) {
        break missingId;
      }

      id = R.id.project_detail_bottom_panel;
      LinearLayout projectDetailBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailBottomPanel == null) {
        break missingId;
      }

      id = R.id.project_detail_image_zoom;
      ImageView projectDetailImageZoom = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImageZoom == null) {
        break missingId;
      }

      id = R.id.service_logo;
      ImageView serviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogo == null) {
        break missingId;
      }

      id = R.id.start_coupon_project_button_message;
      TextView startCouponProjectButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (startCouponProjectButtonMessage == null) {
        break missingId;
      }

      id = R.id.start_lock_project_button_message;
      TextView startLockProjectButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (startLockProjectButtonMessage == null) {
        break missingId;
      }

      id = R.id.start_project_button;
      Button startProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (startProjectButton == null) {
        break missingId;
      }

      id = R.id.start_project_button_message;
      TextView startProjectButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (startProjectButtonMessage == null) {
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

      // Final check. When it passes, every local above is non-null and of its declared type.
      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for the root parameter and
      // is also passed as activityProjectDetailLayout, so both fields refer to one view.
      return new ActivityProjectDetailBinding((ConstraintLayout) rootView, activityProjectDetailLayout,
          carryOutActionButton, carryOutActionPanelBorder, carryOutStartButton,
          carryOutStartPanelBorder, couponFriendHelpButton, couponFriendHelpButtonMessage,
          couponInvertTriangle, couponPanelBorder, couponStartButton,
          couponStartLockProjectButtonMessage, dialogBackgroundImage, friendHelpButton,
          friendHelpButtonMessage, goBackArrowDemand, helpFriendBottomPanelBorder,
          helpFriendSendButton, helpFriendSendMessage, invertTriangle, maskLoading, navView,
          navViewPanel, navViewPanelBorder, newsBadge, newsView, newsViewActive, newsViewLayout,
          productDetailBorderBottom, productDetailBorderTop, productDetailCarryOutActionBottomPanel,
          productDetailCarryOutBlankBottomPanel, productDetailCarryOutStartBottomPanel,
          productDetailCouponBottomPanel, productDetailFragment, productDetailFragmentMask,
          productDetailFragmentTitle, productDetailHeader, productDetailHelpFriendBottomPanel,
          projectDetailBottomPanel, projectDetailImageZoom, serviceLogo,
          startCouponProjectButtonMessage, startLockProjectButtonMessage, startProjectButton,
          startProjectButtonMessage, taskCheck, taskCheckActive, taskCheckLayout, taskCount,
          webLayout);
    }
    // Runs only after a break, when id names the missing view. getResourceName gives a string of
    // the form package:id/entry; for example, if task_count was absent, the name ends in
    // id/task_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers never receive a binding
    // with empty fields. The message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_demand_confirm view tree. inflate builds the tree and passes
 * it to bind, which resolves each child by ID in a fixed order and hands the results to the
 * private constructor for storage in final public fields. The first absent required child ends the
 * lookup block, and the method throws with that child's resource name. The two TabItem lookups
 * follow a different rule: a null result is replaced by a newly built TabItem, so those two IDs
 * can never cause the exception. Instances share no state; each bind call reads the tree afresh.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_demand_confirm: the ConstraintLayout root plus 36 children. Only bind
 * constructs it, and only after every required lookup returned a view. The two tab items, which
 * the tab layout consumes during inflation, get a stand-in instead, so no field is ever null on an
 * existing binding.
 */
public final class FragmentDemandConfirmBinding implements ViewBinding {
  /**
   * The exact object passed to bind, kept private and handed out only by getRoot; it is assigned
   * once and never replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * borderMatch, borderMatch2, borderMatch3 and bottomSpaceDemandConfirm are typed as plain View,
   * so any view class under those IDs passes. Every narrower field throws ClassCastException at
   * its lookup if the layout's view under that ID is of another class.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final View borderMatch2;

  @NonNull
  public final View borderMatch3;

  @NonNull
  public final View bottomSpaceDemandConfirm;

  @NonNull
  public final TextView commitDemandMessage;

  @NonNull
  public final TextView demandApprovalPrice;

  @NonNull
  public final TextView demandApprovalPriceTitle;

  @NonNull
  public final TextView demandApprovalYen;

  @NonNull
  public final LinearLayout demandConfirmLayout;

  @NonNull
  public final TextView demandTargetPrice;

  @NonNull
  public final TextView demandTargetPriceTitle;

  @NonNull
  public final TextView demandTargetPriceYen;

  @NonNull
  public final TextView demandTotalPrice;

  @NonNull
  public final TextView demandTotalTitle;

  @NonNull
  public final TextView demandTotalYen;

  @NonNull
  public final TextView demandUsageFee;

  @NonNull
  public final TextView demandUsageFeeTitle;

  @NonNull
  public final TextView demandUsageFeeYen;

  @NonNull
  public final TextView demandUserName;

  @NonNull
  public final TextView editSendInfo;

  /**
   * The loading ID is also looked up by FragmentDemandHistoryDetailBinding. The search is confined
   * to each binding's own root, so each binding gets the view from its own inflated tree.
   */
  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout messageAndChangeBar;

  /**
   * These three IDs are also looked up by FragmentDemandCompleteBinding, but this binding has no
   * field for news_check_description_last and never looks it up.
   */
  @NonNull
  public final TextView newsCheckDescriptionBefore;

  @NonNull
  public final ConstraintLayout newsCheckDescriptionLayout;

  @NonNull
  public final TextView newsCheckDescriptionTail;

  @NonNull
  public final TextView sendDate;

  @NonNull
  public final TextView sendDateCautionMessage;

  @NonNull
  public final TextView sendDateDescriptionMessage;

  @NonNull
  public final TextView sendDateTitle;

  @NonNull
  public final TextView sendInfoTitle;

  @NonNull
  public final TextView sendInfoValue;

  @NonNull
  public final TextView sendPriceTitle;

  /**
   * Unlike every other field, both TabItem fields may hold an object bind created that was never
   * part of the view tree. Changing such an object does not alter the displayed tabs; the tabs
   * themselves are reachable through tabmenuDemandType.
   */
  @NonNull
  public final TabItem tabitemDemandGift;

  @NonNull
  public final TabItem tabitemDemandPayBank;

  @NonNull
  public final TabLayout tabmenuDemandType;

  /**
   * The final field keeps the WebView reachable for as long as the binding is. This class neither
   * loads content into the WebView nor releases it.
   */
  @NonNull
  public final WebView webLayout;

  /**
   * Takes 37 positional arguments, many of them adjacent TextViews. A swapped pair in the call
   * from bind would still compile and silently wire one field to the other's view, so the argument
   * order must track the field order exactly.
   */
  private FragmentDemandConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderMatch, @NonNull View borderMatch2, @NonNull View borderMatch3,
      @NonNull View bottomSpaceDemandConfirm, @NonNull TextView commitDemandMessage,
      @NonNull TextView demandApprovalPrice, @NonNull TextView demandApprovalPriceTitle,
      @NonNull TextView demandApprovalYen, @NonNull LinearLayout demandConfirmLayout,
      @NonNull TextView demandTargetPrice, @NonNull TextView demandTargetPriceTitle,
      @NonNull TextView demandTargetPriceYen, @NonNull TextView demandTotalPrice,
      @NonNull TextView demandTotalTitle, @NonNull TextView demandTotalYen,
      @NonNull TextView demandUsageFee, @NonNull TextView demandUsageFeeTitle,
      @NonNull TextView demandUsageFeeYen, @NonNull TextView demandUserName,
      @NonNull TextView editSendInfo, @NonNull ImageView loading,
      @NonNull LinearLayout messageAndChangeBar, @NonNull TextView newsCheckDescriptionBefore,
      @NonNull ConstraintLayout newsCheckDescriptionLayout,
      @NonNull TextView newsCheckDescriptionTail, @NonNull TextView sendDate,
      @NonNull TextView sendDateCautionMessage, @NonNull TextView sendDateDescriptionMessage,
      @NonNull TextView sendDateTitle, @NonNull TextView sendInfoTitle,
      @NonNull TextView sendInfoValue, @NonNull TextView sendPriceTitle,
      @NonNull TabItem tabitemDemandGift, @NonNull TabItem tabitemDemandPayBank,
      @NonNull TabLayout tabmenuDemandType, @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.borderMatch2 = borderMatch2;
    this.borderMatch3 = borderMatch3;
    this.bottomSpaceDemandConfirm = bottomSpaceDemandConfirm;
    this.commitDemandMessage = commitDemandMessage;
    this.demandApprovalPrice = demandApprovalPrice;
    this.demandApprovalPriceTitle = demandApprovalPriceTitle;
    this.demandApprovalYen = demandApprovalYen;
    this.demandConfirmLayout = demandConfirmLayout;
    this.demandTargetPrice = demandTargetPrice;
    this.demandTargetPriceTitle = demandTargetPriceTitle;
    this.demandTargetPriceYen = demandTargetPriceYen;
    this.demandTotalPrice = demandTotalPrice;
    this.demandTotalTitle = demandTotalTitle;
    this.demandTotalYen = demandTotalYen;
    this.demandUsageFee = demandUsageFee;
    this.demandUsageFeeTitle = demandUsageFeeTitle;
    this.demandUsageFeeYen = demandUsageFeeYen;
    this.demandUserName = demandUserName;
    this.editSendInfo = editSendInfo;
    this.loading = loading;
    this.messageAndChangeBar = messageAndChangeBar;
    this.newsCheckDescriptionBefore = newsCheckDescriptionBefore;
    this.newsCheckDescriptionLayout = newsCheckDescriptionLayout;
    this.newsCheckDescriptionTail = newsCheckDescriptionTail;
    this.sendDate = sendDate;
    this.sendDateCautionMessage = sendDateCautionMessage;
    this.sendDateDescriptionMessage = sendDateDescriptionMessage;
    this.sendDateTitle = sendDateTitle;
    this.sendInfoTitle = sendInfoTitle;
    this.sendInfoValue = sendInfoValue;
    this.sendPriceTitle = sendPriceTitle;
    this.tabitemDemandGift = tabitemDemandGift;
    this.tabitemDemandPayBank = tabitemDemandPayBank;
    this.tabmenuDemandType = tabmenuDemandType;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast to ConstraintLayout; repeated calls return the
    // same object.
    return rootView;
  }

  @NonNull
  public static FragmentDemandConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the returned view is the layout
    // root rather than the parent. The parent argument still lets the inflater build layout params
    // for the root before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_demand_confirm, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, addView throws NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw with id
    // still holding the ID whose lookup returned null.
    missingId: {
      // Order decides which ID is reported. If both border_match and send_date are absent, only
      // border_match appears in the message, and later lookups never run.
      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match2;
      View borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.border_match3;
      View borderMatch3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch3 == null) {
        break missingId;
      }

      id = R.id.bottom_space_demand_confirm;
      View bottomSpaceDemandConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceDemandConfirm == null) {
        break missingId;
      }

      id = R.id.commit_demand_message;
      TextView commitDemandMessage = ViewBindings.findChildViewById(rootView, id);
      if (commitDemandMessage == null) {
        break missingId;
      }

      id = R.id.demand_approval_price;
      TextView demandApprovalPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandApprovalPrice == null) {
        break missingId;
      }

      id = R.id.demand_approval_price_title;
      TextView demandApprovalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandApprovalPriceTitle == null) {
        break missingId;
      }

      id = R.id.demand_approval_yen;
      TextView demandApprovalYen = ViewBindings.findChildViewById(rootView, id);
      if (demandApprovalYen == null) {
        break missingId;
      }

      id = R.id.demand_confirm_layout;
      LinearLayout demandConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandConfirmLayout == null) {
        break missingId;
      }

      id = R.id.demand_target_price;
      TextView demandTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandTargetPrice == null) {
        break missingId;
      }

      id = R.id.demand_target_price_title;
      TextView demandTargetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandTargetPriceTitle == null) {
        break missingId;
      }

      id = R.id.demand_target_price_yen;
      TextView demandTargetPriceYen = ViewBindings.findChildViewById(rootView, id);
      if (demandTargetPriceYen == null) {
        break missingId;
      }

      id = R.id.demand_total_price;
      TextView demandTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandTotalPrice == null) {
        break missingId;
      }

      id = R.id.demand_total_title;
      TextView demandTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandTotalTitle == null) {
        break missingId;
      }

      id = R.id.demand_total_yen;
      TextView demandTotalYen = ViewBindings.findChildViewById(rootView, id);
      if (demandTotalYen == null) {
        break missingId;
      }

      id = R.id.demand_usage_fee;
      TextView demandUsageFee = ViewBindings.findChildViewById(rootView, id);
      if (demandUsageFee == null) {
        break missingId;
      }

      id = R.id.demand_usage_fee_title;
      TextView demandUsageFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUsageFeeTitle == null) {
        break missingId;
      }

      id = R.id.demand_usage_fee_yen;
      TextView demandUsageFeeYen = ViewBindings.findChildViewById(rootView, id);
      if (demandUsageFeeYen == null) {
        break missingId;
      }

      id = R.id.demand_user_name;
      TextView demandUserName = ViewBindings.findChildViewById(rootView, id);
      if (demandUserName == null) {
        break missingId;
      }

      id = R.id.edit_send_info;
      TextView editSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (editSendInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_and_change_bar;
      LinearLayout messageAndChangeBar = ViewBindings.findChildViewById(rootView, id);
      if (messageAndChangeBar == null) {
        break missingId;
      }

      id = R.id.news_check_description_before;
      TextView newsCheckDescriptionBefore = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckDescriptionBefore == null) {
        break missingId;
      }

      id = R.id.news_check_description_layout;
      ConstraintLayout newsCheckDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.news_check_description_tail;
      TextView newsCheckDescriptionTail = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckDescriptionTail == null) {
        break missingId;
      }

      id = R.id.send_date;
      TextView sendDate = ViewBindings.findChildViewById(rootView, id);
      if (sendDate == null) {
        break missingId;
      }

      id = R.id.send_date_caution_message;
      TextView sendDateCautionMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendDateCautionMessage == null) {
        break missingId;
      }

      id = R.id.send_date_description_message;
      TextView sendDateDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendDateDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.send_date_title;
      TextView sendDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendDateTitle == null) {
        break missingId;
      }

      id = R.id.send_info_title;
      TextView sendInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendInfoTitle == null) {
        break missingId;
      }

      id = R.id.send_info_value;
      TextView sendInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (sendInfoValue == null) {
        break missingId;
      }

      id = R.id.send_price_title;
      TextView sendPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceTitle == null) {
        break missingId;
      }

      // The tab layout is required like every other child. The two tab items are consumed by the
      // tab layout when inflated and are not in the view tree, so a stand-in is used for each.
      id = R.id.tabitem_demand_gift;
      // A TabItem found by the lookup is kept as is; only a null result is replaced.
      TabItem tabitemDemandGift = ViewBindings.findChildViewById(rootView, id);
      if (tabitemDemandGift == null) {
        // The new TabItem gets only the root's Context here: no ID, text or icon is set, and
        // nothing in this method adds it to the tab layout.
        tabitemDemandGift = new TabItem(rootView.getContext());
      }

      // id is reassigned for each tab item too, but neither branch breaks, so the throw never
      // reports a tab-item ID.
      id = R.id.tabitem_demand_pay_bank;
      TabItem tabitemDemandPayBank = ViewBindings.findChildViewById(rootView, id);
      if (tabitemDemandPayBank == null) {
        tabitemDemandPayBank = new TabItem(rootView.getContext());
      }

      id = R.id.tabmenu_demand_type;
      // Looked up after both tab items, so the two TabItem constructors may already have run when
      // this lookup fails and bind throws.
      TabLayout tabmenuDemandType = ViewBindings.findChildViewById(rootView, id);
      if (tabmenuDemandType == null) {
        break missingId;
      }

      id = R.id.web_layout;
      // webLayout is the last lookup. A missing WebView is reported only when every earlier
      // required child exists, since any earlier null ends the block first.
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded. A root of another class fails here
      // with ClassCastException rather than the missing-view message.
      return new FragmentDemandConfirmBinding((ConstraintLayout) rootView, borderMatch, borderMatch2,
          borderMatch3, bottomSpaceDemandConfirm, commitDemandMessage, demandApprovalPrice,
          demandApprovalPriceTitle, demandApprovalYen, demandConfirmLayout, demandTargetPrice,
          demandTargetPriceTitle, demandTargetPriceYen, demandTotalPrice, demandTotalTitle,
          demandTotalYen, demandUsageFee, demandUsageFeeTitle, demandUsageFeeYen, demandUserName,
          editSendInfo, loading, messageAndChangeBar, newsCheckDescriptionBefore,
          newsCheckDescriptionLayout, newsCheckDescriptionTail, sendDate, sendDateCautionMessage,
          sendDateDescriptionMessage, sendDateTitle, sendInfoTitle, sendInfoValue, sendPriceTitle,
          tabitemDemandGift, tabitemDemandPayBank, tabmenuDemandType, webLayout);
    }
    // The String and the block label share a name legally. The message names the resource in full,
    // e.g. "com.garroren:id/web_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure type bind raises for absent children, whichever of
    // the required IDs is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_outcome_old layout to typed final fields, so callers can reach
 * each one without looking it up again. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each required child by ID and, only when all 29 are
 * found, hands them to the private constructor along with the root cast to LinearLayout. A missing
 * child makes bind throw instead of returning a partial binding, so once an instance exists every
 * public field holds a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOutcomeOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView borderMatch;

  @NonNull
  public final TextView borderMatchOutcome1;

  @NonNull
  public final TextView borderMatchOutcome2;

  @NonNull
  public final Button button6;

  @NonNull
  public final TextView outcomeApprovalBilled;

  @NonNull
  public final TextView outcomeApprovalBilling;

  @NonNull
  public final TextView outcomeApprovalMoney;

  @NonNull
  public final TextView outcomeApprovalStatus;

  @NonNull
  public final TextView outcomeApprovalYen;

  @NonNull
  public final TextView outcomeBilledMoney;

  @NonNull
  public final TextView outcomeBillingMoney;

  @NonNull
  public final ImageView outcomeGroupBatch;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; the caller must attach
   * them before items can show.
   */
  @NonNull
  public final RecyclerView outcomeGroupProductList;

  @NonNull
  public final TextView outcomeGroupname;

  @NonNull
  public final LinearLayout outcomeMainPanel;

  @NonNull
  public final TextView outcomeNickname;

  @NonNull
  public final TextView outcomeNotApprovalMoney;

  @NonNull
  public final TextView outcomeNotApprovalStatus;

  @NonNull
  public final TextView outcomeNotApprovalYen;

  @NonNull
  public final LinearLayout outcomePanelGroupLayout;

  @NonNull
  public final LinearLayout outcomePanelPersonLayout;

  @NonNull
  public final ImageView outcomePersonBatch;

  @NonNull
  public final ImageView outcomePersonIcon;

  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  @NonNull
  public final RecyclerView outcomePersonProductList;

  @NonNull
  public final NestedScrollView scrollView3;

  @NonNull
  public final TabItem tabitemOutcomeGroup;

  @NonNull
  public final TabItem tabitemOutcomePerson;

  @NonNull
  public final TabLayout tabmenuOutcome;

  /**
   * Only bind calls this, and only after checking every argument for null, so the assignments
   * below need no checks. Arguments are matched by position. Many share the type TextView, so
   * swapping two of them at the call site still compiles but silently binds each field to the
   * other's view.
   */
  private FragmentOutcomeOldBinding(@NonNull LinearLayout rootView, @NonNull TextView borderMatch,
      @NonNull TextView borderMatchOutcome1, @NonNull TextView borderMatchOutcome2,
      @NonNull Button button6, @NonNull TextView outcomeApprovalBilled,
      @NonNull TextView outcomeApprovalBilling, @NonNull TextView outcomeApprovalMoney,
      @NonNull TextView outcomeApprovalStatus, @NonNull TextView outcomeApprovalYen,
      @NonNull TextView outcomeBilledMoney, @NonNull TextView outcomeBillingMoney,
      @NonNull ImageView outcomeGroupBatch, @NonNull RecyclerView outcomeGroupProductList,
      @NonNull TextView outcomeGroupname, @NonNull LinearLayout outcomeMainPanel,
      @NonNull TextView outcomeNickname, @NonNull TextView outcomeNotApprovalMoney,
      @NonNull TextView outcomeNotApprovalStatus, @NonNull TextView outcomeNotApprovalYen,
      @NonNull LinearLayout outcomePanelGroupLayout, @NonNull LinearLayout outcomePanelPersonLayout,
      @NonNull ImageView outcomePersonBatch, @NonNull ImageView outcomePersonIcon,
      @NonNull FrameLayout outcomePersonNicknameFrame,
      @NonNull RecyclerView outcomePersonProductList, @NonNull NestedScrollView scrollView3,
      @NonNull TabItem tabitemOutcomeGroup, @NonNull TabItem tabitemOutcomePerson,
      @NonNull TabLayout tabmenuOutcome) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.borderMatchOutcome1 = borderMatchOutcome1;
    this.borderMatchOutcome2 = borderMatchOutcome2;
    this.button6 = button6;
    this.outcomeApprovalBilled = outcomeApprovalBilled;
    this.outcomeApprovalBilling = outcomeApprovalBilling;
    this.outcomeApprovalMoney = outcomeApprovalMoney;
    this.outcomeApprovalStatus = outcomeApprovalStatus;
    this.outcomeApprovalYen = outcomeApprovalYen;
    this.outcomeBilledMoney = outcomeBilledMoney;
    this.outcomeBillingMoney = outcomeBillingMoney;
    this.outcomeGroupBatch = outcomeGroupBatch;
    this.outcomeGroupProductList = outcomeGroupProductList;
    this.outcomeGroupname = outcomeGroupname;
    this.outcomeMainPanel = outcomeMainPanel;
    this.outcomeNickname = outcomeNickname;
    this.outcomeNotApprovalMoney = outcomeNotApprovalMoney;
    this.outcomeNotApprovalStatus = outcomeNotApprovalStatus;
    this.outcomeNotApprovalYen = outcomeNotApprovalYen;
    this.outcomePanelGroupLayout = outcomePanelGroupLayout;
    this.outcomePanelPersonLayout = outcomePanelPersonLayout;
    this.outcomePersonBatch = outcomePersonBatch;
    this.outcomePersonIcon = outcomePersonIcon;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
    this.outcomePersonProductList = outcomePersonProductList;
    this.scrollView3 = scrollView3;
    this.tabitemOutcomeGroup = tabitemOutcomeGroup;
    this.tabitemOutcomePerson = tabitemOutcomePerson;
    this.tabmenuOutcome = tabmenuOutcome;
  }

  /**
   * Satisfies ViewBinding.getRoot, with the return type narrowed to LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutcomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to resolve
    // against, and LayoutInflater drops them. Use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is used only to
    // build the root's LayoutParams, and inflate then returns the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_outcome_old, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The new tree is checked and bound only after any attaching, so a failed bind still leaves
    // the view added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomeOldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Every failed check breaks out of this labelled block, skipping the return and leaving id set
    // to the ID that failed. For example, if outcome_nickname is absent, the first fifteen lookups
    // succeed, id is R.id.outcome_nickname at the break, and the exception below names that
    // resource.
    missingId: {
      id = R.id.border_match;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast to the declared type on assignment, so a view with the right ID
      // but a different class fails with ClassCastException instead of breaking out.
      TextView borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match_outcome1;
      TextView borderMatchOutcome1 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchOutcome1 == null) {
        break missingId;
      }

      id = R.id.border_match_outcome2;
      TextView borderMatchOutcome2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchOutcome2 == null) {
        break missingId;
      }

      // Lookup order only decides which missing view is reported first; all IDs are required, so
      // changing the order does not change whether bind succeeds.
      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.outcome_approval_billed;
      TextView outcomeApprovalBilled = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalBilled == null) {
        break missingId;
      }

      id = R.id.outcome_approval_billing;
      TextView outcomeApprovalBilling = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalBilling == null) {
        break missingId;
      }

      id = R.id.outcome_approval_money;
      TextView outcomeApprovalMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalMoney == null) {
        break missingId;
      }

      id = R.id.outcome_approval_status;
      TextView outcomeApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalStatus == null) {
        break missingId;
      }

      id = R.id.outcome_approval_yen;
      TextView outcomeApprovalYen = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalYen == null) {
        break missingId;
      }

      id = R.id.outcome_billed_money;
      TextView outcomeBilledMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeBilledMoney == null) {
        break missingId;
      }

      id = R.id.outcome_billing_money;
      TextView outcomeBillingMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeBillingMoney == null) {
        break missingId;
      }

      id = R.id.outcome_group_batch;
      ImageView outcomeGroupBatch = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupBatch == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_list;
      // Only the presence and class of this list are checked here; its contents stay empty until
      // the caller supplies an adapter.
      RecyclerView outcomeGroupProductList = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductList == null) {
        break missingId;
      }

      id = R.id.outcome_groupname;
      TextView outcomeGroupname = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupname == null) {
        break missingId;
      }

      id = R.id.outcome_main_panel;
      LinearLayout outcomeMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (outcomeMainPanel == null) {
        break missingId;
      }

      id = R.id.outcome_nickname;
      TextView outcomeNickname = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNickname == null) {
        break missingId;
      }

      id = R.id.outcome_not_approval_money;
      TextView outcomeNotApprovalMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalMoney == null) {
        break missingId;
      }

      id = R.id.outcome_not_approval_status;
      TextView outcomeNotApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalStatus == null) {
        break missingId;
      }

      id = R.id.outcome_not_approval_yen;
      TextView outcomeNotApprovalYen = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalYen == null) {
        break missingId;
      }

      id = R.id.outcome_panel_group_layout;
      LinearLayout outcomePanelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomePanelGroupLayout == null) {
        break missingId;
      }

      id = R.id.outcome_panel_person_layout;
      LinearLayout outcomePanelPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (outcomePanelPersonLayout == null) {
        break missingId;
      }

      id = R.id.outcome_person_batch;
      ImageView outcomePersonBatch = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonBatch == null) {
        break missingId;
      }

      id = R.id.outcome_person_icon;
      ImageView outcomePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonIcon == null) {
        break missingId;
      }

      id = R.id.outcome_person_nickname_frame;
      // Checking this frame and the views inside it separately means a frame found without its
      // children still fails on the first missing child.
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_list;
      RecyclerView outcomePersonProductList = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductList == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      // The ID keeps the layout's own spelling because R.id names come straight from the XML;
      // renaming it there changes this constant and the field name together.
      NestedScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tabitem_outcome_group;
      // TabItem IDs go through the same present-and-typed check as every other view, so either tab
      // item must be findable under the root for bind to return.
      TabItem tabitemOutcomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabitemOutcomeGroup == null) {
        break missingId;
      }

      id = R.id.tabitem_outcome_person;
      TabItem tabitemOutcomePerson = ViewBindings.findChildViewById(rootView, id);
      if (tabitemOutcomePerson == null) {
        break missingId;
      }

      id = R.id.tabmenu_outcome;
      // This is the last of the 29 lookups; reaching the return below means every local holds a
      // non-null view of its declared type.
      TabLayout tabmenuOutcome = ViewBindings.findChildViewById(rootView, id);
      if (tabmenuOutcome == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a root of the wrong
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new FragmentOutcomeOldBinding((LinearLayout) rootView, borderMatch,
          borderMatchOutcome1, borderMatchOutcome2, button6, outcomeApprovalBilled,
          outcomeApprovalBilling, outcomeApprovalMoney, outcomeApprovalStatus, outcomeApprovalYen,
          outcomeBilledMoney, outcomeBillingMoney, outcomeGroupBatch, outcomeGroupProductList,
          outcomeGroupname, outcomeMainPanel, outcomeNickname, outcomeNotApprovalMoney,
          outcomeNotApprovalStatus, outcomeNotApprovalYen, outcomePanelGroupLayout,
          outcomePanelPersonLayout, outcomePersonBatch, outcomePersonIcon,
          outcomePersonNicknameFrame, outcomePersonProductList, scrollView3, tabitemOutcomeGroup,
          tabitemOutcomePerson, tabmenuOutcome);
    }
    // getResourceName turns the failed ID into its full name of the form package:type/entry, which
    // makes the message readable. An ID unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here on purpose to stand for a required view that is absent.
    // The message names the first missing ID only, even when several are missing, because the
    // lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

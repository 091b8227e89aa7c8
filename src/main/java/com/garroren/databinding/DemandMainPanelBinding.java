/*
 * Binds the views of the demand_main_panel layout to typed public fields, so callers can reach
 * each button, text and image without doing their own lookups. Both inflate methods end in bind,
 * and callers can also pass an already inflated root straight to bind. bind finds every required
 * child by id and only then calls the private constructor. The resulting object holds only final
 * references and never searches the tree again. A tree that lacks any listed id makes bind throw
 * rather than return a partly filled object.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class DemandMainPanelBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; after bind it is the same object as
   * demandMainPanelLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderMatchBold;

  @NonNull
  public final Button demandListDetailButton;

  @NonNull
  public final Button demandListHistoryButton;

  /**
   * Not looked up by id: bind fills this with the root itself, so it and getRoot() always refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout demandMainPanelLayout;

  @NonNull
  public final Button demandStart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView outcomeApprovalStatus;

  @NonNull
  public final ImageView outcomeDemandGroupBatch;

  @NonNull
  public final TextView outcomeDemandName;

  @NonNull
  public final TextView outcomeNotApprovalMoney;

  @NonNull
  public final TextView outcomeNotApprovalYen;

  @NonNull
  public final LinearLayout outcomePanelGroupLayout;

  /**
   * Private, so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private DemandMainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View borderMatchBold,
      @NonNull Button demandListDetailButton, @NonNull Button demandListHistoryButton,
      @NonNull ConstraintLayout demandMainPanelLayout, @NonNull Button demandStart,
      @NonNull LinearLayout linearLayout, @NonNull TextView outcomeApprovalStatus,
      @NonNull ImageView outcomeDemandGroupBatch, @NonNull TextView outcomeDemandName,
      @NonNull TextView outcomeNotApprovalMoney, @NonNull TextView outcomeNotApprovalYen,
      @NonNull LinearLayout outcomePanelGroupLayout) {
    this.rootView = rootView;
    this.borderMatchBold = borderMatchBold;
    this.demandListDetailButton = demandListDetailButton;
    this.demandListHistoryButton = demandListHistoryButton;
    this.demandMainPanelLayout = demandMainPanelLayout;
    this.demandStart = demandStart;
    this.linearLayout = linearLayout;
    this.outcomeApprovalStatus = outcomeApprovalStatus;
    this.outcomeDemandGroupBatch = outcomeDemandGroupBatch;
    this.outcomeDemandName = outcomeDemandName;
    this.outcomeNotApprovalMoney = outcomeNotApprovalMoney;
    this.outcomeNotApprovalYen = outcomeNotApprovalYen;
    this.outcomePanelGroupLayout = outcomePanelGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for that container, but
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.demand_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandMainPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id naming the
    // first absent view, and only a full success reaches the return inside the block.
    missingId: {
      id = R.id.border_match_bold;
      View borderMatchBold = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchBold == null) {
        break missingId;
      }

      id = R.id.demand_list_detail_button;
      Button demandListDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (demandListDetailButton == null) {
        break missingId;
      }

      id = R.id.demand_list_history_button;
      Button demandListHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (demandListHistoryButton == null) {
        break missingId;
      }

      // The root itself serves as this field; the cast throws ClassCastException if the layout's
      // root is some other view type.
      ConstraintLayout demandMainPanelLayout = (ConstraintLayout) rootView;

      id = R.id.demand_start;
      Button demandStart = ViewBindings.findChildViewById(rootView, id);
      if (demandStart == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.outcome_approval_status;
      TextView outcomeApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalStatus == null) {
        break missingId;
      }

      id = R.id.outcome_demand_group_batch;
      ImageView outcomeDemandGroupBatch = ViewBindings.findChildViewById(rootView, id);
      if (outcomeDemandGroupBatch == null) {
        break missingId;
      }

      id = R.id.outcome_demand_name;
      TextView outcomeDemandName = ViewBindings.findChildViewById(rootView, id);
      if (outcomeDemandName == null) {
        break missingId;
      }

      id = R.id.outcome_not_approval_money;
      TextView outcomeNotApprovalMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalMoney == null) {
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

      return new DemandMainPanelBinding((ConstraintLayout) rootView, borderMatchBold,
          demandListDetailButton, demandListHistoryButton, demandMainPanelLayout, demandStart,
          linearLayout, outcomeApprovalStatus, outcomeDemandGroupBatch, outcomeDemandName,
          outcomeNotApprovalMoney, outcomeNotApprovalYen, outcomePanelGroupLayout);
    }
    // Turns the numeric id of the first missing view into its resource name for the message. For
    // example, if demand_start is absent, the three earlier lookups succeed, the break happens
    // with id equal to R.id.demand_start, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

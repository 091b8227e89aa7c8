/*
 * Wraps the demand_history_layout layout, whose LinearLayout root holds twelve looked-up children.
 * One more reference, demandHistoryLayout, is the root itself. inflate builds the views and hands
 * the root to bind, which checks each id in field order. bind then passes everything to a private
 * constructor, so every instance has all thirteen references set and never changed.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class DemandHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, so the view under border_match in this layout must be a TextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView borderMatch;

  @NonNull
  public final TextView borderMatch2;

  @NonNull
  public final TextView borderMatchHistoryDetailTitle;

  /**
   * The same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout demandHistoryLayout;

  @NonNull
  public final TextView demandHistoryPaydayDate;

  @NonNull
  public final TextView demandHistoryPaydayTitle;

  @NonNull
  public final TextView demandHistoryPaymentTitle;

  @NonNull
  public final TextView demandHistoryPrice;

  @NonNull
  public final TextView demandHistoryProjectDate;

  @NonNull
  public final TextView demandHistoryStatus;

  @NonNull
  public final TextView demandHistoryStatusBefore;

  /**
   * A nested ConstraintLayout found by id; its children are also reached through their own fields,
   * because lookups search the whole tree under the root.
   */
  @NonNull
  public final ConstraintLayout demandHistoryStatusLayout;

  @NonNull
  public final TextView demandHistoryYen;

  /**
   * Eleven of the thirteen parameters after the root are TextViews, so swapped arguments would
   * compile silently. The call in bind must keep this exact order.
   */
  private DemandHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView borderMatch, @NonNull TextView borderMatch2,
      @NonNull TextView borderMatchHistoryDetailTitle, @NonNull LinearLayout demandHistoryLayout,
      @NonNull TextView demandHistoryPaydayDate, @NonNull TextView demandHistoryPaydayTitle,
      @NonNull TextView demandHistoryPaymentTitle, @NonNull TextView demandHistoryPrice,
      @NonNull TextView demandHistoryProjectDate, @NonNull TextView demandHistoryStatus,
      @NonNull TextView demandHistoryStatusBefore,
      @NonNull ConstraintLayout demandHistoryStatusLayout, @NonNull TextView demandHistoryYen) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.borderMatch2 = borderMatch2;
    this.borderMatchHistoryDetailTitle = borderMatchHistoryDetailTitle;
    this.demandHistoryLayout = demandHistoryLayout;
    this.demandHistoryPaydayDate = demandHistoryPaydayDate;
    this.demandHistoryPaydayTitle = demandHistoryPaydayTitle;
    this.demandHistoryPaymentTitle = demandHistoryPaymentTitle;
    this.demandHistoryPrice = demandHistoryPrice;
    this.demandHistoryProjectDate = demandHistoryProjectDate;
    this.demandHistoryStatus = demandHistoryStatus;
    this.demandHistoryStatusBefore = demandHistoryStatusBefore;
    this.demandHistoryStatusLayout = demandHistoryStatusLayout;
    this.demandHistoryYen = demandHistoryYen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root; a given parent only
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.demand_history_layout, parent, false);
    if (attachToParent) {
      // addView is called on the parent directly, so attachToParent set to true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandHistoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.border_match;
      // Each assignment from the generic lookup casts to the declared type. A wrong view class
      // throws ClassCastException, while only a missing view breaks out.
      TextView borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match2;
      TextView borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.border_match_history_detail_title;
      TextView borderMatchHistoryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchHistoryDetailTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so another root type fails with ClassCastException
      // rather than a missing-view message.
      LinearLayout demandHistoryLayout = (LinearLayout) rootView;

      id = R.id.demand_history_payday_date;
      TextView demandHistoryPaydayDate = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryPaydayDate == null) {
        break missingId;
      }

      id = R.id.demand_history_payday_title;
      TextView demandHistoryPaydayTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryPaydayTitle == null) {
        break missingId;
      }

      id = R.id.demand_history_payment_title;
      TextView demandHistoryPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryPaymentTitle == null) {
        break missingId;
      }

      id = R.id.demand_history_price;
      TextView demandHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryPrice == null) {
        break missingId;
      }

      id = R.id.demand_history_project_date;
      TextView demandHistoryProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryProjectDate == null) {
        break missingId;
      }

      id = R.id.demand_history_status;
      TextView demandHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryStatus == null) {
        break missingId;
      }

      id = R.id.demand_history_status_before;
      TextView demandHistoryStatusBefore = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryStatusBefore == null) {
        break missingId;
      }

      id = R.id.demand_history_status_layout;
      // Cast to ConstraintLayout; a different container class under this id throws
      // ClassCastException.
      ConstraintLayout demandHistoryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryStatusLayout == null) {
        break missingId;
      }

      id = R.id.demand_history_yen;
      TextView demandHistoryYen = ViewBindings.findChildViewById(rootView, id);
      if (demandHistoryYen == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; demandHistoryLayout and the root argument
      // refer to the same view.
      return new DemandHistoryLayoutBinding((LinearLayout) rootView, borderMatch, borderMatch2,
          borderMatchHistoryDetailTitle, demandHistoryLayout, demandHistoryPaydayDate,
          demandHistoryPaydayTitle, demandHistoryPaymentTitle, demandHistoryPrice,
          demandHistoryProjectDate, demandHistoryStatus, demandHistoryStatusBefore,
          demandHistoryStatusLayout, demandHistoryYen);
    }
    // id still holds the id whose lookup failed. If only demand_history_status_before is absent,
    // every earlier lookup succeeds and the name ends in id/demand_history_status_before.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

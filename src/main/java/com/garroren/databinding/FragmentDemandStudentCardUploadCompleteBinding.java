/*
 * Binds the views of the student card upload completion layout to typed fields, so callers reach
 * twelve named child views without repeated lookups. The two inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child by id and
 * then either builds the binding or throws. The constructor is private, so every instance comes
 * from bind and has all its fields set to views found under one root.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Instances are immutable: the class is final and each field is final and assigned once in the
 * constructor.
 */
public final class FragmentDemandStudentCardUploadCompleteBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpaceComplete;

  @NonNull
  public final ImageView demandCompleteBackground;

  @NonNull
  public final ImageView demandCompleteBottom;

  @NonNull
  public final ImageView demandCompleteCharacter;

  @NonNull
  public final TextView demandCompleteMessage;

  @NonNull
  public final TextView demandCompleteMessageAttention1;

  @NonNull
  public final TextView demandCompleteMessageAttention2;

  @NonNull
  public final TextView demandCompleteMessageAttentionMark1;

  @NonNull
  public final TextView demandCompleteMessageAttentionMark2;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout demandCompleteTextBox;

  @NonNull
  public final TextView demandCompleteTitle;

  @NonNull
  public final TextView gobackDemand;

  private FragmentDemandStudentCardUploadCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpaceComplete, @NonNull ImageView demandCompleteBackground,
      @NonNull ImageView demandCompleteBottom, @NonNull ImageView demandCompleteCharacter,
      @NonNull TextView demandCompleteMessage, @NonNull TextView demandCompleteMessageAttention1,
      @NonNull TextView demandCompleteMessageAttention2,
      @NonNull TextView demandCompleteMessageAttentionMark1,
      @NonNull TextView demandCompleteMessageAttentionMark2,
      @NonNull ConstraintLayout demandCompleteTextBox, @NonNull TextView demandCompleteTitle,
      @NonNull TextView gobackDemand) {
    this.rootView = rootView;
    this.bottomSpaceComplete = bottomSpaceComplete;
    this.demandCompleteBackground = demandCompleteBackground;
    this.demandCompleteBottom = demandCompleteBottom;
    this.demandCompleteCharacter = demandCompleteCharacter;
    this.demandCompleteMessage = demandCompleteMessage;
    this.demandCompleteMessageAttention1 = demandCompleteMessageAttention1;
    this.demandCompleteMessageAttention2 = demandCompleteMessageAttention2;
    this.demandCompleteMessageAttentionMark1 = demandCompleteMessageAttentionMark1;
    this.demandCompleteMessageAttentionMark2 = demandCompleteMessageAttentionMark2;
    this.demandCompleteTextBox = demandCompleteTextBox;
    this.demandCompleteTitle = demandCompleteTitle;
    this.gobackDemand = gobackDemand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentDemandStudentCardUploadCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandStudentCardUploadCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; passing true would return parent instead. parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_demand_student_card_upload_complete, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent id ends the search, so views later in the order are not looked up
   * at all.
   */
  @NonNull
  public static FragmentDemandStudentCardUploadCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space_complete;
      // The id is looked up only among rootView's descendants, not elsewhere in the window.
      View bottomSpaceComplete = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceComplete == null) {
        break missingId;
      }

      id = R.id.demand_complete_background;
      ImageView demandCompleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteBackground == null) {
        break missingId;
      }

      id = R.id.demand_complete_bottom;
      ImageView demandCompleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteBottom == null) {
        break missingId;
      }

      id = R.id.demand_complete_character;
      ImageView demandCompleteCharacter = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteCharacter == null) {
        break missingId;
      }

      id = R.id.demand_complete_message;
      TextView demandCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteMessage == null) {
        break missingId;
      }

      id = R.id.demand_complete_message_attention1;
      TextView demandCompleteMessageAttention1 = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteMessageAttention1 == null) {
        break missingId;
      }

      id = R.id.demand_complete_message_attention2;
      TextView demandCompleteMessageAttention2 = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteMessageAttention2 == null) {
        break missingId;
      }

      id = R.id.demand_complete_message_attention_mark1;
      TextView demandCompleteMessageAttentionMark1 = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteMessageAttentionMark1 == null) {
        break missingId;
      }

      id = R.id.demand_complete_message_attention_mark2;
      TextView demandCompleteMessageAttentionMark2 = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteMessageAttentionMark2 == null) {
        break missingId;
      }

      id = R.id.demand_complete_text_box;
      ConstraintLayout demandCompleteTextBox = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteTextBox == null) {
        break missingId;
      }

      id = R.id.demand_complete_title;
      TextView demandCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteTitle == null) {
        break missingId;
      }

      id = R.id.goback_demand;
      TextView gobackDemand = ViewBindings.findChildViewById(rootView, id);
      if (gobackDemand == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentDemandStudentCardUploadCompleteBinding((ConstraintLayout) rootView,
          bottomSpaceComplete, demandCompleteBackground, demandCompleteBottom,
          demandCompleteCharacter, demandCompleteMessage, demandCompleteMessageAttention1,
          demandCompleteMessageAttention2, demandCompleteMessageAttentionMark1,
          demandCompleteMessageAttentionMark2, demandCompleteTextBox, demandCompleteTitle,
          gobackDemand);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/goback_demand when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so when both demand_complete_message and goback_demand are
    // absent, the message names demand_complete_message only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

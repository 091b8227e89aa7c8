/*
 * Binds the views of the student card verification completion layout to typed fields, covering
 * eleven child views that include a Button and two Guideline objects. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves each required child by id
 * in declaration order. It returns a fully populated binding, or throws NullPointerException
 * naming the first id it could not find. Only bind calls the private constructor.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentDemandStudentCardVerifyCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView demandCompleteApiImage;

  @NonNull
  public final ImageView demandCompleteCharacter;

  @NonNull
  public final ConstraintLayout demandCompleteGroup;

  @NonNull
  public final TextView demandCompleteSuggestionText;

  @NonNull
  public final TextView demandCompleteTitle;

  @NonNull
  public final ConstraintLayout demandCompleteWhiteGroup;

  @NonNull
  public final Button demandPrButton;

  /**
   * A Guideline is an invisible helper for placing constraints, yet bind still requires it to be
   * present in the layout by id.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout headerGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView verifyCompleteBackground;

  private FragmentDemandStudentCardVerifyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView demandCompleteApiImage, @NonNull ImageView demandCompleteCharacter,
      @NonNull ConstraintLayout demandCompleteGroup,
      @NonNull TextView demandCompleteSuggestionText, @NonNull TextView demandCompleteTitle,
      @NonNull ConstraintLayout demandCompleteWhiteGroup, @NonNull Button demandPrButton,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout headerGroup,
      @NonNull Guideline startGuideline, @NonNull ImageView verifyCompleteBackground) {
    this.rootView = rootView;
    this.demandCompleteApiImage = demandCompleteApiImage;
    this.demandCompleteCharacter = demandCompleteCharacter;
    this.demandCompleteGroup = demandCompleteGroup;
    this.demandCompleteSuggestionText = demandCompleteSuggestionText;
    this.demandCompleteTitle = demandCompleteTitle;
    this.demandCompleteWhiteGroup = demandCompleteWhiteGroup;
    this.demandPrButton = demandPrButton;
    this.endGuideline = endGuideline;
    this.headerGroup = headerGroup;
    this.startGuideline = startGuideline;
    this.verifyCompleteBackground = verifyCompleteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDemandStudentCardVerifyCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandStudentCardVerifyCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent; the
    // given parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_demand_student_card_verify_complete, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to the local's declared type, so a view with the right id but a different
   * class fails with ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentDemandStudentCardVerifyCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.demand_complete_api_image;
      ImageView demandCompleteApiImage = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteApiImage == null) {
        break missingId;
      }

      id = R.id.demand_complete_character;
      ImageView demandCompleteCharacter = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteCharacter == null) {
        break missingId;
      }

      id = R.id.demand_complete_group;
      ConstraintLayout demandCompleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteGroup == null) {
        break missingId;
      }

      id = R.id.demand_complete_suggestion_text;
      TextView demandCompleteSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteSuggestionText == null) {
        break missingId;
      }

      id = R.id.demand_complete_title;
      TextView demandCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteTitle == null) {
        break missingId;
      }

      id = R.id.demand_complete_white_group;
      ConstraintLayout demandCompleteWhiteGroup = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteWhiteGroup == null) {
        break missingId;
      }

      id = R.id.demand_pr_button;
      Button demandPrButton = ViewBindings.findChildViewById(rootView, id);
      if (demandPrButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header_group;
      ConstraintLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verify_complete_background;
      ImageView verifyCompleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (verifyCompleteBackground == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView must itself be a ConstraintLayout
      // for the cast to hold.
      return new FragmentDemandStudentCardVerifyCompleteBinding((ConstraintLayout) rootView,
          demandCompleteApiImage, demandCompleteCharacter, demandCompleteGroup,
          demandCompleteSuggestionText, demandCompleteTitle, demandCompleteWhiteGroup,
          demandPrButton, endGuideline, headerGroup, startGuideline, verifyCompleteBackground);
    }
    // id still holds the value set just before the failed check, e.g. R.id.header_group when the
    // first eight views exist and header_group does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

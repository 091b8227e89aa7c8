/*
 * Holds typed references to the views of the R.layout.outcome_group_history_layout resource so
 * callers can reach its children without repeated lookups. Callers enter through one of the two
 * inflate methods, which create the view tree, or through bind when the tree already exists; both
 * paths end in bind. bind finds each required child below the root and passes all of them to the
 * private constructor. Every reference is final and set once, so a binding stays tied to the
 * single tree it was built from. A missing child stops construction with an exception naming that
 * child's ID, so a partly filled binding is never returned.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class OutcomeGroupHistoryLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself instead of looking up a child, so
   * both fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProductHistoryLayout;

  @NonNull
  public final TextView outcomePersonProductHistoryAcceptPrice;

  @NonNull
  public final TextView outcomePersonProductHistoryAcceptYenmark;

  @NonNull
  public final TextView outcomePersonProductHistoryStatusAccept;

  @NonNull
  public final ImageView outcomePersonProductHistoryStatusAcceptIcon;

  @NonNull
  public final TextView outcomePersonProductHistoryStatusNotAccept;

  @NonNull
  public final ShapeableImageView outcomePersonProjectHistoryImage;

  @NonNull
  public final TextView outcomePersonProjectHistoryPrice;

  @NonNull
  public final TextView outcomePersonProjectHistoryTitle;

  @NonNull
  public final TextView outcomePersonProjectHistoryYenmark;

  /**
   * The step widgets form five image/text pairs, with an arrow image between each consecutive
   * pair, giving four arrows from step 1 to 2 through step 4 to 5.
   */
  @NonNull
  public final ImageView step1Img;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step1To2Arrow;

  @NonNull
  public final ImageView step2Img;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step2To3Arrow;

  @NonNull
  public final ImageView step3Img;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final ImageView step3To4Arrow;

  @NonNull
  public final ImageView step4Img;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final ImageView step4To5Arrow;

  @NonNull
  public final ImageView step5Img;

  @NonNull
  public final TextView step5Text;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * Several adjacent parameters share a type (for example step1Img and step1To2Arrow are both
   * ImageView), so a swapped argument in the call at the end of bind would still compile; the
   * order here and there must stay in step.
   */
  private OutcomeGroupHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outcomeGroupProductHistoryLayout,
      @NonNull TextView outcomePersonProductHistoryAcceptPrice,
      @NonNull TextView outcomePersonProductHistoryAcceptYenmark,
      @NonNull TextView outcomePersonProductHistoryStatusAccept,
      @NonNull ImageView outcomePersonProductHistoryStatusAcceptIcon,
      @NonNull TextView outcomePersonProductHistoryStatusNotAccept,
      @NonNull ShapeableImageView outcomePersonProjectHistoryImage,
      @NonNull TextView outcomePersonProjectHistoryPrice,
      @NonNull TextView outcomePersonProjectHistoryTitle,
      @NonNull TextView outcomePersonProjectHistoryYenmark, @NonNull ImageView step1Img,
      @NonNull TextView step1Text, @NonNull ImageView step1To2Arrow, @NonNull ImageView step2Img,
      @NonNull TextView step2Text, @NonNull ImageView step2To3Arrow, @NonNull ImageView step3Img,
      @NonNull TextView step3Text, @NonNull ImageView step3To4Arrow, @NonNull ImageView step4Img,
      @NonNull TextView step4Text, @NonNull ImageView step4To5Arrow, @NonNull ImageView step5Img,
      @NonNull TextView step5Text) {
    this.rootView = rootView;
    this.outcomeGroupProductHistoryLayout = outcomeGroupProductHistoryLayout;
    this.outcomePersonProductHistoryAcceptPrice = outcomePersonProductHistoryAcceptPrice;
    this.outcomePersonProductHistoryAcceptYenmark = outcomePersonProductHistoryAcceptYenmark;
    this.outcomePersonProductHistoryStatusAccept = outcomePersonProductHistoryStatusAccept;
    this.outcomePersonProductHistoryStatusAcceptIcon = outcomePersonProductHistoryStatusAcceptIcon;
    this.outcomePersonProductHistoryStatusNotAccept = outcomePersonProductHistoryStatusNotAccept;
    this.outcomePersonProjectHistoryImage = outcomePersonProjectHistoryImage;
    this.outcomePersonProjectHistoryPrice = outcomePersonProjectHistoryPrice;
    this.outcomePersonProjectHistoryTitle = outcomePersonProjectHistoryTitle;
    this.outcomePersonProjectHistoryYenmark = outcomePersonProjectHistoryYenmark;
    this.step1Img = step1Img;
    this.step1Text = step1Text;
    this.step1To2Arrow = step1To2Arrow;
    this.step2Img = step2Img;
    this.step2Text = step2Text;
    this.step2To3Arrow = step2To3Arrow;
    this.step3Img = step3Img;
    this.step3Text = step3Text;
    this.step3To4Arrow = step3To4Arrow;
    this.step4Img = step4Img;
    this.step4Text = step4Text;
    this.step4To5Arrow = step4To5Arrow;
    this.step5Img = step5Img;
    this.step5Text = step5Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to build its layout parameters from
    // and is not attached; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent, yet returns the inflated root itself rather than the parent, which is the view
    // bind must receive and cast.
    View root = inflater.inflate(R.layout.outcome_group_history_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding an existing tree apply the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it, skipping the return, while
    // id still holds the ID that was not found.
    missingId: {
      // Throws ClassCastException before any child lookup if the passed view is not a
      // ConstraintLayout.
      ConstraintLayout outcomeGroupProductHistoryLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_person_product_history_accept_price;
      // findChildViewById searches below rootView and returns null when no view there has the ID.
      // Assigning its generic result to TextView inserts a cast, so a view with this ID but of
      // another class throws ClassCastException here instead of reaching the break.
      TextView outcomePersonProductHistoryAcceptPrice = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductHistoryAcceptPrice == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_history_accept_yenmark;
      TextView outcomePersonProductHistoryAcceptYenmark = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductHistoryAcceptYenmark == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_history_status_accept;
      TextView outcomePersonProductHistoryStatusAccept = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductHistoryStatusAccept == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_history_status_accept_icon;
      ImageView outcomePersonProductHistoryStatusAcceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductHistoryStatusAcceptIcon == null) {
        break missingId;
      }

      id = R.id.outcome_person_product_history_status_not_accept;
      TextView outcomePersonProductHistoryStatusNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProductHistoryStatusNotAccept == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_image;
      ShapeableImageView outcomePersonProjectHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryImage == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_price;
      TextView outcomePersonProjectHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryPrice == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_title;
      TextView outcomePersonProjectHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryTitle == null) {
        break missingId;
      }

      id = R.id.outcome_person_project_history_yenmark;
      TextView outcomePersonProjectHistoryYenmark = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonProjectHistoryYenmark == null) {
        break missingId;
      }

      // Worked case: if every lookup before this one succeeds and step_1_img is absent, id equals
      // R.id.step_1_img at the break, the exception names that resource, and the thirteen lookups
      // after it never run.
      id = R.id.step_1_img;
      ImageView step1Img = ViewBindings.findChildViewById(rootView, id);
      if (step1Img == null) {
        break missingId;
      }

      id = R.id.step_1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step_1_to_2_arrow;
      ImageView step1To2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step1To2Arrow == null) {
        break missingId;
      }

      id = R.id.step_2_img;
      ImageView step2Img = ViewBindings.findChildViewById(rootView, id);
      if (step2Img == null) {
        break missingId;
      }

      id = R.id.step_2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step_2_to_3_arrow;
      ImageView step2To3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step2To3Arrow == null) {
        break missingId;
      }

      id = R.id.step_3_img;
      ImageView step3Img = ViewBindings.findChildViewById(rootView, id);
      if (step3Img == null) {
        break missingId;
      }

      id = R.id.step_3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step_3_to_4_arrow;
      ImageView step3To4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step3To4Arrow == null) {
        break missingId;
      }

      id = R.id.step_4_img;
      ImageView step4Img = ViewBindings.findChildViewById(rootView, id);
      if (step4Img == null) {
        break missingId;
      }

      id = R.id.step_4_text;
      TextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.step_4_to_5_arrow;
      ImageView step4To5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step4To5Arrow == null) {
        break missingId;
      }

      id = R.id.step_5_img;
      ImageView step5Img = ViewBindings.findChildViewById(rootView, id);
      if (step5Img == null) {
        break missingId;
      }

      id = R.id.step_5_text;
      TextView step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      // Reached only after all 23 child lookups returned non-null; the root is passed twice, once
      // as the private rootView and once as outcomeGroupProductHistoryLayout.
      return new OutcomeGroupHistoryLayoutBinding((ConstraintLayout) rootView,
          outcomeGroupProductHistoryLayout, outcomePersonProductHistoryAcceptPrice,
          outcomePersonProductHistoryAcceptYenmark, outcomePersonProductHistoryStatusAccept,
          outcomePersonProductHistoryStatusAcceptIcon, outcomePersonProductHistoryStatusNotAccept,
          outcomePersonProjectHistoryImage, outcomePersonProjectHistoryPrice,
          outcomePersonProjectHistoryTitle, outcomePersonProjectHistoryYenmark, step1Img, step1Text,
          step1To2Arrow, step2Img, step2Text, step2To3Arrow, step3Img, step3Text, step3To4Arrow,
          step4Img, step4Text, step4To5Arrow, step5Img, step5Text);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, using the
    // Resources of the same root view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException; the resource name in the message is what tells the
    // caller which child was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

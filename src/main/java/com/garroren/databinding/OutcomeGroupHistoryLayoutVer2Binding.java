/*
 * Holds typed references to the views of the R.layout.outcome_group_history_layout_ver2 resource.
 * It looks up the same nine leading child IDs as OutcomeGroupHistoryLayoutBinding, but its step
 * row has three numbered image/text pairs plus commit, flag and start pairs and one status bar
 * image, with no arrow views. Both inflate methods create the tree and hand it to bind, which also
 * serves trees that already exist. bind fills a private constructor only when every required child
 * is present. Otherwise it throws, naming the first ID it could not find.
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

public final class OutcomeGroupHistoryLayoutVer2Binding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root view itself here rather than searching
   * for a child.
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
   * Unlike the other binding, the steps have no arrow views between them; the status bar is a
   * single ImageView bound last.
   */
  @NonNull
  public final ImageView step1Img;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ImageView step2Img;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final ImageView step3Img;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final ImageView stepCommitImg;

  @NonNull
  public final TextView stepCommitText;

  @NonNull
  public final ImageView stepFlagImg;

  @NonNull
  public final TextView stepFlagText;

  @NonNull
  public final ImageView stepStartImg;

  @NonNull
  public final TextView stepStartText;

  @NonNull
  public final ImageView stepStatusBar;

  /**
   * Callable only from bind, after each argument has passed its null check. Many neighbouring
   * parameters are ImageView or TextView, so a misordered argument in bind's final call compiles
   * silently; keep the two lists aligned.
   */
  private OutcomeGroupHistoryLayoutVer2Binding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView step1Text, @NonNull ImageView step2Img, @NonNull TextView step2Text,
      @NonNull ImageView step3Img, @NonNull TextView step3Text, @NonNull ImageView stepCommitImg,
      @NonNull TextView stepCommitText, @NonNull ImageView stepFlagImg,
      @NonNull TextView stepFlagText, @NonNull ImageView stepStartImg,
      @NonNull TextView stepStartText, @NonNull ImageView stepStatusBar) {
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
    this.step2Img = step2Img;
    this.step2Text = step2Text;
    this.step3Img = step3Img;
    this.step3Text = step3Text;
    this.stepCommitImg = stepCommitImg;
    this.stepCommitText = stepCommitText;
    this.stepFlagImg = stepFlagImg;
    this.stepFlagText = stepFlagText;
    this.stepStartImg = stepStartImg;
    this.stepStartText = stepStartText;
    this.stepStatusBar = stepStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutVer2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout parameters for the root and nothing is
    // attached; placing getRoot() in a hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attachToRoot
    // is false so the call returns the inflated root, not the parent, which bind then casts.
    View root = inflater.inflate(R.layout.outcome_group_history_layout_ver2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared tail: inflating and binding an existing tree go through the same lookups and failure
    // path.
    return bind(root);
  }

  @NonNull
  public static OutcomeGroupHistoryLayoutVer2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a break from any failed lookup skips the return and lands on the throw below,
    // with id left at the ID that failed.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, ahead of every child
      // lookup.
      ConstraintLayout outcomeGroupProductHistoryLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_person_product_history_accept_price;
      // findChildViewById returns null when no view below rootView has the ID. The implicit cast
      // to TextView on assignment means a view with this ID but of a different class throws
      // ClassCastException rather than taking the break.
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

      // Worked case: if the three numbered step pairs all resolve but step_commit_img is absent,
      // id holds R.id.step_commit_img at the break, the message names it, and the five lookups
      // that follow are skipped.
      id = R.id.step_commit_img;
      ImageView stepCommitImg = ViewBindings.findChildViewById(rootView, id);
      if (stepCommitImg == null) {
        break missingId;
      }

      id = R.id.step_commit_text;
      TextView stepCommitText = ViewBindings.findChildViewById(rootView, id);
      if (stepCommitText == null) {
        break missingId;
      }

      id = R.id.step_flag_img;
      ImageView stepFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (stepFlagImg == null) {
        break missingId;
      }

      id = R.id.step_flag_text;
      TextView stepFlagText = ViewBindings.findChildViewById(rootView, id);
      if (stepFlagText == null) {
        break missingId;
      }

      id = R.id.step_start_img;
      ImageView stepStartImg = ViewBindings.findChildViewById(rootView, id);
      if (stepStartImg == null) {
        break missingId;
      }

      id = R.id.step_start_text;
      TextView stepStartText = ViewBindings.findChildViewById(rootView, id);
      if (stepStartText == null) {
        break missingId;
      }

      // Last lookup; the status bar is required like every other child, so its absence also aborts
      // the whole binding.
      id = R.id.step_status_bar;
      ImageView stepStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (stepStatusBar == null) {
        break missingId;
      }

      // Reached only when all 22 child lookups returned non-null; the root appears twice, as
      // rootView and as outcomeGroupProductHistoryLayout.
      return new OutcomeGroupHistoryLayoutVer2Binding((ConstraintLayout) rootView,
          outcomeGroupProductHistoryLayout, outcomePersonProductHistoryAcceptPrice,
          outcomePersonProductHistoryAcceptYenmark, outcomePersonProductHistoryStatusAccept,
          outcomePersonProductHistoryStatusAcceptIcon, outcomePersonProductHistoryStatusNotAccept,
          outcomePersonProjectHistoryImage, outcomePersonProjectHistoryPrice,
          outcomePersonProjectHistoryTitle, outcomePersonProjectHistoryYenmark, step1Img, step1Text,
          step2Img, step2Text, step3Img, step3Text, stepCommitImg, stepCommitText, stepFlagImg,
          stepFlagText, stepStartImg, stepStartText, stepStatusBar);
    }
    // getResourceName converts the int ID into its package:type/entry name, using the Resources of
    // the same root view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the missing view's resource name, the
    // only clue to which child failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

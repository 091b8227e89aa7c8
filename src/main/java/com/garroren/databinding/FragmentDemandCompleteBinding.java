/*
 * Wraps the view tree of the fragment_demand_complete layout so callers reach its twelve named
 * children through typed final fields instead of repeated ID lookups. Both inflate overloads end
 * in bind. bind looks up each child by ID, stops at the first one that is missing and throws
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding has every field set. Instances share no state, and each bind
 * call builds a new object over the tree it is given.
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

public final class FragmentDemandCompleteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind received, cast to
   * ConstraintLayout, and it never changes for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class under bottom_space_complete is accepted. Each
   * narrower field instead throws ClassCastException at its lookup if the layout holds a view of
   * another class under its ID.
   */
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
  public final ConstraintLayout demandCompleteTextBox;

  @NonNull
  public final TextView demandCompleteTitle;

  @NonNull
  public final TextView gobackDemand;

  @NonNull
  public final TextView newsCheckDescriptionBefore;

  @NonNull
  public final TextView newsCheckDescriptionLast;

  @NonNull
  public final ConstraintLayout newsCheckDescriptionLayout;

  @NonNull
  public final TextView newsCheckDescriptionTail;

  /**
   * Private, so bind is the only way to get an instance; the constructor does no null checks of
   * its own and relies on bind having checked every argument.
   */
  private FragmentDemandCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpaceComplete, @NonNull ImageView demandCompleteBackground,
      @NonNull ImageView demandCompleteBottom, @NonNull ImageView demandCompleteCharacter,
      @NonNull TextView demandCompleteMessage, @NonNull ConstraintLayout demandCompleteTextBox,
      @NonNull TextView demandCompleteTitle, @NonNull TextView gobackDemand,
      @NonNull TextView newsCheckDescriptionBefore, @NonNull TextView newsCheckDescriptionLast,
      @NonNull ConstraintLayout newsCheckDescriptionLayout,
      @NonNull TextView newsCheckDescriptionTail) {
    this.rootView = rootView;
    this.bottomSpaceComplete = bottomSpaceComplete;
    this.demandCompleteBackground = demandCompleteBackground;
    this.demandCompleteBottom = demandCompleteBottom;
    this.demandCompleteCharacter = demandCompleteCharacter;
    this.demandCompleteMessage = demandCompleteMessage;
    this.demandCompleteTextBox = demandCompleteTextBox;
    this.demandCompleteTitle = demandCompleteTitle;
    this.gobackDemand = gobackDemand;
    this.newsCheckDescriptionBefore = newsCheckDescriptionBefore;
    this.newsCheckDescriptionLast = newsCheckDescriptionLast;
    this.newsCheckDescriptionLayout = newsCheckDescriptionLayout;
    this.newsCheckDescriptionTail = newsCheckDescriptionTail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches nothing, so
    // the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The returned view is
    // therefore the layout root rather than the parent, while the parent still lets the inflater
    // build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_demand_complete, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandCompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order. If both goback_demand and news_check_description_tail are
      // absent, only goback_demand is named, because the break leaves the block at the first null.
      id = R.id.bottom_space_complete;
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

      id = R.id.news_check_description_before;
      TextView newsCheckDescriptionBefore = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckDescriptionBefore == null) {
        break missingId;
      }

      id = R.id.news_check_description_last;
      TextView newsCheckDescriptionLast = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckDescriptionLast == null) {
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

      // The cast runs only after all twelve lookups succeed. A root that is not a ConstraintLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new FragmentDemandCompleteBinding((ConstraintLayout) rootView, bottomSpaceComplete,
          demandCompleteBackground, demandCompleteBottom, demandCompleteCharacter,
          demandCompleteMessage, demandCompleteTextBox, demandCompleteTitle, gobackDemand,
          newsCheckDescriptionBefore, newsCheckDescriptionLast, newsCheckDescriptionLayout,
          newsCheckDescriptionTail);
    }
    // Java keeps labels apart from variables, so this String can share the block label's name. The
    // message carries the full resource name, e.g. "com.garroren:id/goback_demand".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException even though nothing was dereferenced, so
    // callers handling a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

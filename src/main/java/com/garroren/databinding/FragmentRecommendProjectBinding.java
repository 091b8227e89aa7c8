/*
 * Inflates or wraps the fragment_recommend_project layout and keeps typed references to its root
 * ConstraintLayout and twelve child views. Among them are a title, a project list and two numbered
 * attention check and detail pairs. Both inflate overloads hand the new view to bind, which
 * resolves the twelve ids in declaration order and returns an instance only when every lookup
 * succeeds. The first failed lookup ends the search and becomes a NullPointerException carrying
 * that id's resource name, so later ids are never looked up. All references are final, so a
 * binding keeps pointing at the views found when it was built.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentRecommendProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final ImageView loading;

  /**
   * Typed as plain View, so any view class with this id is accepted, unlike the narrower typed
   * fields.
   */
  @NonNull
  public final View outcomeRecommendBorder;

  @NonNull
  public final RecyclerView outcomeRecommendProjectList;

  @NonNull
  public final ImageView recommendAttentionCheck1;

  @NonNull
  public final ImageView recommendAttentionCheck2;

  @NonNull
  public final TextView recommendAttentionDetail1;

  @NonNull
  public final TextView recommendAttentionDetail2;

  @NonNull
  public final ConstraintLayout recommendAttentionLayout;

  @NonNull
  public final TextView recommendAttentionMoreDetail;

  @NonNull
  public final TextView recommendAttentionTitle;

  @NonNull
  public final ConstraintLayout recommendLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRecommendProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomSheetTitle, @NonNull ImageView loading,
      @NonNull View outcomeRecommendBorder, @NonNull RecyclerView outcomeRecommendProjectList,
      @NonNull ImageView recommendAttentionCheck1, @NonNull ImageView recommendAttentionCheck2,
      @NonNull TextView recommendAttentionDetail1, @NonNull TextView recommendAttentionDetail2,
      @NonNull ConstraintLayout recommendAttentionLayout,
      @NonNull TextView recommendAttentionMoreDetail, @NonNull TextView recommendAttentionTitle,
      @NonNull ConstraintLayout recommendLayout) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.loading = loading;
    this.outcomeRecommendBorder = outcomeRecommendBorder;
    this.outcomeRecommendProjectList = outcomeRecommendProjectList;
    this.recommendAttentionCheck1 = recommendAttentionCheck1;
    this.recommendAttentionCheck2 = recommendAttentionCheck2;
    this.recommendAttentionDetail1 = recommendAttentionDetail1;
    this.recommendAttentionDetail2 = recommendAttentionDetail2;
    this.recommendAttentionLayout = recommendAttentionLayout;
    this.recommendAttentionMoreDetail = recommendAttentionMoreDetail;
    this.recommendAttentionTitle = recommendAttentionTitle;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself, for
    // example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always switched off; when attachToParent is true the
    // addView below does it, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recommend_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it holds every id below. For example, a
   * tree missing only recommend_attention_more_detail passes the first nine checks and throws
   * naming that id.
   */
  @NonNull
  public static FragmentRecommendProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      // The lookup result is assigned straight to the declared type, so a view with this id but of
      // another class fails with a ClassCastException rather than counting as missing.
      AppCompatTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outcome_recommend_border;
      View outcomeRecommendBorder = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRecommendBorder == null) {
        break missingId;
      }

      id = R.id.outcome_recommend_project_list;
      RecyclerView outcomeRecommendProjectList = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRecommendProjectList == null) {
        break missingId;
      }

      id = R.id.recommend_attention_check1;
      ImageView recommendAttentionCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionCheck1 == null) {
        break missingId;
      }

      id = R.id.recommend_attention_check2;
      ImageView recommendAttentionCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionCheck2 == null) {
        break missingId;
      }

      id = R.id.recommend_attention_detail1;
      TextView recommendAttentionDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionDetail1 == null) {
        break missingId;
      }

      id = R.id.recommend_attention_detail2;
      TextView recommendAttentionDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionDetail2 == null) {
        break missingId;
      }

      id = R.id.recommend_attention_layout;
      ConstraintLayout recommendAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionLayout == null) {
        break missingId;
      }

      id = R.id.recommend_attention_more_detail;
      TextView recommendAttentionMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionMoreDetail == null) {
        break missingId;
      }

      id = R.id.recommend_attention_title;
      TextView recommendAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendAttentionTitle == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with a ClassCastException after all lookups have passed.
      return new FragmentRecommendProjectBinding((ConstraintLayout) rootView, bottomSheetTitle,
          loading, outcomeRecommendBorder, outcomeRecommendProjectList, recommendAttentionCheck1,
          recommendAttentionCheck2, recommendAttentionDetail1, recommendAttentionDetail2,
          recommendAttentionLayout, recommendAttentionMoreDetail, recommendAttentionTitle,
          recommendLayout);
    }
    // getResourceName turns the kept integer id back into its package:type/entry name, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

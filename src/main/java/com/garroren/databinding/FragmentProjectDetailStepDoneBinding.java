/*
 * Binds the views of the fragment_project_detail_step_done layout into one holder whose final
 * fields callers read directly. inflate builds the view tree and hands its root to bind, which
 * looks up each required child by id. The root must be a ConstraintLayout and is exposed both by
 * getRoot() and as projectStepCompleteLayout. If a required id is absent, bind throws a
 * NullPointerException naming it, so callers get a complete binding or none.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentProjectDetailStepDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout projectStepCompleteLayout;

  @NonNull
  public final ImageView stepCompleteBottom;

  @NonNull
  public final RecyclerView stepCompleteRecommendProjectList;

  private FragmentProjectDetailStepDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loading, @NonNull ConstraintLayout projectStepCompleteLayout,
      @NonNull ImageView stepCompleteBottom,
      @NonNull RecyclerView stepCompleteRecommendProjectList) {
    this.rootView = rootView;
    this.loading = loading;
    this.projectStepCompleteLayout = projectStepCompleteLayout;
    this.stepCompleteBottom = stepCompleteBottom;
    this.stepCompleteRecommendProjectList = stepCompleteRecommendProjectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailStepDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into LayoutParams,
    // so they only take effect once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailStepDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only as the source of LayoutParams; attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_detail_step_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailStepDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view in the order below.
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException here
      // instead of the missing-id error.
      ConstraintLayout projectStepCompleteLayout = (ConstraintLayout) rootView;

      id = R.id.step_complete_bottom;
      ImageView stepCompleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (stepCompleteBottom == null) {
        break missingId;
      }

      id = R.id.step_complete_recommend_project_list;
      RecyclerView stepCompleteRecommendProjectList = ViewBindings.findChildViewById(rootView, id);
      if (stepCompleteRecommendProjectList == null) {
        break missingId;
      }

      return new FragmentProjectDetailStepDoneBinding((ConstraintLayout) rootView, loading,
          projectStepCompleteLayout, stepCompleteBottom, stepCompleteRecommendProjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the outcome_recommend_price_message resource, a ConstraintLayout root holding one required
 * TextView, through inflate or bind, the same path as the other bindings here.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class OutcomeRecommendPriceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendListMessage;

  private OutcomeRecommendPriceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recommendListMessage) {
    this.rootView = rootView;
    this.recommendListMessage = recommendListMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeRecommendPriceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeRecommendPriceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outcome_recommend_price_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no labelled block; bind checks the one lookup and throws
   * directly.
   */
  @NonNull
  public static OutcomeRecommendPriceMessageBinding bind(@NonNull View rootView) {
    // Looks up the message view among the root's descendants; null means the layout has no view
    // with this ID.
    int id = R.id.recommend_list_message;
    TextView recommendListMessage = ViewBindings.findChildViewById(rootView, id);
    if (recommendListMessage == null) {
      // getResourceName gives a name ending in id/recommend_list_message for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the child
    // was found.
    return new OutcomeRecommendPriceMessageBinding((ConstraintLayout) rootView,
        recommendListMessage);
  }
}

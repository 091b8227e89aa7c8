/*
 * Wraps the inflated promotion_slider layout and holds references to four required child views: a
 * LoopingViewPager, its CustomShapePagerIndicator, a spacer View and a NestedScrollableHost. Both
 * inflate overloads create the view tree and hand its root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when all four are found.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.garroren.R;
import com.garroren.ui.nav.home.NestedScrollableHost;

public final class PromotionSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final View slideSpace;

  @NonNull
  public final LoopingViewPager viewpager;

  @NonNull
  public final NestedScrollableHost viewpagerParent;

  private PromotionSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull View slideSpace,
      @NonNull LoopingViewPager viewpager, @NonNull NestedScrollableHost viewpagerParent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.slideSpace = slideSpace;
    this.viewpager = viewpager;
    this.viewpagerParent = viewpagerParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it, and attaching happens
    // on the next line instead. A true attachToParent therefore needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promotion_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.slide_space;
      View slideSpace = ViewBindings.findChildViewById(rootView, id);
      if (slideSpace == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LoopingViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_parent;
      NestedScrollableHost viewpagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerParent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new PromotionSliderBinding((ConstraintLayout) rootView, indicator, slideSpace,
          viewpager, viewpagerParent);
    }
    // Lookups stop at the first null. If slide_space and viewpager are both absent, id still holds
    // R.id.slide_space and only that name is reported. viewpager and viewpager_parent are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

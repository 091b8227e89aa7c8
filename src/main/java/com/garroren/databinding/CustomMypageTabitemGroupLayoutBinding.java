/*
 * Wraps the custom_mypage_tabitem_group_layout layout, whose root is a ConstraintLayout with a
 * single required title TextView. inflate creates the view tree and defers to bind, which performs
 * the lookup and builds the instance.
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

public final class CustomMypageTabitemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mypageTabGroupTitle;

  private CustomMypageTabitemGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mypageTabGroupTitle) {
    this.rootView = rootView;
    this.mypageTabGroupTitle = mypageTabGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMypageTabitemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMypageTabitemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; the parent only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.custom_mypage_tabitem_group_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMypageTabitemGroupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mypage_tab_group_title;
      TextView mypageTabGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mypageTabGroupTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new CustomMypageTabitemGroupLayoutBinding((ConstraintLayout) rootView,
          mypageTabGroupTitle);
    }
    // With only one lookup, a failure here always names mypage_tab_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

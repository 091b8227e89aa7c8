/*
 * Wraps the custom_mypage_tabitem_personal_layout layout, a ConstraintLayout root with one
 * required title TextView. Both inflate overloads end in bind, which finds the title and creates
 * the instance through the private constructor.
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

public final class CustomMypageTabitemPersonalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mypageTabPersonalTitle;

  private CustomMypageTabitemPersonalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mypageTabPersonalTitle) {
    this.rootView = rootView;
    this.mypageTabPersonalTitle = mypageTabPersonalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMypageTabitemPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMypageTabitemPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view returned is always this layout's root and not the parent.
    // The parent still determines which layout params the root receives.
    View root = inflater.inflate(R.layout.custom_mypage_tabitem_personal_layout, parent, false);
    if (attachToParent) {
      // Calls addView on the parent directly, so a null parent with attachToParent set to true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMypageTabitemPersonalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mypage_tab_personal_title;
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      TextView mypageTabPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (mypageTabPersonalTitle == null) {
        break missingId;
      }

      return new CustomMypageTabitemPersonalLayoutBinding((ConstraintLayout) rootView,
          mypageTabPersonalTitle);
    }
    // The only id tried is mypage_tab_personal_title, so that is the only name this message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

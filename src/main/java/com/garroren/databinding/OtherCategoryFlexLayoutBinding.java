/*
 * Binds the other_category_flex_layout resource to a FlexboxLayout and a title TextView. The
 * inflate methods build the tree and pass its root to bind. bind locates both children by id,
 * fails on the first missing one, and wraps them with the root cast to ConstraintLayout.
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
import com.google.android.flexbox.FlexboxLayout;

public final class OtherCategoryFlexLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout otherCategoryFlexbox;

  @NonNull
  public final TextView otherCategoryListTitle;

  private OtherCategoryFlexLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout otherCategoryFlexbox, @NonNull TextView otherCategoryListTitle) {
    this.rootView = rootView;
    this.otherCategoryFlexbox = otherCategoryFlexbox;
    this.otherCategoryListTitle = otherCategoryListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCategoryFlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCategoryFlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; a true attachToParent then adds it through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.other_category_flex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCategoryFlexLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The flexbox is checked before the title, so if both are missing the error names
    // other_category_flexbox.
    missingId: {
      id = R.id.other_category_flexbox;
      FlexboxLayout otherCategoryFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (otherCategoryFlexbox == null) {
        break missingId;
      }

      id = R.id.other_category_list_title;
      TextView otherCategoryListTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherCategoryListTitle == null) {
        break missingId;
      }

      return new OtherCategoryFlexLayoutBinding((ConstraintLayout) rootView, otherCategoryFlexbox,
          otherCategoryListTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the account submenu layout and exposes its root plus two required children as
 * typed fields. Both inflate overloads end in bind, which looks up each child by ID and throws if
 * one is absent, so a returned binding always holds non-null views.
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

public final class AccountSubmenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountSubmenu is the same object as rootView, because bind casts the root and passes it
   * twice. Changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout accountSubmenu;

  @NonNull
  public final ImageView submenuArrow;

  @NonNull
  public final TextView submenuTitle;

  private AccountSubmenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountSubmenu, @NonNull ImageView submenuArrow,
      @NonNull TextView submenuTitle) {
    this.rootView = rootView;
    this.accountSubmenu = accountSubmenu;
    this.submenuArrow = submenuArrow;
    this.submenuTitle = submenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSubmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout
   * parameters; attaching happens afterwards through addView. When attachToParent is true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static AccountSubmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_submenu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException first.
   */
  @NonNull
  public static AccountSubmenuLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    ConstraintLayout accountSubmenu = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.submenu_arrow;
      ImageView submenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (submenuArrow == null) {
        break missingId;
      }

      id = R.id.submenu_title;
      TextView submenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (submenuTitle == null) {
        break missingId;
      }

      return new AccountSubmenuLayoutBinding((ConstraintLayout) rootView, accountSubmenu,
          submenuArrow, submenuTitle);
    }
    // Only the first missing ID in lookup order reaches the message; later children are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

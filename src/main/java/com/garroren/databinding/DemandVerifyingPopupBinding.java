/*
 * Binds the six children of the demand_verifying_popup layout, made up of texts, two images and a
 * plain view area, to typed fields for direct use. The inflate overloads create the view tree and
 * pass its root to bind. bind checks each id in turn and builds the object only when all of them
 * are present. If any id is absent it throws, with a message naming the first one it could not
 * find.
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

public final class DemandVerifyingPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View dialogArea;

  @NonNull
  public final ImageView loadingDot;

  @NonNull
  public final ImageView verificationImage;

  @NonNull
  public final TextView verificationMessage;

  @NonNull
  public final TextView verificationSuMessage;

  @NonNull
  public final TextView verificationTitle;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private DemandVerifyingPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogArea, @NonNull ImageView loadingDot, @NonNull ImageView verificationImage,
      @NonNull TextView verificationMessage, @NonNull TextView verificationSuMessage,
      @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.dialogArea = dialogArea;
    this.loadingDot = loadingDot;
    this.verificationImage = verificationImage;
    this.verificationMessage = verificationMessage;
    this.verificationSuMessage = verificationSuMessage;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandVerifyingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The popup root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandVerifyingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.demand_verifying_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandVerifyingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it identifies the missing view for
    // the message below.
    missingId: {
      id = R.id.dialogArea;
      View dialogArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogArea == null) {
        break missingId;
      }

      id = R.id.loading_dot;
      ImageView loadingDot = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot == null) {
        break missingId;
      }

      id = R.id.verification_image;
      ImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      id = R.id.verification_message;
      TextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      id = R.id.verification_su_message;
      TextView verificationSuMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuMessage == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the popup layout's root is not a
      // ConstraintLayout.
      return new DemandVerifyingPopupBinding((ConstraintLayout) rootView, dialogArea, loadingDot,
          verificationImage, verificationMessage, verificationSuMessage, verificationTitle);
    }
    // Example: if verification_image is absent, dialogArea and loading_dot resolve, the break
    // occurs with id equal to R.id.verification_image, and the exception text ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_tutorial_notification layout. The inflated or supplied root goes through
 * bind, which finds the button and the image by id and uses the root itself as tutorialRoot. If
 * either child is missing, bind throws a NullPointerException carrying the resource name, so every
 * field of a returned binding is non-null.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class ActivityTutorialNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllowNotification;

  @NonNull
  public final ImageView tutorialNotificationImage;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout tutorialRoot;

  private ActivityTutorialNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowNotification, @NonNull ImageView tutorialNotificationImage,
      @NonNull ConstraintLayout tutorialRoot) {
    this.rootView = rootView;
    this.btnAllowNotification = btnAllowNotification;
    this.tutorialNotificationImage = tutorialNotificationImage;
    this.tutorialRoot = tutorialRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own top view, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_tutorial_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Only the two children are checked inside this block, so a break can leave id holding only
    // btn_allow_notification or tutorial_notification_image.
    missingId: {
      id = R.id.btn_allow_notification;
      Button btnAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNotification == null) {
        break missingId;
      }

      id = R.id.tutorial_notification_image;
      ImageView tutorialNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNotificationImage == null) {
        break missingId;
      }

      // The root is used here directly instead of being searched for. Both first and last
      // constructor arguments below are this one view, and a root of another class throws
      // ClassCastException at this line.
      ConstraintLayout tutorialRoot = (ConstraintLayout) rootView;

      return new ActivityTutorialNotificationBinding((ConstraintLayout) rootView,
          btnAllowNotification, tutorialNotificationImage, tutorialRoot);
    }
    // The failed id is resolved to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

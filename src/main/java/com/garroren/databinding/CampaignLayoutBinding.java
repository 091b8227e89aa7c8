/*
 * Binds campaign_layout, whose root also serves as cardView and whose single required child is an
 * ImageView. bind casts the root, looks up imageView and throws a NullPointerException naming the
 * id if the image is absent.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class CampaignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView;

  private CampaignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignLayoutBinding bind(@NonNull View rootView) {
    // The root itself becomes cardView. A root of any class other than ConstraintLayout throws
    // ClassCastException here, before the image lookup runs.
    ConstraintLayout cardView = (ConstraintLayout) rootView;

    // With only one lookup no labelled block is used; the failure is reported where it is found.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and cardView are passed as the same view.
    return new CampaignLayoutBinding((ConstraintLayout) rootView, cardView, imageView);
  }
}

/*
 * Binds the item_tutorial_page layout, which consists of a single ImageView at its root; inflate
 * creates it and bind wraps it without any child lookups.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garroren.R;

public final class ItemTutorialPageBinding implements ViewBinding {
@NonNull
private final ImageView rootView;

/**
 * Refers to the root view itself, so this field and getRoot() return the same ImageView.
 */
@NonNull
public final ImageView tutorialPageImage;

private ItemTutorialPageBinding(@NonNull ImageView rootView,
    @NonNull ImageView tutorialPageImage) {
  this.rootView = rootView;
  this.tutorialPageImage = tutorialPageImage;
}

@Override
@NonNull
public ImageView getRoot() {
  return rootView;
}

@NonNull
public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_tutorial_page, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemTutorialPageBinding bind(@NonNull View rootView) {
  // @NonNull is only an annotation, so this explicit check is needed. Without it the casts below
  // would accept null and build a binding with null fields.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  ImageView tutorialPageImage = (ImageView) rootView;

  return new ItemTutorialPageBinding((ImageView) rootView, tutorialPageImage);
}
}

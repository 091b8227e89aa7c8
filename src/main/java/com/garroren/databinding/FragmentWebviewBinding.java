/*
 * Binds the fragment_webview layout, a ConstraintLayout root with a loading image, an inner
 * ConstraintLayout and a WebView. inflate builds the tree and passes its root to bind, which
 * resolves the three children by id and throws naming the first missing one.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentWebviewBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView loading;

@NonNull
public final ConstraintLayout mainLayout;

/**
 * Declared as WebView, so a view with this id of another type fails with ClassCastException when
 * bind assigns it.
 */
@NonNull
public final WebView webLayout;

private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loading,
    @NonNull ConstraintLayout mainLayout, @NonNull WebView webLayout) {
  this.rootView = rootView;
  this.loading = loading;
  this.mainLayout = mainLayout;
  this.webLayout = webLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here. Attachment, if requested, is done by addView,
  // which then requires parent to be non-null.
  View root = inflater.inflate(R.layout.fragment_webview, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentWebviewBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  missingId: {
    id = R.id.loading;
    ImageView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.main_layout;
    ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
    if (mainLayout == null) {
      break missingId;
    }

    id = R.id.web_layout;
    WebView webLayout = ViewBindings.findChildViewById(rootView, id);
    if (webLayout == null) {
      break missingId;
    }

    // The root and mainLayout are both ConstraintLayouts but distinct objects: mainLayout was
    // found among the root's descendants, not taken from the root itself.
    return new FragmentWebviewBinding((ConstraintLayout) rootView, loading, mainLayout, webLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

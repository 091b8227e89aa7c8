/*
 * Inflates or wraps the fragment_project_detail_textform layout and holds typed references to its
 * root ConstraintLayout and four child views, so callers reach them without repeated lookups. Both
 * inflate overloads pass the new view to bind, which looks the ids up in a fixed order and builds
 * an instance only when all four are found. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id. Every reference is final and set once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentProjectDetailTextformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout textFormLayout;

  @NonNull
  public final RecyclerView textFormList;

  @NonNull
  public final WebView webLayout;

  private FragmentProjectDetailTextformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loading, @NonNull ConstraintLayout textFormLayout,
      @NonNull RecyclerView textFormList, @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.textFormLayout = textFormLayout;
    this.textFormList = textFormList;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailTextformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailTextformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is left
    // to the addView below, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_project_detail_textform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailTextformBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text_form_layout;
      ConstraintLayout textFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFormLayout == null) {
        break missingId;
      }

      id = R.id.text_form_list;
      RecyclerView textFormList = ViewBindings.findChildViewById(rootView, id);
      if (textFormList == null) {
        break missingId;
      }

      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentProjectDetailTextformBinding((ConstraintLayout) rootView, loading,
          textFormLayout, textFormList, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

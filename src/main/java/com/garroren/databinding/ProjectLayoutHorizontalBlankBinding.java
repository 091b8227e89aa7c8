/*
 * Binds the project_layout_horizontal_blank layout, exposing its ConstraintLayout root as both
 * getRoot and projectHorizontalBlock, along with one required blankMessage text. inflate builds
 * the tree from the resource and may attach it to a parent, then bind finds the message by id. A
 * missing message raises a NullPointerException with its resource name.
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

public final class ProjectLayoutHorizontalBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blankMessage;

  @NonNull
  public final ConstraintLayout projectHorizontalBlock;

  private ProjectLayoutHorizontalBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blankMessage, @NonNull ConstraintLayout projectHorizontalBlock) {
    this.rootView = rootView;
    this.blankMessage = blankMessage;
    this.projectHorizontalBlock = projectHorizontalBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectLayoutHorizontalBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectLayoutHorizontalBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind expects. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.project_layout_horizontal_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectLayoutHorizontalBlankBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // This is the only lookup, so when the exception is thrown, id is always blank_message.
      id = R.id.blank_message;
      TextView blankMessage = ViewBindings.findChildViewById(rootView, id);
      if (blankMessage == null) {
        break missingId;
      }

      // projectHorizontalBlock is the root, cast rather than looked up because the lookup searches
      // only its descendants. A root of another type throws ClassCastException here.
      ConstraintLayout projectHorizontalBlock = (ConstraintLayout) rootView;

      return new ProjectLayoutHorizontalBlankBinding((ConstraintLayout) rootView, blankMessage,
          projectHorizontalBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

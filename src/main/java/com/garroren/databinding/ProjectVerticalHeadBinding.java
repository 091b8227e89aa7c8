/*
 * Binds the header of a vertical project list: a LinearLayout root with one title TextView.
 * inflate creates the tree from the layout resource and passes it to bind. bind finds the title by
 * id, uses the root itself as the layout field, and throws NullPointerException naming
 * project_title if that view is absent.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class ProjectVerticalHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectTitle;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout verticalHeadLayout;

  private ProjectVerticalHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView projectTitle, @NonNull LinearLayout verticalHeadLayout) {
    this.rootView = rootView;
    this.projectTitle = projectTitle;
    this.verticalHeadLayout = verticalHeadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectVerticalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectVerticalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root rather than parent because attachToRoot is false; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.project_vertical_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectVerticalHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The only way out of this block without returning is a missing title, so id is always
    // project_title at the throw.
    missingId: {
      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      // Cast after the title lookup, so a header root that is not a LinearLayout surfaces as
      // ClassCastException only once the title is found.
      LinearLayout verticalHeadLayout = (LinearLayout) rootView;

      return new ProjectVerticalHeadBinding((LinearLayout) rootView, projectTitle,
          verticalHeadLayout);
    }
    // Resolves the id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

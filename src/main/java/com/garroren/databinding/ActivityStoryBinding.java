/*
 * Wraps a tree inflated from R.layout.activity_story and holds its four required children: two
 * plain View regions, a StoriesProgressView and an ImageView. The inflate methods produce the root
 * and bind resolves the children, so callers reach them through fields instead of repeated
 * lookups. Construction fails fast if the layout lacks any of them.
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
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final ImageView storyImage;

  private ActivityStoryBinding(@NonNull ConstraintLayout rootView, @NonNull View reverse,
      @NonNull View skip, @NonNull StoriesProgressView stories, @NonNull ImageView storyImage) {
    this.rootView = rootView;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind expects; attaching,
    // when asked, happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order reverse, skip, stories, story_image; if both skip and
    // stories are missing, only skip is reported.
    missingId: {
      id = R.id.reverse;
      // Declared as plain View, so any view type under this id is accepted without a cast failure.
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      // The root cast requires the top element of activity_story to be a ConstraintLayout.
      return new ActivityStoryBinding((ConstraintLayout) rootView, reverse, skip, stories,
          storyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

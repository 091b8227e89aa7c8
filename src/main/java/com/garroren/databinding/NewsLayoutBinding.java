/*
 * Binds the news_layout resource to typed fields for the block, the date, the title and the view
 * named news_noread. Inflation feeds bind, which takes the root itself as newsBlock and finds the
 * other three views by id before building the immutable holder.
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

public final class NewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the private root; bind gets it by casting, not by lookup.
   */
  @NonNull
  public final ConstraintLayout newsBlock;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final View newsNoread;

  @NonNull
  public final TextView newsTitle;

  private NewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsBlock, @NonNull TextView newsDate, @NonNull View newsNoread,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsBlock = newsBlock;
    this.newsDate = newsDate;
    this.newsNoread = newsNoread;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent is honored by the addView call below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type fails with
      // ClassCastException before any missing-view check can run.
      ConstraintLayout newsBlock = (ConstraintLayout) rootView;

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_noread;
      View newsNoread = ViewBindings.findChildViewById(rootView, id);
      if (newsNoread == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new NewsLayoutBinding((ConstraintLayout) rootView, newsBlock, newsDate, newsNoread,
          newsTitle);
    }
    // Reached only through a break, when id holds the id of the first view not found, for example
    // news_date if the date text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_news_detail layout so callers reach its ConstraintLayout root and six child
 * views through typed fields instead of repeated ID lookups. Both inflate overloads end in bind,
 * which finds every child under the root and either builds the binding or throws. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the view tree it
 * was bound to, and a returned binding never holds a null view.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderView2;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDetail;

  @NonNull
  public final ScrollView newsDetailScrollView;

  @NonNull
  public final TextView newsTitle;

  private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView2,
      @NonNull ImageView loading, @NonNull TextView newsDate, @NonNull TextView newsDetail,
      @NonNull ScrollView newsDetailScrollView, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.borderView2 = borderView2;
    this.loading = loading;
    this.newsDate = newsDate;
    this.newsDetail = newsDetail;
    this.newsDetailScrollView = newsDetailScrollView;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container,
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so root is the layout's own top view
    // and not the parent; attachToParent true needs a non-null parent or the addView call fails.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.borderView2;
      View borderView2 = ViewBindings.findChildViewById(rootView, id);
      if (borderView2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_detail;
      TextView newsDetail = ViewBindings.findChildViewById(rootView, id);
      if (newsDetail == null) {
        break missingId;
      }

      id = R.id.news_detail_scroll_view;
      ScrollView newsDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailScrollView == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, so bind
      // only accepts the root of this layout.
      return new FragmentNewsDetailBinding((ConstraintLayout) rootView, borderView2, loading,
          newsDate, newsDetail, newsDetailScrollView, newsTitle);
    }
    // id still holds the last ID tried, so getResourceName yields its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

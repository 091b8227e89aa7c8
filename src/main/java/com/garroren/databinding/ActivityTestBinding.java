/*
 * Binds a tree inflated from R.layout.activity_test under a ConstraintLayout root and exposes
 * three Buttons, an EditText and a TextView as public final fields. inflate produces the root, and
 * bind resolves all five children by id, returning the wrapper only when every lookup succeeds.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sampleButton2;

  @NonNull
  public final Button sampleButton3;

  /**
   * Typed EditText, so the view under sample_url must be an EditText or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText sampleUrl;

  @NonNull
  public final Button sampleUrlread;

  @NonNull
  public final TextView testTextView;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button sampleButton2,
      @NonNull Button sampleButton3, @NonNull EditText sampleUrl, @NonNull Button sampleUrlread,
      @NonNull TextView testTextView) {
    this.rootView = rootView;
    this.sampleButton2 = sampleButton2;
    this.sampleButton3 = sampleButton3;
    this.sampleUrl = sampleUrl;
    this.sampleUrlread = sampleUrlread;
    this.testTextView = testTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's top view, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order sample_button2, sample_button3, sample_url, sample_urlread,
    // test_text_view; if sample_url and test_text_view are both absent, the exception names only
    // sample_url.
    missingId: {
      id = R.id.sample_button2;
      Button sampleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton2 == null) {
        break missingId;
      }

      id = R.id.sample_button3;
      Button sampleButton3 = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton3 == null) {
        break missingId;
      }

      id = R.id.sample_url;
      EditText sampleUrl = ViewBindings.findChildViewById(rootView, id);
      if (sampleUrl == null) {
        break missingId;
      }

      id = R.id.sample_urlread;
      Button sampleUrlread = ViewBindings.findChildViewById(rootView, id);
      if (sampleUrlread == null) {
        break missingId;
      }

      id = R.id.test_text_view;
      TextView testTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTextView == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, sampleButton2, sampleButton3,
          sampleUrl, sampleUrlread, testTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, with the resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the text_form_parts layout, exposing an EditText, an ImageView, two TextViews and a plain
 * View found under its ConstraintLayout root. inflate produces the view tree and passes its root
 * to bind. bind looks up the five ids in declaration order and builds the binding only when all
 * are present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class TextFormPartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView inputTextArrow;

  @NonNull
  public final TextView inputTextError;

  /**
   * Declared as View, so this lookup checks only that the view is present, not its widget class.
   */
  @NonNull
  public final View inputTextSpace;

  @NonNull
  public final TextView inputTitle;

  private TextFormPartsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText,
      @NonNull ImageView inputTextArrow, @NonNull TextView inputTextError,
      @NonNull View inputTextSpace, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextArrow = inputTextArrow;
    this.inputTextError = inputTextError;
    this.inputTextSpace = inputTextSpace;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFormPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFormPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled on the next line rather than by the inflater, which keeps root
    // pointing at the layout's own root view. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.text_form_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFormPartsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.input_text;
      // A view with this id that is not an EditText, such as a plain TextView, throws
      // ClassCastException here.
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_arrow;
      ImageView inputTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (inputTextArrow == null) {
        break missingId;
      }

      id = R.id.input_text_error;
      TextView inputTextError = ViewBindings.findChildViewById(rootView, id);
      if (inputTextError == null) {
        break missingId;
      }

      id = R.id.input_text_space;
      View inputTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSpace == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      return new TextFormPartsBinding((ConstraintLayout) rootView, inputText, inputTextArrow,
          inputTextError, inputTextSpace, inputTitle);
    }
    // With input_text and input_text_arrow present but input_text_error absent, the break leaves
    // id at R.id.input_text_error. That name appears in the message, and input_text_space and
    // input_title are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

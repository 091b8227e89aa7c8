/*
 * Binds the text_form_button_parts layout and exposes seven required descendants of its
 * ConstraintLayout root: two plain Views, two Buttons, a FrameLayout and two TextViews. Callers
 * reach it either through inflate, which inflates and optionally attaches the tree, or through
 * bind on an already inflated root. Both paths end in the same ordered id lookup, and the private
 * constructor is reached only when every lookup succeeds.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class TextFormButtonPartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget class with the border id passes the lookup; there is no narrower
   * type check for this field.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View inputTextButtonSpace;

  @NonNull
  public final Button sendDoneButton;

  @NonNull
  public final Button sendFormButton;

  @NonNull
  public final FrameLayout sendFormFrame;

  @NonNull
  public final TextView textFormDoneMessage;

  @NonNull
  public final TextView textFormPrivacyPolicyLink;

  private TextFormButtonPartsBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull View inputTextButtonSpace, @NonNull Button sendDoneButton,
      @NonNull Button sendFormButton, @NonNull FrameLayout sendFormFrame,
      @NonNull TextView textFormDoneMessage, @NonNull TextView textFormPrivacyPolicyLink) {
    this.rootView = rootView;
    this.border = border;
    this.inputTextButtonSpace = inputTextButtonSpace;
    this.sendDoneButton = sendDoneButton;
    this.sendFormButton = sendFormButton;
    this.sendFormFrame = sendFormFrame;
    this.textFormDoneMessage = textFormDoneMessage;
    this.textFormPrivacyPolicyLink = textFormPrivacyPolicyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFormButtonPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root's layout_ attributes are not applied
    // here, so the view gets whatever layout params the container it is later added to assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFormButtonPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is done below so that bind always
    // receives the layout's own root, since inflating with attach true would return parent
    // instead.
    View root = inflater.inflate(R.layout.text_form_button_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFormButtonPartsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.input_text_button_space;
      View inputTextButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputTextButtonSpace == null) {
        break missingId;
      }

      id = R.id.send_done_button;
      // send_done_button must be a Button; a view of another class throws ClassCastException at
      // this assignment instead of taking the missing-view path.
      Button sendDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (sendDoneButton == null) {
        break missingId;
      }

      id = R.id.send_form_button;
      Button sendFormButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFormButton == null) {
        break missingId;
      }

      id = R.id.send_form_frame;
      FrameLayout sendFormFrame = ViewBindings.findChildViewById(rootView, id);
      if (sendFormFrame == null) {
        break missingId;
      }

      id = R.id.text_form_done_message;
      TextView textFormDoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (textFormDoneMessage == null) {
        break missingId;
      }

      id = R.id.text_form_privacy_policy_link;
      TextView textFormPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (textFormPrivacyPolicyLink == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is reported only
      // after all seven children are found.
      return new TextFormButtonPartsBinding((ConstraintLayout) rootView, border, inputTextButtonSpace,
          sendDoneButton, sendFormButton, sendFormFrame, textFormDoneMessage,
          textFormPrivacyPolicyLink);
    }
    // For a missing send_form_frame, the message reads "Missing required view with ID:
    // com.garroren:id/send_form_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login_line_dialog layout: a ConstraintLayout root holding four TextViews, a Button, a
 * CheckBox and an ImageButton. The inflate overloads create the tree and pass its root to bind.
 * bind looks up the seven children by id in the order written and throws naming the first id it
 * cannot find; otherwise every field is non-null.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Field names mirror the layout's ids, as the lookups in bind show: R.id.button5 feeds button5 and
 * R.id.line_dialog_close feeds lineDialogClose.
 */
public final class LoginLineDialogBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as TextView, so the view with id borderView3 must be a TextView or its assignment in
 * bind throws ClassCastException.
 */
@NonNull
public final TextView borderView3;

@NonNull
public final Button button5;

@NonNull
public final CheckBox checkBox;

@NonNull
public final ImageButton lineDialogClose;

@NonNull
public final TextView textView17;

@NonNull
public final TextView textView19;

@NonNull
public final TextView textView20;

private LoginLineDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView borderView3,
    @NonNull Button button5, @NonNull CheckBox checkBox, @NonNull ImageButton lineDialogClose,
    @NonNull TextView textView17, @NonNull TextView textView19, @NonNull TextView textView20) {
  this.rootView = rootView;
  this.borderView3 = borderView3;
  this.button5 = button5;
  this.checkBox = checkBox;
  this.lineDialogClose = lineDialogClose;
  this.textView17 = textView17;
  this.textView19 = textView19;
  this.textView20 = textView20;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LoginLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LoginLineDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params only; addView performs any attachment and needs a non-null
  // parent when attachToParent is true.
  View root = inflater.inflate(R.layout.login_line_dialog, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LoginLineDialogBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  // Ids mix camelCase and snake_case as declared in R and are checked in the order borderView3,
  // button5, checkBox, line_dialog_close, textView17, textView19, textView20. With textView17 and
  // textView20 both absent, the message names textView17.
  missingId: {
    id = R.id.borderView3;
    TextView borderView3 = ViewBindings.findChildViewById(rootView, id);
    if (borderView3 == null) {
      break missingId;
    }

    id = R.id.button5;
    Button button5 = ViewBindings.findChildViewById(rootView, id);
    if (button5 == null) {
      break missingId;
    }

    id = R.id.checkBox;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      break missingId;
    }

    id = R.id.line_dialog_close;
    ImageButton lineDialogClose = ViewBindings.findChildViewById(rootView, id);
    if (lineDialogClose == null) {
      break missingId;
    }

    id = R.id.textView17;
    TextView textView17 = ViewBindings.findChildViewById(rootView, id);
    if (textView17 == null) {
      break missingId;
    }

    id = R.id.textView19;
    TextView textView19 = ViewBindings.findChildViewById(rootView, id);
    if (textView19 == null) {
      break missingId;
    }

    id = R.id.textView20;
    TextView textView20 = ViewBindings.findChildViewById(rootView, id);
    if (textView20 == null) {
      break missingId;
    }

    // All seven lookups succeeded; the root cast runs last, so a wrong root type surfaces only
    // when every child was found.
    return new LoginLineDialogBinding((ConstraintLayout) rootView, borderView3, button5, checkBox,
        lineDialogClose, textView17, textView19, textView20);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

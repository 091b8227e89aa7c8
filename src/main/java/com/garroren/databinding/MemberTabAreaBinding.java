/*
 * Binds the two buttons of the member_tab_area resource to typed fields. The inflate methods build
 * the view tree and hand it to bind, which finds both buttons by id and wraps them with the root
 * cast to ConstraintLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class MemberTabAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button memberButtonFullname;

  @NonNull
  public final Button memberButtonNickname;

  private MemberTabAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button memberButtonFullname, @NonNull Button memberButtonNickname) {
    this.rootView = rootView;
    this.memberButtonFullname = memberButtonFullname;
    this.memberButtonNickname = memberButtonNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTabAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTabAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. An attachToParent of
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.member_tab_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTabAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on a break, it identifies the missing button; the
    // full-name button is checked first.
    missingId: {
      id = R.id.member_button_fullname;
      Button memberButtonFullname = ViewBindings.findChildViewById(rootView, id);
      if (memberButtonFullname == null) {
        break missingId;
      }

      id = R.id.member_button_nickname;
      Button memberButtonNickname = ViewBindings.findChildViewById(rootView, id);
      if (memberButtonNickname == null) {
        break missingId;
      }

      return new MemberTabAreaBinding((ConstraintLayout) rootView, memberButtonFullname,
          memberButtonNickname);
    }
    // Turns the numeric id into its resource name, for example
    // com.garroren:id/member_button_nickname, so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

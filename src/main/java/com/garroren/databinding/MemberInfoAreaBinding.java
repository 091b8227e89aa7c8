/*
 * Binds member_info_area, a ConstraintLayout root with two required text views,
 * leader_admin_change and member_count_message. inflate creates the tree, and bind looks up both
 * children by id. The binding is constructed only when both exist; otherwise bind throws with the
 * missing id's name.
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

/**
 * Holds the root plus the two children; all three references are final, so each instance stays
 * bound to the tree passed to bind.
 */
public final class MemberInfoAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leaderAdminChange;

  @NonNull
  public final TextView memberCountMessage;

  private MemberInfoAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leaderAdminChange, @NonNull TextView memberCountMessage) {
    this.rootView = rootView;
    this.leaderAdminChange = leaderAdminChange;
    this.memberCountMessage = memberCountMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_info_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up leader_admin_change first, then member_count_message. If the first is missing, the
   * second is never searched, so the error names only the earlier missing view.
   */
  @NonNull
  public static MemberInfoAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.leader_admin_change;
      TextView leaderAdminChange = ViewBindings.findChildViewById(rootView, id);
      if (leaderAdminChange == null) {
        break missingId;
      }

      id = R.id.member_count_message;
      TextView memberCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (memberCountMessage == null) {
        break missingId;
      }

      return new MemberInfoAreaBinding((ConstraintLayout) rootView, leaderAdminChange,
          memberCountMessage);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

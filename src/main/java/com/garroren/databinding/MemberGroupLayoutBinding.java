/*
 * Binds member_group_layout, whose RelativeLayout root holds a graduation label, a
 * ConstraintLayout group label, a visibility button text view, a RecyclerView named memberList and
 * a bottom border view. inflate creates the tree from the resource and passes its root to bind.
 * bind resolves five children by id and also exposes the root under the name
 * memberGroupGraduation. The binding only stores references; no adapter, listener or text is set
 * here.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Public fields are final and non-null once bind returns, so callers can use them without checks.
 */
public final class MemberGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView graduationLabel;

  @NonNull
  public final ConstraintLayout groupLabel;

  @NonNull
  public final RelativeLayout memberGroupGraduation;

  @NonNull
  public final TextView memberGroupVisibilityButton;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final View separateBorderBottom;

  private MemberGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView graduationLabel, @NonNull ConstraintLayout groupLabel,
      @NonNull RelativeLayout memberGroupGraduation, @NonNull TextView memberGroupVisibilityButton,
      @NonNull RecyclerView memberList, @NonNull View separateBorderBottom) {
    this.rootView = rootView;
    this.graduationLabel = graduationLabel;
    this.groupLabel = groupLabel;
    this.memberGroupGraduation = memberGroupGraduation;
    this.memberGroupVisibilityButton = memberGroupVisibilityButton;
    this.memberList = memberList;
    this.separateBorderBottom = separateBorderBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout's root itself. The attach step follows
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.member_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.graduation_label;
      TextView graduationLabel = ViewBindings.findChildViewById(rootView, id);
      if (graduationLabel == null) {
        break missingId;
      }

      // group_label is typed as ConstraintLayout, so a view of another class under this id fails
      // the assignment with ClassCastException.
      id = R.id.group_label;
      ConstraintLayout groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it can never be missing; if it is not a
      // RelativeLayout, the cast throws ClassCastException.
      RelativeLayout memberGroupGraduation = (RelativeLayout) rootView;

      id = R.id.member_group_visibility_button;
      TextView memberGroupVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (memberGroupVisibilityButton == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.separate_border_bottom;
      View separateBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (separateBorderBottom == null) {
        break missingId;
      }

      return new MemberGroupLayoutBinding((RelativeLayout) rootView, graduationLabel, groupLabel,
          memberGroupGraduation, memberGroupVisibilityButton, memberList, separateBorderBottom);
    }
    // Runs only after a break, with id set by the failing lookup. For instance, a missing
    // member_list produces the required-view text followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the member_list_layout resource to typed fields so callers avoid repeated
 * lookups. Either inflate method builds the view tree and then calls bind. bind locates each
 * required child by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Once built, the object holds fixed references into one view tree and keeps no other
 * state.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MemberListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView memberGraduationYearLabel;

  @NonNull
  public final ImageView memberListBatch;

  @NonNull
  public final ShapeableImageView memberListIcon;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root rather than
   * by searching for it.
   */
  @NonNull
  public final ConstraintLayout memberListLayout;

  @NonNull
  public final TextView memberListName;

  @NonNull
  public final ImageView memberListNameAdminIcon;

  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  @NonNull
  public final View separateBorderBottom;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * missing view.
   */
  private MemberListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView memberGraduationYearLabel, @NonNull ImageView memberListBatch,
      @NonNull ShapeableImageView memberListIcon, @NonNull ConstraintLayout memberListLayout,
      @NonNull TextView memberListName, @NonNull ImageView memberListNameAdminIcon,
      @NonNull FrameLayout outcomePersonNicknameFrame, @NonNull View separateBorderBottom) {
    this.rootView = rootView;
    this.memberGraduationYearLabel = memberGraduationYearLabel;
    this.memberListBatch = memberListBatch;
    this.memberListIcon = memberListIcon;
    this.memberListLayout = memberListLayout;
    this.memberListName = memberListName;
    this.memberListNameAdminIcon = memberListNameAdminIcon;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
    this.separateBorderBottom = separateBorderBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params apply to the root, while
    // attaching happens only in the next step. An attachToParent of true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.member_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view that
    // was not found. The lookups run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.member_graduation_year_label;
      TextView memberGraduationYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberGraduationYearLabel == null) {
        break missingId;
      }

      id = R.id.member_list_batch;
      ImageView memberListBatch = ViewBindings.findChildViewById(rootView, id);
      if (memberListBatch == null) {
        break missingId;
      }

      id = R.id.member_list_icon;
      ShapeableImageView memberListIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberListIcon == null) {
        break missingId;
      }

      // No search here because this field is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after the three lookups above
      // have passed.
      ConstraintLayout memberListLayout = (ConstraintLayout) rootView;

      id = R.id.member_list_name;
      TextView memberListName = ViewBindings.findChildViewById(rootView, id);
      if (memberListName == null) {
        break missingId;
      }

      id = R.id.member_list_name_admin_icon;
      ImageView memberListNameAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberListNameAdminIcon == null) {
        break missingId;
      }

      id = R.id.outcome_person_nickname_frame;
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      id = R.id.separate_border_bottom;
      View separateBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (separateBorderBottom == null) {
        break missingId;
      }

      return new MemberListLayoutBinding((ConstraintLayout) rootView, memberGraduationYearLabel,
          memberListBatch, memberListIcon, memberListLayout, memberListName,
          memberListNameAdminIcon, outcomePersonNicknameFrame, separateBorderBottom);
    }
    // For example, if member_list_name is absent, the message ends with its full resource name,
    // such as com.garroren:id/member_list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds member_list_activate_layout, a ConstraintLayout root holding an image named
 * memberActivateBatch, a shaped icon, name, description and time texts, and a FrameLayout. inflate
 * builds the tree and hands its root to bind. bind finds six children by id, reuses the root as
 * outcomeGroupProductDetailMemberLayout, and builds the binding only when every lookup succeeded.
 * A missing child ends bind with a NullPointerException naming that id.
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

/**
 * rootView and outcomeGroupProductDetailMemberLayout hold the same object; getRoot returns the
 * former.
 */
public final class MemberListActivateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memberActivateBatch;

  @NonNull
  public final ShapeableImageView memberActivateIcon;

  @NonNull
  public final TextView memberActivateName;

  @NonNull
  public final TextView notifDescription;

  @NonNull
  public final TextView notifTime;

  @NonNull
  public final ConstraintLayout outcomeGroupProductDetailMemberLayout;

  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  /**
   * Reached only from bind, after each lookup has been checked for null.
   */
  private MemberListActivateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memberActivateBatch, @NonNull ShapeableImageView memberActivateIcon,
      @NonNull TextView memberActivateName, @NonNull TextView notifDescription,
      @NonNull TextView notifTime,
      @NonNull ConstraintLayout outcomeGroupProductDetailMemberLayout,
      @NonNull FrameLayout outcomePersonNicknameFrame) {
    this.rootView = rootView;
    this.memberActivateBatch = memberActivateBatch;
    this.memberActivateIcon = memberActivateIcon;
    this.memberActivateName = memberActivateName;
    this.notifDescription = notifDescription;
    this.notifTime = notifTime;
    this.outcomeGroupProductDetailMemberLayout = outcomeGroupProductDetailMemberLayout;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListActivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListActivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's own top view. parent, if given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.member_list_activate_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListActivateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order. id is assigned before each one, so a null result breaks out
    // with the right id for the error message.
    missingId: {
      id = R.id.member_activate_batch;
      ImageView memberActivateBatch = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateBatch == null) {
        break missingId;
      }

      id = R.id.member_activate_icon;
      ShapeableImageView memberActivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateIcon == null) {
        break missingId;
      }

      id = R.id.member_activate_name;
      TextView memberActivateName = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateName == null) {
        break missingId;
      }

      id = R.id.notif_description;
      TextView notifDescription = ViewBindings.findChildViewById(rootView, id);
      if (notifDescription == null) {
        break missingId;
      }

      id = R.id.notif_time;
      TextView notifTime = ViewBindings.findChildViewById(rootView, id);
      if (notifTime == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is untouched here and the block continues to
      // the frame lookup.
      ConstraintLayout outcomeGroupProductDetailMemberLayout = (ConstraintLayout) rootView;

      id = R.id.outcome_person_nickname_frame;
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the earlier cast already confirmed it is a
      // ConstraintLayout.
      return new MemberListActivateLayoutBinding((ConstraintLayout) rootView, memberActivateBatch,
          memberActivateIcon, memberActivateName, notifDescription, notifTime,
          outcomeGroupProductDetailMemberLayout, outcomePersonNicknameFrame);
    }
    // getResourceName maps the int id back to text, so a missing notif_time yields a message
    // ending in id/notif_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of member_detail_history_layout: a shaped image plus text views
 * for title, time, price, a separate yen mark, status, two step labels and one named
 * border_match2. inflate turns the layout resource into a view tree and forwards its root to bind.
 * bind looks up each of the nine children by id and constructs the binding only if all are found.
 * Instances are immutable and always refer to the one root they were bound to.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root ConstraintLayout has no public field of its own and is reached only through getRoot;
 * every public field is a child found by id.
 */
public final class MemberDetailHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView borderMatch2;

  @NonNull
  public final ShapeableImageView memberDetailHistoryImage;

  @NonNull
  public final TextView memberDetailHistoryPrice;

  @NonNull
  public final TextView memberDetailHistoryStatus;

  @NonNull
  public final TextView memberDetailHistoryStep;

  @NonNull
  public final TextView memberDetailHistoryStep2;

  @NonNull
  public final TextView memberDetailHistoryTime;

  @NonNull
  public final TextView memberDetailHistoryTitle;

  @NonNull
  public final TextView memberDetailHistoryYenmark;

  /**
   * Called only from bind after the null checks. The argument order must match the call at the end
   * of bind: most parameters share the type TextView, so a swap would compile unnoticed.
   */
  private MemberDetailHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderMatch2, @NonNull ShapeableImageView memberDetailHistoryImage,
      @NonNull TextView memberDetailHistoryPrice, @NonNull TextView memberDetailHistoryStatus,
      @NonNull TextView memberDetailHistoryStep, @NonNull TextView memberDetailHistoryStep2,
      @NonNull TextView memberDetailHistoryTime, @NonNull TextView memberDetailHistoryTitle,
      @NonNull TextView memberDetailHistoryYenmark) {
    this.rootView = rootView;
    this.borderMatch2 = borderMatch2;
    this.memberDetailHistoryImage = memberDetailHistoryImage;
    this.memberDetailHistoryPrice = memberDetailHistoryPrice;
    this.memberDetailHistoryStatus = memberDetailHistoryStatus;
    this.memberDetailHistoryStep = memberDetailHistoryStep;
    this.memberDetailHistoryStep2 = memberDetailHistoryStep2;
    this.memberDetailHistoryTime = memberDetailHistoryTime;
    this.memberDetailHistoryTitle = memberDetailHistoryTitle;
    this.memberDetailHistoryYenmark = memberDetailHistoryYenmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.member_detail_history_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailHistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // its resource id, which the code after the block reports.
    missingId: {
      // border_match2 is declared as a TextView, so the view with this id in the layout must be a
      // TextView or the assignment fails with ClassCastException.
      id = R.id.border_match2;
      TextView borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.member_detail_history_image;
      ShapeableImageView memberDetailHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryImage == null) {
        break missingId;
      }

      id = R.id.member_detail_history_price;
      TextView memberDetailHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryPrice == null) {
        break missingId;
      }

      id = R.id.member_detail_history_status;
      TextView memberDetailHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryStatus == null) {
        break missingId;
      }

      id = R.id.member_detail_history_step;
      TextView memberDetailHistoryStep = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryStep == null) {
        break missingId;
      }

      id = R.id.member_detail_history_step2;
      TextView memberDetailHistoryStep2 = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryStep2 == null) {
        break missingId;
      }

      id = R.id.member_detail_history_time;
      TextView memberDetailHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryTime == null) {
        break missingId;
      }

      id = R.id.member_detail_history_title;
      TextView memberDetailHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryTitle == null) {
        break missingId;
      }

      id = R.id.member_detail_history_yenmark;
      TextView memberDetailHistoryYenmark = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistoryYenmark == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout, matching
      // getRoot's return type.
      return new MemberDetailHistoryLayoutBinding((ConstraintLayout) rootView, borderMatch2,
          memberDetailHistoryImage, memberDetailHistoryPrice, memberDetailHistoryStatus,
          memberDetailHistoryStep, memberDetailHistoryStep2, memberDetailHistoryTime,
          memberDetailHistoryTitle, memberDetailHistoryYenmark);
    }
    // For example, if member_detail_history_time is absent, id holds
    // R.id.member_detail_history_time and the message ends with its resource name,
    // id/member_detail_history_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

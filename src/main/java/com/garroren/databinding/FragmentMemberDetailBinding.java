/*
 * Maps R.layout.fragment_member_detail, rooted at a ConstraintLayout, onto fifteen public
 * child-view fields. The two inflate methods build the view tree and pass its root to bind. bind
 * alone resolves the fifteen views by ID, each of them required, and hands them to the private
 * constructor. A single int, id, tracks the current lookup, so the error path after the labeled
 * block can name the first view that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every lookup in this class is required, and no field has a fallback value, so any absent ID ends
 * bind with an exception.
 */
public final class FragmentMemberDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here border_match is bound as a TextView, while FragmentMemberBinding binds the same ID as a
   * plain View; each binding checks the type only within its own layout.
   */
  @NonNull
  public final TextView borderMatch;

  /**
   * There is no borderMatch2 field; the numbered IDs go from border_match to border_match3 and
   * border_match4.
   */
  @NonNull
  public final TextView borderMatch3;

  @NonNull
  public final TextView borderMatch4;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView memberConversionMessage;

  @NonNull
  public final TextView memberCountMessage;

  @NonNull
  public final RecyclerView memberDetailHistory;

  @NonNull
  public final TextView memberDetailNoConversion;

  @NonNull
  public final TextView memberDetailPrice;

  @NonNull
  public final ImageView memberListNameAdminIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView outcomePersonBatch;

  /**
   * The view under outcome_person_icon must be a ShapeableImageView or a subclass; otherwise
   * assigning the generic lookup result fails with ClassCastException, even though the ID was
   * found.
   */
  @NonNull
  public final ShapeableImageView outcomePersonIcon;

  @NonNull
  public final FrameLayout outcomePersonNicknameFrame;

  @NonNull
  public final TextView textView16;

  /**
   * Only bind calls this, after all fifteen lookups returned non-null; each argument is stored
   * unchanged.
   */
  private FragmentMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borderMatch, @NonNull TextView borderMatch3, @NonNull TextView borderMatch4,
      @NonNull ImageView loading, @NonNull TextView memberConversionMessage,
      @NonNull TextView memberCountMessage, @NonNull RecyclerView memberDetailHistory,
      @NonNull TextView memberDetailNoConversion, @NonNull TextView memberDetailPrice,
      @NonNull ImageView memberListNameAdminIcon, @NonNull TextView memberName,
      @NonNull ImageView outcomePersonBatch, @NonNull ShapeableImageView outcomePersonIcon,
      @NonNull FrameLayout outcomePersonNicknameFrame, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.borderMatch = borderMatch;
    this.borderMatch3 = borderMatch3;
    this.borderMatch4 = borderMatch4;
    this.loading = loading;
    this.memberConversionMessage = memberConversionMessage;
    this.memberCountMessage = memberCountMessage;
    this.memberDetailHistory = memberDetailHistory;
    this.memberDetailNoConversion = memberDetailNoConversion;
    this.memberDetailPrice = memberDetailPrice;
    this.memberListNameAdminIcon = memberListNameAdminIcon;
    this.memberName = memberName;
    this.outcomePersonBatch = outcomePersonBatch;
    this.outcomePersonIcon = outcomePersonIcon;
    this.outcomePersonNicknameFrame = outcomePersonNicknameFrame;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView runs unguarded. The
   * parent is still passed to the inflater when attachToParent is false, so the root receives
   * matching layout parameters.
   */
  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to ConstraintLayout; true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout; the constructor call casts it without a
   * check.
   */
  @NonNull
  public static FragmentMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the return to the code after this block, where id still holds the
    // failing ID.
    missingId: {
      id = R.id.border_match;
      TextView borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match3;
      TextView borderMatch3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch3 == null) {
        break missingId;
      }

      id = R.id.border_match4;
      TextView borderMatch4 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch4 == null) {
        break missingId;
      }

      // The loading ID also appears in FragmentMemberBinding and FragmentNewsBinding, but the
      // lookup searches only under rootView, so the same ID in another layout's tree does not
      // interfere.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.member_conversion_message;
      TextView memberConversionMessage = ViewBindings.findChildViewById(rootView, id);
      if (memberConversionMessage == null) {
        break missingId;
      }

      id = R.id.member_count_message;
      TextView memberCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (memberCountMessage == null) {
        break missingId;
      }

      id = R.id.member_detail_history;
      RecyclerView memberDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailHistory == null) {
        break missingId;
      }

      id = R.id.member_detail_no_conversion;
      TextView memberDetailNoConversion = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailNoConversion == null) {
        break missingId;
      }

      id = R.id.member_detail_price;
      TextView memberDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailPrice == null) {
        break missingId;
      }

      id = R.id.member_list_name_admin_icon;
      ImageView memberListNameAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberListNameAdminIcon == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.outcome_person_batch;
      ImageView outcomePersonBatch = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonBatch == null) {
        break missingId;
      }

      id = R.id.outcome_person_icon;
      ShapeableImageView outcomePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonIcon == null) {
        break missingId;
      }

      id = R.id.outcome_person_nickname_frame;
      FrameLayout outcomePersonNicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (outcomePersonNicknameFrame == null) {
        break missingId;
      }

      // The resource ID is matched exactly as textView16, in the same camel case as the field
      // name.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Many consecutive arguments are TextViews, so the order must follow the constructor's
      // parameter list exactly; a swap compiles but leaves fields pointing at the wrong views.
      return new FragmentMemberDetailBinding((ConstraintLayout) rootView, borderMatch, borderMatch3,
          borderMatch4, loading, memberConversionMessage, memberCountMessage, memberDetailHistory,
          memberDetailNoConversion, memberDetailPrice, memberListNameAdminIcon, memberName,
          outcomePersonBatch, outcomePersonIcon, outcomePersonNicknameFrame, textView16);
    }
    // Only the first missing view is reported. For example, "Missing required view with ID:
    // com.garroren:id/border_match" appears when border_match is absent, even if others are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any binding exists, so a partly filled FragmentMemberDetailBinding
    // never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_outcome_group_detail layout: its ConstraintLayout root, a
 * loading image and one RecyclerView. The inflate overloads end in bind, which requires both
 * children and otherwise throws a NullPointerException naming the ID it failed on. A returned
 * binding therefore never holds a null field.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

public final class FragmentOutcomeGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RecyclerView outcomeGroupProductDetailMemberList;

  private FragmentOutcomeGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loading,
      @NonNull RecyclerView outcomeGroupProductDetailMemberList) {
    this.rootView = rootView;
    this.loading = loading;
    this.outcomeGroupProductDetailMemberList = outcomeGroupProductDetailMemberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutcomeGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomeGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so root stays the layout's own top view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_outcome_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomeGroupDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      // The loading ID is checked first, so if both children are missing the message names loading
      // and not the list.
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outcome_group_product_detail_member_list;
      RecyclerView outcomeGroupProductDetailMemberList = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProductDetailMemberList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentOutcomeGroupDetailBinding((ConstraintLayout) rootView, loading,
          outcomeGroupProductDetailMemberList);
    }
    // id is the ID whose lookup broke out of the block; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

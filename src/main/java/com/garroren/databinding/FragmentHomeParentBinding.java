/*
 * Binds the home parent layout, a pager with a tab strip and a divider view, to typed fields.
 * inflate builds the view tree and bind resolves its children by id. The divider, pager and tab
 * layout are required, and a missing one ends in NullPointerException. The two tab item ids never
 * cause a failure. Nothing here connects the pager to the tab layout or sets an adapter on it.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garroren.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderMatch2;

  @NonNull
  public final ViewPager2 mypagePager;

  @NonNull
  public final TabLayout mypageTabLayout;

  /**
   * Both TabItem fields are always non-null. When a lookup fails, the field refers to a new
   * TabItem with no parent, so changes to it do not reach mypageTabLayout.
   */
  @NonNull
  public final TabItem mypageTabitemGroup;

  @NonNull
  public final TabItem mypageTabitemPersonal;

  private FragmentHomeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderMatch2, @NonNull ViewPager2 mypagePager,
      @NonNull TabLayout mypageTabLayout, @NonNull TabItem mypageTabitemGroup,
      @NonNull TabItem mypageTabitemPersonal) {
    this.rootView = rootView;
    this.borderMatch2 = borderMatch2;
    this.mypagePager = mypagePager;
    this.mypageTabLayout = mypageTabLayout;
    this.mypageTabitemGroup = mypageTabitemGroup;
    this.mypageTabitemPersonal = mypageTabitemPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view returned for bind; the parent, if any,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeParentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.border_match2;
      View borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.mypage_pager;
      ViewPager2 mypagePager = ViewBindings.findChildViewById(rootView, id);
      if (mypagePager == null) {
        break missingId;
      }

      id = R.id.mypage_tab_layout;
      TabLayout mypageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mypageTabLayout == null) {
        break missingId;
      }

      // The two tab items are consumed by the tab layout when inflated and are not in the view
      // tree, so a stand-in is used for each.
      id = R.id.mypage_tabitem_group;
      TabItem mypageTabitemGroup = ViewBindings.findChildViewById(rootView, id);
      if (mypageTabitemGroup == null) {
        // A missing tab item does not break out of the block, so its id is never reported; the new
        // TabItem takes the root view's context.
        mypageTabitemGroup = new TabItem(rootView.getContext());
      }

      id = R.id.mypage_tabitem_personal;
      TabItem mypageTabitemPersonal = ViewBindings.findChildViewById(rootView, id);
      if (mypageTabitemPersonal == null) {
        mypageTabitemPersonal = new TabItem(rootView.getContext());
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentHomeParentBinding((ConstraintLayout) rootView, borderMatch2, mypagePager,
          mypageTabLayout, mypageTabitemGroup, mypageTabitemPersonal);
    }
    // Only the first three lookups can lead here, so the reported id is always border_match2,
    // mypage_pager or mypage_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

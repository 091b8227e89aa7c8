/*
 * Collects the views of the fragment_account resource into one object, with a typed, non-null
 * field for each required child. The inflate methods build the view tree and hand its root to
 * bind. bind looks up the 43 child IDs in a fixed order, throws on the first that is absent, and
 * so creates a binding only when every field can be filled. Callers then read the public fields
 * directly, and getRoot returns the ConstraintLayout at the top of the tree. Nothing here sets
 * text, listeners or adapters; the binding only locates views.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, not
   * by searching for an ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountAdminIcon;

  @NonNull
  public final ImageView accountCertifiedBatch;

  /**
   * Declared as the Material ShapeableImageView rather than ImageView, so the view with ID
   * account_icon must be of that class or a subclass; a plain ImageView there makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView accountIcon;

  @NonNull
  public final FrameLayout accountIconFrame;

  @NonNull
  public final ScrollView accountInfoLayout;

  @NonNull
  public final TextView accountName;

  /**
   * Only located here; this class attaches no adapter or layout manager, so those stay with the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView accountSubmenu;

  /**
   * Typed as plain View, so any view class carrying ID border_1 passes the lookup, and callers get
   * only the View methods without a cast; border4, joinIncenterBorder, profileBorder and
   * shareButtonBorder follow the same rule.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border4;

  @NonNull
  public final Button btnAccountEdit;

  @NonNull
  public final Button btnBuildGroup;

  @NonNull
  public final Button btnCopyJoinCode;

  @NonNull
  public final Button btnGroupEdit;

  @NonNull
  public final Button btnGuestLogin;

  @NonNull
  public final Button btnGuestRegister;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final FrameLayout contentsArea;

  @NonNull
  public final TextView focusView;

  @NonNull
  public final ImageView groupBadge;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final Button groupUrlCodeShareButton;

  @NonNull
  public final ConstraintLayout guestButtonsArea;

  @NonNull
  public final ShapeableImageView imgSupportStaff;

  @NonNull
  public final EditText inputJoin;

  @NonNull
  public final TextView joinCode;

  @NonNull
  public final View joinIncenterBorder;

  @NonNull
  public final ConstraintLayout joinedArea;

  @NonNull
  public final TextView labelBuildGroup;

  @NonNull
  public final TextView labelGroupName;

  @NonNull
  public final TextView labelInvite;

  @NonNull
  public final TextView labelJoin;

  @NonNull
  public final TextView labelJoinCode;

  @NonNull
  public final TextView labelMember;

  @NonNull
  public final TextView labelSupportStaff;

  @NonNull
  public final Button lineFriendAdd;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final ConstraintLayout notJoinedArea;

  @NonNull
  public final View profileBorder;

  @NonNull
  public final View shareButtonBorder;

  @NonNull
  public final TextView supportStaffName;

  /**
   * Declared as View even though its ID is textView15, so TextView methods such as setText need a
   * cast by the caller; the lookup in bind accepts any view class for this ID.
   */
  @NonNull
  public final View textView15;

  /**
   * Only located; this class applies no WebView settings and loads no content.
   */
  @NonNull
  public final WebView webLayout;

  /**
   * Private, so bind is the single place that constructs a binding. Arguments are matched by
   * position, and many share a type, such as the TextViews and Buttons. Reordering either this
   * list or the call in bind would therefore still compile while wiring views to the wrong fields.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountAdminIcon, @NonNull ImageView accountCertifiedBatch,
      @NonNull ShapeableImageView accountIcon, @NonNull FrameLayout accountIconFrame,
      @NonNull ScrollView accountInfoLayout, @NonNull TextView accountName,
      @NonNull RecyclerView accountSubmenu, @NonNull View border1, @NonNull View border4,
      @NonNull Button btnAccountEdit, @NonNull Button btnBuildGroup,
      @NonNull Button btnCopyJoinCode, @NonNull Button btnGroupEdit, @NonNull Button btnGuestLogin,
      @NonNull Button btnGuestRegister, @NonNull Button btnJoin, @NonNull FrameLayout contentsArea,
      @NonNull TextView focusView, @NonNull ImageView groupBadge, @NonNull TextView groupName,
      @NonNull Button groupUrlCodeShareButton, @NonNull ConstraintLayout guestButtonsArea,
      @NonNull ShapeableImageView imgSupportStaff, @NonNull EditText inputJoin,
      @NonNull TextView joinCode, @NonNull View joinIncenterBorder,
      @NonNull ConstraintLayout joinedArea, @NonNull TextView labelBuildGroup,
      @NonNull TextView labelGroupName, @NonNull TextView labelInvite, @NonNull TextView labelJoin,
      @NonNull TextView labelJoinCode, @NonNull TextView labelMember,
      @NonNull TextView labelSupportStaff, @NonNull Button lineFriendAdd, @NonNull ImageView loading,
      @NonNull TextView memberNum, @NonNull ConstraintLayout notJoinedArea,
      @NonNull View profileBorder, @NonNull View shareButtonBorder,
      @NonNull TextView supportStaffName, @NonNull View textView15, @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.accountAdminIcon = accountAdminIcon;
    this.accountCertifiedBatch = accountCertifiedBatch;
    this.accountIcon = accountIcon;
    this.accountIconFrame = accountIconFrame;
    this.accountInfoLayout = accountInfoLayout;
    this.accountName = accountName;
    this.accountSubmenu = accountSubmenu;
    this.border1 = border1;
    this.border4 = border4;
    this.btnAccountEdit = btnAccountEdit;
    this.btnBuildGroup = btnBuildGroup;
    this.btnCopyJoinCode = btnCopyJoinCode;
    this.btnGroupEdit = btnGroupEdit;
    this.btnGuestLogin = btnGuestLogin;
    this.btnGuestRegister = btnGuestRegister;
    this.btnJoin = btnJoin;
    this.contentsArea = contentsArea;
    this.focusView = focusView;
    this.groupBadge = groupBadge;
    this.groupName = groupName;
    this.groupUrlCodeShareButton = groupUrlCodeShareButton;
    this.guestButtonsArea = guestButtonsArea;
    this.imgSupportStaff = imgSupportStaff;
    this.inputJoin = inputJoin;
    this.joinCode = joinCode;
    this.joinIncenterBorder = joinIncenterBorder;
    this.joinedArea = joinedArea;
    this.labelBuildGroup = labelBuildGroup;
    this.labelGroupName = labelGroupName;
    this.labelInvite = labelInvite;
    this.labelJoin = labelJoin;
    this.labelJoinCode = labelJoinCode;
    this.labelMember = labelMember;
    this.labelSupportStaff = labelSupportStaff;
    this.lineFriendAdd = lineFriendAdd;
    this.loading = loading;
    this.memberNum = memberNum;
    this.notJoinedArea = notJoinedArea;
    this.profileBorder = profileBorder;
    this.shareButtonBorder = shareButtonBorder;
    this.supportStaffName = supportStaffName;
    this.textView15 = textView15;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; the binding keeps that reference,
    // so the whole tree stays reachable for as long as the binding object is held.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build layout
    // parameters, and the root's layout attributes in the XML are not applied; the tree comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that this call returns the inflated root, which
    // bind needs, rather than parent; parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout at the top of fragment_account. A ViewGroup of
   * another class that holds every child passes all lookups and then fails at the final cast with
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Every break jumps past the block to the error path; the only normal exit is the return after
    // the last lookup.
    missingId: {
      id = R.id.account_admin_icon;
      // The result type follows the declared variable, so a view with this ID whose class is not
      // an ImageView fails here with ClassCastException instead of reaching the missing-ID error.
      ImageView accountAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountAdminIcon == null) {
        break missingId;
      }

      id = R.id.account_certified_batch;
      ImageView accountCertifiedBatch = ViewBindings.findChildViewById(rootView, id);
      if (accountCertifiedBatch == null) {
        break missingId;
      }

      id = R.id.account_icon;
      ShapeableImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.account_icon_frame;
      FrameLayout accountIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountIconFrame == null) {
        break missingId;
      }

      id = R.id.account_info_layout;
      ScrollView accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_submenu;
      RecyclerView accountSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (accountSubmenu == null) {
        break missingId;
      }

      id = R.id.border_1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border_4;
      View border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.btn_account_edit;
      Button btnAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountEdit == null) {
        break missingId;
      }

      id = R.id.btn_build_group;
      Button btnBuildGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildGroup == null) {
        break missingId;
      }

      id = R.id.btn_copy_join_code;
      Button btnCopyJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyJoinCode == null) {
        break missingId;
      }

      id = R.id.btn_group_edit;
      Button btnGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupEdit == null) {
        break missingId;
      }

      id = R.id.btn_guest_login;
      Button btnGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestLogin == null) {
        break missingId;
      }

      id = R.id.btn_guest_register;
      Button btnGuestRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestRegister == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If both btn_join and web_layout are absent,
      // the break here fires first and btn_join is named; web_layout shows up only once btn_join
      // is present.
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.contents_area;
      FrameLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsArea == null) {
        break missingId;
      }

      id = R.id.focusView;
      TextView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.group_badge;
      ImageView groupBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupBadge == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_url_code_share_button;
      Button groupUrlCodeShareButton = ViewBindings.findChildViewById(rootView, id);
      if (groupUrlCodeShareButton == null) {
        break missingId;
      }

      id = R.id.guest_buttons_area;
      ConstraintLayout guestButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (guestButtonsArea == null) {
        break missingId;
      }

      id = R.id.img_support_staff;
      ShapeableImageView imgSupportStaff = ViewBindings.findChildViewById(rootView, id);
      if (imgSupportStaff == null) {
        break missingId;
      }

      id = R.id.input_join;
      EditText inputJoin = ViewBindings.findChildViewById(rootView, id);
      if (inputJoin == null) {
        break missingId;
      }

      id = R.id.join_code;
      TextView joinCode = ViewBindings.findChildViewById(rootView, id);
      if (joinCode == null) {
        break missingId;
      }

      id = R.id.join_incenter_border;
      View joinIncenterBorder = ViewBindings.findChildViewById(rootView, id);
      if (joinIncenterBorder == null) {
        break missingId;
      }

      id = R.id.joined_area;
      ConstraintLayout joinedArea = ViewBindings.findChildViewById(rootView, id);
      if (joinedArea == null) {
        break missingId;
      }

      id = R.id.label_build_group;
      TextView labelBuildGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelBuildGroup == null) {
        break missingId;
      }

      id = R.id.label_group_name;
      TextView labelGroupName = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupName == null) {
        break missingId;
      }

      id = R.id.label_invite;
      TextView labelInvite = ViewBindings.findChildViewById(rootView, id);
      if (labelInvite == null) {
        break missingId;
      }

      id = R.id.label_join;
      TextView labelJoin = ViewBindings.findChildViewById(rootView, id);
      if (labelJoin == null) {
        break missingId;
      }

      id = R.id.label_join_code;
      TextView labelJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (labelJoinCode == null) {
        break missingId;
      }

      id = R.id.label_member;
      TextView labelMember = ViewBindings.findChildViewById(rootView, id);
      if (labelMember == null) {
        break missingId;
      }

      id = R.id.label_support_staff;
      TextView labelSupportStaff = ViewBindings.findChildViewById(rootView, id);
      if (labelSupportStaff == null) {
        break missingId;
      }

      id = R.id.line_friend_add;
      Button lineFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (lineFriendAdd == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.member_num;
      TextView memberNum = ViewBindings.findChildViewById(rootView, id);
      if (memberNum == null) {
        break missingId;
      }

      id = R.id.not_joined_area;
      ConstraintLayout notJoinedArea = ViewBindings.findChildViewById(rootView, id);
      if (notJoinedArea == null) {
        break missingId;
      }

      id = R.id.profile_border;
      View profileBorder = ViewBindings.findChildViewById(rootView, id);
      if (profileBorder == null) {
        break missingId;
      }

      id = R.id.share_button_border;
      View shareButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonBorder == null) {
        break missingId;
      }

      id = R.id.support_staff_name;
      TextView supportStaffName = ViewBindings.findChildViewById(rootView, id);
      if (supportStaffName == null) {
        break missingId;
      }

      id = R.id.textView15;
      View textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 43 children were found.
      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has succeeded; the arguments
      // follow the constructor's parameter order one for one.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accountAdminIcon,
          accountCertifiedBatch, accountIcon, accountIconFrame, accountInfoLayout, accountName,
          accountSubmenu, border1, border4, btnAccountEdit, btnBuildGroup, btnCopyJoinCode,
          btnGroupEdit, btnGuestLogin, btnGuestRegister, btnJoin, contentsArea, focusView,
          groupBadge, groupName, groupUrlCodeShareButton, guestButtonsArea, imgSupportStaff,
          inputJoin, joinCode, joinIncenterBorder, joinedArea, labelBuildGroup, labelGroupName,
          labelInvite, labelJoin, labelJoinCode, labelMember, labelSupportStaff, lineFriendAdd,
          loading, memberNum, notJoinedArea, profileBorder, shareButtonBorder, supportStaffName,
          textView15, webLayout);
    }
    // getResourceName gives the package:type/entry form, for example com.garroren:id/btn_join when
    // the btn_join lookup broke out, so the message names the entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown because a required field would otherwise be null; no partial binding is returned, so
    // callers never see a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

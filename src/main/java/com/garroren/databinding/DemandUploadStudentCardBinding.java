/*
 * Binds the views of the demand_upload_student_card layout to typed final fields, so callers reach
 * each child without doing their own id lookups. A caller gets an instance from one of the two
 * inflate methods, which build the view tree from R.layout.demand_upload_student_card and pass its
 * root to bind. A caller can also call bind directly on a tree that already exists. bind resolves
 * sixty-two ids beneath the root in a fixed order and calls the private constructor only when all
 * of them are found; the first absent id ends the search with a NullPointerException that names
 * it. The root must be a ConstraintLayout and is stored in two fields, rootView and
 * projectDetailParentLayout.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps referring to the views it was built with, and a new inflate or bind produces a new
 * binding rather than updating this one.
 */
public final class DemandUploadStudentCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it with the same object it also stores in
   * projectDetailParentLayout, so the two fields are interchangeable references to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three numbered TextViews. bind looks up attention_text1, attention_text2 and
   * attention_text3 in that order, so when several are missing the error names the lowest-numbered
   * one.
   */
  @NonNull
  public final TextView attentionText1;

  @NonNull
  public final TextView attentionText2;

  @NonNull
  public final TextView attentionText3;

  /**
   * Declared as plain View, so bind accepts any view class under border_match. Code that needs a
   * more specific type must cast it itself, and that cast, not bind, is where a type mismatch
   * would surface.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final View borderMatchNgCaptureTitle;

  @NonNull
  public final TextView cantStartCameraInfoLink1;

  @NonNull
  public final TextView cantStartCameraInfoLink2;

  @NonNull
  public final TextView cardUpdateStep1Title;

  @NonNull
  public final TextView cardUpdateStep2Title;

  @NonNull
  public final TextView checkStudentProfileSettingInfoLink;

  @NonNull
  public final ImageView demandUploadStudentCardAllow;

  /**
   * Both buttons are resolved as Button. A view of an unrelated class under
   * demand_upload_student_card_button_1 or _2 makes bind fail with ClassCastException at the
   * assignment, instead of the missing-view NullPointerException.
   */
  @NonNull
  public final Button demandUploadStudentCardButton1;

  @NonNull
  public final Button demandUploadStudentCardButton2;

  @NonNull
  public final TextView demandUploadStudentCardDone1;

  @NonNull
  public final TextView demandUploadStudentCardDone2;

  @NonNull
  public final ImageView demandUploadStudentCardErrorIcon;

  @NonNull
  public final ImageView demandUploadStudentCardImage1;

  @NonNull
  public final ImageView demandUploadStudentCardImage2;

  @NonNull
  public final LinearLayout demandUploadStudentCardImageLayout;

  @NonNull
  public final TextView demandUploadStudentCardImageUpActionTitle;

  @NonNull
  public final ImageView demandUploadStudentCardImageUpAttentionIcon;

  @NonNull
  public final ConstraintLayout demandUploadStudentCardImageUpAttentionLayout;

  @NonNull
  public final TextView demandUploadStudentCardImageUpCheckItemsAttentionMark;

  @NonNull
  public final TextView demandUploadStudentCardImageUpCheckItemsList;

  @NonNull
  public final TextView demandUploadStudentCardImageUpCheckItemsTitle;

  @NonNull
  public final TextView demandUploadStudentCardImageUpDescription;

  @NonNull
  public final TextView demandUploadStudentCardImageUpDescription2;

  @NonNull
  public final TextView demandUploadStudentCardImageUpDescriptionNote;

  @NonNull
  public final TextView demandUploadStudentCardImageUpGuide;

  @NonNull
  public final TextView demandUploadStudentCardImageUpTitle;

  /**
   * The root is the ConstraintLayout held in rootView, so this ScrollView is one of its
   * descendants and not the root itself. Scrolling applies only to what this ScrollView contains.
   */
  @NonNull
  public final ScrollView demandUploadStudentCardLayout;

  @NonNull
  public final TextView demandUploadStudentCardPrivacyPolicyDescription;

  @NonNull
  public final TextView demandUploadStudentCardSecurityDetail1;

  @NonNull
  public final TextView demandUploadStudentCardSecurityDetail2;

  @NonNull
  public final TextView demandUploadStudentCardSecurityDetail3;

  @NonNull
  public final TextView demandUploadStudentCardSecurityDetailList1;

  @NonNull
  public final TextView demandUploadStudentCardSecurityDetailList2;

  @NonNull
  public final TextView demandUploadStudentCardSecurityGuide;

  @NonNull
  public final ImageView demandUploadStudentCardSecurityShield;

  @NonNull
  public final TextView demandUploadStudentCardTitle;

  @NonNull
  public final TextView demandUploadStudentCardWarning;

  @NonNull
  public final TextView ngCaptureTitle;

  @NonNull
  public final ImageView ngMessageIcon1;

  @NonNull
  public final ImageView ngMessageIcon2;

  @NonNull
  public final ImageView ngMessageIcon3;

  @NonNull
  public final ImageView ngMessageIcon4;

  /**
   * First of four numbered ConstraintLayouts, looked up as ng_pattern_layout_1 through
   * ng_pattern_layout_4. Each is a separate field, so code that treats them as a group must list
   * all four itself.
   */
  @NonNull
  public final ConstraintLayout ngPatternLayout1;

  @NonNull
  public final ConstraintLayout ngPatternLayout2;

  @NonNull
  public final ConstraintLayout ngPatternLayout3;

  @NonNull
  public final ConstraintLayout ngPatternLayout4;

  /**
   * Looked up on its own after the four numbered layouts. bind does not check that those layouts
   * sit inside this one.
   */
  @NonNull
  public final ConstraintLayout ngPatternLayoutSet;

  /**
   * Not looked up by id. bind assigns the root view here, so this field and getRoot() return the
   * same ConstraintLayout, and changes made through either one affect the same view.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  @NonNull
  public final FrameLayout studentCardCommentFrame;

  @NonNull
  public final FrameLayout studentCardLayoutDiagonal;

  @NonNull
  public final FrameLayout studentCardLayoutFront;

  @NonNull
  public final TextView studentCardPrivacyPolicyLink;

  @NonNull
  public final TextView studentCardPrivacyPolicyLinkGuidanceTail;

  @NonNull
  public final FrameLayout studentCardSecurityFrame;

  @NonNull
  public final ConstraintLayout studentCardSecurityLayout;

  @NonNull
  public final ConstraintLayout studentCardUpload1;

  @NonNull
  public final ConstraintLayout studentCardUpload2;

  /**
   * Typed TextView, so the view under warning_icon must be a TextView or a subclass of it.
   * ImageView methods are not available through this field.
   */
  @NonNull
  public final TextView warningIcon;

  /**
   * Holds the WebView found under web_layout. The binding only stores the reference; loading
   * content and handling the WebView's lifecycle are left to whoever uses the binding.
   */
  @NonNull
  public final WebView webLayout;

  private DemandUploadStudentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionText1, @NonNull TextView attentionText2,
      @NonNull TextView attentionText3, @NonNull View borderMatch,
      @NonNull View borderMatchNgCaptureTitle, @NonNull TextView cantStartCameraInfoLink1,
      @NonNull TextView cantStartCameraInfoLink2, @NonNull TextView cardUpdateStep1Title,
      @NonNull TextView cardUpdateStep2Title, @NonNull TextView checkStudentProfileSettingInfoLink,
      @NonNull ImageView demandUploadStudentCardAllow, @NonNull Button demandUploadStudentCardButton1,
      @NonNull Button demandUploadStudentCardButton2, @NonNull TextView demandUploadStudentCardDone1,
      @NonNull TextView demandUploadStudentCardDone2, @NonNull ImageView demandUploadStudentCardErrorIcon,
      @NonNull ImageView demandUploadStudentCardImage1, @NonNull ImageView demandUploadStudentCardImage2,
      @NonNull LinearLayout demandUploadStudentCardImageLayout,
      @NonNull TextView demandUploadStudentCardImageUpActionTitle,
      @NonNull ImageView demandUploadStudentCardImageUpAttentionIcon,
      @NonNull ConstraintLayout demandUploadStudentCardImageUpAttentionLayout,
      @NonNull TextView demandUploadStudentCardImageUpCheckItemsAttentionMark,
      @NonNull TextView demandUploadStudentCardImageUpCheckItemsList,
      @NonNull TextView demandUploadStudentCardImageUpCheckItemsTitle,
      @NonNull TextView demandUploadStudentCardImageUpDescription,
      @NonNull TextView demandUploadStudentCardImageUpDescription2,
      @NonNull TextView demandUploadStudentCardImageUpDescriptionNote,
      @NonNull TextView demandUploadStudentCardImageUpGuide,
      @NonNull TextView demandUploadStudentCardImageUpTitle,
      @NonNull ScrollView demandUploadStudentCardLayout,
      @NonNull TextView demandUploadStudentCardPrivacyPolicyDescription,
      @NonNull TextView demandUploadStudentCardSecurityDetail1,
      @NonNull TextView demandUploadStudentCardSecurityDetail2,
      @NonNull TextView demandUploadStudentCardSecurityDetail3,
      @NonNull TextView demandUploadStudentCardSecurityDetailList1,
      @NonNull TextView demandUploadStudentCardSecurityDetailList2,
      @NonNull TextView demandUploadStudentCardSecurityGuide,
      @NonNull ImageView demandUploadStudentCardSecurityShield,
      @NonNull TextView demandUploadStudentCardTitle,
      @NonNull TextView demandUploadStudentCardWarning, @NonNull TextView ngCaptureTitle,
      @NonNull ImageView ngMessageIcon1, @NonNull ImageView ngMessageIcon2,
      @NonNull ImageView ngMessageIcon3, @NonNull ImageView ngMessageIcon4,
      @NonNull ConstraintLayout ngPatternLayout1, @NonNull ConstraintLayout ngPatternLayout2,
      @NonNull ConstraintLayout ngPatternLayout3, @NonNull ConstraintLayout ngPatternLayout4,
      @NonNull ConstraintLayout ngPatternLayoutSet,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull FrameLayout studentCardCommentFrame,
      @NonNull FrameLayout studentCardLayoutDiagonal,
      @NonNull FrameLayout studentCardLayoutFront,
      @NonNull TextView studentCardPrivacyPolicyLink,
      @NonNull TextView studentCardPrivacyPolicyLinkGuidanceTail,
      @NonNull FrameLayout studentCardSecurityFrame,
      @NonNull ConstraintLayout studentCardSecurityLayout,
      @NonNull ConstraintLayout studentCardUpload1, @NonNull ConstraintLayout studentCardUpload2,
      @NonNull TextView warningIcon, @NonNull WebView webLayout) {
    // Receives the same object as projectDetailParentLayout below, because bind passes the cast
    // root for both parameters.
    this.rootView = rootView;
    this.attentionText1 = attentionText1;
    this.attentionText2 = attentionText2;
    this.attentionText3 = attentionText3;
    this.borderMatch = borderMatch;
    this.borderMatchNgCaptureTitle = borderMatchNgCaptureTitle;
    this.cantStartCameraInfoLink1 = cantStartCameraInfoLink1;
    this.cantStartCameraInfoLink2 = cantStartCameraInfoLink2;
    this.cardUpdateStep1Title = cardUpdateStep1Title;
    this.cardUpdateStep2Title = cardUpdateStep2Title;
    this.checkStudentProfileSettingInfoLink = checkStudentProfileSettingInfoLink;
    this.demandUploadStudentCardAllow = demandUploadStudentCardAllow;
    this.demandUploadStudentCardButton1 = demandUploadStudentCardButton1;
    this.demandUploadStudentCardButton2 = demandUploadStudentCardButton2;
    this.demandUploadStudentCardDone1 = demandUploadStudentCardDone1;
    this.demandUploadStudentCardDone2 = demandUploadStudentCardDone2;
    this.demandUploadStudentCardErrorIcon = demandUploadStudentCardErrorIcon;
    this.demandUploadStudentCardImage1 = demandUploadStudentCardImage1;
    this.demandUploadStudentCardImage2 = demandUploadStudentCardImage2;
    this.demandUploadStudentCardImageLayout = demandUploadStudentCardImageLayout;
    this.demandUploadStudentCardImageUpActionTitle = demandUploadStudentCardImageUpActionTitle;
    this.demandUploadStudentCardImageUpAttentionIcon = demandUploadStudentCardImageUpAttentionIcon;
    this.demandUploadStudentCardImageUpAttentionLayout = demandUploadStudentCardImageUpAttentionLayout;
    this.demandUploadStudentCardImageUpCheckItemsAttentionMark = demandUploadStudentCardImageUpCheckItemsAttentionMark;
    this.demandUploadStudentCardImageUpCheckItemsList = demandUploadStudentCardImageUpCheckItemsList;
    this.demandUploadStudentCardImageUpCheckItemsTitle = demandUploadStudentCardImageUpCheckItemsTitle;
    this.demandUploadStudentCardImageUpDescription = demandUploadStudentCardImageUpDescription;
    this.demandUploadStudentCardImageUpDescription2 = demandUploadStudentCardImageUpDescription2;
    this.demandUploadStudentCardImageUpDescriptionNote = demandUploadStudentCardImageUpDescriptionNote;
    this.demandUploadStudentCardImageUpGuide = demandUploadStudentCardImageUpGuide;
    this.demandUploadStudentCardImageUpTitle = demandUploadStudentCardImageUpTitle;
    this.demandUploadStudentCardLayout = demandUploadStudentCardLayout;
    this.demandUploadStudentCardPrivacyPolicyDescription = demandUploadStudentCardPrivacyPolicyDescription;
    this.demandUploadStudentCardSecurityDetail1 = demandUploadStudentCardSecurityDetail1;
    this.demandUploadStudentCardSecurityDetail2 = demandUploadStudentCardSecurityDetail2;
    this.demandUploadStudentCardSecurityDetail3 = demandUploadStudentCardSecurityDetail3;
    this.demandUploadStudentCardSecurityDetailList1 = demandUploadStudentCardSecurityDetailList1;
    this.demandUploadStudentCardSecurityDetailList2 = demandUploadStudentCardSecurityDetailList2;
    this.demandUploadStudentCardSecurityGuide = demandUploadStudentCardSecurityGuide;
    this.demandUploadStudentCardSecurityShield = demandUploadStudentCardSecurityShield;
    this.demandUploadStudentCardTitle = demandUploadStudentCardTitle;
    this.demandUploadStudentCardWarning = demandUploadStudentCardWarning;
    this.ngCaptureTitle = ngCaptureTitle;
    this.ngMessageIcon1 = ngMessageIcon1;
    this.ngMessageIcon2 = ngMessageIcon2;
    this.ngMessageIcon3 = ngMessageIcon3;
    this.ngMessageIcon4 = ngMessageIcon4;
    this.ngPatternLayout1 = ngPatternLayout1;
    this.ngPatternLayout2 = ngPatternLayout2;
    this.ngPatternLayout3 = ngPatternLayout3;
    this.ngPatternLayout4 = ngPatternLayout4;
    this.ngPatternLayoutSet = ngPatternLayoutSet;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.studentCardCommentFrame = studentCardCommentFrame;
    this.studentCardLayoutDiagonal = studentCardLayoutDiagonal;
    this.studentCardLayoutFront = studentCardLayoutFront;
    this.studentCardPrivacyPolicyLink = studentCardPrivacyPolicyLink;
    this.studentCardPrivacyPolicyLinkGuidanceTail = studentCardPrivacyPolicyLinkGuidanceTail;
    this.studentCardSecurityFrame = studentCardSecurityFrame;
    this.studentCardSecurityLayout = studentCardSecurityLayout;
    this.studentCardUpload1 = studentCardUpload1;
    this.studentCardUpload2 = studentCardUpload2;
    this.warningIcon = warningIcon;
    this.webLayout = webLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the result without a cast. Each call returns the stored root and
   * creates nothing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false. With no parent, LayoutInflater has no
   * container to build layout params from, so the root's layout_ attributes from the XML are
   * ignored. The caller places the returned root wherever it needs.
   */
  @NonNull
  public static DemandUploadStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the root will live inside a known container. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static DemandUploadStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false. LayoutInflater then uses parent only to
    // build the root's layout params and returns the inflated root itself. With true it would
    // return parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.demand_upload_student_card, parent, false);
    // Attaching is done by hand after inflation, so the added view is exactly the root that bind
    // receives. With attachToParent true and a null parent, this step throws NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached. If bind throws, a root already
    // added to parent stays attached.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView with ViewBindings.findChildViewById, in the same
   * order as the fields, and builds the binding only after all lookups succeed. It never returns
   * null. A missing id throws NullPointerException, a view of the wrong class throws
   * ClassCastException at its assignment, and a root that is not a ConstraintLayout throws
   * ClassCastException when cast.
   */
  @NonNull
  public static DemandUploadStudentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block used as a forward jump. The success path returns from inside it, so the
    // statements after the block run only when some lookup has broken out, and at that point id
    // still holds the identifier that failed.
    missingId: {
      id = R.id.attention_text1;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment. A null result means no view with this id exists beneath the root.
      TextView attentionText1 = ViewBindings.findChildViewById(rootView, id);
      if (attentionText1 == null) {
        break missingId;
      }

      id = R.id.attention_text2;
      TextView attentionText2 = ViewBindings.findChildViewById(rootView, id);
      if (attentionText2 == null) {
        break missingId;
      }

      id = R.id.attention_text3;
      TextView attentionText3 = ViewBindings.findChildViewById(rootView, id);
      if (attentionText3 == null) {
        break missingId;
      }

      // Assigned to a plain View, so this lookup and the next can fail only because the view is
      // absent, never because of its type.
      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      id = R.id.border_match_ng_capture_title;
      View borderMatchNgCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchNgCaptureTitle == null) {
        break missingId;
      }

      id = R.id.cant_start_camera_info_link1;
      TextView cantStartCameraInfoLink1 = ViewBindings.findChildViewById(rootView, id);
      if (cantStartCameraInfoLink1 == null) {
        break missingId;
      }

      id = R.id.cant_start_camera_info_link2;
      TextView cantStartCameraInfoLink2 = ViewBindings.findChildViewById(rootView, id);
      if (cantStartCameraInfoLink2 == null) {
        break missingId;
      }

      id = R.id.card_update_step1_title;
      TextView cardUpdateStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateStep1Title == null) {
        break missingId;
      }

      id = R.id.card_update_step2_title;
      TextView cardUpdateStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateStep2Title == null) {
        break missingId;
      }

      id = R.id.check_student_profile_setting_info_link;
      TextView checkStudentProfileSettingInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (checkStudentProfileSettingInfoLink == null) {
        break missingId;
      }

      // The demand_upload_student_card_ ids start here. Their position in this sequence, not their
      // importance, decides which one is reported when several are missing.
      id = R.id.demand_upload_student_card_allow;
      ImageView demandUploadStudentCardAllow = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardAllow == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_button_1;
      Button demandUploadStudentCardButton1 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardButton1 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_button_2;
      Button demandUploadStudentCardButton2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardButton2 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_done_1;
      TextView demandUploadStudentCardDone1 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardDone1 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_done_2;
      TextView demandUploadStudentCardDone2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardDone2 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_error_icon;
      ImageView demandUploadStudentCardErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardErrorIcon == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_1;
      ImageView demandUploadStudentCardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImage1 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_2;
      ImageView demandUploadStudentCardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImage2 == null) {
        break missingId;
      }

      // LinearLayout lookup. A view with this id that is some other ViewGroup fails at the
      // assignment with ClassCastException before the null check runs, so a layout change to this
      // container's class must be matched by a change to this field's type.
      id = R.id.demand_upload_student_card_image_layout;
      LinearLayout demandUploadStudentCardImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageLayout == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_action_title;
      TextView demandUploadStudentCardImageUpActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpActionTitle == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_attention_icon;
      ImageView demandUploadStudentCardImageUpAttentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpAttentionIcon == null) {
        break missingId;
      }

      // A ConstraintLayout among ImageView and TextView neighbours. Each local's declared type
      // must match the class the layout gives that id, or the assignment throws.
      id = R.id.demand_upload_student_card_image_up_attention_layout;
      ConstraintLayout demandUploadStudentCardImageUpAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpAttentionLayout == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_check_items_attention_mark;
      TextView demandUploadStudentCardImageUpCheckItemsAttentionMark = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpCheckItemsAttentionMark == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_check_items_list;
      TextView demandUploadStudentCardImageUpCheckItemsList = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpCheckItemsList == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_check_items_title;
      TextView demandUploadStudentCardImageUpCheckItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpCheckItemsTitle == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_description;
      TextView demandUploadStudentCardImageUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpDescription == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_description_2;
      TextView demandUploadStudentCardImageUpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpDescription2 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_description_note;
      TextView demandUploadStudentCardImageUpDescriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpDescriptionNote == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_guide;
      TextView demandUploadStudentCardImageUpGuide = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpGuide == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_image_up_title;
      TextView demandUploadStudentCardImageUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardImageUpTitle == null) {
        break missingId;
      }

      // The id search reaches nested views, so views placed inside this ScrollView are found by
      // the later lookups just like direct children of the root.
      id = R.id.demand_upload_student_card_layout;
      ScrollView demandUploadStudentCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardLayout == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_privacy_policy_description;
      TextView demandUploadStudentCardPrivacyPolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardPrivacyPolicyDescription == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_detail1;
      TextView demandUploadStudentCardSecurityDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityDetail1 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_detail2;
      TextView demandUploadStudentCardSecurityDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityDetail2 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_detail3;
      TextView demandUploadStudentCardSecurityDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityDetail3 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_detail_list1;
      TextView demandUploadStudentCardSecurityDetailList1 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityDetailList1 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_detail_list2;
      TextView demandUploadStudentCardSecurityDetailList2 = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityDetailList2 == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_guide;
      TextView demandUploadStudentCardSecurityGuide = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityGuide == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_security_shield;
      ImageView demandUploadStudentCardSecurityShield = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardSecurityShield == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_title;
      TextView demandUploadStudentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardTitle == null) {
        break missingId;
      }

      id = R.id.demand_upload_student_card_warning;
      TextView demandUploadStudentCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (demandUploadStudentCardWarning == null) {
        break missingId;
      }

      // The ng_ ids follow: a capture title, then four message icons and four pattern layouts,
      // each numbered 1 to 4. For example, a missing ng_message_icon_3 is reported only if icons 1
      // and 2 were found.
      id = R.id.ng_capture_title;
      TextView ngCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (ngCaptureTitle == null) {
        break missingId;
      }

      id = R.id.ng_message_icon_1;
      ImageView ngMessageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageIcon1 == null) {
        break missingId;
      }

      id = R.id.ng_message_icon_2;
      ImageView ngMessageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageIcon2 == null) {
        break missingId;
      }

      id = R.id.ng_message_icon_3;
      ImageView ngMessageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageIcon3 == null) {
        break missingId;
      }

      id = R.id.ng_message_icon_4;
      ImageView ngMessageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageIcon4 == null) {
        break missingId;
      }

      id = R.id.ng_pattern_layout_1;
      ConstraintLayout ngPatternLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ngPatternLayout1 == null) {
        break missingId;
      }

      id = R.id.ng_pattern_layout_2;
      ConstraintLayout ngPatternLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ngPatternLayout2 == null) {
        break missingId;
      }

      id = R.id.ng_pattern_layout_3;
      ConstraintLayout ngPatternLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ngPatternLayout3 == null) {
        break missingId;
      }

      id = R.id.ng_pattern_layout_4;
      ConstraintLayout ngPatternLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ngPatternLayout4 == null) {
        break missingId;
      }

      // Last of the ng_ lookups. After it, the root is taken as projectDetailParentLayout with no
      // id check.
      id = R.id.ng_pattern_layout_set;
      ConstraintLayout ngPatternLayoutSet = ViewBindings.findChildViewById(rootView, id);
      if (ngPatternLayoutSet == null) {
        break missingId;
      }

      // Uses the root directly instead of an id lookup. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout, and it runs only after the fifty-one lookups
      // above have succeeded, so a missing earlier view is reported first.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      // Lookups resume with the student_card_ ids, keeping the field order so the constructor
      // arguments line up one to one.
      id = R.id.student_card_comment_frame;
      FrameLayout studentCardCommentFrame = ViewBindings.findChildViewById(rootView, id);
      if (studentCardCommentFrame == null) {
        break missingId;
      }

      id = R.id.student_card_layout_diagonal;
      FrameLayout studentCardLayoutDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (studentCardLayoutDiagonal == null) {
        break missingId;
      }

      id = R.id.student_card_layout_front;
      FrameLayout studentCardLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (studentCardLayoutFront == null) {
        break missingId;
      }

      id = R.id.student_card_privacy_policy_link;
      TextView studentCardPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (studentCardPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.student_card_privacy_policy_link_guidance_tail;
      TextView studentCardPrivacyPolicyLinkGuidanceTail = ViewBindings.findChildViewById(rootView, id);
      if (studentCardPrivacyPolicyLinkGuidanceTail == null) {
        break missingId;
      }

      id = R.id.student_card_security_frame;
      FrameLayout studentCardSecurityFrame = ViewBindings.findChildViewById(rootView, id);
      if (studentCardSecurityFrame == null) {
        break missingId;
      }

      id = R.id.student_card_security_layout;
      ConstraintLayout studentCardSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCardSecurityLayout == null) {
        break missingId;
      }

      // Two numbered upload containers, checked 1 then 2, both resolved as ConstraintLayout like
      // the root.
      id = R.id.student_card_upload_1;
      ConstraintLayout studentCardUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (studentCardUpload1 == null) {
        break missingId;
      }

      id = R.id.student_card_upload_2;
      ConstraintLayout studentCardUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (studentCardUpload2 == null) {
        break missingId;
      }

      // warning_icon is resolved as a TextView. A view of another class here fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      id = R.id.warning_icon;
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all sixty-two ids resolved, so the constructor call
      // below receives no null argument.
      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Casts rootView a second time, for the private rootView field. The same cast already
      // succeeded for projectDetailParentLayout, so it cannot fail here.
      return new DemandUploadStudentCardBinding((ConstraintLayout) rootView, attentionText1,
          attentionText2, attentionText3, borderMatch, borderMatchNgCaptureTitle,
          cantStartCameraInfoLink1, cantStartCameraInfoLink2, cardUpdateStep1Title,
          cardUpdateStep2Title, checkStudentProfileSettingInfoLink, demandUploadStudentCardAllow,
          demandUploadStudentCardButton1, demandUploadStudentCardButton2, demandUploadStudentCardDone1,
          demandUploadStudentCardDone2, demandUploadStudentCardErrorIcon, demandUploadStudentCardImage1,
          demandUploadStudentCardImage2, demandUploadStudentCardImageLayout,
          demandUploadStudentCardImageUpActionTitle, demandUploadStudentCardImageUpAttentionIcon,
          demandUploadStudentCardImageUpAttentionLayout,
          demandUploadStudentCardImageUpCheckItemsAttentionMark,
          demandUploadStudentCardImageUpCheckItemsList,
          demandUploadStudentCardImageUpCheckItemsTitle, demandUploadStudentCardImageUpDescription,
          demandUploadStudentCardImageUpDescription2, demandUploadStudentCardImageUpDescriptionNote,
          demandUploadStudentCardImageUpGuide, demandUploadStudentCardImageUpTitle,
          demandUploadStudentCardLayout, demandUploadStudentCardPrivacyPolicyDescription,
          demandUploadStudentCardSecurityDetail1, demandUploadStudentCardSecurityDetail2,
          demandUploadStudentCardSecurityDetail3, demandUploadStudentCardSecurityDetailList1,
          demandUploadStudentCardSecurityDetailList2, demandUploadStudentCardSecurityGuide,
          demandUploadStudentCardSecurityShield, demandUploadStudentCardTitle,
          demandUploadStudentCardWarning, ngCaptureTitle, ngMessageIcon1, ngMessageIcon2,
          ngMessageIcon3, ngMessageIcon4, ngPatternLayout1, ngPatternLayout2, ngPatternLayout3,
          ngPatternLayout4, ngPatternLayoutSet, projectDetailParentLayout, studentCardCommentFrame,
          studentCardLayoutDiagonal, studentCardLayoutFront, studentCardPrivacyPolicyLink,
          studentCardPrivacyPolicyLinkGuidanceTail, studentCardSecurityFrame,
          studentCardSecurityLayout, studentCardUpload1, studentCardUpload2, warningIcon,
          webLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the integer id back into its package:type/entry name, so a missing ng_message_icon_3
    // yields a message ending in id/ng_message_icon_3. Only the first missing id is reported; once
    // that view is restored, the next bind may stop at a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, and no partially
    // filled binding is ever created. Callers that must cope with incomplete layouts have to catch
    // NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

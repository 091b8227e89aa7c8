/*
 * Holds typed references to the views of the fragment_project_detail_ver2 layout, so callers reach
 * each view as a field instead of by id. The two inflate overloads build that layout and pass its
 * root to bind. bind looks up each required descendant by id and stops at the first one that is
 * absent, throwing a NullPointerException that names the resource id. When every lookup succeeds,
 * bind passes the views to the private constructor, which stores each one once in a final field.
 * The root ConstraintLayout is reachable both through getRoot and through the
 * projectDetailParentLayout field, and both refer to the same object.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final, with only a private constructor, so every instance comes from bind, either directly or
 * through inflate. Each instance therefore carries the complete set of views, and callers never
 * see a partly filled binding.
 */
public final class FragmentProjectDetailVer2Binding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout. It is kept private and exposed through
   * getRoot, and the same reference is also stored in the public field projectDetailParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API, such as visibility and layout
   * params, unless they cast. It is bound from R.id.bottom_space.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Found among the descendants of the root by R.id.detail_layout. It is a separate object from
   * projectDetailLayout, which bind finds by its own id, and from projectDetailParentLayout, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * Bound from R.id.loading. Like every field here, it only references the view, so any change to
   * its state is made through the view and is visible on screen.
   */
  @NonNull
  public final ImageView loading;

  /**
   * Declared as android.widget.Button, so the view under R.id.more_read_button_reword_guide must
   * be a Button or a subclass. If that id belongs to a view of another class, bind fails at the
   * assignment with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final Button moreReadButtonRewordGuide;

  @NonNull
  public final TextView noStepDescription;

  @NonNull
  public final TextView projectAttentionDescription;

  /**
   * The attention-link text, its arrow and icon images, and projectAttentionLinkLayout are each
   * bound by their own id anywhere under the root. bind does not check that the three views sit
   * inside that layout.
   */
  @NonNull
  public final TextView projectAttentionLink;

  @NonNull
  public final ImageView projectAttentionLinkArrow;

  @NonNull
  public final ImageView projectAttentionLinkIcon;

  @NonNull
  public final ConstraintLayout projectAttentionLinkLayout;

  @NonNull
  public final TextView projectAttentionSubtitle;

  @NonNull
  public final TextView projectDetailCompany;

  /**
   * The only field typed as the Material ShapeableImageView, a subclass of ImageView. Callers get
   * its shape-appearance API here, while the other image fields expose only ImageView.
   */
  @NonNull
  public final ShapeableImageView projectDetailImage;

  /**
   * Bound by its own id, separately from projectDetailImage. Any nesting of the image inside this
   * frame comes from the layout file, not from this code.
   */
  @NonNull
  public final FrameLayout projectDetailImageFrame;

  @NonNull
  public final ConstraintLayout projectDetailLayout;

  @NonNull
  public final TextView projectDetailLimitDate;

  /**
   * Not looked up by id: bind stores the root itself here. This field and getRoot() therefore
   * return the same ConstraintLayout, and any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout projectDetailParentLayout;

  /**
   * A required ScrollView. If the layout lacks R.id.project_detail_scroll_view, bind fails, even
   * when every other id is present.
   */
  @NonNull
  public final ScrollView projectDetailScrollView;

  /**
   * A LinearLayout found by R.id.project_detail_step_layout. Like every other lookup, bind only
   * requires it to be somewhere under the root, not at any particular depth.
   */
  @NonNull
  public final LinearLayout projectDetailStepLayout;

  @NonNull
  public final ImageView projectDetailStoryIcon;

  @NonNull
  public final TextView projectLimit;

  @NonNull
  public final TextView projectLimitDescription;

  @NonNull
  public final TextView projectResultUpload;

  @NonNull
  public final TextView projectResultUploadDescription;

  /**
   * The projectReword* and reword* fields are bound by ids with the same spelling, for example
   * R.id.project_reword_group_fee. A rename in the layout must be mirrored in both the lookup and
   * the field.
   */
  @NonNull
  public final TextView projectRewordGroupFee;

  @NonNull
  public final TextView projectRewordGroupHeadtext;

  @NonNull
  public final TextView projectRewordGuideBefore;

  /**
   * Typed as plain View, like bottomSpace and space1, so only the base View API is available
   * without a cast.
   */
  @NonNull
  public final View projectRewordGuideGradation;

  @NonNull
  public final LinearLayout projectRewordLayout;

  @NonNull
  public final TextView projectRewordPersonalFee;

  @NonNull
  public final TextView projectRewordPersonalHeadtext;

  @NonNull
  public final TextView projectRewordSubtitle;

  @NonNull
  public final ConstraintLayout projectRewordSubtitleLayout;

  @NonNull
  public final TextView projectRewordSubtitleSupport;

  @NonNull
  public final TextView projectStepSubtitle;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final LinearLayout rewordLayoutGroup;

  @NonNull
  public final LinearLayout rewordLayoutPersonal;

  @NonNull
  public final ImageView rewordPlusIcon;

  @NonNull
  public final ImageView rewordSupportQuestion;

  /**
   * Bound from R.id.space_1. The field name drops the underscore before the digit, so searching
   * the layout for "space1" finds nothing.
   */
  @NonNull
  public final View space1;

  /**
   * There are three stepBorder fields, 1 to 3, against four stepBox fields, 1 to 4. Code that
   * walks the steps by index must not read a fourth border.
   */
  @NonNull
  public final TextView stepBorder1;

  @NonNull
  public final TextView stepBorder2;

  @NonNull
  public final TextView stepBorder3;

  @NonNull
  public final TextView stepBox1;

  @NonNull
  public final TextView stepBox2;

  @NonNull
  public final TextView stepBox3;

  @NonNull
  public final TextView stepBox4;

  /**
   * stepCommit1 to stepCommit3 are MaterialButton, but stepCommit4 is declared as plain Button.
   * All four share the Button API, but only the first three expose MaterialButton methods without
   * a cast.
   */
  @NonNull
  public final MaterialButton stepCommit1;

  @NonNull
  public final MaterialButton stepCommit2;

  @NonNull
  public final MaterialButton stepCommit3;

  /**
   * Typed as Button. A view of that class or any subclass under R.id.step_commit_4 satisfies the
   * assignment in bind.
   */
  @NonNull
  public final Button stepCommit4;

  /**
   * stepDescription1 to stepDescription4 cover all four indices. The frame fields further down
   * exist only for indices 2 and 3.
   */
  @NonNull
  public final TextView stepDescription1;

  @NonNull
  public final TextView stepDescription2;

  @NonNull
  public final TextView stepDescription3;

  @NonNull
  public final TextView stepDescription4;

  /**
   * There are description frames only for steps 2 and 3, with no field for 1 or 4. Index-driven
   * code that expects a frame for every step would have nothing to use at the ends.
   */
  @NonNull
  public final FrameLayout stepDescriptionFrame2;

  @NonNull
  public final FrameLayout stepDescriptionFrame3;

  /**
   * stepDone1 to stepDone4 are ImageViews, one per step index 1 to 4. They are bound from ids with
   * an underscore before the digit, such as R.id.step_done_1.
   */
  @NonNull
  public final ImageView stepDone1;

  @NonNull
  public final ImageView stepDone2;

  @NonNull
  public final ImageView stepDone3;

  @NonNull
  public final ImageView stepDone4;

  /**
   * stepLayout1 to stepLayout4 are FrameLayouts bound from R.id.step_layout1 to step_layout4.
   * Those ids have no underscore before the digit, unlike step_done_1.
   */
  @NonNull
  public final FrameLayout stepLayout1;

  @NonNull
  public final FrameLayout stepLayout2;

  @NonNull
  public final FrameLayout stepLayout3;

  @NonNull
  public final FrameLayout stepLayout4;

  /**
   * The text-form trio (form, icon, title) exists only for indices 1 to 3, so there is no step-4
   * form, icon or title form.
   */
  @NonNull
  public final ConstraintLayout stepTextForm1;

  @NonNull
  public final ConstraintLayout stepTextForm2;

  @NonNull
  public final ConstraintLayout stepTextForm3;

  @NonNull
  public final ImageView stepTextFormIcon1;

  @NonNull
  public final ImageView stepTextFormIcon2;

  @NonNull
  public final ImageView stepTextFormIcon3;

  @NonNull
  public final TextView stepTextFormTitle1;

  @NonNull
  public final TextView stepTextFormTitle2;

  @NonNull
  public final TextView stepTextFormTitle3;

  /**
   * stepTitle1 to stepTitle4 are bound from R.id.step_title_1 to step_title_4. They are separate
   * views from stepTextFormTitle1 to stepTextFormTitle3.
   */
  @NonNull
  public final TextView stepTitle1;

  @NonNull
  public final TextView stepTitle2;

  @NonNull
  public final TextView stepTitle3;

  @NonNull
  public final TextView stepTitle4;

  /**
   * Each stepUploadImagesN LinearLayout is followed by five ImageViews, named with the group
   * number and then the slot number. For example, stepUploadImages23 is slot 3 of group 2 and
   * comes from R.id.step_upload_images_2_3. bind does not check that the slots are children of
   * their group.
   */
  @NonNull
  public final LinearLayout stepUploadImages1;

  @NonNull
  public final ImageView stepUploadImages11;

  @NonNull
  public final ImageView stepUploadImages12;

  @NonNull
  public final ImageView stepUploadImages13;

  @NonNull
  public final ImageView stepUploadImages14;

  @NonNull
  public final ImageView stepUploadImages15;

  @NonNull
  public final LinearLayout stepUploadImages2;

  @NonNull
  public final ImageView stepUploadImages21;

  @NonNull
  public final ImageView stepUploadImages22;

  @NonNull
  public final ImageView stepUploadImages23;

  @NonNull
  public final ImageView stepUploadImages24;

  @NonNull
  public final ImageView stepUploadImages25;

  @NonNull
  public final LinearLayout stepUploadImages3;

  @NonNull
  public final ImageView stepUploadImages31;

  @NonNull
  public final ImageView stepUploadImages32;

  @NonNull
  public final ImageView stepUploadImages33;

  @NonNull
  public final ImageView stepUploadImages34;

  @NonNull
  public final ImageView stepUploadImages35;

  @NonNull
  public final LinearLayout stepUploadImages4;

  @NonNull
  public final ImageView stepUploadImages41;

  @NonNull
  public final ImageView stepUploadImages42;

  @NonNull
  public final ImageView stepUploadImages43;

  @NonNull
  public final ImageView stepUploadImages44;

  @NonNull
  public final ImageView stepUploadImages45;

  /**
   * The two targetPerson fields are the last ones bind looks up. A missing target_person_* id is
   * reported only if every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView targetPersonDetail;

  @NonNull
  public final TextView targetPersonSubtitle;

  /**
   * Private: it only stores its arguments. The parameter order must match the argument list in
   * bind exactly. Many neighbouring parameters share a type, such as the long runs of TextView and
   * ImageView, so swapping two in one list but not the other still compiles and wires the wrong
   * view to a field.
   */
  private FragmentProjectDetailVer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ConstraintLayout detailLayout,
      @NonNull ImageView loading, @NonNull Button moreReadButtonRewordGuide,
      @NonNull TextView noStepDescription, @NonNull TextView projectAttentionDescription,
      @NonNull TextView projectAttentionLink, @NonNull ImageView projectAttentionLinkArrow,
      @NonNull ImageView projectAttentionLinkIcon,
      @NonNull ConstraintLayout projectAttentionLinkLayout,
      @NonNull TextView projectAttentionSubtitle, @NonNull TextView projectDetailCompany,
      @NonNull ShapeableImageView projectDetailImage,
      @NonNull FrameLayout projectDetailImageFrame,
      @NonNull ConstraintLayout projectDetailLayout, @NonNull TextView projectDetailLimitDate,
      @NonNull ConstraintLayout projectDetailParentLayout,
      @NonNull ScrollView projectDetailScrollView, @NonNull LinearLayout projectDetailStepLayout,
      @NonNull ImageView projectDetailStoryIcon, @NonNull TextView projectLimit,
      @NonNull TextView projectLimitDescription, @NonNull TextView projectResultUpload,
      @NonNull TextView projectResultUploadDescription, @NonNull TextView projectRewordGroupFee,
      @NonNull TextView projectRewordGroupHeadtext, @NonNull TextView projectRewordGuideBefore,
      @NonNull View projectRewordGuideGradation, @NonNull LinearLayout projectRewordLayout,
      @NonNull TextView projectRewordPersonalFee,
      @NonNull TextView projectRewordPersonalHeadtext, @NonNull TextView projectRewordSubtitle,
      @NonNull ConstraintLayout projectRewordSubtitleLayout,
      @NonNull TextView projectRewordSubtitleSupport, @NonNull TextView projectStepSubtitle,
      @NonNull TextView projectTitle, @NonNull LinearLayout rewordLayoutGroup,
      @NonNull LinearLayout rewordLayoutPersonal, @NonNull ImageView rewordPlusIcon,
      @NonNull ImageView rewordSupportQuestion, @NonNull View space1,
      @NonNull TextView stepBorder1, @NonNull TextView stepBorder2, @NonNull TextView stepBorder3,
      @NonNull TextView stepBox1, @NonNull TextView stepBox2, @NonNull TextView stepBox3,
      @NonNull TextView stepBox4, @NonNull MaterialButton stepCommit1,
      @NonNull MaterialButton stepCommit2, @NonNull MaterialButton stepCommit3,
      @NonNull Button stepCommit4, @NonNull TextView stepDescription1,
      @NonNull TextView stepDescription2, @NonNull TextView stepDescription3,
      @NonNull TextView stepDescription4, @NonNull FrameLayout stepDescriptionFrame2,
      @NonNull FrameLayout stepDescriptionFrame3, @NonNull ImageView stepDone1,
      @NonNull ImageView stepDone2, @NonNull ImageView stepDone3, @NonNull ImageView stepDone4,
      @NonNull FrameLayout stepLayout1, @NonNull FrameLayout stepLayout2,
      @NonNull FrameLayout stepLayout3, @NonNull FrameLayout stepLayout4,
      @NonNull ConstraintLayout stepTextForm1, @NonNull ConstraintLayout stepTextForm2,
      @NonNull ConstraintLayout stepTextForm3, @NonNull ImageView stepTextFormIcon1,
      @NonNull ImageView stepTextFormIcon2, @NonNull ImageView stepTextFormIcon3,
      @NonNull TextView stepTextFormTitle1, @NonNull TextView stepTextFormTitle2,
      @NonNull TextView stepTextFormTitle3, @NonNull TextView stepTitle1,
      @NonNull TextView stepTitle2, @NonNull TextView stepTitle3, @NonNull TextView stepTitle4,
      @NonNull LinearLayout stepUploadImages1, @NonNull ImageView stepUploadImages11,
      @NonNull ImageView stepUploadImages12, @NonNull ImageView stepUploadImages13,
      @NonNull ImageView stepUploadImages14, @NonNull ImageView stepUploadImages15,
      @NonNull LinearLayout stepUploadImages2, @NonNull ImageView stepUploadImages21,
      @NonNull ImageView stepUploadImages22, @NonNull ImageView stepUploadImages23,
      @NonNull ImageView stepUploadImages24, @NonNull ImageView stepUploadImages25,
      @NonNull LinearLayout stepUploadImages3, @NonNull ImageView stepUploadImages31,
      @NonNull ImageView stepUploadImages32, @NonNull ImageView stepUploadImages33,
      @NonNull ImageView stepUploadImages34, @NonNull ImageView stepUploadImages35,
      @NonNull LinearLayout stepUploadImages4, @NonNull ImageView stepUploadImages41,
      @NonNull ImageView stepUploadImages42, @NonNull ImageView stepUploadImages43,
      @NonNull ImageView stepUploadImages44, @NonNull ImageView stepUploadImages45,
      @NonNull TextView targetPersonDetail, @NonNull TextView targetPersonSubtitle) {
    // There are no null checks here. The non-null guarantee rests on bind, which reaches this
    // constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.detailLayout = detailLayout;
    this.loading = loading;
    this.moreReadButtonRewordGuide = moreReadButtonRewordGuide;
    this.noStepDescription = noStepDescription;
    this.projectAttentionDescription = projectAttentionDescription;
    this.projectAttentionLink = projectAttentionLink;
    this.projectAttentionLinkArrow = projectAttentionLinkArrow;
    this.projectAttentionLinkIcon = projectAttentionLinkIcon;
    this.projectAttentionLinkLayout = projectAttentionLinkLayout;
    this.projectAttentionSubtitle = projectAttentionSubtitle;
    this.projectDetailCompany = projectDetailCompany;
    this.projectDetailImage = projectDetailImage;
    this.projectDetailImageFrame = projectDetailImageFrame;
    this.projectDetailLayout = projectDetailLayout;
    this.projectDetailLimitDate = projectDetailLimitDate;
    this.projectDetailParentLayout = projectDetailParentLayout;
    this.projectDetailScrollView = projectDetailScrollView;
    this.projectDetailStepLayout = projectDetailStepLayout;
    this.projectDetailStoryIcon = projectDetailStoryIcon;
    this.projectLimit = projectLimit;
    this.projectLimitDescription = projectLimitDescription;
    this.projectResultUpload = projectResultUpload;
    this.projectResultUploadDescription = projectResultUploadDescription;
    this.projectRewordGroupFee = projectRewordGroupFee;
    this.projectRewordGroupHeadtext = projectRewordGroupHeadtext;
    this.projectRewordGuideBefore = projectRewordGuideBefore;
    this.projectRewordGuideGradation = projectRewordGuideGradation;
    this.projectRewordLayout = projectRewordLayout;
    this.projectRewordPersonalFee = projectRewordPersonalFee;
    this.projectRewordPersonalHeadtext = projectRewordPersonalHeadtext;
    this.projectRewordSubtitle = projectRewordSubtitle;
    this.projectRewordSubtitleLayout = projectRewordSubtitleLayout;
    this.projectRewordSubtitleSupport = projectRewordSubtitleSupport;
    this.projectStepSubtitle = projectStepSubtitle;
    this.projectTitle = projectTitle;
    this.rewordLayoutGroup = rewordLayoutGroup;
    this.rewordLayoutPersonal = rewordLayoutPersonal;
    this.rewordPlusIcon = rewordPlusIcon;
    this.rewordSupportQuestion = rewordSupportQuestion;
    this.space1 = space1;
    this.stepBorder1 = stepBorder1;
    this.stepBorder2 = stepBorder2;
    this.stepBorder3 = stepBorder3;
    this.stepBox1 = stepBox1;
    this.stepBox2 = stepBox2;
    this.stepBox3 = stepBox3;
    this.stepBox4 = stepBox4;
    this.stepCommit1 = stepCommit1;
    this.stepCommit2 = stepCommit2;
    this.stepCommit3 = stepCommit3;
    this.stepCommit4 = stepCommit4;
    this.stepDescription1 = stepDescription1;
    this.stepDescription2 = stepDescription2;
    this.stepDescription3 = stepDescription3;
    this.stepDescription4 = stepDescription4;
    this.stepDescriptionFrame2 = stepDescriptionFrame2;
    this.stepDescriptionFrame3 = stepDescriptionFrame3;
    this.stepDone1 = stepDone1;
    this.stepDone2 = stepDone2;
    this.stepDone3 = stepDone3;
    this.stepDone4 = stepDone4;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.stepLayout3 = stepLayout3;
    this.stepLayout4 = stepLayout4;
    this.stepTextForm1 = stepTextForm1;
    this.stepTextForm2 = stepTextForm2;
    this.stepTextForm3 = stepTextForm3;
    this.stepTextFormIcon1 = stepTextFormIcon1;
    this.stepTextFormIcon2 = stepTextFormIcon2;
    this.stepTextFormIcon3 = stepTextFormIcon3;
    this.stepTextFormTitle1 = stepTextFormTitle1;
    this.stepTextFormTitle2 = stepTextFormTitle2;
    this.stepTextFormTitle3 = stepTextFormTitle3;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.stepTitle4 = stepTitle4;
    this.stepUploadImages1 = stepUploadImages1;
    this.stepUploadImages11 = stepUploadImages11;
    this.stepUploadImages12 = stepUploadImages12;
    this.stepUploadImages13 = stepUploadImages13;
    this.stepUploadImages14 = stepUploadImages14;
    this.stepUploadImages15 = stepUploadImages15;
    this.stepUploadImages2 = stepUploadImages2;
    this.stepUploadImages21 = stepUploadImages21;
    this.stepUploadImages22 = stepUploadImages22;
    this.stepUploadImages23 = stepUploadImages23;
    this.stepUploadImages24 = stepUploadImages24;
    this.stepUploadImages25 = stepUploadImages25;
    this.stepUploadImages3 = stepUploadImages3;
    this.stepUploadImages31 = stepUploadImages31;
    this.stepUploadImages32 = stepUploadImages32;
    this.stepUploadImages33 = stepUploadImages33;
    this.stepUploadImages34 = stepUploadImages34;
    this.stepUploadImages35 = stepUploadImages35;
    this.stepUploadImages4 = stepUploadImages4;
    this.stepUploadImages41 = stepUploadImages41;
    this.stepUploadImages42 = stepUploadImages42;
    this.stepUploadImages43 = stepUploadImages43;
    this.stepUploadImages44 = stepUploadImages44;
    this.stepUploadImages45 = stepUploadImages45;
    this.targetPersonDetail = targetPersonDetail;
    this.targetPersonSubtitle = targetPersonSubtitle;
  }

  /**
   * Fulfils ViewBinding. The result is the same object as projectDetailParentLayout and as the
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. With a null parent the inflater has nothing to generate
   * LayoutParams from, so the root's layout_ attributes from the XML are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentProjectDetailVer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentProjectDetailVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. parent is passed only
    // so the inflater can build LayoutParams for the root from the XML. Attaching is done by hand
    // below, so that root holds the layout's own root: an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_project_detail_ver2, parent, false);
    // Attaching happens only after a successful inflation, and before bind runs its lookups.
    if (attachToParent) {
      // addView appends the root as the last child of parent and keeps the LayoutParams built
      // during inflation.
      parent.addView(root);
    }
    // bind searches the newly inflated tree. If the layout is attached and bind then throws for a
    // missing id, the root stays in parent, because nothing here removes it.
    return bind(root);
  }

  /**
   * Accepts a tree that has already been inflated. rootView must be a ConstraintLayout: it is cast
   * when projectDetailParentLayout is set, and again in the constructor call.
   */
  @NonNull
  public static FragmentProjectDetailVer2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup leave with break while id still holds the id that
    // failed. The block's only other exit is the return at its end, so control reaches the code
    // after the block only when a view was missing. The label shares the name missingId with the
    // String declared later, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // id is updated before each lookup, so the error message names exactly the id whose lookup
      // came back null. Lookups follow a fixed order: if both bottom_space and
      // target_person_subtitle are missing, only bottom_space is reported.
      id = R.id.bottom_space;
      // findChildViewById searches the descendants of rootView but not rootView itself. That is
      // why the root is handled by a cast further down, not by a lookup.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more_read_button_reword_guide;
      Button moreReadButtonRewordGuide = ViewBindings.findChildViewById(rootView, id);
      if (moreReadButtonRewordGuide == null) {
        break missingId;
      }

      id = R.id.no_step_description;
      TextView noStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (noStepDescription == null) {
        break missingId;
      }

      id = R.id.project_attention_description;
      TextView projectAttentionDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionDescription == null) {
        break missingId;
      }

      id = R.id.project_attention_link;
      TextView projectAttentionLink = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionLink == null) {
        break missingId;
      }

      id = R.id.project_attention_link_arrow;
      ImageView projectAttentionLinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionLinkArrow == null) {
        break missingId;
      }

      id = R.id.project_attention_link_icon;
      ImageView projectAttentionLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionLinkIcon == null) {
        break missingId;
      }

      id = R.id.project_attention_link_layout;
      ConstraintLayout projectAttentionLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionLinkLayout == null) {
        break missingId;
      }

      id = R.id.project_attention_subtitle;
      TextView projectAttentionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectAttentionSubtitle == null) {
        break missingId;
      }

      id = R.id.project_detail_company;
      TextView projectDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailCompany == null) {
        break missingId;
      }

      id = R.id.project_detail_image;
      ShapeableImageView projectDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImage == null) {
        break missingId;
      }

      id = R.id.project_detail_image_frame;
      FrameLayout projectDetailImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailImageFrame == null) {
        break missingId;
      }

      id = R.id.project_detail_layout;
      ConstraintLayout projectDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_limit_date;
      TextView projectDetailLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailLimitDate == null) {
        break missingId;
      }

      // The root itself is used here, and id is not changed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, but only after the sixteen earlier lookups, from
      // bottom_space to project_detail_limit_date, have all succeeded.
      ConstraintLayout projectDetailParentLayout = (ConstraintLayout) rootView;

      id = R.id.project_detail_scroll_view;
      ScrollView projectDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailScrollView == null) {
        break missingId;
      }

      id = R.id.project_detail_step_layout;
      LinearLayout projectDetailStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStepLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_story_icon;
      ImageView projectDetailStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailStoryIcon == null) {
        break missingId;
      }

      id = R.id.project_limit;
      TextView projectLimit = ViewBindings.findChildViewById(rootView, id);
      if (projectLimit == null) {
        break missingId;
      }

      id = R.id.project_limit_description;
      TextView projectLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectLimitDescription == null) {
        break missingId;
      }

      id = R.id.project_result_upload;
      TextView projectResultUpload = ViewBindings.findChildViewById(rootView, id);
      if (projectResultUpload == null) {
        break missingId;
      }

      id = R.id.project_result_upload_description;
      TextView projectResultUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectResultUploadDescription == null) {
        break missingId;
      }

      id = R.id.project_reword_group_fee;
      TextView projectRewordGroupFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGroupFee == null) {
        break missingId;
      }

      id = R.id.project_reword_group_headtext;
      TextView projectRewordGroupHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGroupHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_before;
      TextView projectRewordGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideBefore == null) {
        break missingId;
      }

      id = R.id.project_reword_guide_gradation;
      View projectRewordGuideGradation = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordGuideGradation == null) {
        break missingId;
      }

      id = R.id.project_reword_layout;
      LinearLayout projectRewordLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordLayout == null) {
        break missingId;
      }

      id = R.id.project_reword_personal_fee;
      TextView projectRewordPersonalFee = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordPersonalFee == null) {
        break missingId;
      }

      id = R.id.project_reword_personal_headtext;
      TextView projectRewordPersonalHeadtext = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordPersonalHeadtext == null) {
        break missingId;
      }

      id = R.id.project_reword_subtitle;
      TextView projectRewordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitle == null) {
        break missingId;
      }

      id = R.id.project_reword_subtitle_layout;
      ConstraintLayout projectRewordSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.project_reword_subtitle_support;
      TextView projectRewordSubtitleSupport = ViewBindings.findChildViewById(rootView, id);
      if (projectRewordSubtitleSupport == null) {
        break missingId;
      }

      id = R.id.project_step_subtitle;
      TextView projectStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (projectStepSubtitle == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.reword_layout_group;
      LinearLayout rewordLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewordLayoutGroup == null) {
        break missingId;
      }

      id = R.id.reword_layout_personal;
      LinearLayout rewordLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rewordLayoutPersonal == null) {
        break missingId;
      }

      id = R.id.reword_plus_icon;
      ImageView rewordPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewordPlusIcon == null) {
        break missingId;
      }

      id = R.id.reword_support_question;
      ImageView rewordSupportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rewordSupportQuestion == null) {
        break missingId;
      }

      id = R.id.space_1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // step_border1, step_box1 and step_layout1 have no underscore before the digit.
      // step_commit_1, step_description_1, step_done_1, step_text_form_1 and step_title_1 do. The
      // field names drop it in both cases, so match them against the id strings exactly as written
      // here.
      id = R.id.step_border1;
      TextView stepBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder1 == null) {
        break missingId;
      }

      id = R.id.step_border2;
      TextView stepBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder2 == null) {
        break missingId;
      }

      id = R.id.step_border3;
      TextView stepBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (stepBorder3 == null) {
        break missingId;
      }

      id = R.id.step_box1;
      TextView stepBox1 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox1 == null) {
        break missingId;
      }

      id = R.id.step_box2;
      TextView stepBox2 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox2 == null) {
        break missingId;
      }

      id = R.id.step_box3;
      TextView stepBox3 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox3 == null) {
        break missingId;
      }

      id = R.id.step_box4;
      TextView stepBox4 = ViewBindings.findChildViewById(rootView, id);
      if (stepBox4 == null) {
        break missingId;
      }

      // The first three commit lookups assign to MaterialButton and the fourth to Button. The
      // class of each view in the layout must satisfy the type it is assigned to.
      id = R.id.step_commit_1;
      MaterialButton stepCommit1 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit1 == null) {
        break missingId;
      }

      id = R.id.step_commit_2;
      MaterialButton stepCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit2 == null) {
        break missingId;
      }

      id = R.id.step_commit_3;
      MaterialButton stepCommit3 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit3 == null) {
        break missingId;
      }

      id = R.id.step_commit_4;
      Button stepCommit4 = ViewBindings.findChildViewById(rootView, id);
      if (stepCommit4 == null) {
        break missingId;
      }

      id = R.id.step_description_1;
      TextView stepDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription1 == null) {
        break missingId;
      }

      id = R.id.step_description_2;
      TextView stepDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription2 == null) {
        break missingId;
      }

      id = R.id.step_description_3;
      TextView stepDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription3 == null) {
        break missingId;
      }

      id = R.id.step_description_4;
      TextView stepDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription4 == null) {
        break missingId;
      }

      // Only frames 2 and 3 are required. Removing either one from the layout makes bind fail,
      // even though there is no frame for steps 1 and 4.
      id = R.id.step_description_frame_2;
      FrameLayout stepDescriptionFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionFrame2 == null) {
        break missingId;
      }

      id = R.id.step_description_frame_3;
      FrameLayout stepDescriptionFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionFrame3 == null) {
        break missingId;
      }

      id = R.id.step_done_1;
      ImageView stepDone1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone1 == null) {
        break missingId;
      }

      id = R.id.step_done_2;
      ImageView stepDone2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone2 == null) {
        break missingId;
      }

      id = R.id.step_done_3;
      ImageView stepDone3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone3 == null) {
        break missingId;
      }

      id = R.id.step_done_4;
      ImageView stepDone4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDone4 == null) {
        break missingId;
      }

      id = R.id.step_layout1;
      FrameLayout stepLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout1 == null) {
        break missingId;
      }

      id = R.id.step_layout2;
      FrameLayout stepLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout2 == null) {
        break missingId;
      }

      id = R.id.step_layout3;
      FrameLayout stepLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout3 == null) {
        break missingId;
      }

      id = R.id.step_layout4;
      FrameLayout stepLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout4 == null) {
        break missingId;
      }

      id = R.id.step_text_form_1;
      ConstraintLayout stepTextForm1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextForm1 == null) {
        break missingId;
      }

      id = R.id.step_text_form_2;
      ConstraintLayout stepTextForm2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextForm2 == null) {
        break missingId;
      }

      id = R.id.step_text_form_3;
      ConstraintLayout stepTextForm3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextForm3 == null) {
        break missingId;
      }

      id = R.id.step_text_form_icon_1;
      ImageView stepTextFormIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormIcon1 == null) {
        break missingId;
      }

      id = R.id.step_text_form_icon_2;
      ImageView stepTextFormIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormIcon2 == null) {
        break missingId;
      }

      id = R.id.step_text_form_icon_3;
      ImageView stepTextFormIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormIcon3 == null) {
        break missingId;
      }

      id = R.id.step_text_form_title_1;
      TextView stepTextFormTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormTitle1 == null) {
        break missingId;
      }

      id = R.id.step_text_form_title_2;
      TextView stepTextFormTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormTitle2 == null) {
        break missingId;
      }

      id = R.id.step_text_form_title_3;
      TextView stepTextFormTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFormTitle3 == null) {
        break missingId;
      }

      id = R.id.step_title_1;
      TextView stepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle1 == null) {
        break missingId;
      }

      id = R.id.step_title_2;
      TextView stepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle2 == null) {
        break missingId;
      }

      id = R.id.step_title_3;
      TextView stepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle3 == null) {
        break missingId;
      }

      id = R.id.step_title_4;
      TextView stepTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle4 == null) {
        break missingId;
      }

      // A group container is looked up before its five slots, and the same pattern repeats for
      // groups 2, 3 and 4. If group 1 has all its slots but lacks its container, the error names
      // step_upload_images_1, and none of the slot lookups run.
      id = R.id.step_upload_images_1;
      LinearLayout stepUploadImages1 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages1 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_1;
      ImageView stepUploadImages11 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages11 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_2;
      ImageView stepUploadImages12 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages12 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_3;
      ImageView stepUploadImages13 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages13 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_4;
      ImageView stepUploadImages14 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages14 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_1_5;
      ImageView stepUploadImages15 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages15 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2;
      LinearLayout stepUploadImages2 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages2 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_1;
      ImageView stepUploadImages21 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages21 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_2;
      ImageView stepUploadImages22 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages22 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_3;
      ImageView stepUploadImages23 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages23 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_4;
      ImageView stepUploadImages24 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages24 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_2_5;
      ImageView stepUploadImages25 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages25 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3;
      LinearLayout stepUploadImages3 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages3 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_1;
      ImageView stepUploadImages31 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages31 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_2;
      ImageView stepUploadImages32 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages32 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_3;
      ImageView stepUploadImages33 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages33 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_4;
      ImageView stepUploadImages34 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages34 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_3_5;
      ImageView stepUploadImages35 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages35 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4;
      LinearLayout stepUploadImages4 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages4 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_1;
      ImageView stepUploadImages41 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages41 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_2;
      ImageView stepUploadImages42 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages42 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_3;
      ImageView stepUploadImages43 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages43 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_4;
      ImageView stepUploadImages44 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages44 == null) {
        break missingId;
      }

      id = R.id.step_upload_images_4_5;
      ImageView stepUploadImages45 = ViewBindings.findChildViewById(rootView, id);
      if (stepUploadImages45 == null) {
        break missingId;
      }

      // The last two required views. Once both are found, every field of the constructor has a
      // value.
      id = R.id.target_person_detail;
      TextView targetPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonDetail == null) {
        break missingId;
      }

      id = R.id.target_person_subtitle;
      TextView targetPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPersonSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The arguments follow the constructor's
      // parameter order. rootView is cast again here, which cannot fail because the same cast
      // already succeeded for projectDetailParentLayout.
      return new FragmentProjectDetailVer2Binding((ConstraintLayout) rootView, bottomSpace,
          detailLayout, loading, moreReadButtonRewordGuide, noStepDescription,
          projectAttentionDescription, projectAttentionLink, projectAttentionLinkArrow,
          projectAttentionLinkIcon, projectAttentionLinkLayout, projectAttentionSubtitle,
          projectDetailCompany, projectDetailImage, projectDetailImageFrame, projectDetailLayout,
          projectDetailLimitDate, projectDetailParentLayout, projectDetailScrollView,
          projectDetailStepLayout, projectDetailStoryIcon, projectLimit, projectLimitDescription,
          projectResultUpload, projectResultUploadDescription, projectRewordGroupFee,
          projectRewordGroupHeadtext, projectRewordGuideBefore, projectRewordGuideGradation,
          projectRewordLayout, projectRewordPersonalFee, projectRewordPersonalHeadtext,
          projectRewordSubtitle, projectRewordSubtitleLayout, projectRewordSubtitleSupport,
          projectStepSubtitle, projectTitle, rewordLayoutGroup, rewordLayoutPersonal,
          rewordPlusIcon, rewordSupportQuestion, space1, stepBorder1, stepBorder2, stepBorder3,
          stepBox1, stepBox2, stepBox3, stepBox4, stepCommit1, stepCommit2, stepCommit3,
          stepCommit4, stepDescription1, stepDescription2, stepDescription3, stepDescription4,
          stepDescriptionFrame2, stepDescriptionFrame3, stepDone1, stepDone2, stepDone3, stepDone4,
          stepLayout1, stepLayout2, stepLayout3, stepLayout4, stepTextForm1, stepTextForm2,
          stepTextForm3, stepTextFormIcon1, stepTextFormIcon2, stepTextFormIcon3,
          stepTextFormTitle1, stepTextFormTitle2, stepTextFormTitle3, stepTitle1, stepTitle2,
          stepTitle3, stepTitle4, stepUploadImages1, stepUploadImages11, stepUploadImages12,
          stepUploadImages13, stepUploadImages14, stepUploadImages15, stepUploadImages2,
          stepUploadImages21, stepUploadImages22, stepUploadImages23, stepUploadImages24,
          stepUploadImages25, stepUploadImages3, stepUploadImages31, stepUploadImages32,
          stepUploadImages33, stepUploadImages34, stepUploadImages35, stepUploadImages4,
          stepUploadImages41, stepUploadImages42, stepUploadImages43, stepUploadImages44,
          stepUploadImages45, targetPersonDetail, targetPersonSubtitle);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing project_title is reported with a name ending in
    // id/project_title rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and both inflate overloads need no
    // throws clause or catch. A layout that lacks a required view fails at binding time, not later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

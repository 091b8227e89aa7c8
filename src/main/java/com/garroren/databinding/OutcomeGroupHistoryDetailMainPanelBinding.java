/*
 * Holds typed references to the views of the outcome_group_history_detail_main_panel layout, so
 * callers can reach each child without their own findViewById calls. Creation runs in one
 * direction: either inflate method builds the view tree from that layout resource and hands its
 * root to bind. bind, which can also be called directly on an existing tree, finds each required
 * child by its R.id and passes all of them to the private constructor, which stores them in final
 * fields. The binding then shares its view objects with the displayed hierarchy, so changes made
 * through a field show on screen. If any child is absent, no binding is made and bind throws
 * instead.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances exist only through bind, because the constructor is private, and both inflate methods
 * end in bind. Each public field is final and is set once, so a binding always points at the views
 * of the one tree it was built from. Inflating again yields a new, independent binding over new
 * views rather than refreshing this one.
 */
public final class OutcomeGroupHistoryDetailMainPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same cast root view for this
   * parameter and for outcomeGroupProjectHistoryPanelLayout, so this private field and that public
   * one always refer to one ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The approval and not-approval fields come in parallel sets: a label, a LinearLayout, a money
   * TextView and a yen TextView for each. bind looks up each view by its own id, so writing to one
   * set never touches the other.
   */
  @NonNull
  public final TextView approvalLabel;

  @NonNull
  public final LinearLayout approvalLayout;

  /**
   * The border_match fields are declared as plain View, so bind accepts any widget the layout
   * places under these ids, and their lookups can only fail on absence, never on type. Code that
   * needs a subclass method on one of them must cast it itself, which throws ClassCastException if
   * the layout uses another type.
   */
  @NonNull
  public final View borderMatch;

  @NonNull
  public final View borderMatch2;

  @NonNull
  public final View borderMatch3;

  @NonNull
  public final View borderMatch4;

  /**
   * The border fields with suffixes such as Commit, Denied, Flag, Lock, Start, Unlocked and
   * Unlocking share those suffixes with later step and lock fields, but nothing in this class
   * links a border to any other field; each is looked up and stored on its own.
   */
  @NonNull
  public final View borderMatchCommit;

  @NonNull
  public final View borderMatchDenied;

  @NonNull
  public final View borderMatchFlag;

  @NonNull
  public final View borderMatchLock;

  @NonNull
  public final View borderMatchSeparate;

  @NonNull
  public final View borderMatchStart;

  @NonNull
  public final View borderMatchStep1;

  @NonNull
  public final View borderMatchStep2;

  @NonNull
  public final View borderMatchStep3;

  @NonNull
  public final View borderMatchUnlocked;

  @NonNull
  public final View borderMatchUnlocking;

  /**
   * Both member buttons are typed Button, so the layout must declare a Button or a subclass under
   * these ids. A plain TextView there would make bind fail with ClassCastException at the
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final Button memberButtonFullname;

  @NonNull
  public final Button memberButtonNickname;

  /**
   * Bound as a LinearLayout container only; the two member buttons are separate fields, and bind
   * does not check whether they sit inside this layout.
   */
  @NonNull
  public final LinearLayout memberListNametabLayout;

  @NonNull
  public final TextView notApprovalLabel;

  @NonNull
  public final LinearLayout notApprovalLayout;

  /**
   * outcomeApprovalMoney and outcomeApprovalYen are separate TextViews. Nothing in this class
   * keeps their text in step, so each one is written independently by the code that uses the
   * binding.
   */
  @NonNull
  public final TextView outcomeApprovalMoney;

  @NonNull
  public final TextView outcomeApprovalYen;

  /**
   * The collect fields for the end date, the start date, start-to-end and the title are
   * independent TextViews; the binding neither formats them nor derives one from another.
   */
  @NonNull
  public final TextView outcomeCollectEndDate;

  @NonNull
  public final TextView outcomeCollectStartDate;

  @NonNull
  public final TextView outcomeCollectStartToEnd;

  @NonNull
  public final TextView outcomeCollectTitle;

  /**
   * The header, Layout1 to Layout3, LayoutCommit and LayoutDenied containers are typed
   * ConstraintLayout, so the layout must use ConstraintLayout or a subclass under these ids for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailHeader;

  /**
   * ShapeableImageView comes from the Material Components library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final ShapeableImageView outcomeGroupProjectHistoryDetailImage;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLayout1;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLayout2;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLayout3;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLayoutCommit;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLayoutDenied;

  /**
   * The Lock, Unlocked and Unlocking groups each bind a ConstraintLayout, a CheckBox, a Count
   * TextView and a Text TextView. Because lookups search every level below the root, the pieces
   * need not be direct children of their container; each id only has to appear somewhere under the
   * root.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailLock;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailLockedCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailLockedCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailLockedText;

  /**
   * Bound as a bare ConstraintLayout; unlike the other containers there is no CheckBox, Count or
   * Text field with the NoStep name.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailNoStep;

  /**
   * Step 1, 2 and 3 each bind four views: a title TextView, a CheckBox, a Count TextView and a
   * Message TextView. StepStart, StepFlag and StepDenied bind a title, a CheckBox and a Count but
   * no Message.
   */
  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep1;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStep1Check;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep1Count;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep1Message;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep2;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStep2Check;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep2Count;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep2Message;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep3;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStep3Check;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep3Count;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStep3Message;

  /**
   * StepAccept is a TextView with no CheckBox or Count field of the same name; the Commit fields
   * below have a CheckBox and a Count but no StepCommit TextView.
   */
  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepAccept;

  /**
   * The CheckBox fields are bound like any other view. The binding attaches no listeners and reads
   * no checked state, so any handling of checks is left to callers.
   */
  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStepCommitCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepCommitCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepDenied;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStepDeniedCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepDeniedCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepFlag;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStepFlagCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepFlagCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepStart;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailStepStartCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailStepStartCount;

  /**
   * Title TextView for the detail panel as a whole; bind looks it up like every other TextView
   * here.
   */
  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailTitle;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailUnlocked;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailUnlockedCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailUnlockedCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailUnlockedText;

  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryDetailUnlocking;

  @NonNull
  public final CheckBox outcomeGroupProjectHistoryDetailUnlockingCheck;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailUnlockingCount;

  @NonNull
  public final TextView outcomeGroupProjectHistoryDetailUnlockingText;

  /**
   * Same object as rootView and as the value of getRoot. Setting padding, visibility or
   * constraints through this field changes that root.
   */
  @NonNull
  public final ConstraintLayout outcomeGroupProjectHistoryPanelLayout;

  /**
   * outcomeNotApprovalMoney and outcomeNotApprovalYen are looked up last in bind, after the root
   * cast, so a missing one of these is only reported when every earlier view was found and the
   * root really is a ConstraintLayout.
   */
  @NonNull
  public final TextView outcomeNotApprovalMoney;

  @NonNull
  public final TextView outcomeNotApprovalYen;

  private OutcomeGroupHistoryDetailMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalLabel, @NonNull LinearLayout approvalLayout,
      @NonNull View borderMatch, @NonNull View borderMatch2, @NonNull View borderMatch3,
      @NonNull View borderMatch4, @NonNull View borderMatchCommit, @NonNull View borderMatchDenied,
      @NonNull View borderMatchFlag, @NonNull View borderMatchLock, @NonNull View borderMatchSeparate,
      @NonNull View borderMatchStart, @NonNull View borderMatchStep1, @NonNull View borderMatchStep2,
      @NonNull View borderMatchStep3, @NonNull View borderMatchUnlocked,
      @NonNull View borderMatchUnlocking, @NonNull Button memberButtonFullname,
      @NonNull Button memberButtonNickname, @NonNull LinearLayout memberListNametabLayout,
      @NonNull TextView notApprovalLabel, @NonNull LinearLayout notApprovalLayout,
      @NonNull TextView outcomeApprovalMoney, @NonNull TextView outcomeApprovalYen,
      @NonNull TextView outcomeCollectEndDate, @NonNull TextView outcomeCollectStartDate,
      @NonNull TextView outcomeCollectStartToEnd, @NonNull TextView outcomeCollectTitle,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailHeader,
      @NonNull ShapeableImageView outcomeGroupProjectHistoryDetailImage,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLayout1,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLayout2,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLayout3,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLayoutCommit,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLayoutDenied,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailLock,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailLockedCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailLockedCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailLockedText,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailNoStep,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep1,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStep1Check,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep1Count,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep1Message,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep2,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStep2Check,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep2Count,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep2Message,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep3,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStep3Check,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep3Count,
      @NonNull TextView outcomeGroupProjectHistoryDetailStep3Message,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepAccept,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStepCommitCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepCommitCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepDenied,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStepDeniedCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepDeniedCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepFlag,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStepFlagCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepFlagCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepStart,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailStepStartCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailStepStartCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailTitle,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailUnlocked,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailUnlockedCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailUnlockedCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailUnlockedText,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryDetailUnlocking,
      @NonNull CheckBox outcomeGroupProjectHistoryDetailUnlockingCheck,
      @NonNull TextView outcomeGroupProjectHistoryDetailUnlockingCount,
      @NonNull TextView outcomeGroupProjectHistoryDetailUnlockingText,
      @NonNull ConstraintLayout outcomeGroupProjectHistoryPanelLayout,
      @NonNull TextView outcomeNotApprovalMoney, @NonNull TextView outcomeNotApprovalYen) {
    // Plain reference assignments: each field refers to the very view object in the inflated tree,
    // so the binding and the hierarchy stay the same objects for the binding's lifetime.
    this.rootView = rootView;
    this.approvalLabel = approvalLabel;
    this.approvalLayout = approvalLayout;
    this.borderMatch = borderMatch;
    this.borderMatch2 = borderMatch2;
    this.borderMatch3 = borderMatch3;
    this.borderMatch4 = borderMatch4;
    this.borderMatchCommit = borderMatchCommit;
    this.borderMatchDenied = borderMatchDenied;
    this.borderMatchFlag = borderMatchFlag;
    this.borderMatchLock = borderMatchLock;
    this.borderMatchSeparate = borderMatchSeparate;
    this.borderMatchStart = borderMatchStart;
    this.borderMatchStep1 = borderMatchStep1;
    this.borderMatchStep2 = borderMatchStep2;
    this.borderMatchStep3 = borderMatchStep3;
    this.borderMatchUnlocked = borderMatchUnlocked;
    this.borderMatchUnlocking = borderMatchUnlocking;
    this.memberButtonFullname = memberButtonFullname;
    this.memberButtonNickname = memberButtonNickname;
    this.memberListNametabLayout = memberListNametabLayout;
    this.notApprovalLabel = notApprovalLabel;
    this.notApprovalLayout = notApprovalLayout;
    this.outcomeApprovalMoney = outcomeApprovalMoney;
    this.outcomeApprovalYen = outcomeApprovalYen;
    this.outcomeCollectEndDate = outcomeCollectEndDate;
    this.outcomeCollectStartDate = outcomeCollectStartDate;
    this.outcomeCollectStartToEnd = outcomeCollectStartToEnd;
    this.outcomeCollectTitle = outcomeCollectTitle;
    this.outcomeGroupProjectHistoryDetailHeader = outcomeGroupProjectHistoryDetailHeader;
    this.outcomeGroupProjectHistoryDetailImage = outcomeGroupProjectHistoryDetailImage;
    this.outcomeGroupProjectHistoryDetailLayout1 = outcomeGroupProjectHistoryDetailLayout1;
    this.outcomeGroupProjectHistoryDetailLayout2 = outcomeGroupProjectHistoryDetailLayout2;
    this.outcomeGroupProjectHistoryDetailLayout3 = outcomeGroupProjectHistoryDetailLayout3;
    this.outcomeGroupProjectHistoryDetailLayoutCommit = outcomeGroupProjectHistoryDetailLayoutCommit;
    this.outcomeGroupProjectHistoryDetailLayoutDenied = outcomeGroupProjectHistoryDetailLayoutDenied;
    this.outcomeGroupProjectHistoryDetailLock = outcomeGroupProjectHistoryDetailLock;
    this.outcomeGroupProjectHistoryDetailLockedCheck = outcomeGroupProjectHistoryDetailLockedCheck;
    this.outcomeGroupProjectHistoryDetailLockedCount = outcomeGroupProjectHistoryDetailLockedCount;
    this.outcomeGroupProjectHistoryDetailLockedText = outcomeGroupProjectHistoryDetailLockedText;
    this.outcomeGroupProjectHistoryDetailNoStep = outcomeGroupProjectHistoryDetailNoStep;
    this.outcomeGroupProjectHistoryDetailStep1 = outcomeGroupProjectHistoryDetailStep1;
    this.outcomeGroupProjectHistoryDetailStep1Check = outcomeGroupProjectHistoryDetailStep1Check;
    this.outcomeGroupProjectHistoryDetailStep1Count = outcomeGroupProjectHistoryDetailStep1Count;
    this.outcomeGroupProjectHistoryDetailStep1Message = outcomeGroupProjectHistoryDetailStep1Message;
    this.outcomeGroupProjectHistoryDetailStep2 = outcomeGroupProjectHistoryDetailStep2;
    this.outcomeGroupProjectHistoryDetailStep2Check = outcomeGroupProjectHistoryDetailStep2Check;
    this.outcomeGroupProjectHistoryDetailStep2Count = outcomeGroupProjectHistoryDetailStep2Count;
    this.outcomeGroupProjectHistoryDetailStep2Message = outcomeGroupProjectHistoryDetailStep2Message;
    this.outcomeGroupProjectHistoryDetailStep3 = outcomeGroupProjectHistoryDetailStep3;
    this.outcomeGroupProjectHistoryDetailStep3Check = outcomeGroupProjectHistoryDetailStep3Check;
    this.outcomeGroupProjectHistoryDetailStep3Count = outcomeGroupProjectHistoryDetailStep3Count;
    this.outcomeGroupProjectHistoryDetailStep3Message = outcomeGroupProjectHistoryDetailStep3Message;
    this.outcomeGroupProjectHistoryDetailStepAccept = outcomeGroupProjectHistoryDetailStepAccept;
    this.outcomeGroupProjectHistoryDetailStepCommitCheck = outcomeGroupProjectHistoryDetailStepCommitCheck;
    this.outcomeGroupProjectHistoryDetailStepCommitCount = outcomeGroupProjectHistoryDetailStepCommitCount;
    this.outcomeGroupProjectHistoryDetailStepDenied = outcomeGroupProjectHistoryDetailStepDenied;
    this.outcomeGroupProjectHistoryDetailStepDeniedCheck = outcomeGroupProjectHistoryDetailStepDeniedCheck;
    this.outcomeGroupProjectHistoryDetailStepDeniedCount = outcomeGroupProjectHistoryDetailStepDeniedCount;
    this.outcomeGroupProjectHistoryDetailStepFlag = outcomeGroupProjectHistoryDetailStepFlag;
    this.outcomeGroupProjectHistoryDetailStepFlagCheck = outcomeGroupProjectHistoryDetailStepFlagCheck;
    this.outcomeGroupProjectHistoryDetailStepFlagCount = outcomeGroupProjectHistoryDetailStepFlagCount;
    this.outcomeGroupProjectHistoryDetailStepStart = outcomeGroupProjectHistoryDetailStepStart;
    this.outcomeGroupProjectHistoryDetailStepStartCheck = outcomeGroupProjectHistoryDetailStepStartCheck;
    this.outcomeGroupProjectHistoryDetailStepStartCount = outcomeGroupProjectHistoryDetailStepStartCount;
    this.outcomeGroupProjectHistoryDetailTitle = outcomeGroupProjectHistoryDetailTitle;
    this.outcomeGroupProjectHistoryDetailUnlocked = outcomeGroupProjectHistoryDetailUnlocked;
    this.outcomeGroupProjectHistoryDetailUnlockedCheck = outcomeGroupProjectHistoryDetailUnlockedCheck;
    this.outcomeGroupProjectHistoryDetailUnlockedCount = outcomeGroupProjectHistoryDetailUnlockedCount;
    this.outcomeGroupProjectHistoryDetailUnlockedText = outcomeGroupProjectHistoryDetailUnlockedText;
    this.outcomeGroupProjectHistoryDetailUnlocking = outcomeGroupProjectHistoryDetailUnlocking;
    this.outcomeGroupProjectHistoryDetailUnlockingCheck = outcomeGroupProjectHistoryDetailUnlockingCheck;
    this.outcomeGroupProjectHistoryDetailUnlockingCount = outcomeGroupProjectHistoryDetailUnlockingCount;
    this.outcomeGroupProjectHistoryDetailUnlockingText = outcomeGroupProjectHistoryDetailUnlockingText;
    this.outcomeGroupProjectHistoryPanelLayout = outcomeGroupProjectHistoryPanelLayout;
    this.outcomeNotApprovalMoney = outcomeNotApprovalMoney;
    this.outcomeNotApprovalYen = outcomeNotApprovalYen;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * allows as a covariant return, so callers can use ConstraintLayout methods on the result
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a view that will be placed later: passes a null parent and false. With no parent,
   * LayoutInflater has no ViewGroup to build LayoutParams from, so the layout_ attributes on the
   * XML root are not applied until the view is added somewhere with its own params.
   */
  @NonNull
  public static OutcomeGroupHistoryDetailMainPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument inflate, so both entry points share one inflation and
    // binding path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. When attachToParent is true, parent must
   * be non-null, because parent.addView is called on it directly; a null parent with true fails
   * with NullPointerException after inflation has already happened.
   */
  @NonNull
  public static OutcomeGroupHistoryDetailMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater create LayoutParams of the parent's type from the root's
    // layout_ attributes, and with false the inflater returns the inflated root itself; with true
    // it would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.outcome_group_history_detail_main_panel, parent, false);
    // Attachment is done by hand after inflation; addView with one argument appends the root as
    // the last child and keeps the LayoutParams created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one made by the inflate methods. rootView must
   * itself be a ConstraintLayout, since it is cast for both the root field and
   * outcomeGroupProjectHistoryPanelLayout; otherwise that cast throws ClassCastException, but only
   * once every lookup before it has succeeded.
   */
  @NonNull
  public static OutcomeGroupHistoryDetailMainPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends up in the exception below.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the code after the
    // block and skips the return. Because id is assigned before each lookup, it still holds the id
    // of the view that was not found when control reaches the throw.
    missingId: {
      id = R.id.approval_label;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its result type comes from the variable, so the cast to TextView happens on this
      // assignment, and a view of another type throws ClassCastException here rather than reaching
      // the null check.
      TextView approvalLabel = ViewBindings.findChildViewById(rootView, id);
      // Null means absent. The break skips every later lookup, so exactly one missing id is
      // reported per call even when several are absent; fixing it may reveal the next one on the
      // following run.
      if (approvalLabel == null) {
        break missingId;
      }

      id = R.id.approval_layout;
      LinearLayout approvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (approvalLayout == null) {
        break missingId;
      }

      // Typed View, so this lookup cannot throw ClassCastException; only absence stops it.
      id = R.id.border_match;
      View borderMatch = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch == null) {
        break missingId;
      }

      // border_match2 to border_match4 carry the digit with no underscore, while the later step
      // borders use border_match_step_1 style; each lookup uses its own exact resource name, so an
      // id spelled the other way in the layout would not be found.
      id = R.id.border_match2;
      View borderMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch2 == null) {
        break missingId;
      }

      id = R.id.border_match3;
      View borderMatch3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch3 == null) {
        break missingId;
      }

      id = R.id.border_match4;
      View borderMatch4 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatch4 == null) {
        break missingId;
      }

      // Same pattern for each border id: assign id, look up, break on null. Keeping id assigned
      // first matters, because moving a lookup before its id assignment would make the exception
      // name the previous view.
      id = R.id.border_match_commit;
      View borderMatchCommit = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchCommit == null) {
        break missingId;
      }

      id = R.id.border_match_denied;
      View borderMatchDenied = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchDenied == null) {
        break missingId;
      }

      id = R.id.border_match_flag;
      View borderMatchFlag = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchFlag == null) {
        break missingId;
      }

      id = R.id.border_match_lock;
      View borderMatchLock = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchLock == null) {
        break missingId;
      }

      id = R.id.border_match_separate;
      View borderMatchSeparate = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchSeparate == null) {
        break missingId;
      }

      id = R.id.border_match_start;
      View borderMatchStart = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStart == null) {
        break missingId;
      }

      // If an id occurs more than once below the root, the search returns the first match it meets
      // in child order, so a repeated id binds only one of its views.
      id = R.id.border_match_step_1;
      View borderMatchStep1 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep1 == null) {
        break missingId;
      }

      id = R.id.border_match_step_2;
      View borderMatchStep2 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep2 == null) {
        break missingId;
      }

      id = R.id.border_match_step_3;
      View borderMatchStep3 = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchStep3 == null) {
        break missingId;
      }

      id = R.id.border_match_unlocked;
      View borderMatchUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchUnlocked == null) {
        break missingId;
      }

      id = R.id.border_match_unlocking;
      View borderMatchUnlocking = ViewBindings.findChildViewById(rootView, id);
      if (borderMatchUnlocking == null) {
        break missingId;
      }

      // Button lookups: a non-Button view under these ids fails the cast on assignment before the
      // null check runs; null itself passes the cast and is caught by the check.
      id = R.id.member_button_fullname;
      Button memberButtonFullname = ViewBindings.findChildViewById(rootView, id);
      if (memberButtonFullname == null) {
        break missingId;
      }

      id = R.id.member_button_nickname;
      Button memberButtonNickname = ViewBindings.findChildViewById(rootView, id);
      if (memberButtonNickname == null) {
        break missingId;
      }

      // LinearLayout lookup; a ConstraintLayout or other ViewGroup under this id would fail the
      // cast even though it can hold the same children.
      id = R.id.member_list_nametab_layout;
      LinearLayout memberListNametabLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberListNametabLayout == null) {
        break missingId;
      }

      id = R.id.not_approval_label;
      TextView notApprovalLabel = ViewBindings.findChildViewById(rootView, id);
      if (notApprovalLabel == null) {
        break missingId;
      }

      id = R.id.not_approval_layout;
      LinearLayout notApprovalLayout = ViewBindings.findChildViewById(rootView, id);
      if (notApprovalLayout == null) {
        break missingId;
      }

      // The approval money and yen TextViews are fetched as two separate lookups, so the layout
      // must give each its own id.
      id = R.id.outcome_approval_money;
      TextView outcomeApprovalMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalMoney == null) {
        break missingId;
      }

      id = R.id.outcome_approval_yen;
      TextView outcomeApprovalYen = ViewBindings.findChildViewById(rootView, id);
      if (outcomeApprovalYen == null) {
        break missingId;
      }

      // The collect date lookups run in alphabetical id order, end before start, like the rest of
      // this method; that order only decides which absent view is named when several are missing.
      id = R.id.outcome_collect_end_date;
      TextView outcomeCollectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeCollectEndDate == null) {
        break missingId;
      }

      id = R.id.outcome_collect_start_date;
      TextView outcomeCollectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (outcomeCollectStartDate == null) {
        break missingId;
      }

      id = R.id.outcome_collect_start_to_end;
      TextView outcomeCollectStartToEnd = ViewBindings.findChildViewById(rootView, id);
      if (outcomeCollectStartToEnd == null) {
        break missingId;
      }

      id = R.id.outcome_collect_title;
      TextView outcomeCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (outcomeCollectTitle == null) {
        break missingId;
      }

      // From here most lookups are ConstraintLayout containers, CheckBoxes and TextViews; the same
      // assign, look up and break pattern applies to each.
      id = R.id.outcome_group_project_history_detail_header;
      ConstraintLayout outcomeGroupProjectHistoryDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailHeader == null) {
        break missingId;
      }

      // ShapeableImageView lookup; an ordinary ImageView under this id would fail the cast, since
      // ShapeableImageView is a subclass and not the other way round.
      id = R.id.outcome_group_project_history_detail_image;
      ShapeableImageView outcomeGroupProjectHistoryDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailImage == null) {
        break missingId;
      }

      // Layout1 to Layout3 are looked up in numeric order; each must be a ConstraintLayout.
      id = R.id.outcome_group_project_history_detail_layout_1;
      ConstraintLayout outcomeGroupProjectHistoryDetailLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLayout1 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_layout_2;
      ConstraintLayout outcomeGroupProjectHistoryDetailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLayout2 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_layout_3;
      ConstraintLayout outcomeGroupProjectHistoryDetailLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLayout3 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_layout_commit;
      ConstraintLayout outcomeGroupProjectHistoryDetailLayoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLayoutCommit == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_layout_denied;
      ConstraintLayout outcomeGroupProjectHistoryDetailLayoutDenied = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLayoutDenied == null) {
        break missingId;
      }

      // Lock container lookup; its CheckBox, Count and Text views follow as separate lookups and
      // are not searched inside this container.
      id = R.id.outcome_group_project_history_detail_lock;
      ConstraintLayout outcomeGroupProjectHistoryDetailLock = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLock == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_locked_check;
      CheckBox outcomeGroupProjectHistoryDetailLockedCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockedCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_locked_count;
      TextView outcomeGroupProjectHistoryDetailLockedCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockedCount == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_locked_text;
      TextView outcomeGroupProjectHistoryDetailLockedText = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailLockedText == null) {
        break missingId;
      }

      // NoStep container lookup; the only view bound under that name.
      id = R.id.outcome_group_project_history_detail_no_step;
      ConstraintLayout outcomeGroupProjectHistoryDetailNoStep = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailNoStep == null) {
        break missingId;
      }

      // Each numbered step is fetched as title, CheckBox, Count, then Message, so within a step
      // the title is the first one reported when several of its views are missing.
      id = R.id.outcome_group_project_history_detail_step_1;
      TextView outcomeGroupProjectHistoryDetailStep1 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep1 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_1_check;
      CheckBox outcomeGroupProjectHistoryDetailStep1Check = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep1Check == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_1_count;
      TextView outcomeGroupProjectHistoryDetailStep1Count = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep1Count == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_1_message;
      TextView outcomeGroupProjectHistoryDetailStep1Message = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep1Message == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_2;
      TextView outcomeGroupProjectHistoryDetailStep2 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep2 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_2_check;
      CheckBox outcomeGroupProjectHistoryDetailStep2Check = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep2Check == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_2_count;
      TextView outcomeGroupProjectHistoryDetailStep2Count = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep2Count == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_2_message;
      TextView outcomeGroupProjectHistoryDetailStep2Message = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep2Message == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_3;
      TextView outcomeGroupProjectHistoryDetailStep3 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep3 == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_3_check;
      CheckBox outcomeGroupProjectHistoryDetailStep3Check = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep3Check == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_3_count;
      TextView outcomeGroupProjectHistoryDetailStep3Count = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep3Count == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_3_message;
      TextView outcomeGroupProjectHistoryDetailStep3Message = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStep3Message == null) {
        break missingId;
      }

      // StepAccept is looked up as a TextView, directly before the Commit CheckBox and Count.
      id = R.id.outcome_group_project_history_detail_step_accept;
      TextView outcomeGroupProjectHistoryDetailStepAccept = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepAccept == null) {
        break missingId;
      }

      // Commit CheckBox lookup; a plain Button or other CompoundButton under this id would fail
      // the cast.
      id = R.id.outcome_group_project_history_detail_step_commit_check;
      CheckBox outcomeGroupProjectHistoryDetailStepCommitCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepCommitCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_commit_count;
      TextView outcomeGroupProjectHistoryDetailStepCommitCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepCommitCount == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_denied;
      TextView outcomeGroupProjectHistoryDetailStepDenied = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepDenied == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_denied_check;
      CheckBox outcomeGroupProjectHistoryDetailStepDeniedCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepDeniedCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_denied_count;
      TextView outcomeGroupProjectHistoryDetailStepDeniedCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepDeniedCount == null) {
        break missingId;
      }

      // Flag group: title, CheckBox and Count, looked up in that order.
      id = R.id.outcome_group_project_history_detail_step_flag;
      TextView outcomeGroupProjectHistoryDetailStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepFlag == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_flag_check;
      CheckBox outcomeGroupProjectHistoryDetailStepFlagCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepFlagCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_flag_count;
      TextView outcomeGroupProjectHistoryDetailStepFlagCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepFlagCount == null) {
        break missingId;
      }

      // Start group: title, CheckBox and Count, looked up in that order.
      id = R.id.outcome_group_project_history_detail_step_start;
      TextView outcomeGroupProjectHistoryDetailStepStart = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepStart == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_start_check;
      CheckBox outcomeGroupProjectHistoryDetailStepStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepStartCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_step_start_count;
      TextView outcomeGroupProjectHistoryDetailStepStartCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailStepStartCount == null) {
        break missingId;
      }

      // Title lookup for the panel, placed in the order of its id name between the Step and
      // Unlocked groups.
      id = R.id.outcome_group_project_history_detail_title;
      TextView outcomeGroupProjectHistoryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailTitle == null) {
        break missingId;
      }

      // Unlocked container, then its CheckBox, Count and Text; the Unlocking group below follows
      // the same shape.
      id = R.id.outcome_group_project_history_detail_unlocked;
      ConstraintLayout outcomeGroupProjectHistoryDetailUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlocked == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocked_check;
      CheckBox outcomeGroupProjectHistoryDetailUnlockedCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockedCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocked_count;
      TextView outcomeGroupProjectHistoryDetailUnlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockedCount == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocked_text;
      TextView outcomeGroupProjectHistoryDetailUnlockedText = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockedText == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocking;
      ConstraintLayout outcomeGroupProjectHistoryDetailUnlocking = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlocking == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocking_check;
      CheckBox outcomeGroupProjectHistoryDetailUnlockingCheck = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockingCheck == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocking_count;
      TextView outcomeGroupProjectHistoryDetailUnlockingCount = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockingCount == null) {
        break missingId;
      }

      id = R.id.outcome_group_project_history_detail_unlocking_text;
      TextView outcomeGroupProjectHistoryDetailUnlockingText = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGroupProjectHistoryDetailUnlockingText == null) {
        break missingId;
      }

      // No lookup here: the field is filled with the root view itself. This is the only statement
      // in bind that can throw ClassCastException because of rootView's own type, and it runs
      // after all the lookups above it.
      ConstraintLayout outcomeGroupProjectHistoryPanelLayout = (ConstraintLayout) rootView;

      // Still inside the labeled block, so a missing view here is reported through the same
      // exception path even though the root cast has already run.
      id = R.id.outcome_not_approval_money;
      TextView outcomeNotApprovalMoney = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalMoney == null) {
        break missingId;
      }

      id = R.id.outcome_not_approval_yen;
      TextView outcomeNotApprovalYen = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNotApprovalYen == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again, which cannot
      // fail because the same cast already succeeded above. Arguments are positional and must line
      // up with the constructor's parameter list.
      return new OutcomeGroupHistoryDetailMainPanelBinding((ConstraintLayout) rootView,
          approvalLabel, approvalLayout, borderMatch, borderMatch2, borderMatch3, borderMatch4,
          borderMatchCommit, borderMatchDenied, borderMatchFlag, borderMatchLock, borderMatchSeparate,
          borderMatchStart, borderMatchStep1, borderMatchStep2, borderMatchStep3, borderMatchUnlocked,
          borderMatchUnlocking, memberButtonFullname, memberButtonNickname, memberListNametabLayout,
          notApprovalLabel, notApprovalLayout, outcomeApprovalMoney, outcomeApprovalYen,
          outcomeCollectEndDate, outcomeCollectStartDate, outcomeCollectStartToEnd,
          outcomeCollectTitle, outcomeGroupProjectHistoryDetailHeader,
          outcomeGroupProjectHistoryDetailImage, outcomeGroupProjectHistoryDetailLayout1,
          outcomeGroupProjectHistoryDetailLayout2, outcomeGroupProjectHistoryDetailLayout3,
          outcomeGroupProjectHistoryDetailLayoutCommit, outcomeGroupProjectHistoryDetailLayoutDenied,
          outcomeGroupProjectHistoryDetailLock, outcomeGroupProjectHistoryDetailLockedCheck,
          outcomeGroupProjectHistoryDetailLockedCount, outcomeGroupProjectHistoryDetailLockedText,
          outcomeGroupProjectHistoryDetailNoStep, outcomeGroupProjectHistoryDetailStep1,
          outcomeGroupProjectHistoryDetailStep1Check, outcomeGroupProjectHistoryDetailStep1Count,
          outcomeGroupProjectHistoryDetailStep1Message, outcomeGroupProjectHistoryDetailStep2,
          outcomeGroupProjectHistoryDetailStep2Check, outcomeGroupProjectHistoryDetailStep2Count,
          outcomeGroupProjectHistoryDetailStep2Message, outcomeGroupProjectHistoryDetailStep3,
          outcomeGroupProjectHistoryDetailStep3Check, outcomeGroupProjectHistoryDetailStep3Count,
          outcomeGroupProjectHistoryDetailStep3Message, outcomeGroupProjectHistoryDetailStepAccept,
          outcomeGroupProjectHistoryDetailStepCommitCheck, outcomeGroupProjectHistoryDetailStepCommitCount,
          outcomeGroupProjectHistoryDetailStepDenied, outcomeGroupProjectHistoryDetailStepDeniedCheck,
          outcomeGroupProjectHistoryDetailStepDeniedCount, outcomeGroupProjectHistoryDetailStepFlag,
          outcomeGroupProjectHistoryDetailStepFlagCheck, outcomeGroupProjectHistoryDetailStepFlagCount,
          outcomeGroupProjectHistoryDetailStepStart, outcomeGroupProjectHistoryDetailStepStartCheck,
          outcomeGroupProjectHistoryDetailStepStartCount, outcomeGroupProjectHistoryDetailTitle,
          outcomeGroupProjectHistoryDetailUnlocked, outcomeGroupProjectHistoryDetailUnlockedCheck,
          outcomeGroupProjectHistoryDetailUnlockedCount, outcomeGroupProjectHistoryDetailUnlockedText,
          outcomeGroupProjectHistoryDetailUnlocking, outcomeGroupProjectHistoryDetailUnlockingCheck,
          outcomeGroupProjectHistoryDetailUnlockingCount, outcomeGroupProjectHistoryDetailUnlockingText,
          outcomeGroupProjectHistoryPanelLayout, outcomeNotApprovalMoney, outcomeNotApprovalYen);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view; for example, an absent approval_layout
    // gives a message ending in id/approval_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partially filled binding;
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the profile screen's layout to typed, final fields so callers reach each
 * widget directly instead of looking it up by id. A caller either uses an inflate overload, which
 * inflates the layout and passes the root to bind, or passes an already inflated root to bind
 * itself. bind looks up thirteen child views in a fixed order and builds the binding only when
 * every one is found. The first id it cannot find ends the search and is reported by name in an
 * exception.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView profileDescription;

  @NonNull
  public final TextView profileImageLabel;

  @NonNull
  public final Button profileImageUploadButton;

  @NonNull
  public final TextView profileImageUploadErrMsg;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final EditText profileNicknameInput;

  @NonNull
  public final TextView profileNicknameInputErrMsg;

  @NonNull
  public final TextView profileNicknameLabel;

  @NonNull
  public final Button profileRegisterButton;

  @NonNull
  public final TextView profileTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null when a binding exists.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView headerLogo, @NonNull ImageView loading,
      @NonNull TextView profileDescription, @NonNull TextView profileImageLabel,
      @NonNull Button profileImageUploadButton, @NonNull TextView profileImageUploadErrMsg,
      @NonNull ShapeableImageView profileImageView, @NonNull EditText profileNicknameInput,
      @NonNull TextView profileNicknameInputErrMsg, @NonNull TextView profileNicknameLabel,
      @NonNull Button profileRegisterButton, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.content = content;
    this.headerLogo = headerLogo;
    this.loading = loading;
    this.profileDescription = profileDescription;
    this.profileImageLabel = profileImageLabel;
    this.profileImageUploadButton = profileImageUploadButton;
    this.profileImageUploadErrMsg = profileImageUploadErrMsg;
    this.profileImageView = profileImageView;
    this.profileNicknameInput = profileNicknameInput;
    this.profileNicknameInputErrMsg = profileNicknameInputErrMsg;
    this.profileNicknameLabel = profileNicknameLabel;
    this.profileRegisterButton = profileRegisterButton;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must attach it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // serves as the context for the root's layout parameters. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // and id still holds the value from the failed lookup. For example, if content and headerLogo
    // are found but loading is not, id is R.id.loading when the block is left.
    missingId: {
      id = R.id.content;
      // The generic return type is cast to the local variable's type. A view with this id but a
      // different class therefore fails with ClassCastException rather than returning null.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.profileDescription;
      TextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profileImageLabel;
      TextView profileImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLabel == null) {
        break missingId;
      }

      id = R.id.profileImageUploadButton;
      Button profileImageUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUploadButton == null) {
        break missingId;
      }

      id = R.id.profileImageUploadErrMsg;
      TextView profileImageUploadErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUploadErrMsg == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNicknameInput;
      EditText profileNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (profileNicknameInput == null) {
        break missingId;
      }

      id = R.id.profileNicknameInputErrMsg;
      TextView profileNicknameInputErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (profileNicknameInputErrMsg == null) {
        break missingId;
      }

      id = R.id.profileNicknameLabel;
      TextView profileNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileNicknameLabel == null) {
        break missingId;
      }

      id = R.id.profileRegisterButton;
      Button profileRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (profileRegisterButton == null) {
        break missingId;
      }

      id = R.id.profileTitle;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, but only after all thirteen
      // children have been found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, content, headerLogo, loading,
          profileDescription, profileImageLabel, profileImageUploadButton,
          profileImageUploadErrMsg, profileImageView, profileNicknameInput,
          profileNicknameInputErrMsg, profileNicknameLabel, profileRegisterButton, profileTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

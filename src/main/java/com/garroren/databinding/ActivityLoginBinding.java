/*
 * Wraps the views of the login layout so callers reach them through typed fields instead of
 * repeated id lookups. Either inflate method builds the layout from R.layout.activity_login and
 * hands its root to bind. bind fetches every required child by id in a fixed order. It then either
 * returns a binding whose fields are all final and non-null, or throws an exception naming the
 * first id it could not find. The binding only holds references into the view tree and keeps no
 * other state.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only by bind, since the constructor is private. The root is exposed
 * through getRoot as the ViewBinding contract requires.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot. bind requires
   * it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is a view found under the root by bind. Each stays non-null
   * for the binding's whole life, because bind throws rather than construct with a missing view.
   */
  @NonNull
  public final ImageView goBackArrow;

  @NonNull
  public final Button guestUserButton;

  @NonNull
  public final ImageView homeIconButton;

  @NonNull
  public final TextView htmlTest;

  @NonNull
  public final TextView labelLoginMail;

  @NonNull
  public final TextView labelLoginPass;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout loginAllLayout;

  @NonNull
  public final Button loginButon;

  @NonNull
  public final ConstraintLayout loginFormLayout;

  @NonNull
  public final TextInputEditText loginMailInput;

  @NonNull
  public final TextInputLayout loginMailLayout;

  @NonNull
  public final TextInputEditText loginPassInput;

  @NonNull
  public final TextInputLayout loginPassLayout;

  @NonNull
  public final View loginSignupBorder;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout mainHeader;

  @NonNull
  public final TextView notSignup;

  @NonNull
  public final Button notSignupButton;

  @NonNull
  public final TextView notSignupMessage;

  @NonNull
  public final TextView passForgotten;

  @NonNull
  public final TextView pushToken;

  @NonNull
  public final ImageView serviceLogo;

  @NonNull
  public final Space space1;

  @NonNull
  public final ConstraintLayout webBrowseLayout;

  @NonNull
  public final WebView webLayout;

  /**
   * Stores each reference exactly as given. All checking already happened in bind, its only
   * caller, so nothing is validated here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goBackArrow,
      @NonNull Button guestUserButton, @NonNull ImageView homeIconButton,
      @NonNull TextView htmlTest, @NonNull TextView labelLoginMail, @NonNull TextView labelLoginPass,
      @NonNull ImageView loading, @NonNull ConstraintLayout loginAllLayout,
      @NonNull Button loginButon, @NonNull ConstraintLayout loginFormLayout,
      @NonNull TextInputEditText loginMailInput, @NonNull TextInputLayout loginMailLayout,
      @NonNull TextInputEditText loginPassInput, @NonNull TextInputLayout loginPassLayout,
      @NonNull View loginSignupBorder, @NonNull ImageView logoImage,
      @NonNull FrameLayout mainHeader, @NonNull TextView notSignup,
      @NonNull Button notSignupButton, @NonNull TextView notSignupMessage,
      @NonNull TextView passForgotten, @NonNull TextView pushToken, @NonNull ImageView serviceLogo,
      @NonNull Space space1, @NonNull ConstraintLayout webBrowseLayout, @NonNull WebView webLayout) {
    this.rootView = rootView;
    this.goBackArrow = goBackArrow;
    this.guestUserButton = guestUserButton;
    this.homeIconButton = homeIconButton;
    this.htmlTest = htmlTest;
    this.labelLoginMail = labelLoginMail;
    this.labelLoginPass = labelLoginPass;
    this.loading = loading;
    this.loginAllLayout = loginAllLayout;
    this.loginButon = loginButon;
    this.loginFormLayout = loginFormLayout;
    this.loginMailInput = loginMailInput;
    this.loginMailLayout = loginMailLayout;
    this.loginPassInput = loginPassInput;
    this.loginPassLayout = loginPassLayout;
    this.loginSignupBorder = loginSignupBorder;
    this.logoImage = logoImage;
    this.mainHeader = mainHeader;
    this.notSignup = notSignup;
    this.notSignupButton = notSignupButton;
    this.notSignupMessage = notSignupMessage;
    this.passForgotten = passForgotten;
    this.pushToken = pushToken;
    this.serviceLogo = serviceLogo;
    this.space1 = space1;
    this.webBrowseLayout = webBrowseLayout;
    this.webLayout = webLayout;
  }

  /**
   * Returns the same view that bind received, so the host can attach or display the whole layout
   * from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. The inflater then has no container to derive layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent must be non-null whenever attachToParent is true, because it is then dereferenced. A
   * parent passed with false only shapes the root's layout parameters; the root is not added.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent is passed only so the inflater can generate
    // matching layout parameters. With attachToRoot true, inflate would return the parent instead
    // of the inflated layout, so attaching is done in the next step and root is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root may already sit
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. Each required child must be found under the
   * root, or a NullPointerException names the missing one. After all lookups succeed, a root that
   * is not a ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The labeled block lets each failed lookup jump to the error path with one break, instead of
    // nesting twenty-six checks.
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it still holds the id
      // that failed. Because lookups run in this fixed order, only the first missing view is
      // reported. For example, if go_back_arrow and guest_user_button are found but
      // home_icon_button is not, the third break leaves id equal to R.id.home_icon_button.
      id = R.id.go_back_arrow;
      // findChildViewById searches the views under the root and returns null when nothing matches.
      // Its generic result is assigned to the declared type, so a view with this id but a
      // different class fails with ClassCastException, not the missing-view error.
      ImageView goBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrow == null) {
        break missingId;
      }

      id = R.id.guest_user_button;
      Button guestUserButton = ViewBindings.findChildViewById(rootView, id);
      if (guestUserButton == null) {
        break missingId;
      }

      id = R.id.home_icon_button;
      ImageView homeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (homeIconButton == null) {
        break missingId;
      }

      id = R.id.html_test;
      TextView htmlTest = ViewBindings.findChildViewById(rootView, id);
      if (htmlTest == null) {
        break missingId;
      }

      id = R.id.label_login_mail;
      TextView labelLoginMail = ViewBindings.findChildViewById(rootView, id);
      if (labelLoginMail == null) {
        break missingId;
      }

      id = R.id.label_login_pass;
      TextView labelLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (labelLoginPass == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_all_layout;
      ConstraintLayout loginAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAllLayout == null) {
        break missingId;
      }

      id = R.id.loginButon;
      Button loginButon = ViewBindings.findChildViewById(rootView, id);
      if (loginButon == null) {
        break missingId;
      }

      id = R.id.login_form_layout;
      ConstraintLayout loginFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginFormLayout == null) {
        break missingId;
      }

      id = R.id.login_mail_input;
      TextInputEditText loginMailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginMailInput == null) {
        break missingId;
      }

      id = R.id.login_mail_layout;
      TextInputLayout loginMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMailLayout == null) {
        break missingId;
      }

      id = R.id.login_pass_input;
      TextInputEditText loginPassInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPassInput == null) {
        break missingId;
      }

      id = R.id.login_pass_layout;
      TextInputLayout loginPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPassLayout == null) {
        break missingId;
      }

      id = R.id.login_signup_border;
      View loginSignupBorder = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupBorder == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.main_header;
      FrameLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.not_signup;
      TextView notSignup = ViewBindings.findChildViewById(rootView, id);
      if (notSignup == null) {
        break missingId;
      }

      id = R.id.not_signup_button;
      Button notSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (notSignupButton == null) {
        break missingId;
      }

      id = R.id.not_signup_message;
      TextView notSignupMessage = ViewBindings.findChildViewById(rootView, id);
      if (notSignupMessage == null) {
        break missingId;
      }

      id = R.id.pass_forgotten;
      TextView passForgotten = ViewBindings.findChildViewById(rootView, id);
      if (passForgotten == null) {
        break missingId;
      }

      id = R.id.push_token;
      TextView pushToken = ViewBindings.findChildViewById(rootView, id);
      if (pushToken == null) {
        break missingId;
      }

      id = R.id.service_logo;
      ImageView serviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogo == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.web_browse_layout;
      ConstraintLayout webBrowseLayout = ViewBindings.findChildViewById(rootView, id);
      if (webBrowseLayout == null) {
        break missingId;
      }

      // Last of the twenty-six lookups; getting past it means every required view exists.
      id = R.id.web_layout;
      WebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrongly typed root that also
      // lacks a child reports the missing id first.
      return new ActivityLoginBinding((ConstraintLayout) rootView, goBackArrow, guestUserButton,
          homeIconButton, htmlTest, labelLoginMail, labelLoginPass, loading, loginAllLayout,
          loginButon, loginFormLayout, loginMailInput, loginMailLayout, loginPassInput,
          loginPassLayout, loginSignupBorder, logoImage, mainHeader, notSignup, notSignupButton,
          notSignupMessage, passForgotten, pushToken, serviceLogo, space1, webBrowseLayout,
          webLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate methods to their
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_password_display layout, so a screen can
 * reach each view without its own findViewById calls. Both inflate overloads build the view tree
 * and then hand the root to bind; a caller that already has an inflated root can call bind
 * directly. bind looks up each required view in a fixed order and throws on the first one it
 * cannot find, so a returned instance has every field filled. The root must be a RelativeLayout,
 * and that same object is also exposed as layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.TalnetixUtils.BoldTextFont;
import talnetix.secure.authenticator.authy.TalnetixUtils.MediumTextFont;
import talnetix.secure.authenticator.authy.R;

public final class ActivityPasswordDisplayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object as layoutMain, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView btnCopyPassword;

  @NonNull
  public final ImageView btnCopyUsername;

  @NonNull
  public final ImageView btnOpenPwd;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final MediumTextFont editDesc;

  @NonNull
  public final MediumTextFont editPassword;

  @NonNull
  public final MediumTextFont editUsername;

  @NonNull
  public final MediumTextFont editWebsite;

  @NonNull
  public final ImageView imgShowPwd;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout llDetailsDesc;

  @NonNull
  public final LinearLayout llDetailsLogin;

  @NonNull
  public final RelativeLayout llDetailsPassword;

  @NonNull
  public final LinearLayout llDetailsWebsite;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final BoldTextFont textView;

  @NonNull
  public final BoldTextFont textView2;

  @NonNull
  public final BoldTextFont textView6;

  @NonNull
  public final BoldTextFont textView8;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final BoldTextFont txtWebsiteDate;

  /**
   * Private, so instances come only from bind, which has already rejected null lookups; the
   * constructor only stores its arguments and checks nothing.
   */
  private ActivityPasswordDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ImageView btnCopyPassword,
      @NonNull ImageView btnCopyUsername, @NonNull ImageView btnOpenPwd,
      @NonNull LinearLayout cardsText, @NonNull MediumTextFont editDesc,
      @NonNull MediumTextFont editPassword, @NonNull MediumTextFont editUsername,
      @NonNull MediumTextFont editWebsite, @NonNull ImageView imgShowPwd,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout llDetailsDesc,
      @NonNull LinearLayout llDetailsLogin, @NonNull RelativeLayout llDetailsPassword,
      @NonNull LinearLayout llDetailsWebsite, @NonNull LinearLayout lllayout,
      @NonNull LinearLayout main, @NonNull BoldTextFont textView, @NonNull BoldTextFont textView2,
      @NonNull BoldTextFont textView6, @NonNull BoldTextFont textView8,
      @NonNull ImageView toolbarBack, @NonNull BoldTextFont txtWebsiteDate) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnCopyPassword = btnCopyPassword;
    this.btnCopyUsername = btnCopyUsername;
    this.btnOpenPwd = btnOpenPwd;
    this.cardsText = cardsText;
    this.editDesc = editDesc;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.editWebsite = editWebsite;
    this.imgShowPwd = imgShowPwd;
    this.layoutMain = layoutMain;
    this.llDetailsDesc = llDetailsDesc;
    this.llDetailsLogin = llDetailsLogin;
    this.llDetailsPassword = llDetailsPassword;
    this.llDetailsWebsite = llDetailsWebsite;
    this.lllayout = lllayout;
    this.main = main;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.toolbarBack = toolbarBack;
    this.txtWebsiteDate = txtWebsiteDate;
  }

  /**
   * Returns the RelativeLayout the binding was created from; callers attach or display the screen
   * through this, not through the individual view fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params derived from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPasswordDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPasswordDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; parent is still passed so the
    // root's layout params are generated for that parent type, and attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_password_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityPasswordDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id in id before searching, so a break leaves id naming
    // the view that was not found, and the code after the block reports it. Lookups run in this
    // fixed order, so only the first gap is reported; for example, if btn_copy_username and main
    // are both absent, id still holds R.id.btn_copy_username when the block exits.
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btn_copy_password;
      ImageView btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btn_copy_username;
      ImageView btnCopyUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUsername == null) {
        break missingId;
      }

      id = R.id.btn_open_pwd;
      ImageView btnOpenPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPwd == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      MediumTextFont editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_password;
      MediumTextFont editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      MediumTextFont editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.edit_website;
      MediumTextFont editWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editWebsite == null) {
        break missingId;
      }

      id = R.id.img_show_pwd;
      ImageView imgShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPwd == null) {
        break missingId;
      }

      // The root is reused rather than searched for; this cast runs after the ten lookups above
      // and before those below, so a root of the wrong type fails here with ClassCastException
      // once the earlier views have been found.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.ll_details_desc;
      LinearLayout llDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsDesc == null) {
        break missingId;
      }

      id = R.id.ll_details_login;
      LinearLayout llDetailsLogin = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsLogin == null) {
        break missingId;
      }

      id = R.id.ll_details_password;
      RelativeLayout llDetailsPassword = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsPassword == null) {
        break missingId;
      }

      id = R.id.ll_details_website;
      LinearLayout llDetailsWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsWebsite == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.textView;
      BoldTextFont textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      BoldTextFont textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      BoldTextFont textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      BoldTextFont textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.txt_website_date;
      BoldTextFont txtWebsiteDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsiteDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, which gives it and layoutMain the same object.
      return new ActivityPasswordDisplayBinding((RelativeLayout) rootView, adFrameLayout,
          btnCopyPassword, btnCopyUsername, btnOpenPwd, cardsText, editDesc, editPassword,
          editUsername, editWebsite, imgShowPwd, layoutMain, llDetailsDesc, llDetailsLogin,
          llDetailsPassword, llDetailsWebsite, lllayout, main, textView, textView2, textView6,
          textView8, toolbarBack, txtWebsiteDate);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/btn_copy_username, so the message shows the
    // missing view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_passwords_edit layout: the text fields, the save
 * and show-password icons, the back button and the ad container. inflate builds the tree and
 * delegates to bind, which finds each view below the root and fails fast on the first absent one.
 * A returned binding therefore has all fields set, and its root, a RelativeLayout, doubles as
 * layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityPasswordsEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RelativeLayout btnWebsiteEdit;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final EditText editWebName;

  @NonNull
  public final EditText etWebDesc;

  @NonNull
  public final EditText etWebPwd;

  @NonNull
  public final EditText etWebUrl;

  @NonNull
  public final EditText etWebUsername;

  @NonNull
  public final ImageView imgSaveToken;

  @NonNull
  public final ImageView ivWebsiteShowPassword;

  /**
   * Filled with the root itself rather than found by id, so it is the object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Only bind calls this, after its null checks; the fields are final, so the binding always
   * points at the views found when it was built.
   */
  private ActivityPasswordsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull RelativeLayout btnWebsiteEdit,
      @NonNull LinearLayout cardsText, @NonNull EditText editWebName, @NonNull EditText etWebDesc,
      @NonNull EditText etWebPwd, @NonNull EditText etWebUrl, @NonNull EditText etWebUsername,
      @NonNull ImageView imgSaveToken, @NonNull ImageView ivWebsiteShowPassword,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout main,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnWebsiteEdit = btnWebsiteEdit;
    this.cardsText = cardsText;
    this.editWebName = editWebName;
    this.etWebDesc = etWebDesc;
    this.etWebPwd = etWebPwd;
    this.etWebUrl = etWebUrl;
    this.etWebUsername = etWebUsername;
    this.imgSaveToken = imgSaveToken;
    this.ivWebsiteShowPassword = ivWebsiteShowPassword;
    this.layoutMain = layoutMain;
    this.main = main;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityPasswordsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; parent is passed only so the root receives
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_passwords_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional attach, so a layout with a missing view is already in
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so breaking out leaves id holding the view that
    // failed; with et_web_pwd and toolbar_back both missing, the message names et_web_pwd because
    // it is checked first.
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btn_website_edit;
      RelativeLayout btnWebsiteEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsiteEdit == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.edit_web_name;
      EditText editWebName = ViewBindings.findChildViewById(rootView, id);
      if (editWebName == null) {
        break missingId;
      }

      id = R.id.et_web_desc;
      EditText etWebDesc = ViewBindings.findChildViewById(rootView, id);
      if (etWebDesc == null) {
        break missingId;
      }

      id = R.id.et_web_pwd;
      EditText etWebPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWebPwd == null) {
        break missingId;
      }

      id = R.id.et_web_url;
      EditText etWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (etWebUrl == null) {
        break missingId;
      }

      id = R.id.et_web_username;
      EditText etWebUsername = ViewBindings.findChildViewById(rootView, id);
      if (etWebUsername == null) {
        break missingId;
      }

      id = R.id.imgSaveToken;
      ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToken == null) {
        break missingId;
      }

      id = R.id.iv_website_show_password;
      ImageView ivWebsiteShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsiteShowPassword == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout; it runs
      // only after the nine lookups above have succeeded.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the root is passed as both rootView and layoutMain.
      return new ActivityPasswordsEditBinding((RelativeLayout) rootView, adFrameLayout,
          btnWebsiteEdit, cardsText, editWebName, etWebDesc, etWebPwd, etWebUrl, etWebUsername,
          imgSaveToken, ivWebsiteShowPassword, layoutMain, main, toolbarBack);
    }
    // Runs only after a break; the resource name of the form package:id/entry gives a readable
    // message in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the manual token entry layout: inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up each required child by id and stores it in a final field. bind
 * checks the children in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. Callers read the inputs, spinners and buttons through the public
 * fields. getRoot returns the LinearLayout that is also exposed as layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.TalnetixUtils.MediumTextFont;
import talnetix.secure.authenticator.authy.R;

public final class ActivityAddManualTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final TextView btnSaveToken;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final EditText etSecretKey;

  @NonNull
  public final EditText etTokenRefreshTime;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etWebsiteName;

  @NonNull
  public final ImageView imgSaveToken;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerAlgorithm;

  @NonNull
  public final Spinner spinnerTokenType;

  @NonNull
  public final MediumTextFont textSecond;

  @NonNull
  public final MediumTextFont tokenRefresh;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivityAddManualTokenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull TextView btnSaveToken,
      @NonNull LinearLayout cardsText, @NonNull EditText etSecretKey,
      @NonNull EditText etTokenRefreshTime, @NonNull EditText etUserName,
      @NonNull EditText etWebsiteName, @NonNull ImageView imgSaveToken,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerAlgorithm,
      @NonNull Spinner spinnerTokenType, @NonNull MediumTextFont textSecond,
      @NonNull MediumTextFont tokenRefresh, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnSaveToken = btnSaveToken;
    this.cardsText = cardsText;
    this.etSecretKey = etSecretKey;
    this.etTokenRefreshTime = etTokenRefreshTime;
    this.etUserName = etUserName;
    this.etWebsiteName = etWebsiteName;
    this.imgSaveToken = imgSaveToken;
    this.layoutMain = layoutMain;
    this.spinnerAlgorithm = spinnerAlgorithm;
    this.spinnerTokenType = spinnerTokenType;
    this.textSecond = textSecond;
    this.tokenRefresh = tokenRefresh;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddManualTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddManualTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. Passing the parent still lets the inflater derive
    // layout params from it, and the root is added by hand below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_add_manual_token, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddManualTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block knows which one to report. A full pass returns from inside the
    // block.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with this id is found under the
      // root.
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnSaveToken;
      TextView btnSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToken == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.et_secret_key;
      EditText etSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (etSecretKey == null) {
        break missingId;
      }

      id = R.id.et_token_refresh_time;
      EditText etTokenRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (etTokenRefreshTime == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_website_name;
      EditText etWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (etWebsiteName == null) {
        break missingId;
      }

      id = R.id.imgSaveToken;
      ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToken == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so it is never looked up. A root that is not a
      // LinearLayout would fail this cast with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_algorithm;
      Spinner spinnerAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlgorithm == null) {
        break missingId;
      }

      id = R.id.spinner_token_type;
      Spinner spinnerTokenType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTokenType == null) {
        break missingId;
      }

      id = R.id.text_second;
      MediumTextFont textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.token_refresh;
      MediumTextFont tokenRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tokenRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ActivityAddManualTokenBinding((LinearLayout) rootView, adFrameLayout, btnSaveToken,
          cardsText, etSecretKey, etTokenRefreshTime, etUserName, etWebsiteName, imgSaveToken,
          layoutMain, spinnerAlgorithm, spinnerTokenType, textSecond, tokenRefresh, toolbarBack);
    }
    // getResourceName gives "package:type/entry", for example
    // "talnetix.secure.authenticator.authy:id/et_secret_key".
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never checked. For example, if et_user_name is absent but
    // the earlier views are present, the message ends with ":id/et_user_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

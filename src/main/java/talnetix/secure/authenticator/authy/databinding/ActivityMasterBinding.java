/*
 * Gives typed references to the views of the activity_master layout, including a
 * BottomNavigationView, an AppBarLayout, a Toolbar and two CardViews. Callers obtain an instance
 * from inflate or bind; bind resolves every view by id in a fixed order and either returns a fully
 * populated binding or throws for the first id it cannot find. No field is nullable, so holders
 * may use any of them without checks.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import talnetix.secure.authenticator.authy.R;

public final class ActivityMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final ImageView icFaqImage;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout linerlable;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView proScreen;

  @NonNull
  public final TextView tAccount;

  @NonNull
  public final TextView tMy;

  /**
   * Holds an AppBarLayout found under the id toolbar; the Toolbar widget itself is toolbarOfCAI.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarOfCAI;

  private ActivityMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull CardView cardFilter,
      @NonNull CardView cardSetting, @NonNull ImageView icFaqImage,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout linerlable,
      @NonNull BottomNavigationView navView, @NonNull ImageView premiumIcon,
      @NonNull ImageView proScreen, @NonNull TextView tAccount, @NonNull TextView tMy,
      @NonNull AppBarLayout toolbar, @NonNull Toolbar toolbarOfCAI) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.cardFilter = cardFilter;
    this.cardSetting = cardSetting;
    this.icFaqImage = icFaqImage;
    this.layoutMain = layoutMain;
    this.linerlable = linerlable;
    this.navView = navView;
    this.premiumIcon = premiumIcon;
    this.proScreen = proScreen;
    this.tAccount = tAccount;
    this.tMy = tMy;
    this.toolbar = toolbar;
    this.toolbarOfCAI = toolbarOfCAI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a caller with no container: no parent, nothing attached, and any missing view still
    // throws from bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so attaching happens only through addView below; parent, if
    // given, is used just to generate the root's layout parameters. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id naming the missing view; since checks run top to
    // bottom, if both card_filter and nav_view are missing, only card_filter is reported.
    missingId: {
      id = R.id.ad_frame_layout;
      // findChildViewById is generic, so the result is implicitly cast to FrameLayout; a view with
      // this id but another class throws ClassCastException rather than the missing-view error.
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.card_filter;
      CardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.card_setting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.ic_faq_image;
      ImageView icFaqImage = ViewBindings.findChildViewById(rootView, id);
      if (icFaqImage == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; if the inflated root is not a RelativeLayout
      // this throws ClassCastException before linerlable is checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.linerlable;
      LinearLayout linerlable = ViewBindings.findChildViewById(rootView, id);
      if (linerlable == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.pro_screen;
      ImageView proScreen = ViewBindings.findChildViewById(rootView, id);
      if (proScreen == null) {
        break missingId;
      }

      id = R.id.t_account;
      TextView tAccount = ViewBindings.findChildViewById(rootView, id);
      if (tAccount == null) {
        break missingId;
      }

      id = R.id.t_my;
      TextView tMy = ViewBindings.findChildViewById(rootView, id);
      if (tMy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_of_c_a_i;
      Toolbar toolbarOfCAI = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfCAI == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityMasterBinding((RelativeLayout) rootView, adFrameLayout, cardFilter,
          cardSetting, icFaqImage, layoutMain, linerlable, navView, premiumIcon, proScreen,
          tAccount, tMy, toolbar, toolbarOfCAI);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

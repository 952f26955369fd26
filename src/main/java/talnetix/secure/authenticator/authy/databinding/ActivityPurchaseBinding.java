/*
 * Wraps the view tree inflated from R.layout.activity_purchase in one object whose public final
 * fields hold typed references to its views. Callers get an instance through inflate, which
 * inflates the layout and passes the root to bind, or by calling bind on a tree they already have.
 * bind resolves every field before the private constructor runs, so an instance never exists with
 * one of its views missing. A missing id instead ends in a NullPointerException that names that
 * id. Once built nothing is reassigned, since every field is final and no method writes one.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to RelativeLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnLifetime;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, not a child. bind assigns it by casting the root, so both references
   * reach one view.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RadioButton lifetimeRadio;

  @NonNull
  public final LinearLayoutCompat llCancelAnytime;

  @NonNull
  public final LinearLayoutCompat llCheckmarks;

  @NonNull
  public final LinearLayoutCompat llOneMonth;

  @NonNull
  public final LinearLayoutCompat llSkuA;

  @NonNull
  public final LinearLayoutCompat llThreeDays;

  @NonNull
  public final RadioButton monthlyRadioButton;

  @NonNull
  public final TextView tv3dYearPrice;

  @NonNull
  public final TextView tv3dYearSubTitle;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLifetimePrice;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final RadioButton yearlyRadioButton;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   * The constructor stores them and does no checks of its own.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnLifetime, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutMain, @NonNull RadioButton lifetimeRadio,
      @NonNull LinearLayoutCompat llCancelAnytime, @NonNull LinearLayoutCompat llCheckmarks,
      @NonNull LinearLayoutCompat llOneMonth, @NonNull LinearLayoutCompat llSkuA,
      @NonNull LinearLayoutCompat llThreeDays, @NonNull RadioButton monthlyRadioButton,
      @NonNull TextView tv3dYearPrice, @NonNull TextView tv3dYearSubTitle,
      @NonNull TextView tvCancelAnytime, @NonNull TextView tvClose, @NonNull TextView tvContinue,
      @NonNull TextView tvLifetimePrice, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestore, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvTitle, @NonNull TextView tvYear,
      @NonNull TextView tvYearPrice, @NonNull RadioButton yearlyRadioButton) {
    this.rootView = rootView;
    this.btnLifetime = btnLifetime;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.lifetimeRadio = lifetimeRadio;
    this.llCancelAnytime = llCancelAnytime;
    this.llCheckmarks = llCheckmarks;
    this.llOneMonth = llOneMonth;
    this.llSkuA = llSkuA;
    this.llThreeDays = llThreeDays;
    this.monthlyRadioButton = monthlyRadioButton;
    this.tv3dYearPrice = tv3dYearPrice;
    this.tv3dYearSubTitle = tv3dYearSubTitle;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvClose = tvClose;
    this.tvContinue = tvContinue;
    this.tvLifetimePrice = tvLifetimePrice;
    this.tvMonth = tvMonth;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvSubTitle = tvSubTitle;
    this.tvTermsOfService = tvTermsOfService;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.tvYearPrice = tvYearPrice;
    this.yearlyRadioButton = yearlyRadioButton;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With a null parent, LayoutInflater does not build LayoutParams
   * for the root from its layout_* attributes.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so that the root's LayoutParams are made for it.
   * Attaching is always done here by addView, never by the inflater. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException. When it is false, a null
   * parent is allowed.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, even when attachToParent is true. With true, LayoutInflater would return the
    // parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws only after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks each required child up by id in a fixed order and stops at the first one that is absent,
   * so only that id is reported. Example: if both iv_close and tv_title are missing, the error
   * names iv_close, which is looked up second. findChildViewById is generic over its result type,
   * so a found view whose class differs from its field's type throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.btn_lifetime;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when none of them has the id.
      LinearLayoutCompat btnLifetime = ViewBindings.findChildViewById(rootView, id);
      if (btnLifetime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so layoutMain is taken by casting rootView.
      // No id is set before this line, and a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.lifetime_radio;
      RadioButton lifetimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeRadio == null) {
        break missingId;
      }

      id = R.id.ll_cancel_anytime;
      LinearLayoutCompat llCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAnytime == null) {
        break missingId;
      }

      id = R.id.ll_checkmarks;
      LinearLayoutCompat llCheckmarks = ViewBindings.findChildViewById(rootView, id);
      if (llCheckmarks == null) {
        break missingId;
      }

      id = R.id.ll_one_month;
      LinearLayoutCompat llOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (llOneMonth == null) {
        break missingId;
      }

      id = R.id.ll_sku_a;
      LinearLayoutCompat llSkuA = ViewBindings.findChildViewById(rootView, id);
      if (llSkuA == null) {
        break missingId;
      }

      id = R.id.ll_three_days;
      LinearLayoutCompat llThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (llThreeDays == null) {
        break missingId;
      }

      id = R.id.monthlyRadioButton;
      RadioButton monthlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_3d_year_price;
      TextView tv3dYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv3dYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_3d_year_sub_title;
      TextView tv3dYearSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3dYearSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_price;
      TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePrice == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.yearlyRadioButton;
      RadioButton yearlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRadioButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument meets
      // its @NonNull annotation.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, btnLifetime, ivClose,
          layoutMain, lifetimeRadio, llCancelAnytime, llCheckmarks, llOneMonth, llSkuA,
          llThreeDays, monthlyRadioButton, tv3dYearPrice, tv3dYearSubTitle, tvCancelAnytime,
          tvClose, tvContinue, tvLifetimePrice, tvMonth, tvMonthPrice, tvPrivacyPolicy,
          tvRestore, tvSubTitle, tvTermsOfService, tvTitle, tvYear, tvYearPrice,
          yearlyRadioButton);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. It throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message ends with the resource
    // name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_on_boarding_rating layout to final typed fields, including the
 * btnRateus and continueB text views. Either inflate overload creates the layout and passes its
 * root to bind. bind checks eight child IDs in order and builds the binding only when all of them
 * resolve. Both rootView and layoutMain are set to the root, cast to ConstraintLayout. The first
 * missing view stops bind with a NullPointerException that names its resource.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityOnBoardingRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView WelcomeTo;

  @NonNull
  public final TextView authenticatorApp;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView btnRateus;

  @NonNull
  public final TextView continueB;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView secAut;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityOnBoardingRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView WelcomeTo, @NonNull TextView authenticatorApp,
      @NonNull ImageView backgroundImage, @NonNull TextView btnRateus, @NonNull TextView continueB,
      @NonNull Guideline guideline, @NonNull Guideline guidelineCenter,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView secAut) {
    this.rootView = rootView;
    this.WelcomeTo = WelcomeTo;
    this.authenticatorApp = authenticatorApp;
    this.backgroundImage = backgroundImage;
    this.btnRateus = btnRateus;
    this.continueB = continueB;
    this.guideline = guideline;
    this.guidelineCenter = guidelineCenter;
    this.layoutMain = layoutMain;
    this.secAut = secAut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, not by the inflater. Passing true with a
    // null parent therefore fails there, since only the inflater accepts a null parent.
    View root = inflater.inflate(R.layout.activity_on_boarding_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and not reset afterwards, so a break leaves it holding the ID
    // that was not found. Example: if Welcome_to through background_image resolve but btn_rateus
    // does not, the exception names btn_rateus and no later ID is checked.
    missingId: {
      id = R.id.Welcome_to;
      TextView WelcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (WelcomeTo == null) {
        break missingId;
      }

      id = R.id.authenticator_app;
      TextView authenticatorApp = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorApp == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_rateus;
      TextView btnRateus = ViewBindings.findChildViewById(rootView, id);
      if (btnRateus == null) {
        break missingId;
      }

      id = R.id.continue_b;
      TextView continueB = ViewBindings.findChildViewById(rootView, id);
      if (continueB == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // This step needs no lookup because the root is the container. It leaves id untouched, and a
      // root of another type throws ClassCastException.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.sec_aut;
      TextView secAut = ViewBindings.findChildViewById(rootView, id);
      if (secAut == null) {
        break missingId;
      }

      return new ActivityOnBoardingRatingBinding((ConstraintLayout) rootView, WelcomeTo,
          authenticatorApp, backgroundImage, btnRateus, continueB, guideline, guidelineCenter,
          layoutMain, secAut);
    }
    // Converts the int ID held in id into a readable name such as the layout's own entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

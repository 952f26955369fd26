/*
 * Binds the activity_stories layout, whose root is a ConstraintLayout, to final fields for its
 * child views: image and text views, a card, a guideline, a second ConstraintLayout, five
 * ProgressBars and two plain Views. inflate builds the tree and passes its root to bind. bind
 * finds each child by id and only then calls the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing id, so a built instance holds every view.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityStoriesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. layoutMain refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView cardDo;

  @NonNull
  public final TextView doText;

  @NonNull
  public final TextView doTextTwo;

  @NonNull
  public final TextView dontText;

  @NonNull
  public final TextView dontTextTwo;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView imageDo;

  @NonNull
  public final ImageView imageDont;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * A separate ConstraintLayout found by id among the root's descendants, distinct from the root
   * and from layoutMain.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  /**
   * view1 and view2 are typed as plain View, so any view class under those ids passes the lookup.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private ActivityStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull CardView cardDo, @NonNull TextView doText, @NonNull TextView doTextTwo,
      @NonNull TextView dontText, @NonNull TextView dontTextTwo, @NonNull Guideline guideCenter,
      @NonNull ImageView imageDo, @NonNull ImageView imageDont,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout progress,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull ProgressBar progress3, @NonNull ProgressBar progress4,
      @NonNull ProgressBar progress5, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardDo = cardDo;
    this.doText = doText;
    this.doTextTwo = doTextTwo;
    this.dontText = dontText;
    this.dontTextTwo = dontTextTwo;
    this.guideCenter = guideCenter;
    this.imageDo = imageDo;
    this.imageDont = imageDont;
    this.layoutMain = layoutMain;
    this.progress = progress;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_* attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. Attaching through the inflater would make it return the parent, not the
    // root bind expects.
    View root = inflater.inflate(R.layout.activity_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws only once the root is already in the parent.
    return bind(root);
  }

  /**
   * Checks ids in the order written and stops at the first that is absent. Example: if both
   * progress_3 and view_2 are missing, the message names progress_3, which comes first.
   */
  @NonNull
  public static ActivityStoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_do;
      CardView cardDo = ViewBindings.findChildViewById(rootView, id);
      if (cardDo == null) {
        break missingId;
      }

      id = R.id.do_text;
      TextView doText = ViewBindings.findChildViewById(rootView, id);
      if (doText == null) {
        break missingId;
      }

      id = R.id.do_text_two;
      TextView doTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (doTextTwo == null) {
        break missingId;
      }

      id = R.id.dont_text;
      TextView dontText = ViewBindings.findChildViewById(rootView, id);
      if (dontText == null) {
        break missingId;
      }

      id = R.id.dont_text_two;
      TextView dontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (dontTextTwo == null) {
        break missingId;
      }

      id = R.id.guide_center;
      // A Guideline is looked up like any other view. A view of another class under guide_center
      // throws ClassCastException at this assignment.
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.image_do;
      ImageView imageDo = ViewBindings.findChildViewById(rootView, id);
      if (imageDo == null) {
        break missingId;
      }

      id = R.id.image_dont;
      ImageView imageDont = ViewBindings.findChildViewById(rootView, id);
      if (imageDont == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, because findChildViewById does not check the
      // root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      ProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress_5;
      ProgressBar progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new ActivityStoriesBinding((ConstraintLayout) rootView, cancel, cardDo, doText,
          doTextTwo, dontText, dontTextTwo, guideCenter, imageDo, imageDont, layoutMain, progress,
          progress1, progress2, progress3, progress4, progress5, view1, view2);
    }
    // getResourceName turns the int id into a readable name for the message. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

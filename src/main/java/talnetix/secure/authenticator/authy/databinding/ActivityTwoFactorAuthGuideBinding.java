/*
 * Binds the activity_two_factor_auth_guide layout, whose root is a RelativeLayout, to final fields
 * for a frame, two LinearLayouts, an ExpandableRecyclerView, an image and a text view. inflate
 * builds the tree and hands its root to bind. bind finds each child by id, casts the root for
 * layoutMain and builds the instance. If any child is missing, bind throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.ExpanRecycler.ExpandableRecyclerView;
import talnetix.secure.authenticator.authy.R;

public final class ActivityTwoFactorAuthGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout main;

  /**
   * Found by id like the other views. The view under that id must be an ExpandableRecyclerView, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableRecyclerView recyclerViewGuideList;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Private, so only bind creates instances, after it has found every argument.
   */
  private ActivityTwoFactorAuthGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull LinearLayout cardsText,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout main,
      @NonNull ExpandableRecyclerView recyclerViewGuideList, @NonNull ImageView toolbarBack,
      @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.cardsText = cardsText;
    this.layoutMain = layoutMain;
    this.main = main;
    this.recyclerViewGuideList = recyclerViewGuideList;
    this.toolbarBack = toolbarBack;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityTwoFactorAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the layout's root rather than the parent. Any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_two_factor_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and reports only the first one missing. Example: if both main
   * and txtToolbar are absent, the message names main.
   */
  @NonNull
  public static ActivityTwoFactorAuthGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      // The root itself, taken by cast because findChildViewById does not check the root. A
      // different root type throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuideList;
      ExpandableRecyclerView recyclerViewGuideList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuideList == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.txtToolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      return new ActivityTwoFactorAuthGuideBinding((RelativeLayout) rootView, adFrameLayout,
          cardsText, layoutMain, main, recyclerViewGuideList, toolbarBack, txtToolbar);
    }
    // getResourceName gives the readable resource name for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

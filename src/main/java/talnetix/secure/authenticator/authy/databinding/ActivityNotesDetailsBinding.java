/*
 * Gives typed references to the views of the activity_notes_details layout, where the two text
 * views are of project classes rather than editable fields. Instances come only from bind,
 * directly or through inflate, and bind returns one only after every required child is found by id
 * under the root.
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

public final class ActivityNotesDetailsBinding implements ViewBinding {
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

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final MediumTextFont txtNoteDesc;

  @NonNull
  public final BoldTextFont txtNotesTitle;

  private ActivityNotesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull LinearLayout cardsText,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout main,
      @NonNull ImageView toolbarBack, @NonNull MediumTextFont txtNoteDesc,
      @NonNull BoldTextFont txtNotesTitle) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.cardsText = cardsText;
    this.layoutMain = layoutMain;
    this.main = main;
    this.toolbarBack = toolbarBack;
    this.txtNoteDesc = txtNoteDesc;
    this.txtNotesTitle = txtNotesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the returned root has no container-derived layout parameters until it
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does it on request, which needs a non-null
    // parent, while a given parent also supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_notes_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id naming it; with txt_note_desc absent, for instance, id
    // equals R.id.txt_note_desc when the exception is built.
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

      // Not looked up: the root is cast, so it must be a RelativeLayout or this throws
      // ClassCastException.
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

      id = R.id.txt_note_desc;
      // The implicit generic cast means the view under txt_note_desc must be a MediumTextFont; any
      // other class throws ClassCastException here.
      MediumTextFont txtNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteDesc == null) {
        break missingId;
      }

      id = R.id.txt_notes_title;
      BoldTextFont txtNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesTitle == null) {
        break missingId;
      }

      return new ActivityNotesDetailsBinding((RelativeLayout) rootView, adFrameLayout, cardsText,
          layoutMain, main, toolbarBack, txtNoteDesc, txtNotesTitle);
    }
    // Only break paths reach this line; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

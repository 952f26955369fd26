/*
 * Gives typed references to the views of the activity_notes_create_edit layout: two EditText
 * fields, RelativeLayout and ImageView controls, and containers. inflate builds the view tree and
 * delegates to bind, which resolves each child by id and returns a binding only when every
 * required child is found, throwing otherwise. All fields are final, so a binding's references
 * never change after construction.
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

public final class ActivityNotesCreateEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RelativeLayout btnCreateNotes;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final ImageView imgSaveToken;

  /**
   * Alias of rootView; bind assigns it from the root cast, so the two fields are always the same
   * object.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText notesDescription;

  @NonNull
  public final EditText notesTitle;

  @NonNull
  public final ImageView toolbarBack;

  private ActivityNotesCreateEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull RelativeLayout btnCreateNotes,
      @NonNull LinearLayout cardsText, @NonNull ImageView imgSaveToken,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout main,
      @NonNull EditText notesDescription, @NonNull EditText notesTitle,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnCreateNotes = btnCreateNotes;
    this.cardsText = cardsText;
    this.imgSaveToken = imgSaveToken;
    this.layoutMain = layoutMain;
    this.main = main;
    this.notesDescription = notesDescription;
    this.notesTitle = notesTitle;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only shapes the root's layout parameters,
    // and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notes_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first failure; e.g. a layout lacking both
    // notes_title and toolbar_back is reported as missing notes_title.
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btn_create_notes;
      RelativeLayout btnCreateNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNotes == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.imgSaveToken;
      ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToken == null) {
        break missingId;
      }

      // Cast of the root; a non-RelativeLayout root throws ClassCastException here, before main
      // and the text fields are checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notes_description;
      // Typed as EditText by the assignment; a view with this id of an incompatible class throws
      // ClassCastException, not the missing-view error.
      EditText notesDescription = ViewBindings.findChildViewById(rootView, id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.notes_title;
      EditText notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root is cast again here; both casts see the same object, so rootView and layoutMain
      // match.
      return new ActivityNotesCreateEditBinding((RelativeLayout) rootView, adFrameLayout,
          btnCreateNotes, cardsText, imgSaveToken, layoutMain, main, notesDescription, notesTitle,
          toolbarBack);
    }
    // Reached only by break; getResourceName converts id to its full resource name, and the
    // NullPointerException signals that the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

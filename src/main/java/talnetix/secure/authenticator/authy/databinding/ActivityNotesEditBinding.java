/*
 * Gives typed references to the views of the activity_notes_edit layout, including EditText fields
 * under edit_note_title and edit_note_txt. inflate creates the tree and hands it to bind; bind
 * looks up each child by id in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find. getRoot and layoutMain return the same
 * RelativeLayout.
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

public final class ActivityNotesEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final RelativeLayout btnEditNote;

  @NonNull
  public final LinearLayout cardsText;

  @NonNull
  public final EditText editNoteTitle;

  @NonNull
  public final EditText editNoteTxt;

  @NonNull
  public final ImageView imgSaveToken;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private: only bind calls it, after confirming every argument was found.
   */
  private ActivityNotesEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull RelativeLayout btnEditNote,
      @NonNull LinearLayout cardsText, @NonNull EditText editNoteTitle,
      @NonNull EditText editNoteTxt, @NonNull ImageView imgSaveToken,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout main,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnEditNote = btnEditNote;
    this.cardsText = cardsText;
    this.editNoteTitle = editNoteTitle;
    this.editNoteTxt = editNoteTxt;
    this.imgSaveToken = imgSaveToken;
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
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; a supplied parent still
    // determines the root's layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notes_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any lookup abandon construction with one break; the id variable then
    // identifies the culprit, e.g. R.id.edit_note_txt when only that view is missing.
    missingId: {
      id = R.id.ad_frame_layout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit_note;
      RelativeLayout btnEditNote = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNote == null) {
        break missingId;
      }

      id = R.id.cards_text;
      LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.edit_note_title;
      EditText editNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTitle == null) {
        break missingId;
      }

      id = R.id.edit_note_txt;
      EditText editNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTxt == null) {
        break missingId;
      }

      id = R.id.imgSaveToken;
      ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToken == null) {
        break missingId;
      }

      // Taken from the root by cast; a root of another class fails here with ClassCastException,
      // before main and toolbar_back are checked.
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

      // Only reached when every lookup above succeeded.
      return new ActivityNotesEditBinding((RelativeLayout) rootView, adFrameLayout, btnEditNote,
          cardsText, editNoteTitle, editNoteTxt, imgSaveToken, layoutMain, main, toolbarBack);
    }
    // getResourceName turns the failing id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

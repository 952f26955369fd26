/*
 * Holds typed, non-null references to five child views of the fragment_payment_active layout: a
 * FloatingActionButton, an ImageView, a RelativeLayout, a RecyclerView and a TextView. The inflate
 * overloads only produce the root view and hand it to bind. bind resolves the five children in a
 * fixed order and either builds the instance or throws a NullPointerException naming the first ID
 * it could not find. Nothing is modified after construction, so a binding stays tied to the one
 * view tree it was built from.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import talnetix.secure.authenticator.authy.R;

public final class FragmentPaymentActiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every view field here, it is final and assigned only by the private constructor, after
     * bind has found the view.
     */
    @NonNull
    public final FloatingActionButton btnCreateNote;

    @NonNull
    public final ImageView imgNoNotes;

    @NonNull
    public final RelativeLayout noNotesLayout;

    @NonNull
    public final RecyclerView notesList;

    @NonNull
    public final TextView textNoNotes;

    /**
     * Arguments are stored without checks; bind is the sole caller and has already rejected nulls.
     */
    private FragmentPaymentActiveBinding(@NonNull final RelativeLayout rootView,
            @NonNull final FloatingActionButton btnCreateNote, @NonNull final ImageView imgNoNotes,
            @NonNull final RelativeLayout noNotesLayout, @NonNull final RecyclerView notesList,
            @NonNull final TextView textNoNotes) {
        this.rootView = rootView;
        this.btnCreateNote = btnCreateNote;
        this.imgNoNotes = imgNoNotes;
        this.noNotesLayout = noNotesLayout;
        this.notesList = notesList;
        this.textNoNotes = textNoNotes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentActiveBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-based layout params; the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentActiveBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // false is passed even when attaching is wanted, so the root always reaches bind
        // unattached and is then added explicitly, keeping the returned binding's root equal to
        // the inflated view.
        final View root = inflater.inflate(R.layout.fragment_payment_active, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentActiveBinding bind(@NonNull final View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookup order decides which ID is reported: if btn_create_note and notes_list are both
        // absent, the first check breaks and the message names btn_create_note.
        missingId: {
            id = R.id.btn_create_note;
            // findChildViewById infers its type from this assignment, so a view with this ID but
            // of another class fails with ClassCastException here rather than returning null.
            final FloatingActionButton btnCreateNote = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateNote == null) {
                break missingId;
            }

            id = R.id.img_no_notes;
            final ImageView imgNoNotes = ViewBindings.findChildViewById(rootView, id);
            if (imgNoNotes == null) {
                break missingId;
            }

            id = R.id.no_notes_layout;
            final RelativeLayout noNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNotesLayout == null) {
                break missingId;
            }

            id = R.id.notes_list;
            final RecyclerView notesList = ViewBindings.findChildViewById(rootView, id);
            if (notesList == null) {
                break missingId;
            }

            id = R.id.text_no_notes;
            final TextView textNoNotes = ViewBindings.findChildViewById(rootView, id);
            if (textNoNotes == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root class throws ClassCastException.
            return new FragmentPaymentActiveBinding((RelativeLayout) rootView, btnCreateNote,
                    imgNoNotes, noNotesLayout, notesList, textNoNotes);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

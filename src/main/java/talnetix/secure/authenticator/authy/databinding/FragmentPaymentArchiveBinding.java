/*
 * Gives typed, non-null access to four child views of the fragment_payment_archive layout: an
 * ImageView, a RelativeLayout, a RecyclerView and a TextView under the same IDs the payment-active
 * binding uses, but with no button. inflate creates the view tree and defers to bind, which checks
 * each child in order and either returns a complete binding or throws naming the first missing ID.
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

import talnetix.secure.authenticator.authy.R;

public final class FragmentPaymentArchiveBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgNoNotes;

    @NonNull
    public final RelativeLayout noNotesLayout;

    @NonNull
    public final RecyclerView notesList;

    @NonNull
    public final TextView textNoNotes;

    /**
     * Reachable only from bind, so all four arguments are known non-null when they are stored.
     */
    private FragmentPaymentArchiveBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView imgNoNotes, @NonNull final RelativeLayout noNotesLayout,
            @NonNull final RecyclerView notesList, @NonNull final TextView textNoNotes) {
        this.rootView = rootView;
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
    public static FragmentPaymentArchiveBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience form with no parent: the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentArchiveBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line, and
        // only when asked, so bind always receives the bare inflated root.
        final View root = inflater.inflate(R.layout.fragment_payment_archive, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentArchiveBinding bind(@NonNull final View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step sets id before searching, so breaking out leaves it pointing at the first
        // absent view; if only text_no_notes were missing, all three earlier lookups pass and the
        // message names text_no_notes.
        missingId: {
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

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException.
            return new FragmentPaymentArchiveBinding((RelativeLayout) rootView, imgNoNotes,
                    noNotesLayout, notesList, textNoNotes);
        }
        // getResourceName yields the full package:type/entry name, which is appended to the fixed
        // prefix.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

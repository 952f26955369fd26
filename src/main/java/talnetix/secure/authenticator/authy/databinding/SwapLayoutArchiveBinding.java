/*
 * Wraps the swap_layout_archive layout so callers reach its button_archive child through a typed
 * field instead of repeated lookups. Each inflate overload creates the views and hands the root to
 * bind, which finds the child, checks that it exists and builds the immutable holder. Callers that
 * already hold an inflated view can call bind directly.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

/**
 * A view binding class for the layout file swap_layout_archive.xml.
 */
public final class SwapLayoutArchiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Binding declarations
    @NonNull
    public final LinearLayout buttonArchive;

    // Binding constructor
    private SwapLayoutArchiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonArchive) {
        this.rootView = rootView;
        this.buttonArchive = buttonArchive;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwapLayoutArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwapLayoutArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater size the root with the
        // parent's layout params without adding it. Attaching is done explicitly below, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.swap_layout_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwapLayoutArchiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_archive;
            LinearLayout buttonArchive = ViewBindings.findChildViewById(rootView, id);
            if (buttonArchive == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new SwapLayoutArchiveBinding((LinearLayout) rootView, buttonArchive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

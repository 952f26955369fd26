/*
 * Wraps the swipe_layout_active layout and gives typed access to its button_active child.
 * Inflation and binding are split: the inflate overloads create views, then bind resolves
 * button_active beneath the given root. If the child is absent, bind throws a NullPointerException
 * that names it.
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
 * A view binding class for the layout file swipe_layout_active.xml.
 */
public final class SwipeLayoutActiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Binding declarations
    @NonNull
    public final LinearLayout buttonActive;

    // Binding constructor
    private SwipeLayoutActiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonActive) {
        this.rootView = rootView;
        this.buttonActive = buttonActive;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeLayoutActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and is returned detached,
        // ready for the caller to add wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeLayoutActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_layout_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeLayoutActiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_active;
            // The lookup starts at rootView. A null result means the layout lacks this id, which
            // is routed to the error path below.
            LinearLayout buttonActive = ViewBindings.findChildViewById(rootView, id);
            if (buttonActive == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException even when the child lookup succeeded.
            return new SwipeLayoutActiveBinding((LinearLayout) rootView, buttonActive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

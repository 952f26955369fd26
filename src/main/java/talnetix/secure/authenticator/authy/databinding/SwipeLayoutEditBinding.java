/*
 * Wraps the swipe_layout_edit layout and exposes its button_edit child as a typed field. The
 * inflate overloads create the views and delegate to bind, which performs the single child lookup
 * and either builds the holder or throws naming the missing id. The holder is also used as a
 * nested binding inside TestBinding.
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
 * A view binding class for the layout file swipe_layout_edit.xml.
 */
public final class SwipeLayoutEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Binding declarations
    @NonNull
    public final LinearLayout buttonEdit;

    // Binding constructor
    private SwipeLayoutEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonEdit) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the addView call below, so the inflater never attaches the
        // root itself.
        View root = inflater.inflate(R.layout.swipe_layout_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeLayoutEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_edit;
            LinearLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            return new SwipeLayoutEditBinding((LinearLayout) rootView, buttonEdit);
        }
        // getResourceName turns the numeric id back into its resource name, so the exception
        // message reads as a name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

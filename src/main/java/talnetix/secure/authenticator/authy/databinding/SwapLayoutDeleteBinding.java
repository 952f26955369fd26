/*
 * Wraps the swap_layout_delete layout and exposes its btn_delete child as a typed field. The
 * inflate overloads build the view tree and funnel into bind, which is the single place where the
 * child is looked up and validated. The binding holds the root and the child for the life of the
 * object.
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
 * A view binding class for the layout file swap_layout_delete.xml.
 */
public final class SwapLayoutDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Binding declarations
    @NonNull
    public final LinearLayout btnDelete;

    // Binding constructor
    private SwapLayoutDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDelete) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwapLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwapLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached by the explicit
        // addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.swap_layout_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwapLayoutDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below. At that point id still holds the lookup that failed, so the message names the
        // btn_delete resource.
        missingId: {
            id = R.id.btn_delete;
            LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            return new SwapLayoutDeleteBinding((LinearLayout) rootView, btnDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

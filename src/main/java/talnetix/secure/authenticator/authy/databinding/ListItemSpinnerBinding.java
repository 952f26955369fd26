/*
 * Wraps the list_item_spinner layout, whose root view is a TextFont with no children, in a typed
 * holder. Both inflate overloads create the view and pass it to bind, which checks it for null and
 * casts it, so the single text1 field is the root view itself.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talnetix.secure.authenticator.authy.TalnetixUtils.TextFont;
import talnetix.secure.authenticator.authy.R;

public final class ListItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextFont rootView;

    @NonNull
    public final TextFont text1;

    private ListItemSpinnerBinding(@NonNull TextFont rootView, @NonNull TextFont text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextFont getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but nothing
        // is attached here; addView does the attaching, so a true attachToParent with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.list_item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextFont throws ClassCastException here, before any binding object
        // exists.
        TextFont text1 = (TextFont) rootView;

        return new ListItemSpinnerBinding((TextFont) rootView, text1);
    }
}

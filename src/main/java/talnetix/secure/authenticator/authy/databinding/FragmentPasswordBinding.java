/*
 * Wraps the fragment_password layout (a RelativeLayout root over a TabLayout and a ViewPager2) in
 * an object with typed, non-null view references. Both inflate overloads end in bind, which either
 * fills every field or throws, so a partial binding is never returned.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import talnetix.secure.authenticator.authy.R;

public final class FragmentPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only path to an instance and both fields are already checked
     * non-null.
     */
    private FragmentPasswordBinding(@NonNull final RelativeLayout rootView,
            @NonNull final TabLayout tabs, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root without attaching it;
        // attachToParent true with a null parent throws at addView.
        final View root = inflater.inflate(R.layout.fragment_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordBinding bind(@NonNull final View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is updated before each lookup, so a break leaves it on the first view not found; with
        // tabs present and view_pager absent, the message ends in id/view_pager.
        missingId: {
            id = R.id.tabs;
            final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentPasswordBinding((RelativeLayout) rootView, tabs, viewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_payments layout, a RelativeLayout root holding a TabLayout and a ViewPager2,
 * to typed final fields. inflate builds the tree and calls bind; bind either returns an instance
 * with both views present or throws naming the missing one.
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

public final class FragmentPaymentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, leaving bind as the only creator, so tabs and viewPager are never null once set.
     */
    private FragmentPaymentsBinding(@NonNull final RelativeLayout rootView,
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
    public static FragmentPaymentsBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller is responsible for
        // adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false keeps the root as the returned view; attaching to
        // parent is done below only when requested, and a null parent with the flag set throws.
        final View root = inflater.inflate(R.layout.fragment_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentsBinding bind(@NonNull final View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // tabs is looked up before view_pager, so if both are missing the exception names tabs.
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

            // A root that is not a RelativeLayout causes ClassCastException here.
            return new FragmentPaymentsBinding((RelativeLayout) rootView, tabs, viewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource's full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

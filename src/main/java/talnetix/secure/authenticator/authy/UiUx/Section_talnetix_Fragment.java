/*
 * A fragment built through newInstance carries its layout resource id in its arguments.
 * onCreateView inflates that layout, finds its tabs and view_pager, and gives the pager an adapter
 * that createAdapter picks from the same id. TabLayoutMediator then names each tab from its
 * position.
 */
package talnetix.secure.authenticator.authy.UiUx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter.AuthPagerAdapter;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters.PaymentPagerAdapter;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter.NotesPager_talnetix_Adapter;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter.PasswordPager_talnetix_Adapter;

/**
 * One section of the main screen: its layout's tab bar over a ViewPager2 that pages between the
 * section's Active and Archive lists.
 */
public class Section_talnetix_Fragment extends Fragment {
    private static final String ARG_LAYOUT = "layout";

    /**
     * The id goes in the arguments rather than a field because the system restores arguments when
     * it recreates the fragment.
     */
    public static Section_talnetix_Fragment newInstance(int layout) {
        Section_talnetix_Fragment fragment = new Section_talnetix_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newInstance.
        int layout = requireArguments().getInt(ARG_LAYOUT);
        View root = inflater.inflate(layout, container, false);
        TabLayout tabs = root.findViewById(R.id.tabs);
        ViewPager2 viewPager = root.findViewById(R.id.view_pager);
        viewPager.setAdapter(createAdapter(layout, requireActivity()));
        // attach must come after setAdapter, because the mediator throws if the pager has no
        // adapter yet. Position 0 is labelled Active and every other position Archive.
        new TabLayoutMediator(tabs, viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.active : R.string.archive)).attach();
        return root;
    }

    /**
     * Compares the layout id with three section layouts; any other id falls through to
     * AuthPagerAdapter.
     */
    private static FragmentStateAdapter createAdapter(int layout, FragmentActivity activity) {
        if (layout == R.layout.fragment_password) {
            return new PasswordPager_talnetix_Adapter(activity);
        } else if (layout == R.layout.fragment_payments) {
            return new PaymentPagerAdapter(activity);
        } else if (layout == R.layout.fragment_notes) {
            return new NotesPager_talnetix_Adapter(activity);
        }
        return new AuthPagerAdapter(activity);
    }
}

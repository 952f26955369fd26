/*
 * Supplies the two pages of a ViewPager2. Position 0 creates the active-password list fragment and
 * every other position creates the archive list fragment. Because the count is fixed at
 * CARD_ITEM_SIZE, positions only ever range over 0 and 1, and each call returns a new fragment
 * instance.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment.PasswordActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment.PasswordArchiveFragment;

public class PasswordPager_talnetix_Adapter extends FragmentStateAdapter {

    private static final int CARD_ITEM_SIZE = 2;

    public PasswordPager_talnetix_Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(position == 0) {
            return new PasswordActiveFragment();
        }
        return new PasswordArchiveFragment();
    }

    @Override
    public int getItemCount() {
        return CARD_ITEM_SIZE;
    }
}

/*
 * Supplies the two pages of a ViewPager2. Position 0 gets a new PaymentActiveFragment, and every
 * other position gets a new PaymentArchiveFragment.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments.PaymentActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments.PaymentArchiveFragment;

public class PaymentPagerAdapter extends FragmentStateAdapter {
    /**
     * Page count; createFragment treats only position 0 specially, so raising this would add more
     * archive pages.
     */
    private static final int CARD_ITEM_SIZE = 2;

    public PaymentPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new PaymentActiveFragment();
        } else {
            return new PaymentArchiveFragment();
        }
    }

    @Override
    public int getItemCount() {
        return CARD_ITEM_SIZE;

    }
}

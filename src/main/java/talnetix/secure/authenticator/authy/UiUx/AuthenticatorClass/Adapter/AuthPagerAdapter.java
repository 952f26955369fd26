/*
 * Supplies the pages of a ViewPager2 hosted by a FragmentActivity. Position 0 creates an
 * ActiveTokenFragment and any other position an ArchiveTokenFragment, with a new instance on each
 * call.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment.ActiveTokenFragment;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment.ArchiveTokenFragment;

public class AuthPagerAdapter extends FragmentStateAdapter {

    /**
     * Page count, so only positions 0 and 1 are ever requested.
     */
    private static final int  CARD_ITEM_SIZE = 2;

  public AuthPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // return a NEW fragment instance in createFragment(int)
    if (position == 0) {
      return new ActiveTokenFragment();
    }
    return new ArchiveTokenFragment();
  }

  @Override
  public int getItemCount() {
    return CARD_ITEM_SIZE;
  }

}

/*
 * Supplies the two pages of a ViewPager2: position 0 gets a fragment listing active notes, and any
 * other position gets one listing archived notes, each built through that fragment's init()
 * factory.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment.NotesActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment.NotesArchiveFragment;

public class NotesPager_talnetix_Adapter extends FragmentStateAdapter {
    
    /**
     * ViewPager2 only asks for positions below this count, so the default branch serves position
     * 1.
     */
    private static final int CARD_ITEM_SIZE = 2;


    public NotesPager_talnetix_Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new NotesActiveFragment().init();
            default:
                return  new NotesArchiveFragment().init();
        }
    }

    @Override
    public int getItemCount() {
        return CARD_ITEM_SIZE;
    }

}

/*
 * Drives the notes screens under Robolectric: the master activity's notes section with its active
 * and archive pages, and the create, details and edit activities. Notes are seeded through
 * DatabaseService. The list is reached by selecting the notes item on the bottom navigation, and
 * each action is checked on the views and in the database. Activities started from a row or button
 * are read from the shadow of the launching activity and built from that same intent, so their
 * extras arrive as they would in the app. Pages are switched through the section's ViewPager2,
 * with the main looper idled after each switch.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NoteCreateEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NotesDetails_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Activity.NotesEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment.NotesActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Fragment.NotesArchiveFragment;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void installPicassoProvider() {
        // The system creates a manifest's providers when the app starts; Robolectric only on use.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }


    /**
     * Each call makes a new service on the application, and the tests rely on every instance
     * seeing the same stored notes.
     */
    private DatabaseService db() {
        return new DatabaseService(RuntimeEnvironment.getApplication());
    }

    /**
     * Seeds one note straight into storage, active or archived.
     */
    private void store(String title, String text, boolean archive) {
        ModelNote note = new ModelNote();
        note.setTitle(title);
        note.setText(text);
        note.setArchive(archive);
        db().addNote(note);
    }

    /**
     * Runs posted main-thread work, such as fragment commits and page switches, before views are
     * looked up.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MasterTalnetixActivity> openNotes() {
        // The controller is returned rather than the activity so tests can pause and resume it.
        ActivityController<MasterTalnetixActivity> controller = Robolectric.buildActivity(MasterTalnetixActivity.class).setup();
        BottomNavigationView nav = controller.get().findViewById(R.id.nav_view);
        // Selecting the item posts the section change, and idle() lets it complete.
        nav.setSelectedItemId(R.id.navigation_notes);
        idle();
        return controller;
    }

    /**
     * Returns the view of the first attached fragment of the given type; getView may be null if
     * that fragment has no view yet.
     */
    private static View page(MasterTalnetixActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static ViewPager2 pager(MasterTalnetixActivity activity) {
        // The section fragment is tagged "section_" plus the notes menu id.
        Fragment section = activity.getSupportFragmentManager().findFragmentByTag("section_" + R.id.navigation_notes);
        return section.getView().findViewById(R.id.view_pager);
    }

    /**
     * Returns the bound row at the given position, and a NullPointerException follows if no row is
     * bound there.
     */
    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.notes_list);
        // Exact 1080 × 1920 specs and a layout of the same size make the list bind the rows that
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, which need not all be laid out.
     */
    private static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.notes_list)).getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Builds the started activity from the very intent that was sent, after checking which class
     * it targets.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void createFromAddButtonStoresAndListsNote() {
        ActivityController<MasterTalnetixActivity> master = openNotes();
        View active = page(master.get(), NotesActiveFragment.class);
        // With no notes stored, the active page shows its empty view.
        assertEquals(View.VISIBLE, active.findViewById(R.id.no_notes_layout).getVisibility());

        // The add button sits on the active page's view.
        active.findViewById(R.id.btn_create_note).performClick();
        NoteCreateEdit_talnetix_talnetix_Activity create = started(master.get(), NoteCreateEdit_talnetix_talnetix_Activity.class);
        ((EditText) create.findViewById(R.id.notes_title)).setText("Wifi");
        ((EditText) create.findViewById(R.id.notes_description)).setText("code 1234");
        // A save with both fields filled finishes the create screen.
        create.findViewById(R.id.imgSaveToken).performClick();
        assertTrue(create.isFinishing());

        // The new note is stored as active, not archived.
        List<ModelNote> notes = db().getAllActiveNotes();
        assertEquals(1, notes.size());
        assertEquals("Wifi", notes.get(0).getTitle());
        assertEquals("code 1234", notes.get(0).getText());
        assertTrue(db().getAllArchiveNotes().isEmpty());

        // The list is expected to show the new note only after the master activity is paused and
        // resumed.
        master.pause().resume();
        idle();
        assertEquals(View.GONE, active.findViewById(R.id.no_notes_layout).getVisibility());
        // The same page view is reused, now laid out with the stored note.
        View row = row(active, 0);
        assertEquals("Wifi", text(row, R.id.text_note_title));
        assertEquals("code 1234", text(row, R.id.text_note_description));
    }

    @Test
    public void tapOnActiveRowShowsTheNote() {
        // Two notes are seeded, so the tap on row 1 targets the second.
        store("First", "one", false);
        store("Second", "two", false);
        ActivityController<MasterTalnetixActivity> master = openNotes();
        View active = page(master.get(), NotesActiveFragment.class);
        assertEquals(2, count(active));

        // The tap goes to the row's layout_notes view.
        row(active, 1).findViewById(R.id.layout_notes).performClick();
        NotesDetails_talnetix_talnetix_Activity details = started(master.get(), NotesDetails_talnetix_talnetix_Activity.class);
        // The details intent carries the note's id under "id"; -1 would mean the extra is missing.
        assertEquals(db().getAllActiveNotes().get(1).getId(), details.getIntent().getIntExtra("id", -1));
        // The details views are found through the window's decor view.
        assertEquals("Second", text(details.getWindow().getDecorView(), R.id.txt_notes_title));
        assertEquals("two", text(details.getWindow().getDecorView(), R.id.txt_note_desc));
    }

    @Test
    public void editFromRowUpdatesSameNote() {
        // One note is seeded, so row 0 is the note being edited.
        store("Old", "old text", false);
        ActivityController<MasterTalnetixActivity> master = openNotes();
        View active = page(master.get(), NotesActiveFragment.class);

        // Edit on a row opens the edit screen with that note's title and text filled in.
        row(active, 0).findViewById(R.id.button_edit).performClick();
        NotesEdit_talnetix_talnetix_Activity edit = started(master.get(), NotesEdit_talnetix_talnetix_Activity.class);
        EditText title = edit.findViewById(R.id.edit_note_title);
        EditText body = edit.findViewById(R.id.edit_note_txt);
        // The fields start with the note's stored title and text.
        assertEquals("Old", title.getText().toString());
        assertEquals("old text", body.getText().toString());
        // Only the title changes, so the saved text must stay "old text" and the note count must
        // stay 1.
        title.setText("New");
        edit.findViewById(R.id.imgSaveToken).performClick();
        assertTrue(edit.isFinishing());

        List<ModelNote> notes = db().getAllActiveNotes();
        assertEquals(1, notes.size());
        assertEquals("New", notes.get(0).getTitle());
        assertEquals("old text", notes.get(0).getText());
    }

    @Test
    public void archiveMovesNoteToArchiveTabAndRestoreBringsItBack() {
        // The note starts active.
        store("Keep", "me", false);
        ActivityController<MasterTalnetixActivity> master = openNotes();
        View active = page(master.get(), NotesActiveFragment.class);

        // A second quick tap on the row being removed does nothing.
        View archiveButton = row(active, 0).findViewById(R.id.button_archive);
        archiveButton.performClick();
        archiveButton.performClick();
        // The row leaves the active list, and in storage the note moves from active to archived.
        assertEquals(0, count(active));
        assertTrue(db().getAllActiveNotes().isEmpty());
        assertEquals(1, db().getAllArchiveNotes().size());

        // The pager is kept so the test can switch between the two pages.
        ViewPager2 pager = pager(master.get());
        // Page 1 is the archive page.
        pager.setCurrentItem(1, false);
        idle();
        View archive = page(master.get(), NotesArchiveFragment.class);
        // The archived note is listed with its title and text.
        assertEquals(View.GONE, archive.findViewById(R.id.no_notes_layout).getVisibility());
        assertEquals("Keep", text(row(archive, 0), R.id.text_note_title));
        assertEquals("me", text(row(archive, 0), R.id.text_note_description));

        View restoreButton = row(archive, 0).findViewById(R.id.button_active);
        // A double tap on restore moves the note back once and leaves the archive empty.
        restoreButton.performClick();
        restoreButton.performClick();
        assertEquals(0, count(archive));
        assertTrue(db().getAllArchiveNotes().isEmpty());

        // Back on page 0, the earlier active view shows the restored note.
        pager.setCurrentItem(0, false);
        idle();
        assertEquals("Keep", text(row(active, 0), R.id.text_note_title));
    }

    @Test
    public void deleteOnArchiveRowAsksFirst() {
        // The note is seeded archived, so it appears only on the archive page.
        store("Old", "gone", true);
        ActivityController<MasterTalnetixActivity> master = openNotes();
        ViewPager2 pager = pager(master.get());
        pager.setCurrentItem(1, false);
        idle();
        View archive = page(master.get(), NotesArchiveFragment.class);

        // Delete opens a confirmation sheet, and ShadowDialog hands back the latest one.
        row(archive, 0).findViewById(R.id.btn_delete).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.linNo).performClick();
        // No closes the sheet and keeps the note.
        assertFalse(sheet.isShowing());
        assertEquals(1, db().getAllArchiveNotes().size());

        // A second delete brings up a new sheet, so the dialog is fetched again.
        row(archive, 0).findViewById(R.id.btn_delete).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // Yes closes the sheet and removes the note from the list and from both stores.
        sheet.findViewById(R.id.linYes).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(0, count(archive));
        assertTrue(db().getAllArchiveNotes().isEmpty());
        assertTrue(db().getAllActiveNotes().isEmpty());
    }

    @Test
    public void emptyTitleOrTextIsRefusedAndNothingStored() {
        // The create screen is built without intent extras.
        NoteCreateEdit_talnetix_talnetix_Activity create = Robolectric.buildActivity(NoteCreateEdit_talnetix_talnetix_Activity.class).setup().get();
        EditText title = create.findViewById(R.id.notes_title);
        EditText body = create.findViewById(R.id.notes_description);

        // Text without a title is refused with a toast.
        body.setText("text only");
        create.findViewById(R.id.imgSaveToken).performClick();
        assertEquals("Enter Valid Details!!!!", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next assert sees a new toast.
        ShadowToast.reset();

        // A title without text is refused as well.
        title.setText("title only");
        body.setText("");
        // The btn_create_notes button applies the same check as imgSaveToken.
        create.findViewById(R.id.btn_create_notes).performClick();
        assertEquals("Enter Valid Details!!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertTrue(db().getAllActiveNotes().isEmpty());
        assertTrue(db().getAllArchiveNotes().isEmpty());

        // With both fields filled, the save finishes the screen and stores exactly one active
        // note.
        body.setText("now both");
        create.findViewById(R.id.btn_create_notes).performClick();
        assertTrue(create.isFinishing());
        assertEquals(1, db().getAllActiveNotes().size());
    }
}

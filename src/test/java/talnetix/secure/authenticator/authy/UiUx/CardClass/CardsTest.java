/*
 * Drives the payment-card screens under Robolectric: the master activity's Payments section, with
 * its Active and Archive tabs, and the card editor activity. Cards are seeded straight through
 * DatabaseService, the UI is opened and clicked, and results are checked both on the views and by
 * reading the database back. Helpers idle the main looper after each navigation so the posted
 * fragment and pager work is done before views are looked up. They also measure and lay out
 * RecyclerViews by hand so that row view holders exist. The editor is built from the intent the
 * list actually started, so its extras match the app's.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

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
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CardEditTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CreditCardView;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments.PaymentActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments.PaymentArchiveFragment;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * One service on the Robolectric application, used to seed cards and to check what the UI
     * stored.
     */
    private final DatabaseService db = new DatabaseService(RuntimeEnvironment.getApplication());

    private static void idle() {
        // Runs all pending main-thread tasks; fragment commits and page changes are posted, so
        // views looked up earlier may not be attached yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MasterTalnetixActivity openCards() {
        // The system creates a manifest's providers when the app starts; Robolectric only on use.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        MasterTalnetixActivity master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        ((BottomNavigationView) master.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_Payments);
        // Idling attaches the Payments section before tab() looks for it by tag.
        idle();
        return master;
    }

    /** The list of the Active (0) or Archive (1) tab. */
    private View tab(MasterTalnetixActivity master, int page) {
        // The section fragment is tagged "section_" plus the menu item id; switching the pager
        // with smoothScroll false changes the page at once, with no animation to wait for.
        View section = master.getSupportFragmentManager()
                .findFragmentByTag("section_" + R.id.navigation_Payments).requireView();
        ((ViewPager2) section.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        idle();
        Class<?> type = page == 0 ? PaymentActiveFragment.class : PaymentArchiveFragment.class;
        // Returns the view of the first attached fragment of the tab's type.
        for (Fragment fragment : master.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no tab " + page);
    }

    private static View row(View tab) {
        RecyclerView list = tab.findViewById(R.id.notes_list);
        // Measuring with 0 specs and laying out in a fixed 1000 × 2000 box makes the list bind its
        // visible rows; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only row 0 is returned, and an empty list leads to a NullPointerException here.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static CardEditTalnetixActivity editor(Intent intent) {
        return Robolectric.buildActivity(CardEditTalnetixActivity.class, intent).setup().get();
    }

    /**
     * The extras are the ones the test sets for a new card, so the editor can be tested without
     * going through the list.
     */
    private static CardEditTalnetixActivity newCardEditor() {
        return editor(new Intent(RuntimeEnvironment.getApplication(), CardEditTalnetixActivity.class)
                .putExtra("type", "create").putExtra("card_update", false));
    }

    private static EditText field(CardEditTalnetixActivity editor, int id) {
        return editor.findViewById(id);
    }

    /**
     * Each setText runs the field's text watchers in turn: number, name, CVV, then expiry.
     */
    private static void fill(CardEditTalnetixActivity editor, String number, String name, String cvv, String expiry) {
        field(editor, R.id.card_number_field).setText(number);
        field(editor, R.id.card_name).setText(name);
        field(editor, R.id.card_cvv).setText(cvv);
        field(editor, R.id.card_expiry).setText(expiry);
    }

    /**
     * Every seeded card has the same holder, CVV and expiry; only the number and the archive flag
     * vary.
     */
    private void addCard(String number, boolean archive) {
        ModelPayment card = new ModelPayment();
        card.setNumber(number);
        card.setName("JANE DOE");
        card.setCvv("321");
        card.setExtdate("11/99");
        card.setArchive(archive);
        db.addCardDB(card);
    }

    @Test
    public void addButtonOpensEditorWhosePreviewFollowsTheFieldsAndSaveStoresTheCard() {
        MasterTalnetixActivity master = openCards();
        master.findViewById(R.id.btn_create_note).performClick();
        // The editor is built from the intent the add button started, extras included.
        CardEditTalnetixActivity editor = editor(shadowOf(master).getNextStartedActivity());
        CreditCardView preview = editor.findViewById(R.id.credit_card_view);

        // Digits typed without spaces come back grouped in fours, and "1299" comes back as
        // "12/99"; the preview shows the same formatted text.
        field(editor, R.id.card_number_field).setText("4111111111111111");
        field(editor, R.id.card_name).setText("JOHN SMITH");
        field(editor, R.id.card_expiry).setText("1299");
        assertEquals("4111 1111 1111 1111", field(editor, R.id.card_number_field).getText().toString());
        assertEquals("4111 1111 1111 1111", preview.getCardNumber());
        assertEquals("JOHN SMITH", preview.getCardHolderName());
        assertEquals("12/99", field(editor, R.id.card_expiry).getText().toString());
        assertEquals("12/99", preview.getExpiry());
        // The preview shows its front until the CVV field is touched.
        assertFalse(preview.isShowBack());

        EditText cvv = field(editor, R.id.card_cvv);
        long now = SystemClock.uptimeMillis();
        // A touch down at (1, 1) on the CVV field precedes typing, and the preview is then
        // expected on its back side with the CVV shown.
        cvv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cvv.setText("123");
        assertTrue(preview.isShowBack());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.back_card_container).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.front_card_container).getVisibility());
        assertEquals("123", preview.getCVV());

        // Saving finishes the editor and stores the card in its formatted form.
        editor.findViewById(R.id.imgSaveToken).performClick();
        assertTrue(editor.isFinishing());
        List<ModelPayment> cards = db.getAllActivePayment();
        assertEquals(1, cards.size());
        assertEquals("4111 1111 1111 1111", cards.get(0).getNumber());
        assertEquals("JOHN SMITH", cards.get(0).getName());
        assertEquals("123", cards.get(0).getCvv());
        assertEquals("12/99", cards.get(0).getExtdate());
    }

    @Test
    public void tabsListTheirCardsOrTheirEmptyViewAndATapFlipsACard() {
        // One active card and no archived card, so the active tab lists a row and the archive tab
        // shows its empty view.
        addCard("5500 0000 0000 0004", false);
        MasterTalnetixActivity master = openCards();
        View active = tab(master, 0);
        assertEquals(View.GONE, active.findViewById(R.id.no_notes_layout).getVisibility());
        CreditCardView card = row(active).findViewById(R.id.creditCard);
        assertEquals("5500 0000 0000 0004", card.getCardNumber());
        assertEquals("JANE DOE", card.getCardHolderName());
        // Each tap toggles the card between its back and its front.
        card.performClick();
        assertTrue(card.isShowBack());
        card.performClick();
        assertFalse(card.isShowBack());

        View archive = tab(master, 1);
        assertEquals(View.VISIBLE, archive.findViewById(R.id.no_notes_layout).getVisibility());
    }

    @Test
    public void editOpensFilledFromTheCardAndSavingChangesThatCard() {
        addCard("4000 0000 0000 0002", false);
        addCard("5500 0000 0000 0004", false);
        MasterTalnetixActivity master = openCards();
        // Row 0 holds the first-seeded card, so the editor is expected to open filled with that
        // card.
        row(tab(master, 0)).findViewById(R.id.button_edit).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        // card_update true is the flag that sets an edit apart from a create.
        assertTrue(intent.getBooleanExtra("card_update", false));
        // The controller is kept so the activity can be recreated below.
        ActivityController<CardEditTalnetixActivity> controller = Robolectric.buildActivity(CardEditTalnetixActivity.class, intent).setup();
        CardEditTalnetixActivity editor = controller.get();
        assertEquals("4000 0000 0000 0002", field(editor, R.id.card_number_field).getText().toString());
        assertEquals("JANE DOE", field(editor, R.id.card_name).getText().toString());
        assertEquals("321", field(editor, R.id.card_cvv).getText().toString());
        assertEquals("11/99", field(editor, R.id.card_expiry).getText().toString());

        // What was typed outlives the screen being recreated, as on rotation.
        field(editor, R.id.card_name).setText("JANE SMITH");
        // recreate() destroys the instance and builds a new one, which must be fetched again from
        // the controller.
        editor = controller.recreate().get();
        assertEquals("JANE SMITH", field(editor, R.id.card_name).getText().toString());
        assertEquals("JANE SMITH", ((CreditCardView) editor.findViewById(R.id.credit_card_view)).getCardHolderName());
        // In this flow the save goes through the next button.
        editor.findViewById(R.id.next).performClick();
        // The edited card keeps its number and its place in the list, and the other card is left
        // as seeded.
        List<ModelPayment> cards = db.getAllActivePayment();
        assertEquals(2, cards.size());
        assertEquals("JANE SMITH", cards.get(0).getName());
        assertEquals("4000 0000 0000 0002", cards.get(0).getNumber());
        assertEquals("JANE DOE", cards.get(1).getName());
    }

    @Test
    public void archiveMovesACardToTheArchiveTabWhichRestoresOrDeletesIt() {
        addCard("4000 0000 0000 0002", false);
        // The second card starts archived, so after the first is archived the archive tab lists
        // both.
        addCard("5500 0000 0000 0004", true);
        MasterTalnetixActivity master = openCards();
        View active = tab(master, 0);
        // A second quick tap on the row being removed does nothing.
        View archiveButton = row(active).findViewById(R.id.button_archive);
        // The second tap lands on a row that is already being removed and must change nothing
        // more.
        archiveButton.performClick();
        archiveButton.performClick();
        // Both the database and the active list's adapter are empty after the archive.
        assertEquals(0, db.getAllActivePayment().size());
        assertEquals(0, ((RecyclerView) active.findViewById(R.id.notes_list)).getAdapter().getItemCount());

        // Archive row 0 shows the card that was just archived.
        View archive = tab(master, 1);
        assertEquals("4000 0000 0000 0002", ((CreditCardView) row(archive).findViewById(R.id.creditCard)).getCardNumber());
        View restoreButton = row(archive).findViewById(R.id.button_active);
        // A double tap on restore moves only one card back; the other seeded archived card stays.
        restoreButton.performClick();
        restoreButton.performClick();
        assertEquals(1, db.getAllActivePayment().size());
        assertEquals(1, db.getAllArchivePayment().size());

        // Delete first opens a dialog: No keeps the card, Yes removes it, and the active card is
        // untouched throughout.
        row(archive).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linNo).performClick();
        assertEquals(1, db.getAllArchivePayment().size());
        row(archive).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linYes).performClick();
        assertEquals(0, db.getAllArchivePayment().size());
        assertEquals(1, db.getAllActivePayment().size());
    }

    @Test
    public void numberIsGroupedFourByFourOrFourSixFiveForAmex() {
        CardEditTalnetixActivity editor = newCardEditor();
        EditText number = field(editor, R.id.card_number_field);
        // A 15-digit number starting with 37 is grouped 4-6-5, and digits past 15 are dropped.
        number.setText("378282246310005");
        assertEquals("3782 822463 10005", number.getText().toString());
        number.setText("37828224631000599");
        assertEquals("3782 822463 10005", number.getText().toString());
        // Other numbers keep at most 16 digits, grouped in fours.
        number.setText("41111111111111119999");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        // A partial number is grouped as far as it goes: six digits become "4111 11".
        number.setText("411111");
        assertEquals("4111 11", number.getText().toString());
    }

    @Test
    public void expiryWithABadMonthOrAPastDateKeepsTheTextAndShowsItsError() {
        CardEditTalnetixActivity editor = newCardEditor();
        EditText expiry = field(editor, R.id.card_expiry);
        // Month 13 sets the invalid-month error and the text stays as typed.
        expiry.setText("13");
        assertEquals(editor.getString(R.string.error_invalid_month), expiry.getError().toString());
        assertEquals("13", expiry.getText().toString());
        // Month 01 of year 20 lies in the past, so the expired error is set and the text is kept
        // without a slash.
        expiry.setText("0120");
        assertEquals(editor.getString(R.string.error_card_expired), expiry.getError().toString());
        assertEquals("0120", expiry.getText().toString());
        // A single digit is left alone.
        expiry.setText("1");
        assertEquals("1", expiry.getText().toString());
        // After two month digits a slash is inserted, so "123" becomes "12/3".
        expiry.setText("123");
        assertEquals("12/3", expiry.getText().toString());
    }

    @Test
    public void saveRefusesEachIncompleteFieldAndStoresNothing() {
        // Each case has exactly one field too short: a 15-digit number, a five-letter name, a
        // two-digit CVV, or a three-digit expiry.
        String[][] cases = {
                {"4111 1111 1111 111", "JOHN SMITH", "123", "1299"},
                {"4111 1111 1111 1111", "JOHNS", "123", "1299"},
                {"4111 1111 1111 1111", "JOHN SMITH", "12", "1299"},
                {"4111 1111 1111 1111", "JOHN SMITH", "123", "129"},
        };
        // A fresh editor per case keeps text from earlier cases out of the fields.
        for (String[] c : cases) {
            CardEditTalnetixActivity editor = newCardEditor();
            fill(editor, c[0], c[1], c[2], c[3]);
            // The toast record is cleared so the assert reads this attempt's toast.
            ShadowToast.reset();
            editor.findViewById(R.id.imgSaveToken).performClick();
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        }
        // No refused case stored anything.
        assertEquals(0, db.getAllActivePayment().size());
        assertEquals(0, db.getAllArchivePayment().size());
    }
}

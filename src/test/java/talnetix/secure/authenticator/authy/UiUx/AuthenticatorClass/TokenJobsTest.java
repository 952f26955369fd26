/*
 * Robolectric tests for the main screen's token jobs: adding by hand with field checks, showing
 * live codes, swapping cursors, archiving, restoring and deleting, filtering, copying, rejecting
 * duplicate and malformed URIs, dragging to reorder, advancing an HOTP counter, editing, and the
 * story slides. Tokens enter either by posting a TokenCodeEvent on the app bus or through the add
 * screen reached from the speed-dial sheet. Lists fill after work that may finish off the main
 * thread, so the tests wait with waitUntil, which alternates looper idles with real sleeps,
 * instead of asserting at once. stored() reads the provider sorted by sortOrder, so list index and
 * stored index line up. Pages are found by their pager tags, page 0 for active tokens and page 1
 * for the archive.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import talnetix.secure.authenticator.authy.DoDontTalnetixActivity;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.DragDropItemTouchCallback;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.AddToken_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter.TokenRecycleCursorAdapter;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment.ActiveTokenFragment;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * The 1000dp screen height lets several rows be laid out at once, so view holders exist for every
 * row the tests touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TokenJobsTest {
    private MasterTalnetixActivity master;

    @Before
    public void setUp() {
        // On a device the system creates the manifest's providers at start; Robolectric waits for a query.
        Robolectric.setupContentProvider(PicassoProvider.class);
        master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Each idle runs main-thread work due within the next 20 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Polls at most 200 rounds, each a 20 ms idle plus a 10 ms real sleep, so work on other
        // threads can finish; the condition is checked before each round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // If the condition still fails after the last round, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    private Fragment page(int position) {
        // The pager tags each page's fragment "f" plus its position; a page not created yet gives
        // null.
        return master.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private RecyclerView list(int position) {
        return page(position).getView().findViewById(R.id.recycler_token_item);
    }

    private static List<TokenModel> stored() {
        return cupboard().withContext(RuntimeEnvironment.getApplication())
                .query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class).orderBy("sortOrder ASC").list();
    }

    private static void post(String uri) {
        // The same bus event a scan posts; the idle lets the subscriber store the token and
        // refresh the list.
        TalnetixApp.getBus().post(new TokenCodeEvent(uri));
        idle();
    }

    private void waitForRows(int page, int count) {
        // The adapter is null until the page has loaded its cursor, so both checks are needed.
        waitUntil(() -> list(page).getAdapter() != null && list(page).getAdapter().getItemCount() == count);
    }

    private View row(int page, int index) {
        ViewPager2 pager = master.findViewById(R.id.view_pager);
        if (pager.getCurrentItem() != page) {
            // Switching pages without smooth scrolling makes the target page current at once; the
            // holder still needs a layout pass, hence the wait below.
            pager.setCurrentItem(page, false);
        }
        waitUntil(() -> list(page).findViewHolderForAdapterPosition(index) != null);
        return list(page).findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String shownCode(View row) {
        // Joins the six digit views left to right into the code string the row shows.
        return text(row, R.id.otp1) + text(row, R.id.otp2) + text(row, R.id.otp3)
                + text(row, R.id.otp4) + text(row, R.id.otp5) + text(row, R.id.otp6);
    }

    // Rows redraw from tickers: each pending tick is a message on the main queue.
    private static int pendingTicks() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // The main queue keeps its messages as a linked list from the hidden field mMessages,
        // linked through each message's hidden next field.
        java.lang.reflect.Field head = MessageQueue.class.getDeclaredField("mMessages");
        java.lang.reflect.Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int ticks = 0;
        // Locks on the queue, as MessageQueue does itself while changing the list, so the walk
        // sees a consistent chain.
        synchronized (queue) {
            for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                // Counts only messages whose handler's class name ends in "$tokenTicker", the
                // handler that redraws rows.
                if (m.getTarget() != null && m.getTarget().getClass().getName().endsWith("$tokenTicker")) {
                    ticks++;
                }
            }
        }
        return ticks;
    }

    private void rebindThrice(int page) {
        RecyclerView rv = list(page);
        for (int i = 0; i < 3; i++) {
            // Binds the same holder to position 0 three times; the tickers test uses this to see
            // whether binding adds messages.
            rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(0), 0);
        }
    }

    private void showArchiveTab() {
        ((ViewPager2) master.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
    }

    private AddToken_talnetix_talnetix_Activity openAddScreen() {
        // The speed dial opens the add sheet, and its file entry opens the add screen with a plain
        // start.
        page(0).getView().findViewById(R.id.speedDial).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.file_con).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        AddToken_talnetix_talnetix_Activity add = Robolectric.buildActivity(AddToken_talnetix_talnetix_Activity.class, intent).setup().get();
        idle();
        return add;
    }

    private static void fill(AddToken_talnetix_talnetix_Activity add, String site, String user, String secret, String time) {
        ((EditText) add.findViewById(R.id.et_website_name)).setText(site);
        ((EditText) add.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) add.findViewById(R.id.et_secret_key)).setText(secret);
        ((EditText) add.findViewById(R.id.et_token_refresh_time)).setText(time);
    }

    @Test
    public void addByHandStoresTokenOnceAndListsIt() {
        // With the Archive tab shown, both token pages are alive and on the bus.
        showArchiveTab();
        // The archive page exists only after its tab has been shown.
        assertNotNull(page(1));

        AddToken_talnetix_talnetix_Activity add = openAddScreen();
        fill(add, "Example", "alice@example.com", "JBFHX9CSUMMI2IFV", "60");
        ((Spinner) add.findViewById(R.id.spinner_algorithm)).setSelection(1);
        add.findViewById(R.id.btnSaveToken).performClick();
        idle();

        assertTrue(add.isFinishing());
        assertEquals(master.getString(R.string.token_added), ShadowToast.getTextOfLatestToast());
        List<TokenModel> tokens = stored();
        assertEquals(1, tokens.size());
        TokenModel token = tokens.get(0);
        assertEquals("Example", token.getIssuer());
        assertEquals("alice@example.com", token.getLabel());
        assertEquals("SHA256", token.getAlgorithm());
        assertEquals(60, token.getIntervalSec());
        // The new token must show up as exactly one row on the active page.
        waitForRows(0, 1);
    }

    @Test
    public void addScreenRejectsEachWrongField() throws Exception {
        AddToken_talnetix_talnetix_Activity add = openAddScreen();
        EditText site = add.findViewById(R.id.et_website_name);
        EditText secret = add.findViewById(R.id.et_secret_key);
        EditText time = add.findViewById(R.id.et_token_refresh_time);

        // Empty site name: the save button must set an error on the site field.
        fill(add, "", "bob", "JBFHX9CSUMMI2IFV", "30");
        add.findViewById(R.id.btnSaveToken).performClick();
        assertNotNull(site.getError());
        // A seven-character secret is too short; this uses the second save control, imgSaveToken.
        fill(add, "Site", "bob", "JBSWY3D", "30");
        add.findViewById(R.id.imgSaveToken).performClick();
        assertNotNull(secret.getError());
        // Clearing the error makes the next assertion depend on a fresh error from the over-long
        // secret.
        secret.setError(null);
        // A 33-character secret is rejected as too long.
        fill(add, "Site", "bob", "JBFHX9CSUMMI2IFVJBFHX9CSUMMI2IFVA", "30");
        add.findViewById(R.id.btnSaveToken).performClick();
        assertNotNull(secret.getError());
        // An interval of 20 is below the allowed 30, so the time field gets the error.
        fill(add, "Site", "bob", "JBFHX9CSUMMI2IFV", "20");
        add.findViewById(R.id.btnSaveToken).performClick();
        assertNotNull(time.getError());

        assertFalse(add.isFinishing());
        idle();
        // No failed attempt may have stored anything.
        assertTrue(stored().isEmpty());

        // The "30 or more" rule is the TOTP interval's: an HOTP token is taken at counter 0.
        ((Spinner) add.findViewById(R.id.spinner_token_type)).setSelection(1);
        idle();
        assertEquals("0", time.getText().toString());
        add.findViewById(R.id.imgSaveToken).performClick();
        assertTrue(add.isFinishing());
        idle();
        TokenModel hotp = new TokenModel("otpauth://hotp/Site:bob?secret=JBFHX9CSUMMI2IFV&counter=0");
        assertEquals(hotp, stored().get(0));
        // Comparing the codes too checks that the stored secret and counter give the same code,
        // not just equal models.
        assertEquals(hotp.getCode(), stored().get(0).getCode());
    }

    @Test
    public void rowShowsLiveCodeAndIcon() throws Exception {
        post("otpauth://totp/GitHub:bob?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        View row = row(0, 0);
        assertEquals("GitHub", text(row, R.id.txt_user_name));
        assertEquals("bob", text(row, R.id.txt_label));
        assertEquals(R.drawable.token_image_github,
                shadowOf(((android.widget.ImageView) row.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
        TokenModel token = stored().get(0);
        String code;
        String shown;
        do {
            code = token.getCode();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = shownCode(row);
        } while (!code.equals(token.getCode()));
        assertEquals(code, shown);
        int seconds = Integer.parseInt(text(row, R.id.progress_text));
        // Seconds left in a 30-second period stay between 1 and 30.
        assertTrue(seconds >= 1 && seconds <= 30);
        assertEquals(View.VISIBLE, row.findViewById(R.id.circularProgress).getVisibility());

        // Binding a row again restarts its one ticker rather than adding another.
        int ticks = pendingTicks();
        // After three rebinds the ticker count must match the count before them: each row keeps
        // one ticker.
        rebindThrice(0);
        assertEquals(ticks, pendingTicks());
    }

    @Test
    public void adapterClosesOnlyTheCursorItLetsGo() {
        post("otpauth://totp/Drive:ivy?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        TokenRecycleCursorAdapter<?> adapter = (TokenRecycleCursorAdapter<?>) list(0).getAdapter();
        Cursor old = adapter.getTokenCursor();
        Cursor fresh = master.getContentResolver().query(TokenProvider.GENERATE_TOKEN_URI, null, null, null, null);
        // changeCursor must close the cursor it replaces and keep the new one open, since the
        // adapter now reads from it.
        adapter.changeCursor(fresh);
        assertTrue(old.isClosed());
        assertFalse(fresh.isClosed());
        // The row still shows the token, now read from the new cursor.
        assertEquals("Drive", text(row(0, 0), R.id.txt_user_name));
    }

    @Test
    public void pageMadeToShowHiddenTokensListsArchivedOnes() {
        post("otpauth://totp/Shop:erin?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        row(0, 0).findViewById(R.id.button_archive).performClick();
        waitForRows(0, 0);
        // createInstance(true) makes a page that lists archived tokens too, so the archived token
        // appears even though page 0 is now empty.
        ActiveTokenFragment all = ActiveTokenFragment.createInstance(true);
        // commitNow adds the page synchronously, so its view exists on the next line.
        master.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        RecyclerView rv = all.getView().findViewById(R.id.recycler_token_item);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void hotpRefreshStoresNextCounter() throws Exception {
        post("otpauth://hotp/Bank:carol?secret=JBFHX9CSUMMI2IFV&counter=5");
        waitForRows(0, 1);
        View row = row(0, 0);
        // An HOTP token has no time period, so its progress ring is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.circularProgress).getVisibility());
        String next = new TokenModel("otpauth://hotp/Bank:carol?secret=JBFHX9CSUMMI2IFV&counter=6").getCode();
        assertEquals(new TokenModel("otpauth://hotp/Bank:carol?secret=JBFHX9CSUMMI2IFV&counter=5").getCode(), shownCode(row));

        row.findViewById(R.id.img_token_refresh).performClick();
        // The refresh click advances the counter from 5 to 6 and redraws the row at once.
        assertEquals(next, shownCode(row));
        idle();
        // The idle lets the new counter reach the database, so the stored token now gives the
        // counter-6 code.
        assertEquals(next, stored().get(0).getCode());
    }

    private AddToken_talnetix_talnetix_Activity openEdit(int index) {
        row(0, index).findViewById(R.id.button_edit).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        AddToken_talnetix_talnetix_Activity edit = Robolectric.buildActivity(AddToken_talnetix_talnetix_Activity.class, intent).setup().get();
        idle();
        return edit;
    }

    @Test
    public void editKeepsDatabaseIdTypeAndCodeSettingsAndLocksSecret() throws Exception {
        // The HOTP token is posted first and gets the lower sortOrder, so the TOTP token is stored
        // index 1 and row 1.
        post("otpauth://hotp/First:carl?secret=JBFHX9CSUMMI2IFV&counter=5");
        post("otpauth://totp/Old:dave?secret=JBFHX9CSUMMI2IFV&algorithm=SHA256&digits=8&period=45");
        waitForRows(0, 2);
        long id = stored().get(1).getDatabaseId();
        AddToken_talnetix_talnetix_Activity edit = openEdit(1);
        EditText site = edit.findViewById(R.id.et_website_name);
        assertEquals("Old", site.getText().toString());
        assertEquals("45", ((EditText) edit.findViewById(R.id.et_token_refresh_time)).getText().toString());
        // The secret field is disabled, so an edit cannot change the key.
        assertFalse(edit.findViewById(R.id.et_secret_key).isEnabled());

        site.setText("New");
        edit.findViewById(R.id.btnSaveToken).performClick();
        idle();
        List<TokenModel> tokens = stored();
        assertEquals(2, tokens.size());
        // The same database id shows the edit updated the row in place instead of adding a new
        // one.
        assertEquals(id, (long) tokens.get(1).getDatabaseId());
        // Only the issuer changed; algorithm, digits and period carry over from the original URI.
        assertEquals(new TokenModel("otpauth://totp/New:dave?secret=JBFHX9CSUMMI2IFV&algorithm=SHA256&digits=8&period=45"), tokens.get(1));
        // The edited token keeps its place in the list.
        assertEquals(1, tokens.get(1).getSortOrder());

        // An HOTP token shows its counter and keeps it.
        edit = openEdit(0);
        // For HOTP the field's label reads as a counter and shows the stored counter, 5.
        assertEquals(edit.getString(R.string.counter), ((TextView) edit.findViewById(R.id.token_refresh)).getText().toString());
        assertEquals("5", ((EditText) edit.findViewById(R.id.et_token_refresh_time)).getText().toString());
        edit.findViewById(R.id.btnSaveToken).performClick();
        idle();
        TokenModel hotp = new TokenModel("otpauth://hotp/First:carl?secret=JBFHX9CSUMMI2IFV&counter=5");
        assertEquals(hotp, stored().get(0));
        // Saving without changes keeps counter 5, so the stored code matches the original token's.
        assertEquals(hotp.getCode(), stored().get(0).getCode());
    }

    @Test
    public void mainScreenFilterShowsAndHidesArchivedTokens() {
        post("otpauth://totp/Shop:erin?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        row(0, 0).findViewById(R.id.button_archive).performClick();
        waitForRows(0, 0);
        // The filter card toggles whether archived tokens appear on the active page: one click
        // shows the archived token, a second hides it again.
        master.findViewById(R.id.card_filter).performClick();
        waitForRows(0, 1);
        master.findViewById(R.id.card_filter).performClick();
        waitForRows(0, 0);
    }

    @Test
    public void archiveRestoreAndDelete() throws Exception {
        post("otpauth://totp/Shop:erin?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        row(0, 0).findViewById(R.id.button_archive).performClick();
        waitForRows(0, 0);
        // Archiving sets the stored token's archive flag rather than removing the row.
        assertTrue(stored().get(0).isArchive());

        showArchiveTab();
        waitForRows(1, 1);
        // Laying out the archive row first starts its ticker, so the count below includes it.
        row(1, 0);
        int ticks = pendingTicks();
        rebindThrice(1);
        assertEquals(ticks, pendingTicks());
        // Restoring moves the token from the archive page back to the active page and clears its
        // flag.
        row(1, 0).findViewById(R.id.button_active).performClick();
        waitForRows(1, 0);
        waitForRows(0, 1);
        assertFalse(stored().get(0).isArchive());

        row(0, 0).findViewById(R.id.button_archive).performClick();
        waitForRows(1, 1);
        row(1, 0).findViewById(R.id.btn_delete).performClick();
        // Deleting asks for confirmation; the dialog's yes option removes the row from the
        // database and the archive page.
        ShadowDialog.getLatestDialog().findViewById(R.id.linYes).performClick();
        idle();
        assertTrue(stored().isEmpty());
        waitForRows(1, 0);
    }

    @Test
    public void copyPutsCurrentCodeOnClipboard() {
        post("otpauth://totp/Mail:frank?secret=JBFHX9CSUMMI2IFV");
        waitForRows(0, 1);
        row(0, 0).findViewById(R.id.iv_copy).performClick();
        TokenModel token = stored().get(0);
        // The copy rule: with under 4000 ms left in the period the next code is copied, otherwise
        // the current one; for example, 3 s left copies the next code.
        String expected = token.getTimeRemaining() < 4000 ? token.getNextCode() : token.getCode();
        ClipboardManager clipboard = (ClipboardManager) master.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void duplicateAndMalformedUrisStoreNothing() {
        String uri = "otpauth://totp/Cloud:gina?secret=JBFHX9CSUMMI2IFV";
        post(uri);
        // The second post of the same URI is turned away with the duplicate toast.
        post(uri);
        assertEquals(master.getString(R.string.toast_duplicate), ShadowToast.getTextOfLatestToast());
        // "1" lies outside the base32 alphabet, so this secret is rejected as an invalid token.
        post("otpauth://totp/Cloud:hank?secret=JBSWY3DP1");
        assertEquals(master.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
        // An https URI is not an otpauth URI and is rejected the same way.
        post("https://example.com/?secret=JBFHX9CSUMMI2IFV");
        assertEquals(master.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
        // Only the first post stored a row.
        assertEquals(1, stored().size());
    }

    @Test
    public void dragSavesNewOrder() {
        for (String name : new String[]{"A", "B", "C"}) {
            // Posted in order, so A, B and C get increasing sortOrder values.
            post("otpauth://totp/" + name + ":x?secret=JBFHX9CSUMMI2IFV");
        }
        waitForRows(0, 3);
        // Switching tabs resumes each page again, and each keeps a single drag helper.
        showArchiveTab();
        row(0, 2);
        RecyclerView rv = list(0);
        // ItemTouchHelper attaches itself to a list as an item decoration, so a count of 1 means
        // one drag helper per list.
        assertEquals(1, rv.getItemDecorationCount());
        assertEquals(1, list(1).getItemDecorationCount());
        // Driving the callback directly stands in for touch events: onMove shifts rows and
        // clearView, at the end of a drag, saves the order.
        DragDropItemTouchCallback drag = new DragDropItemTouchCallback((ActiveTokenFragment) page(0));
        // A moves down over B and C.
        RecyclerView.ViewHolder a = rv.findViewHolderForAdapterPosition(0);
        drag.onMove(rv, a, rv.findViewHolderForAdapterPosition(1));
        // The same holder is moved twice, from position 0 to 1 and then to 2, as one continuous
        // drag.
        drag.onMove(rv, a, rv.findViewHolderForAdapterPosition(2));
        // The new order is written when the drag ends, here in clearView, not on each move.
        drag.clearView(rv, a);
        idle();
        assertOrder("B", "C", "A");
        // The rows must also redraw in the new order, not just the stored order.
        waitUntil(() -> "B".equals(text(row(0, 0), R.id.txt_user_name)) && "A".equals(text(row(0, 2), R.id.txt_user_name)));

        // Then A moves back up to the top; a drag that ends where it began changes nothing.
        RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(2);
        // A single move from position 2 to 0 puts A back on top.
        drag.onMove(rv, last, rv.findViewHolderForAdapterPosition(0));
        drag.clearView(rv, last);
        idle();
        assertOrder("A", "B", "C");
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        drag.onMove(rv, first, rv.findViewHolderForAdapterPosition(1));
        drag.onMove(rv, first, rv.findViewHolderForAdapterPosition(0));
        // A drag from 0 to 1 and back to 0 ends where it began, so the stored order must stay A,
        // B, C.
        drag.clearView(rv, first);
        idle();
        assertOrder("A", "B", "C");
    }

    private static void assertOrder(String... issuers) {
        List<TokenModel> tokens = stored();
        // Checks only the first issuers.length stored tokens, in sortOrder.
        for (int i = 0; i < issuers.length; i++) {
            assertEquals(issuers[i], tokens.get(i).getIssuer());
        }
    }

    @Test
    public void storyOffersFiveSlidesUntilSwitchedOff() {
        post("otpauth://totp/One:x?secret=JBFHX9CSUMMI2IFV");
        // Adding a token shows the story offer dialog.
        Dialog story = ShadowDialog.getLatestDialog();
        assertTrue(story.isShowing());
        story.findViewById(R.id.view_story).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        assertEquals(DoDontTalnetixActivity.class.getName(), intent.getComponent().getClassName());

        // The slides follow one another on animation end actions; each text shown is recorded.
        ActivityController<DoDontTalnetixActivity> controller = Robolectric.buildActivity(DoDontTalnetixActivity.class, intent).create();
        DoDontTalnetixActivity slides = controller.get();
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.do_text_two, R.id.dont_text_two}) {
            ((TextView) slides.findViewById(id)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void onTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void afterTextChanged(Editable t) {
                    // Records each text set on either view, so the order of slides is captured.
                    shown.add(t.toString());
                }
            });
        }
        controller.start().resume().visible();
        // Thirty seconds of looper time lets the chain of animation end actions run through every
        // slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<String> expected = new ArrayList<>();
        for (int text : new int[]{R.string.story_text_one_, R.string.story_text_two_, R.string.story_text_three_,
                R.string.story_text_four_, R.string.story_text_five_}) {
            expected.add(slides.getString(text));
        }
        // Exactly the five story texts, in order, and no repeats.
        assertEquals(expected, shown);
        assertTrue(slides.isFinishing());

        post("otpauth://totp/Two:x?secret=JBFHX9CSUMMI2IFV");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != story && second.isShowing());
        ((CheckBox) second.findViewById(R.id.dont_show_again)).performClick();
        second.dismiss();
        post("otpauth://totp/Three:x?secret=JBFHX9CSUMMI2IFV");
        // The third post opens no new dialog, so the latest dialog is still the second one, while
        // the token is still stored.
        assertTrue(ShadowDialog.getLatestDialog() == second);
        assertEquals(3, stored().size());
    }
}

/*
 * Robolectric tests drive the password vault screens end to end and check each result both on
 * screen and in the database. They open the main activity, switch its bottom navigation to the
 * passwords section, and click views in the Active and Archive list pages and in the create,
 * display and edit activities. Entries are seeded through store and read back through the same
 * DatabaseService the screens write to, so a test both feeds and inspects one database. Work
 * posted to the paused main looper, such as fragment attaches, list reloads and the one-second
 * password reveal, runs only when a test calls idle or idleFor, so clicks that post work are
 * followed by one before asserting. Further tests cover upgrading a version-one table, encryption
 * across instances and the URL check.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

import java.io.File;
import java.time.Duration;
import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixUtils.GenerateWebsiteDateManager;
import talnetix.secure.authenticator.authy.TalnetixUtils.NoteWebsiteAesCrypt;
import talnetix.secure.authenticator.authy.TalnetixUtils.WebsiteConstants;
import talnetix.secure.authenticator.authy.UiUx.CardClass.PasswordUtils;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordCreate_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordDisplay_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity.PasswordEdit_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment.PasswordActiveFragment;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Fragment.PasswordArchiveFragment;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

/**
 * Several tests rely on the database starting empty: the first test expects the empty-list layout,
 * and others read the first active entry as the one they stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordVaultTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context, so rows the activities write are the rows these queries
     * read, and rows seeded here are the ones the screens load.
     */
    private final DatabaseService db = new DatabaseService(context);

    @Before
    public void installPicassoProvider() {
        // The system creates a manifest's providers when the app starts; Robolectric only on use.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock, so delayed
        // tasks such as the password re-mask stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MasterTalnetixActivity openPasswords() {
        // setup takes the activity through create, start and resume before the tab is switched;
        // idle then lets the section and its pager pages attach before page searches for them.
        MasterTalnetixActivity master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        ((BottomNavigationView) master.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_Password);
        idle();
        return master;
    }

    /**
     * Searches only fragments registered with the activity's own manager; a page held in some
     * other manager is not found and the method throws.
     */
    private static View page(MasterTalnetixActivity master, Class<? extends Fragment> type) {
        for (Fragment fragment : master.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing with the missing type's name gives a clearer error than returning null and
        // failing later on getView.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so it binds holders for the positions
     * that fit; findViewHolderForAdapterPosition returns null for an unbound position, so asking
     * for a row on an empty list throws NullPointerException.
     */
    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.website_listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up from the window's decor view, so any view in the activity's layout is found.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Encrypts the password with NoteWebsiteAesCrypt, the same form the create test expects the
     * app to store, so the screens can decrypt seeded rows. It returns the row read back rather
     * than model, to carry the id the database assigned; taking the last active entry assumes
     * getActivePassword lists the newest insert last.
     */
    private ModelPassword store(String name, String login, String password, String url) throws Exception {
        ModelPassword model = new ModelPassword();
        model.setName(name);
        model.setLogin(login);
        model.setPassword(new NoteWebsiteAesCrypt(context).txtEncrypt(password));
        model.setUrl(url);
        db.addWebsite(model);
        List<ModelPassword> active = db.getActivePassword();
        return active.get(active.size() - 1);
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when nothing was copied, so calling this before a copy button
        // fails with NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void addButtonOpensCreateScreenAndSaveListsTheEntry() throws Exception {
        // The controller is kept so the test can pause and resume the main activity later to make
        // it reload.
        ActivityController<MasterTalnetixActivity> masterController = Robolectric.buildActivity(MasterTalnetixActivity.class).setup();
        MasterTalnetixActivity master = masterController.get();
        ((BottomNavigationView) master.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_Password);
        idle();
        View active = page(master, PasswordActiveFragment.class);
        assertEquals(View.VISIBLE, active.findViewById(R.id.no_website_layout).getVisibility());

        active.findViewById(R.id.btn_add_website).performClick();
        // Robolectric records the started intent without launching the activity, so the test
        // builds the create screen itself from that same intent.
        Intent intent = shadowOf(master).getNextStartedActivity();
        assertEquals(PasswordCreate_talnetix_talnetix_Activity.class.getName(), intent.getComponent().getClassName());

        PasswordCreate_talnetix_talnetix_Activity create = Robolectric.buildActivity(PasswordCreate_talnetix_talnetix_Activity.class, intent).setup().get();
        type(create, R.id.et_website_name, "Mail");
        type(create, R.id.et_website_username, "me@mail.org");
        type(create, R.id.et_website_pwd, "s3cret!");
        type(create, R.id.et_website_url, "mail.org");
        type(create, R.id.et_website_desc, "personal");

        // The eye shows the typed password for a second.
        EditText pwd = create.findViewById(R.id.et_website_pwd);
        // TYPE_MASK_CLASS keeps only the class bits, so a text-password field with type 0x81
        // (class 0x01 plus the password variation 0x80) masks to 0x01, TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        create.findViewById(R.id.iv_website_show_password).performClick();
        assertNull(pwd.getTransformationMethod());
        // Advancing the clock 1100 ms, just past one second, runs the delayed task that restores
        // the mask; idle alone would leave it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Captured before the click, so a date set during the save must be at or after it.
        long before = System.currentTimeMillis();
        create.findViewById(R.id.btn_create_website).performClick();
        assertTrue(create.isFinishing());

        List<ModelPassword> stored = db.getActivePassword();
        assertEquals(1, stored.size());
        ModelPassword saved = stored.get(0);
        assertEquals("Mail", saved.getName());
        assertEquals("me@mail.org", saved.getLogin());
        assertEquals("mail.org", saved.getUrl());
        assertEquals("personal", saved.getDescription());
        // The stored value must differ from the typed one yet decrypt back to it with a fresh
        // NoteWebsiteAesCrypt, showing the save path encrypts.
        assertNotEquals("s3cret!", saved.getPassword());
        assertEquals("s3cret!", new NoteWebsiteAesCrypt(context).txtDecrypt(saved.getPassword()));
        assertTrue(saved.getDate() >= before);

        // Coming back to the main screen reloads the Active tab.
        masterController.pause().resume();
        idle();
        assertEquals(View.GONE, active.findViewById(R.id.no_website_layout).getVisibility());
        // Row 0 is the only entry, read after the list stops being empty.
        View first = row(active, 0);
        assertEquals("Mail", text(first, R.id.text_website_name));
        assertEquals("me@mail.org", text(first, R.id.txt_username));
    }

    @Test
    public void activeRowOpensDisplayAndEditThenArchiveRestoreAndDelete() throws Exception {
        ModelPassword website = store("Bank", "alice", "pin1234", "bank.com");
        MasterTalnetixActivity master = openPasswords();
        View active = page(master, PasswordActiveFragment.class);

        View first = row(active, 0);
        assertEquals("Bank", text(first, R.id.text_website_name));
        assertEquals("alice", text(first, R.id.txt_username));

        first.performClick();
        Intent display = shadowOf(master).getNextStartedActivity();
        assertEquals(PasswordDisplay_talnetix_talnetix_Activity.class.getName(), display.getComponent().getClassName());
        // The -1 default makes a missing "id" extra fail the comparison, since stored ids are
        // positive autoincrement values.
        assertEquals(website.getId(), display.getIntExtra("id", -1));

        first.findViewById(R.id.button_edit).performClick();
        Intent edit = shadowOf(master).getNextStartedActivity();
        assertEquals(PasswordEdit_talnetix_talnetix_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals(website.getId(), edit.getIntExtra("id", -1));

        // A second quick tap on the row being removed does nothing.
        first.findViewById(R.id.button_archive).performClick();
        first.findViewById(R.id.button_archive).performClick();
        // Two taps leave one archived row and no active row, so the second tap neither fails nor
        // archives anything else.
        assertTrue(db.getActivePassword().isEmpty());
        assertEquals(1, db.getArchivePassword().size());
        // An adapter count of 0 shows the row left the list immediately, without any resume or
        // reload.
        assertEquals(0, ((RecyclerView) active.findViewById(R.id.website_listView)).getAdapter().getItemCount());

        // The section fragment is looked up by the tag "section_" followed by the password menu
        // item's id; page 1 of its pager is Archive.
        ViewPager2 pager = master.getSupportFragmentManager()
                .findFragmentByTag("section_" + R.id.navigation_Password).getView().findViewById(R.id.view_pager);
        // Without smooth scrolling the page switches at once, so a single idle attaches the
        // Archive fragment.
        pager.setCurrentItem(1, false);
        idle();
        View archive = page(master, PasswordArchiveFragment.class);
        View archived = row(archive, 0);
        assertEquals("Bank", text(archived, R.id.text_website_name));
        assertEquals("alice", text(archived, R.id.txt_username));

        archived.findViewById(R.id.button_active).performClick();
        // The repeated tap on the restore button checks the same guard as archiving, in reverse.
        archived.findViewById(R.id.button_active).performClick();
        assertEquals(1, db.getActivePassword().size());
        assertTrue(db.getArchivePassword().isEmpty());

        // Archived again, it is deleted only once the confirmation is accepted.
        ModelPassword again = db.getWebsite(website.getId());
        again.setArchive(true);
        // Archiving directly through the database bypasses the screens, so the Archive list does
        // not yet show the row.
        db.updateWebsite(again);
        // Switching to Active and back is what makes the Archive page show the re-archived row;
        // the held archive view is reused afterwards.
        pager.setCurrentItem(0, false);
        idle();
        pager.setCurrentItem(1, false);
        idle();
        row(archive, 0).findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the confirmation, and the archived row must survive it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, db.getArchivePassword().size());

        row(archive, 0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getWebsite returns null for an id with no row, which is how the deletion is confirmed.
        assertNull(db.getWebsite(website.getId()));
        assertEquals(0, ((RecyclerView) archive.findViewById(R.id.website_listView)).getAdapter().getItemCount());
    }

    @Test
    public void displayShowsDecryptedEntryCopiesAndOpensWithScheme() throws Exception {
        // The URL is stored without a scheme so the open button has to supply one.
        ModelPassword website = store("Shop", "bob", "hunter2", "shop.example.com/login");
        website.setDescription("gift cards");
        db.updateWebsite(website);
        Intent intent = new Intent(context, PasswordDisplay_talnetix_talnetix_Activity.class).putExtra("id", website.getId());
        PasswordDisplay_talnetix_talnetix_Activity display = Robolectric.buildActivity(PasswordDisplay_talnetix_talnetix_Activity.class, intent).setup().get();

        assertEquals("Shop", text(display, R.id.edit_website));
        assertEquals("bob", text(display, R.id.edit_username));
        assertEquals("gift cards", text(display, R.id.edit_desc));
        TextView pwd = display.findViewById(R.id.edit_password);
        assertEquals("hunter2", pwd.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Only the end of the date text is compared, so any label in front of the formatted date
        // is allowed.
        assertTrue(text(display, R.id.txt_website_date).endsWith(GenerateWebsiteDateManager.getFormattedDate(website.getDate())));

        display.findViewById(R.id.img_show_pwd).performClick();
        assertNull(pwd.getTransformationMethod());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        display.findViewById(R.id.btn_copy_username).performClick();
        assertEquals("bob", clipboard(display));
        display.findViewById(R.id.btn_copy_password).performClick();
        assertEquals("hunter2", clipboard(display));
        // The toast text is checked only after the password copy, whose toast is the latest one.
        assertEquals("Copy Password", ShadowToast.getTextOfLatestToast());

        display.findViewById(R.id.btn_open_pwd).performClick();
        Intent open = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://shop.example.com/login", open.getData().toString());

        // An entry stored without a URL opens nothing.
        ModelPassword bare = store("Bare", "eve", "pw", null);
        // A new display activity has its own empty record of started intents, so a null result
        // below means this click started nothing.
        display = Robolectric.buildActivity(PasswordDisplay_talnetix_talnetix_Activity.class,
                new Intent(context, PasswordDisplay_talnetix_talnetix_Activity.class).putExtra("id", bare.getId())).setup().get();
        display.findViewById(R.id.btn_open_pwd).performClick();
        assertNull(shadowOf(display).getNextStartedActivity());
    }

    @Test
    public void editFillsDecryptedFieldsAndUpdatesTheSameEntry() throws Exception {
        ModelPassword website = store("Old", "carol", "oldpass", "old.org");
        website.setDescription("home");
        db.updateWebsite(website);
        Intent intent = new Intent(context, PasswordEdit_talnetix_talnetix_Activity.class).putExtra("id", website.getId());
        PasswordEdit_talnetix_talnetix_Activity edit = Robolectric.buildActivity(PasswordEdit_talnetix_talnetix_Activity.class, intent).setup().get();

        assertEquals("Old", text(edit, R.id.edit_web_name));
        assertEquals("carol", text(edit, R.id.et_web_username));
        // The password field shows the decrypted text, not the stored ciphertext.
        assertEquals("oldpass", text(edit, R.id.et_web_pwd));
        assertEquals("old.org", text(edit, R.id.et_web_url));
        assertEquals("home", text(edit, R.id.et_web_desc));

        type(edit, R.id.edit_web_name, "New");
        type(edit, R.id.et_web_pwd, "newpass");
        // A URL that already has a scheme is expected back unchanged, with no second scheme in
        // front.
        type(edit, R.id.et_web_url, "https://new.org");
        type(edit, R.id.et_web_desc, "work");
        edit.findViewById(R.id.btn_website_edit).performClick();
        assertTrue(edit.isFinishing());

        List<ModelPassword> stored = db.getActivePassword();
        assertEquals(1, stored.size());
        ModelPassword updated = stored.get(0);
        assertEquals(website.getId(), updated.getId());
        assertEquals("New", updated.getName());
        // The login was not retyped, so the update must keep it as it was.
        assertEquals("carol", updated.getLogin());
        assertEquals("https://new.org", updated.getUrl());
        assertEquals("work", updated.getDescription());
        // Editing must keep the original creation date rather than stamp a new one.
        assertEquals(website.getDate(), updated.getDate());
        // The new password is encrypted again on update, like on create.
        assertNotEquals("newpass", updated.getPassword());
        assertEquals("newpass", new NoteWebsiteAesCrypt(context).txtDecrypt(updated.getPassword()));
    }

    @Test
    public void eachMissingOrInvalidFieldShowsItsErrorAndNothingIsSaved() throws Exception {
        // Built with no extras, since the create screen needs no id.
        PasswordCreate_talnetix_talnetix_Activity create = Robolectric.buildActivity(PasswordCreate_talnetix_talnetix_Activity.class).setup().get();
        // imgSaveToken is a second save control; pressing it with every field empty must set an
        // error on each of the four required fields and leave the screen open.
        create.findViewById(R.id.imgSaveToken).performClick();
        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.name_err), ((EditText) create.findViewById(R.id.et_website_name)).getError().toString());
        assertEquals(create.getString(R.string.login_err), ((EditText) create.findViewById(R.id.et_website_username)).getError().toString());
        assertEquals(create.getString(R.string.password_err), ((EditText) create.findViewById(R.id.et_website_pwd)).getError().toString());
        assertEquals(create.getString(R.string.url_err), ((EditText) create.findViewById(R.id.et_website_url)).getError().toString());

        type(create, R.id.et_website_name, "A");
        type(create, R.id.et_website_username, "b");
        type(create, R.id.et_website_pwd, "c");
        // Filled fields with "not a url" must still block the save, so the URL check runs even
        // when nothing is empty.
        type(create, R.id.et_website_url, "not a url");
        create.findViewById(R.id.btn_create_website).performClick();
        assertFalse(create.isFinishing());
        assertTrue(db.getActivePassword().isEmpty());

        // The edit screen also wants a description.
        ModelPassword website = store("Keep", "dave", "pw", "keep.org");
        Intent intent = new Intent(context, PasswordEdit_talnetix_talnetix_Activity.class).putExtra("id", website.getId());
        PasswordEdit_talnetix_talnetix_Activity edit = Robolectric.buildActivity(PasswordEdit_talnetix_talnetix_Activity.class, intent).setup().get();
        type(edit, R.id.edit_web_name, "Changed");
        edit.findViewById(R.id.imgSaveToken).performClick();
        assertFalse(edit.isFinishing());
        // The seeded entry has no description, so the edit screen refuses to save and the stored
        // name stays "Keep".
        assertEquals(edit.getString(R.string.desc_err), ((EditText) edit.findViewById(R.id.et_web_desc)).getError().toString());
        assertEquals("Keep", db.getWebsite(website.getId()).getName());
    }

    @Test
    public void aVersionOneDatabaseKeepsItsEntriesAndTakesDescriptions() {
        // The file goes at the path DatabaseService uses, so it finds this version-one file
        // instead of creating a new one.
        File path = context.getDatabasePath(PasswordUtils.PWD_DATABASE_NAME);
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // The table has every column except description, matching the version-one shape the test
        // name describes.
        old.execSQL("CREATE TABLE website (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, login TEXT, password TEXT, url TEXT, date INTEGER, archive INTEGER)");
        // archive 0 makes the row active, so getActivePassword returns it; the password 'x' is
        // never decrypted here.
        old.execSQL("INSERT INTO website (name, login, password, url, date, archive) VALUES ('Old', 'ann', 'x', 'old.org', 1, 0)");
        old.setVersion(1);
        // The file is written and closed before db is first queried, so that query finds
        // version-one data.
        old.close();

        // Reading the old row, then writing and reading back a description, shows the upgrade kept
        // existing rows and made descriptions storable.
        ModelPassword website = db.getActivePassword().get(0);
        assertEquals("Old", website.getName());
        website.setDescription("kept");
        db.updateWebsite(website);
        assertEquals("kept", db.getWebsite(website.getId()).getDescription());
    }

    @Test
    public void encryptionRoundTripsAcrossInstancesAndUrlCheck() throws Exception {
        // Umlauts and a euro sign check that characters outside ASCII survive the round trip.
        String secret = "pässwörd €1";
        String cipher = new NoteWebsiteAesCrypt(context).txtEncrypt(secret);
        assertNotEquals(secret, cipher);
        // Decrypting with a second instance from the same context shows the result does not depend
        // on the instance that encrypted it.
        assertEquals(secret, new NoteWebsiteAesCrypt(context).txtDecrypt(cipher));

        // A bare domain is accepted, so a scheme is optional.
        assertTrue(WebsiteConstants.isValidUrl("example.com"));
        assertTrue(WebsiteConstants.isValidUrl("https://www.example.com/login?x=1"));
        assertFalse(WebsiteConstants.isValidUrl(""));
        assertFalse(WebsiteConstants.isValidUrl("not a url"));
        // A valid domain after a word and a space is rejected, so the whole string must be a URL,
        // not merely contain one.
        assertFalse(WebsiteConstants.isValidUrl("see example.com"));
    }
}

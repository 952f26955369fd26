/*
 * Runs the import and export screen end to end under Robolectric for paid and unpaid users. Each
 * test starts the main activity, optionally marks the user as subscribed, and adds tokens by
 * posting their URIs on the app bus. It then opens the import and export screen from the intent
 * the Settings card starts. Export is checked by reading the JSON file written to the public
 * Downloads folder. Import is checked by handing a registered content stream back as the file
 * picker's result, and the stored tokens are read back through cupboard from the token provider.
 */
package talnetix.secure.authenticator.authy.ImportExport;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.PurchaseActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * Export and import of the tokens as a JSON file, reached from Settings, for paid and unpaid users.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    /**
     * One time-based and one counter-based URI, so export and import handle both token kinds.
     */
    private static final String FIRST = "otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV&issuer=Example";
    private static final String SECOND = "otpauth://hotp/Shop:bob?secret=KRSXG5CTMVRXEZLU&issuer=Shop&counter=3";
    /**
     * Built fresh in setUp for each test; openFromSettings clicks inside it and reads the intents
     * it starts.
     */
    private MasterTalnetixActivity master;

    @Before
    public void setUp() {
        // On a device the system creates the manifest's providers at start; Robolectric waits for a query.
        Robolectric.setupContentProvider(PicassoProvider.class);
        master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        idle();
    }

    /**
     * The main looper does not run posted work by itself, so each UI step is followed by advancing
     * its clock 50 ms and running what has come due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * IS_SUBSCRIBE set to true is what separates these runs from the unpaid test, where both
     * buttons lead to the purchase screen instead. The app is also granted READ_MEDIA_IMAGES, so
     * the screen finds that permission already held.
     */
    private static void setPaid() {
        SpUtil.getInstance().putBoolean(AdsConstant.IS_SUBSCRIBE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Lists every row under the token URI as TokenModel objects, which is the store that export
     * reads from and import writes into.
     */
    private static List<TokenModel> stored() {
        return cupboard().withContext(RuntimeEnvironment.getApplication())
                .query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class).list();
    }

    private static void add(String uri) {
        // The bus subscriber stores the token. Idling lets that work finish before the next step
        // reads the store or opens a screen.
        TalnetixApp.getBus().post(new TokenCodeEvent(uri));
        idle();
    }

    /**
     * The screen is built from the intent the card really started, so it receives whatever extras
     * Settings puts on it.
     */
    private ImportExportActivity openFromSettings() {
        ((BottomNavigationView) master.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        idle();
        master.findViewById(R.id.card_import_export).performClick();
        Intent intent = shadowOf(master).getNextStartedActivity();
        ImportExportActivity screen = Robolectric.buildActivity(ImportExportActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /** Waits for the dialog that the background task shows and returns its title and message. */
    private static String shownDialog() throws InterruptedException {
        // The dialog is shown after work off the main thread, so this polls at most 200 times at
        // 10 ms each, about 2 seconds, idling each round so a posted show can run. If nothing
        // appears by then, the lines below act on whatever getLatestDialog returns.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); i++) {
            Thread.sleep(10);
            idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Joins the title and message as "title: message", the form the assertions compare, for
        // example "Export: Data export successfully in to download folder".
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    /**
     * Takes the next queued started intent, so a second call returns a later one; it would throw
     * if nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Picks the file with the given content in the system's file picker. */
    private static void pickFile(ImportExportActivity screen, String content) {
        screen.findViewById(R.id.btnImportFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Opening this URI through the app's content resolver yields the given text, because the
        // next statement registers a stream for it.
        Uri file = Uri.parse("content://picked/tokens.json");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(file, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        // Delivers the picked URI to the screen as a RESULT_OK reply to the picker request
        // captured above.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        idle();
    }

    @Test
    public void unpaidUserGetsThePurchaseScreen() {
        add(FIRST);
        ImportExportActivity screen = openFromSettings();
        // A token exists, so the purchase screen is shown because the user is unpaid, not because
        // the store is empty.
        screen.findViewById(R.id.btnExportFile).performClick();
        assertEquals(PurchaseActivity.class.getName(), startedClass(screen));
        screen.findViewById(R.id.btnImportFile).performClick();
        assertEquals(PurchaseActivity.class.getName(), startedClass(screen));
    }

    @Test
    public void exportWritesEveryTokenUriToDownloads() throws Exception {
        setPaid();
        add(FIRST);
        add(SECOND);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null for a missing directory, so the folder is created before the
        // export writes into it.
        downloads.mkdirs();
        // The Archive tab, empty here, is seen last.
        ((ViewPager2) master.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        ImportExportActivity screen = openFromSettings();
        screen.findViewById(R.id.btnExportFile).performClick();

        assertEquals("Export: Data export successfully in to download folder", shownDialog());
        // Matches only the export's name: the fixed prefix, a group of 8 digits, an underscore, a
        // group of 6 digits and ".json". Exactly one such file must exist.
        File[] files = downloads.listFiles((dir, name) -> name.matches("TALNETIX_Authenticator__\\d{8}_\\d{6}\\.json"));
        assertEquals(1, files.length);
        // Each exported string is compared as a TokenModel against the stored list, so the check
        // does not depend on the order in the array.
        JSONArray exported = new JSONArray(new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
        assertEquals(2, exported.length());
        assertTrue(stored().contains(new TokenModel(exported.getString(0))));
        assertTrue(stored().contains(new TokenModel(exported.getString(1))));
    }

    @Test
    public void exportWithoutTokensSaysThereIsNoData() {
        // Paid but with an empty store, the export shows a toast and no dialog.
        setPaid();
        ImportExportActivity screen = openFromSettings();
        screen.findViewById(R.id.btnExportFile).performClick();
        assertEquals("There is no data for uploading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importAddsNewTokensAndRefusesDuplicates() throws Exception {
        setPaid();
        add(FIRST);
        ImportExportActivity screen = openFromSettings();
        // The file holds FIRST, already stored and re-serialised through TokenModel.toString,
        // followed by the raw SECOND URI. FIRST must be refused and SECOND added, leaving 2
        // tokens.
        pickFile(screen, new JSONArray().put(new TokenModel(FIRST).toString()).put(SECOND).toString());

        // The dialog reports success even though one entry was a duplicate.
        assertEquals("Import Successful: Data Import Successfully", shownDialog());
        assertEquals(2, stored().size());
        assertTrue(stored().contains(new TokenModel(SECOND)));
        // Entries are handled in array order, so the duplicate toast for FIRST comes first and the
        // added toast for SECOND is the latest one.
        assertEquals(master.getString(R.string.token_added), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast(master.getString(R.string.toast_duplicate)));
    }

    @Test
    public void fileThatIsNotATokenListShowsImportError() throws Exception {
        setPaid();
        ImportExportActivity screen = openFromSettings();
        // CSV text is not a JSON array, so the import ends in the error dialog and stores nothing.
        pickFile(screen, "name,secret\nalice,JBFHX9CSUMMI2IFV");
        assertEquals("Import Error: Data Import Error", shownDialog());
        assertTrue(stored().isEmpty());
    }
}

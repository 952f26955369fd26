package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.AddToken_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

@RunWith(RobolectricTestRunner.class)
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment page(int position) {
        return master.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private RecyclerView list(int position) {
        return page(position).getView().findViewById(R.id.recycler_token_item);
    }

    private static List<TokenModel> stored() {
        return cupboard().withContext(RuntimeEnvironment.getApplication())
                .query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class).orderBy("sortOrder ASC").list();
    }

    private AddToken_talnetix_talnetix_Activity openAddScreen() {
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
        // Show the Archive tab first, so both token pages are alive and on the bus.
        ((androidx.viewpager2.widget.ViewPager2) master.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        assertNotNull(page(1));

        AddToken_talnetix_talnetix_Activity add = openAddScreen();
        fill(add, "Example", "alice@example.com", "JBSWY3DPEHPK3PXP", "60");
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
        waitUntil(() -> list(0).getAdapter() != null && list(0).getAdapter().getItemCount() == 1);
    }
}

/*
 * Hosts the bottom navigation and keeps one fragment per menu item, tagged "section_" plus the
 * item id. showSection hides every tagged fragment and then either shows the chosen one or adds it
 * on first use. It runs on every selection and once in onPostCreate, so after a recreate the
 * restored selection is shown. The screen also hands the token list's archive toggle to whichever
 * TokenHideOperationHandler registered last. It keeps a static reference to itself for access from
 * elsewhere.
 */
package talnetix.secure.authenticator.authy;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenHideOperationHandler;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.tokenGenerateEventListener;
import talnetix.secure.authenticator.authy.UiUx.Section_talnetix_Fragment;
import talnetix.secure.authenticator.authy.UiUx.SettingsClass.Settings_talnetix_Fragment;
import talnetix.secure.authenticator.authy.databinding.ActivityMasterBinding;

/**
 * The main screen: the bottom navigation switches between the Authenticator, Passwords, Cards,
 * Notes and Settings sections. Each section's fragment is created the first time it is chosen
 * and is then only shown or hidden, so its lists keep their state.
 */
public class MasterTalnetixActivity extends Base_talnetix_Activity implements tokenGenerateEventListener {
    public static boolean isSwitchAutoBackup;
    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this activity.
     */
    private static MasterTalnetixActivity instance;

    private ActivityMasterBinding binding;
    private TokenHideOperationHandler tokenHandler;
    /**
     * Starts false, so the token list first shows only unarchived tokens; each tap on the filter
     * flips it.
     */
    private boolean showHiddenTokens;

    public static MasterTalnetixActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before super.onCreate, and the insets listener below pads the
        // content back out of the system bars.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMasterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the main layout by the system bars and display cutout, so no content sits under
        // them; light bar appearance is applied on every inset pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        instance = this;
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        binding.navView.setOnItemSelectedListener(item -> {
            showSection(item.getItemId());
            return true;
        });
        binding.premiumIcon.setOnClickListener(v -> startActivity(new Intent(this, PurchaseActivity.class)));
        // The filter shows the archived tokens in the token list, or hides them again.
        binding.cardFilter.setOnClickListener(v -> {
            // Taps before a handler registers do nothing and leave the flag unchanged.
            if (tokenHandler != null) {
                showHiddenTokens = !showHiddenTokens;
                tokenHandler.onToggleHiddenItems(showHiddenTokens);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After a recreate, the bottom bar has restored its selected item by now.
        showSection(binding.navView.getSelectedItemId());
    }

    /**
     * Fragments restored by the FragmentManager after a recreate keep their tags, so
     * findFragmentByTag finds them and no duplicate section is added.
     */
    private void showSection(int itemId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only fragments tagged here are hidden; any other fragment in the manager is left
            // alone.
            if (fragment.getTag() != null && fragment.getTag().startsWith("section_")) {
                transaction.hide(fragment);
            }
        }
        // The tag comes from the menu id, so each menu item maps to exactly one fragment.
        String tag = "section_" + itemId;
        Fragment section = fragmentManager.findFragmentByTag(tag);
        if (section == null) {
            transaction.add(R.id.nav_host_fragment_activity_main, createSection(itemId), tag);
        } else {
            transaction.show(section);
        }
        // commitNow applies the change at once, so the section is visible before the title
        // changes.
        transaction.commitNow();
        // The toolbar title follows the chosen menu item's title.
        binding.tAccount.setText(binding.navView.getMenu().findItem(itemId).getTitle());
    }

    private static Fragment createSection(int itemId) {
        if (itemId == R.id.navigation_Password) {
            return Section_talnetix_Fragment.newInstance(R.layout.fragment_password);
        } else if (itemId == R.id.navigation_Payments) {
            return Section_talnetix_Fragment.newInstance(R.layout.fragment_payments);
        } else if (itemId == R.id.navigation_notes) {
            return Section_talnetix_Fragment.newInstance(R.layout.fragment_notes);
        } else if (itemId == R.id.navigation_settings) {
            return new Settings_talnetix_Fragment();
        }
        // Any id not matched above, including the authenticator item, gets the authenticator
        // layout.
        return Section_talnetix_Fragment.newInstance(R.layout.fragment_authenticator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance destroyed after a newer one's onCreate must not clear the newer
        // reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The token lists' own settings, such as the sort order the next token takes.
     */
    public SharedPreferences getPrefs() {
        // A private preferences file whose name comes from AdsConstant.PREFS_NAME.
        return getSharedPreferences(AdsConstant.PREFS_NAME, MODE_PRIVATE);
    }

    /**
     * Replaces any earlier handler, so only the last one registered receives filter toggles.
     */
    public void setTokenHandler(TokenHideOperationHandler tokenHandler) {
        this.tokenHandler = tokenHandler;
    }

    public void requestCameraPermission() {
        // Asks for the camera permission with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void tokenListGenerate(int value) {
        // Nothing on this screen depends on the number of tokens.
    }
}

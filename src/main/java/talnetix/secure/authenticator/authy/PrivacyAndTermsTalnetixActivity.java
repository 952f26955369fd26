/*
 * Opens one of two documents in a WebView under a matching title, pads the layout around system
 * bars and display cutouts, logs a screen view under the class name and closes from the close
 * button.
 */
package talnetix.secure.authenticator.authy;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.ActivityPrivacyAndTermsBinding;

/**
 * Shows the privacy policy (int extra "type" 1) or the terms of use (2) in a WebView.
 */
public class PrivacyAndTermsTalnetixActivity extends Base_talnetix_Activity {
    private static final String TERMS_URL = "file:///android_asset/terms.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window draws behind the system bars; the insets
        // listener below then pads the content back inside them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ActivityPrivacyAndTermsBinding binding = ActivityPrivacyAndTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            // Combining system bars with the display cutout keeps content clear of notches as well
            // as the status and navigation bars.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Asks for dark status and navigation bar icons; this is set again each time insets
            // are applied.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // Any value other than 2 shows the privacy policy, including a missing extra, which reads
        // as 1.
        if (getIntent().getIntExtra("type", 1) == 2) {
            binding.title.setText(R.string.terms_of_use);
            // The terms page is bundled in the app's assets; the privacy page address comes from a
            // string resource.
            binding.webView.loadUrl(TERMS_URL);
        } else {
            binding.title.setText(R.string.privacy_policy);
            binding.webView.loadUrl(getString(R.string.privacy_url));
        }
        binding.closeP.setOnClickListener(v -> finish());
    }
}

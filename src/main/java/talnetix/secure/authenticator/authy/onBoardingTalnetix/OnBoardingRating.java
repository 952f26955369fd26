/*
 * Last step of the onboarding chain, reached from OnBoardingThree. Besides the shared edge-to-edge
 * setup and event logging, it has a rate button that opens the app's store page and a Continue
 * button that ends onboarding and hands over to LanguageScreen.
 */
package talnetix.secure.authenticator.authy.onBoardingTalnetix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.LanguageChange.LanguageScreen;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.ActivityOnBoardingRatingBinding;

/**
 * Last onboarding screen: asks for a rating. Continue records that onboarding is done
 * ("Firstopen") and opens the language choice as part of the first launch.
 */
public class OnBoardingRating extends Base_talnetix_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ActivityOnBoardingRatingBinding binding = ActivityOnBoardingRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the main layout by the system-bar and cutout insets so content clears them. The
        // insets are returned unconsumed so child views still see them, and the bars switch to the
        // light appearance, which means dark icons.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // The store address is built from getPackageName, so it follows the installed package's
        // id. The intent names no target app, so any handler of the link may open it.
        binding.btnRateus.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))));
        binding.continueB.setOnClickListener(v -> {
            // The flag is written through the application context before the next screen starts,
            // so it is saved even though this activity finishes right after. LanguageScreen also
            // receives IS_FROM_SPLASH set to true.
            new AdsDetailSaved(getApplicationContext()).savedBooleanSharedPreferences("Firstopen", true);
            startActivity(new Intent(this, LanguageScreen.class).putExtra("IS_FROM_SPLASH", true));
            finish();
        });
    }
}

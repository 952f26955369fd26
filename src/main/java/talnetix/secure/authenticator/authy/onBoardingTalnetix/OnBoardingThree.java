/*
 * Third step of the onboarding chain. It is reached from OnBoardingTwo, applies the same
 * edge-to-edge window with its main layout padded by the bar and cutout insets and light bar
 * appearance, logs its simple class name, and starts OnBoardingRating on Continue.
 */
package talnetix.secure.authenticator.authy.onBoardingTalnetix;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.ActivityOnBoardingThreeBinding;

/**
 * Third onboarding screen.
 */
public class OnBoardingThree extends Base_talnetix_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ActivityOnBoardingThreeBinding binding = ActivityOnBoardingThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Insets are returned rather than consumed, so child views still receive them; the padding
        // is reapplied whenever the insets change, for example on rotation.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // Finishing here means pressing Back on the rating screen does not come back to this step.
        binding.continueB.setOnClickListener(v -> {
            startActivity(new Intent(this, OnBoardingRating.class));
            finish();
        });
    }
}

/*
 * First step of a chain in which each Continue starts the next screen and finishes the current
 * one: One, Two, Three, then Rating. The screen is drawn edge to edge, with its main layout padded
 * by the system-bar and cutout insets. Each time it opens, one event is logged under the
 * activity's simple class name.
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
import talnetix.secure.authenticator.authy.databinding.ActivityOnBoardingOneBinding;

/**
 * First onboarding screen, shown on the first launch; Continue moves to the next one.
 */
public class OnBoardingOne extends Base_talnetix_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the window is set to draw behind the
        // bars before any content exists.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ActivityOnBoardingOneBinding binding = ActivityOnBoardingOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding is reapplied each time the insets change. The insets are returned rather than
        // consumed, so child views still receive them. The light appearance gives the bars dark
        // icons.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // finish removes this screen from the back stack, so pressing Back on OnBoardingTwo does
        // not return here.
        binding.continueO.setOnClickListener(v -> {
            startActivity(new Intent(this, OnBoardingTwo.class));
            finish();
        });
    }
}

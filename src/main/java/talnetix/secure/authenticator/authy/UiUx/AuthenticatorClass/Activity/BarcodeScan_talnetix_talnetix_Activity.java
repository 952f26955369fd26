/*
 * Opens a camera scanner; the first decoded code's text is returned with RESULT_OK and the screen
 * closes. Camera errors only show a toast and leave the screen open. The manual button opens the
 * add-token screen and closes this one without a result, so the caller sees RESULT_CANCELED. The
 * camera preview runs between onResume and onPause.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.budiyev.android.codescanner.CodeScanner;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment.ActiveTokenFragment;
import talnetix.secure.authenticator.authy.databinding.ActivityBarcodeScanBinding;

/**
 * Reads a QR code with the camera and hands its text back to the token list (request 283) under
 * ActiveTokenFragment.EXTRA_QR. Leaving by back gives RESULT_CANCELED, which adds nothing.
 */
public class BarcodeScan_talnetix_talnetix_Activity extends Base_talnetix_Activity {
    private ActivityBarcodeScanBinding binding;
    private CodeScanner codeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBarcodeScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        codeScanner = new CodeScanner(this, binding.scannerView);
        codeScanner.setDecodeCallback(result -> {
            Intent data = new Intent();
            // The raw scanned text is passed on as is, with no parsing or checks here.
            data.putExtra(ActiveTokenFragment.EXTRA_QR, result.getText());
            setResult(RESULT_OK, data);
            finish();
        });
        codeScanner.setErrorCallback(error -> Toast.makeText(this, R.string.error_camera_open, Toast.LENGTH_LONG).show());

        binding.addMaually.setOnClickListener(v -> {
            startActivity(new Intent(this, AddToken_talnetix_talnetix_Activity.class));
            finish();
        });
        binding.cardBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on every resume because onPause releases the camera.
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releasing here frees the camera whenever the screen leaves the foreground; onResume
        // opens it again.
        codeScanner.releaseResources();
        super.onPause();
    }
}

/*
 * Reads a TokenModel from the launching intent, turns it into its otpauth URI with toString, and
 * shows that one string three ways: as text, as a QR bitmap built by createQrBitmap with ZXing,
 * and as the payload of the copy and share buttons. The URI is computed once in onCreate and
 * captured by both click handlers, so every output matches. The intent must carry a TokenModel
 * under "qr_token" before onCreate runs, because its toString is called straight away.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenClipboardUtil;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;
import talnetix.secure.authenticator.authy.databinding.ActivityDislpayTokenQrcodeBinding;

/**
 * Shows the token passed under "qr_token" as its otpauth URI, drawn as a QR code and written out,
 * so another device can scan it. The URI can be copied or shared.
 */
public class DisplayTokenQrCodeTalnetixActivity extends Base_talnetix_Activity {
    /**
     * Requested edge length in pixels for the encoder; createQrBitmap sizes the bitmap from the
     * matrix the writer returns, not from this constant directly.
     */
    private static final int QR_SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDislpayTokenQrcodeBinding binding = ActivityDislpayTokenQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reports the simple class name, "DisplayTokenQrCodeTalnetixActivity", to the app's event
        // logger each time the screen is created.
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        TokenModel token = getIntent().getParcelableExtra("qr_token");
        String tokenUri = token.toString();
        binding.txtViewBarcodeUri.setText(tokenUri);
        // If encoding fails, only the image is left unset; the URI text is already shown, and copy
        // and share still work.
        try {
            binding.imgQrCode.setImageBitmap(createQrBitmap(tokenUri));
        } catch (WriterException e) {
            Toast.makeText(this, "The QR code could not be drawn", Toast.LENGTH_SHORT).show();
        }

        binding.imgCopyBarcode.setOnClickListener(v -> {
            // Copies the whole otpauth URI, secret parameter included, labelled with the qr_code
            // string.
            TokenClipboardUtil.copy(this, getString(R.string.qr_code), tokenUri);
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        });
        binding.imgShareBarcode.setOnClickListener(v -> {
            // Sends the URI as plain text through the system chooser, so any app that accepts text
            // can receive it.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, tokenUri);
            startActivity(Intent.createChooser(share, getString(R.string.qr_code)));
        });
        binding.toolbarBack.setOnClickListener(v -> finish());
    }

    /**
     * Turns each module of the matrix into one ARGB pixel, black when set and white otherwise.
     * Pixels go in row-major order, so index y * width + x is the layout createBitmap expects; a
     * 600 by 600 matrix fills a 360000-entry array.
     */
    private static Bitmap createQrBitmap(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

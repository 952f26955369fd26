/*
 * Robolectric tests that drive the main screen's token list through its QR paths: showing a stored
 * token as a QR code to copy and share, adding one from a camera preview frame or a gallery image,
 * asking for a missing permission, and the cases that add nothing. Each test clicks an entry,
 * takes the intent the list started, builds that screen by hand from it, and then hands the
 * screen's result back to the main screen with returnResult, as the system would. QR images are
 * encoded with zxing's QRCodeWriter, and the shown QR code is read back with MultiFormatReader.
 * Tokens are checked through stored(), which reads the provider's rows through cupboard.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.GalleryActivity.ScreenGallery;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.AddToken_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.BarcodeScan_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.DisplayTokenQrCodeTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * Through the token list: share a token as QR, add one by camera scan or from a gallery
 * image. QR images are made with zxing's encoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTokenTest {
    /**
     * Every add test expects exactly this token back: a stored row equal to new TokenModel(URI)
     * shows that the scanned or picked code reached the database.
     */
    private static final String URI = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example";
    /**
     * Set in setUp and replaced by grantedAfterAsking; tokenList, sheet and returnResult all act
     * on whichever instance it holds.
     */
    private MasterTalnetixActivity master;

    @Before
    public void setUp() {
        // On a device the system creates the manifest's providers at start; Robolectric waits for a query.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start, resume and visible, so the pager and its first page exist
        // before idle lets their posted work run.
        master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs whatever falls due in that span; work
        // delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<TokenModel> stored() {
        // No ordering is requested, so rows come back in the provider's default order; the tests
        // here only compare a single row.
        return cupboard().withContext(RuntimeEnvironment.getApplication())
                .query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class).list();
    }

    private static void grant(String permission) {
        // Adds the permission to the shadow application's granted set, so the app's permission
        // checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private View tokenList() {
        // The pager's fragment adapter tags each page "f" plus its item id, which by default is
        // the position, so "f0" is the first page, the token list.
        return master.getSupportFragmentManager().findFragmentByTag("f0").getView();
    }

    /** Clicks an entry of the add sheet and returns what it started for a result. */
    private ShadowActivity.IntentForResult sheet(int entry) {
        // The speed dial opens the add sheet as a dialog; the entry is then looked up in the
        // latest dialog shown.
        tokenList().findViewById(R.id.speedDial).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        idle();
        // Consumes the recorded start, so a second call returns the next one; when permission is
        // missing, what is recorded is the permission request intent instead.
        return shadowOf(master).getNextStartedActivityForResult();
    }

    /** Hands the screen's result back to the token list, as the system does when it finishes. */
    private void returnResult(ShadowActivity.IntentForResult request, Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // receiveResult matches the original request intent to route the screen's result code and
        // data into the main screen's result callback with the right request code.
        shadowOf(master).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    private static BitMatrix qr(String text, int size) throws Exception {
        // The matrix is size by size, and true marks a dark module.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels row by row into one array, which RGBLuminanceSource converts to
        // grey levels.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // MultiFormatReader throws when it finds no code, so a shown image that does not decode
        // fails the test rather than returning text.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Puts a PNG into the device's MediaStore, as a photo or screenshot would be. */
    private static void addImage(String name, Bitmap bitmap) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Only the row is inserted; the shadow resolver holds no file bytes for it.
        Uri image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Serves the PNG bytes for that row on every open, with a fresh stream each time, so the
        // gallery can read the image more than once.
        shadowOf(resolver).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    private static Bitmap qrImage(String text) throws Exception {
        // One bitmap pixel per matrix cell, black on white, gives the normal polarity the decoder
        // expects.
        BitMatrix matrix = qr(text, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static ScreenGallery openGallery(ShadowActivity.IntentForResult request) {
        // Built from the request intent, so the gallery sees the extras the token list sent.
        ScreenGallery gallery = Robolectric.buildActivity(ScreenGallery.class, request.intent).setup().get();
        idle();
        return gallery;
    }

    private static View galleryItem(ScreenGallery gallery, int position) {
        // The view holder is null until the list has laid that position out, which openGallery's
        // idle allows.
        return ((RecyclerView) gallery.findViewById(R.id.rvGallery)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void qrButtonShowsTokenAsQrCodeToCopyAndShare() throws Exception {
        // Posting a TokenCodeEvent is how a read URI enters the list; the list stores it and shows
        // it as row 0.
        TalnetixApp.getBus().post(new TokenCodeEvent(URI));
        idle();
        // The expected text is the model's toString rendering, not the raw URI, because that is
        // what the display screen encodes and prints.
        String tokenUri = new TokenModel(URI).toString();
        RecyclerView list = tokenList().findViewById(R.id.recycler_token_item);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.barcode).performClick();
        // The QR screen is started without a result, so it is read with getNextStartedActivity.
        Intent intent = shadowOf(master).getNextStartedActivity();
        DisplayTokenQrCodeTalnetixActivity display = Robolectric.buildActivity(DisplayTokenQrCodeTalnetixActivity.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) display.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        // Decoding the drawn bitmap checks the image itself, not just the text under it.
        assertEquals(tokenUri, decode(shown));
        assertEquals(tokenUri, ((TextView) display.findViewById(R.id.txtView_barcode_uri)).getText().toString());

        display.findViewById(R.id.img_copy_barcode).performClick();
        ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tokenUri, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        display.findViewById(R.id.img_share_barcode).performClick();
        // Sharing goes through a chooser; the real send intent, with the token text, is nested in
        // its EXTRA_INTENT.
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(tokenUri, share.getStringExtra(Intent.EXTRA_TEXT));

        display.findViewById(R.id.toolbar_back).performClick();
        assertTrue(display.isFinishing());
    }

    @Test
    public void scannedQrCodeAddsToken() throws Exception {
        grant(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult request = sheet(R.id.barcode_con);
        // With CAMERA already granted, the sheet starts the scan screen directly instead of
        // asking.
        assertEquals(BarcodeScan_talnetix_talnetix_Activity.class.getName(), request.intent.getComponent().getClassName());
        BarcodeScan_talnetix_talnetix_Activity scan = Robolectric.buildActivity(BarcodeScan_talnetix_talnetix_Activity.class, request.intent).setup().get();

        // An NV21 preview frame: the QR code's modules in the luminance plane, white elsewhere.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "codeScanner"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luminance plane followed by an interleaved chroma plane at half
        // resolution, so w*h*3/2 bytes; for a 640x480 preview that is 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling every byte with 255 gives an all-white frame that contains no code.
        java.util.Arrays.fill(frame, (byte) 255);
        shadowOf(camera).invokePreviewCallback(frame);
        // A frame without a code must leave the scanner running.
        assertFalse(scan.isFinishing());
        BitMatrix matrix = qr(URI, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Only the luminance plane is written, with the code placed at x offset 170 and y
                // offset 90; the 300-pixel code fits only if the preview is at least 470 by 390.
                frame[(y + 90) * size.width + x + 170] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);

        // A decoded frame finishes the screen and releases the camera before the result is handed
        // back.
        assertTrue(scan.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
        returnResult(request, scan);
        assertEquals(master.getString(R.string.token_added), ShadowToast.getTextOfLatestToast());
        // Exactly one row: the scan adds the token once.
        assertEquals(1, stored().size());
        assertEquals(new TokenModel(URI), stored().get(0));
    }

    @Test
    public void qrCodeImageFromGalleryAddsToken() throws Exception {
        // With READ_MEDIA_IMAGES granted, the photos entry opens the gallery directly.
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        addImage("qr.png", qrImage(URI));
        ShadowActivity.IntentForResult request = sheet(R.id.photos_con);
        ScreenGallery gallery = openGallery(request);
        // Screenshots are not allowed by default, on this screen as on the others.
        assertTrue((gallery.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // The only image in the store is the QR image, so position 0 is it.
        galleryItem(gallery, 0).performClick();
        assertTrue(gallery.isFinishing());
        returnResult(request, gallery);
        assertEquals(master.getString(R.string.token_added), ShadowToast.getTextOfLatestToast());
        assertEquals(new TokenModel(URI), stored().get(0));
    }

    /** Asks for the entry's permission, which the user grants, and returns what then starts. */
    private String grantedAfterAsking(int entry, String permission) {
        // A fresh main screen: an activity has one permission request open at a time.
        master = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        idle();
        // Without the permission the sheet records a permission request, which appears as an
        // intent with this action, rather than starting the screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, sheet(entry).intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(master).getLastRequestedPermission();
        assertEquals(permission, asked.requestedPermissions[0]);
        // Granting before delivering the callback means a permission check made inside the
        // callback also sees it as granted.
        grant(permission);
        master.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // After the grant, the next thing started for a result is the screen the entry leads to.
        return shadowOf(master).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void missingPermissionIsAskedThenTheScreenOpens() {
        // Each call builds its own main screen, so the camera and gallery requests never overlap.
        assertEquals(BarcodeScan_talnetix_talnetix_Activity.class.getName(), grantedAfterAsking(R.id.barcode_con, Manifest.permission.CAMERA));
        assertEquals(ScreenGallery.class.getName(), grantedAfterAsking(R.id.photos_con, Manifest.permission.READ_MEDIA_IMAGES));
    }

    @Test
    public void leavingTheScanScreenOrPickingAnImageWithoutCodeAddsNothing() throws Exception {
        grant(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult request = sheet(R.id.barcode_con);
        BarcodeScan_talnetix_talnetix_Activity scan = Robolectric.buildActivity(BarcodeScan_talnetix_talnetix_Activity.class, request.intent).setup().get();
        // Leaving by the back card finishes the screen with no token result.
        scan.findViewById(R.id.card_back).performClick();
        assertTrue(scan.isFinishing());
        returnResult(request, scan);
        assertTrue(stored().isEmpty());

        // A new scan screen is built from the same request intent to test the manual path.
        scan = Robolectric.buildActivity(BarcodeScan_talnetix_talnetix_Activity.class, request.intent).setup().get();
        scan.findViewById(R.id.add_maually).performClick();
        // Manual entry hands off to the add screen with a plain start, not one for a result.
        assertEquals(AddToken_talnetix_talnetix_Activity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // No image has been added yet, so the gallery shows its empty-state view.
        ScreenGallery empty = openGallery(sheet(R.id.photos_con));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.relNoImage).getVisibility());

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A plain white image: something to pick, but with no code in it.
        blank.eraseColor(Color.WHITE);
        addImage("blank.png", blank);
        request = sheet(R.id.photos_con);
        ScreenGallery gallery = openGallery(request);
        galleryItem(gallery, 0).performClick();
        assertEquals("No QR code found in this image", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());
        // The gallery stays open and sets no result, so nothing can reach the token list.
        assertNull(shadowOf(gallery).getResultIntent());
        assertTrue(stored().isEmpty());
    }
}

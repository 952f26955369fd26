/*
 * Holds typed references to the views of the activity_dislpay_token_qrcode layout: an image for
 * the QR code, a text view, copy and share images, and toolbar parts. Either inflate overload
 * produces the tree and passes it to bind. bind looks up nine required children in a fixed order
 * and returns a binding only if all are present; otherwise it throws, naming the first missing id.
 * The root must be a RelativeLayout and is kept as both rootView and layoutMain, and every field
 * is final and set once in the private constructor.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityDislpayTokenQrcodeBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot for the ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adFrameLayout;

    @NonNull
    public final LinearLayout authText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView imgCopyBarcode;

    @NonNull
    public final ImageView imgQrCode;

    @NonNull
    public final ImageView imgShareBarcode;

    /**
     * Same object as rootView, assigned by a cast in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final RelativeLayout toolbarRel;

    @NonNull
    public final TextView txtViewBarcodeUri;

    private ActivityDislpayTokenQrcodeBinding(@NonNull RelativeLayout rootView,
                                              @NonNull FrameLayout adFrameLayout,
                                              @NonNull LinearLayout authText,
                                              @NonNull LinearLayout bottomLayout,
                                              @NonNull ImageView imgCopyBarcode,
                                              @NonNull ImageView imgQrCode,
                                              @NonNull ImageView imgShareBarcode,
                                              @NonNull RelativeLayout layoutMain,
                                              @NonNull ImageView toolbarBack,
                                              @NonNull RelativeLayout toolbarRel,
                                              @NonNull TextView txtViewBarcodeUri) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.authText = authText;
        this.bottomLayout = bottomLayout;
        this.imgCopyBarcode = imgCopyBarcode;
        this.imgQrCode = imgQrCode;
        this.imgShareBarcode = imgShareBarcode;
        this.layoutMain = layoutMain;
        this.toolbarBack = toolbarBack;
        this.toolbarRel = toolbarRel;
        this.txtViewBarcodeUri = txtViewBarcodeUri;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, so no cast is needed by the caller.
        return rootView;
    }

    @NonNull
    public static ActivityDislpayTokenQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container LayoutParams and its XML layout
        // size attributes are not applied as params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDislpayTokenQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; with true it would
        // return parent and bind would look in the wrong tree.
        View root = inflater.inflate(R.layout.activity_dislpay_token_qrcode, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDislpayTokenQrcodeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup and a failed lookup breaks straight to the throw, so id
        // names the first missing view. For example, if ad_frame_layout, auth_text and
        // bottom_layout are found but img_copy_barcode is not, the exception reports
        // img_copy_barcode.
        missingId: {
            id = R.id.ad_frame_layout;
            FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.auth_text;
            LinearLayout authText = ViewBindings.findChildViewById(rootView, id);
            if (authText == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.img_copy_barcode;
            ImageView imgCopyBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyBarcode == null) {
                break missingId;
            }

            id = R.id.img_qr_code;
            ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imgQrCode == null) {
                break missingId;
            }

            id = R.id.img_share_barcode;
            ImageView imgShareBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imgShareBarcode == null) {
                break missingId;
            }

            // The root fills this field by a cast, so there is no lookup here and id keeps its
            // last value.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            // toolbarRel is a RelativeLayout found inside the tree, distinct from the root
            // RelativeLayout held in layoutMain.
            id = R.id.toolbar_rel;
            RelativeLayout toolbarRel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRel == null) {
                break missingId;
            }

            id = R.id.txtView_barcode_uri;
            TextView txtViewBarcodeUri = ViewBindings.findChildViewById(rootView, id);
            if (txtViewBarcodeUri == null) {
                break missingId;
            }

            // Reached only when all nine lookups found their views; rootView appears both as the
            // root and as layoutMain.
            return new ActivityDislpayTokenQrcodeBinding((RelativeLayout) rootView, adFrameLayout,
                    authText, bottomLayout, imgCopyBarcode, imgQrCode, imgShareBarcode, layoutMain,
                    toolbarBack, toolbarRel, txtViewBarcodeUri);
        }
        // Runs only after a break, turning the failed id into a full resource name such as
        // package:id/img_qr_code for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

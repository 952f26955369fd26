/*
 * Holds typed references to the views of the activity_card_edit layout, so callers read fields
 * instead of searching the view tree. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and builds the object only when
 * every one is found; otherwise it throws, naming the first id it could not find. The root must be
 * a RelativeLayout and is stored twice, as rootView and as layoutMain. Every field is final and
 * set once by the private constructor, so an instance only ever comes from bind.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CreditCardView;

public final class ActivityCardEditBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adFrameLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final EditText cardCvv;

    @NonNull
    public final EditText cardExpiry;

    @NonNull
    public final EditText cardName;

    @NonNull
    public final EditText cardNumberField;

    @NonNull
    public final LinearLayout cardsText;

    @NonNull
    public final CreditCardView creditCardView;

    @NonNull
    public final ImageView imgSaveToken;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
     * never be reported missing.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView next;

    @NonNull
    public final ImageView toolbarBack;

    private ActivityCardEditBinding(@NonNull RelativeLayout rootView,
                                    @NonNull FrameLayout adFrameLayout,
                                    @NonNull LinearLayout buttonContainer,
                                    @NonNull EditText cardCvv,
                                    @NonNull EditText cardExpiry,
                                    @NonNull EditText cardName,
                                    @NonNull EditText cardNumberField,
                                    @NonNull LinearLayout cardsText,
                                    @NonNull CreditCardView creditCardView,
                                    @NonNull ImageView imgSaveToken,
                                    @NonNull RelativeLayout layoutMain,
                                    @NonNull LinearLayout main,
                                    @NonNull TextView next,
                                    @NonNull ImageView toolbarBack) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.buttonContainer = buttonContainer;
        this.cardCvv = cardCvv;
        this.cardExpiry = cardExpiry;
        this.cardName = cardName;
        this.cardNumberField = cardNumberField;
        this.cardsText = cardsText;
        this.creditCardView = creditCardView;
        this.imgSaveToken = imgSaveToken;
        this.layoutMain = layoutMain;
        this.main = main;
        this.next = next;
        this.toolbarBack = toolbarBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact RelativeLayout that bind received, typed narrowly so a caller can use
        // it as a RelativeLayout without casting.
        return rootView;
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no container LayoutParams are built for the root and its
        // layout_width and layout_height attributes from the XML are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because with true LayoutInflater
        // returns the parent instead of the new root; the parent is still used to build the root's
        // LayoutParams, and attaching happens just below.
        View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already inflated view whose tree holds every required id. rootView must be a
     * RelativeLayout, or the cast below throws ClassCastException, and a missing child makes this
     * throw rather than return null.
     */
    @NonNull
    public static ActivityCardEditBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw. Because id is reassigned before every lookup, it holds the id that failed: if
        // ad_frame_layout and button_container are found but card_cvv is not, id equals
        // R.id.card_cvv when the block is left.
        missingId: {
            id = R.id.ad_frame_layout;
            // findChildViewById searches the descendants of rootView and yields null when none has
            // this id; the checks run in this order, so only the first absent view is reported
            // even if several are missing.
            FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.card_cvv;
            EditText cardCvv = ViewBindings.findChildViewById(rootView, id);
            if (cardCvv == null) {
                break missingId;
            }

            id = R.id.card_expiry;
            EditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiry == null) {
                break missingId;
            }

            id = R.id.card_name;
            EditText cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number_field;
            EditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberField == null) {
                break missingId;
            }

            id = R.id.cards_text;
            LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
            if (cardsText == null) {
                break missingId;
            }

            id = R.id.credit_card_view;
            CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardView == null) {
                break missingId;
            }

            id = R.id.imgSaveToken;
            ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
            if (imgSaveToken == null) {
                break missingId;
            }

            // The root itself fills this field, so there is no lookup, no null check, and id keeps
            // its previous value.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; rootView is passed both as the root
            // and as layoutMain.
            return new ActivityCardEditBinding((RelativeLayout) rootView, adFrameLayout, buttonContainer,
                    cardCvv, cardExpiry, cardName, cardNumberField, cardsText, creditCardView, imgSaveToken,
                    layoutMain, main, next, toolbarBack);
        }
        // getResourceName turns the failed id back into its full name, in the form
        // package:id/card_cvv, so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException at bind time, for example after an id
        // is removed or renamed in the XML, rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_creditcard layout, a FrameLayout root holding a back outline view and two
 * RevealLinearLayout containers. The inflate overloads build the tree and delegate to bind. bind
 * looks up the three children in order and throws at the first one missing, naming its id. The
 * binding keeps these references plus the root.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.codetail.widget.RevealLinearLayout;

import talnetix.secure.authenticator.authy.R;

/**
 * A view binding class for the layout file view_creditcard.xml.
 */
public final class ViewCreditcardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    // Binding declarations
    @NonNull
    public final View backCardOutline;

    /**
     * cardContainer and cardOutlineContainer share the RevealLinearLayout type but are distinct
     * views resolved from separate ids.
     */
    @NonNull
    public final RevealLinearLayout cardContainer;

    @NonNull
    public final RevealLinearLayout cardOutlineContainer;

    // Binding constructor
    private ViewCreditcardBinding(@NonNull FrameLayout rootView,
            @NonNull View backCardOutline,
            @NonNull RevealLinearLayout cardContainer,
            @NonNull RevealLinearLayout cardOutlineContainer) {
        this.rootView = rootView;
        this.backCardOutline = backCardOutline;
        this.cardContainer = cardContainer;
        this.cardOutlineContainer = cardOutlineContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCreditcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root correct layout params, while the false flag leaves
        // attachment to the addView call below.
        View root = inflater.inflate(R.layout.view_creditcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCreditcardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_card_outline;
            // This is a plain View, not a subclass, so no cast narrows it and any view type with
            // this id is accepted.
            View backCardOutline = ViewBindings.findChildViewById(rootView, id);
            if (backCardOutline == null) {
                break missingId;
            }

            id = R.id.card_container;
            RevealLinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.card_outline_container;
            RevealLinearLayout cardOutlineContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardOutlineContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all three children are found, so a wrong
            // root type fails here with ClassCastException rather than earlier.
            return new ViewCreditcardBinding((FrameLayout) rootView, backCardOutline, cardContainer,
                    cardOutlineContainer);
        }
        // This runs only after a break. For example, a layout missing card_container but having
        // back_card_outline produces a message naming card_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

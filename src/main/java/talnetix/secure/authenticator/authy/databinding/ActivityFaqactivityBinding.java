/*
 * Holds typed references to the views of the activity_faqactivity layout, including a
 * RecyclerView, an ad container, a text group and a back image. Either inflate overload builds the
 * tree and hands it to bind. bind finds four required children by id and throws, naming the first
 * missing one. Unlike a RelativeLayout root, this root must be a FrameLayout; it is stored as both
 * rootView and layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityFaqactivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adFrameLayout;

    @NonNull
    public final LinearLayout authText;

    @NonNull
    public final ImageView cardBack;

    /**
     * Same FrameLayout as rootView, assigned in bind by casting the root.
     */
    @NonNull
    public final FrameLayout layoutMain;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityFaqactivityBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout adFrameLayout,
                                       @NonNull LinearLayout authText,
                                       @NonNull ImageView cardBack,
                                       @NonNull FrameLayout layoutMain,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.authText = authText;
        this.cardBack = cardBack;
        this.layoutMain = layoutMain;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed to bind, typed so no cast is needed.
        return rootView;
    }

    @NonNull
    public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, not parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_faqactivity, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqactivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, and a null result breaks past the return, so the exception
        // names the first missing view; with ad_frame_layout and auth_text present but card_back
        // absent, it reports card_back.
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

            id = R.id.card_back;
            ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
            if (cardBack == null) {
                break missingId;
            }

            // Set from the root by a cast, so no lookup or null check happens and id is untouched;
            // a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout layoutMain = (FrameLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new ActivityFaqactivityBinding((FrameLayout) rootView, adFrameLayout, authText,
                    cardBack, layoutMain, recyclerView);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

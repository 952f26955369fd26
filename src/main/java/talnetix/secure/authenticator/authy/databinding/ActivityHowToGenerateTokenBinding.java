/*
 * Holds typed references to the views of the activity_how_to_generate_token layout: a text group,
 * an image and a toolbar. Either inflate overload creates the tree and passes it to bind. bind
 * finds three required children by id and throws, naming the first missing one. The root must be a
 * RelativeLayout and is kept as both rootView and layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityHowToGenerateTokenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout authText;

    /**
     * Same object as rootView; bind sets it by casting the root.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final ImageView settingImage;

    @NonNull
    public final RelativeLayout toolbar;

    private ActivityHowToGenerateTokenBinding(@NonNull RelativeLayout rootView,
                                              @NonNull LinearLayout authText,
                                              @NonNull RelativeLayout layoutMain,
                                              @NonNull ImageView settingImage,
                                              @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.authText = authText;
        this.layoutMain = layoutMain;
        this.settingImage = settingImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowToGenerateTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container LayoutParams are made for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowToGenerateTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent; the parent
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_how_to_generate_token, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowToGenerateTokenBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id holding that lookup's id; if auth_text is
        // missing, for example, the exception names auth_text before setting_image is ever
        // checked.
        missingId: {
            id = R.id.auth_text;
            LinearLayout authText = ViewBindings.findChildViewById(rootView, id);
            if (authText == null) {
                break missingId;
            }

            // Filled from the root by a cast, not by id, so id keeps R.id.auth_text until the next
            // lookup; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.setting_image;
            ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
            if (settingImage == null) {
                break missingId;
            }

            // toolbar is a RelativeLayout found inside the tree, separate from the root held in
            // layoutMain.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views.
            return new ActivityHowToGenerateTokenBinding((RelativeLayout) rootView, authText,
                    layoutMain, settingImage, toolbar);
        }
        // Converts the failed id into its full resource name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

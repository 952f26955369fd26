/*
 * Wraps the screen_gallery layout in a holder with typed references to its views, rooted at a
 * RelativeLayout. inflate creates the view tree and passes it to bind. bind casts the root and
 * then looks up five child views by id in a fixed order. It returns a binding only when all of
 * them are present; otherwise it throws with the name of the first missing id.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ScreenGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root view itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RelativeLayout relNoImage;

    @NonNull
    public final RecyclerView rvGallery;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final RelativeLayout toolbarRel;

    @NonNull
    public final TextView toolbarTxt;

    /**
     * The constructor is private, so bind is the only caller, and it has already checked every
     * argument for null.
     */
    private ScreenGalleryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutMain,
                                 @NonNull RelativeLayout relNoImage, @NonNull RecyclerView rvGallery,
                                 @NonNull ImageView toolbarBack, @NonNull RelativeLayout toolbarRel,
                                 @NonNull TextView toolbarTxt) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
        this.relNoImage = relNoImage;
        this.rvGallery = rvGallery;
        this.toolbarBack = toolbarBack;
        this.toolbarRel = toolbarRel;
        this.toolbarTxt = toolbarTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens at addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.screen_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenGalleryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The child search never matches the root, so layoutMain is taken from the root by
            // casting. A root that is not a RelativeLayout throws ClassCastException here, before
            // any lookup runs.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.relNoImage;
            // Each id is stored before its search, so a break leaves id naming the missing view;
            // with both relNoImage and toolbar_txt absent, the error names relNoImage.
            RelativeLayout relNoImage = ViewBindings.findChildViewById(rootView, id);
            if (relNoImage == null) {
                break missingId;
            }

            id = R.id.rvGallery;
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_rel;
            RelativeLayout toolbarRel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRel == null) {
                break missingId;
            }

            id = R.id.toolbar_txt;
            TextView toolbarTxt = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTxt == null) {
                break missingId;
            }

            return new ScreenGalleryBinding((RelativeLayout) rootView, layoutMain, relNoImage,
                    rvGallery, toolbarBack, toolbarRel, toolbarTxt);
        }
        // This is reached only through a break. The id is turned into its package:type/name string
        // so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

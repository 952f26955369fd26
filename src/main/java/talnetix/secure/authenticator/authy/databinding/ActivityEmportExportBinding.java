/*
 * Holds typed references to the views of the activity_emport_export layout: two RelativeLayout
 * rows, a back image and a toolbar. Either inflate overload creates the tree and passes it to
 * bind. bind finds four required children by id and throws, naming the first missing one. The root
 * must be a RelativeLayout and is stored as both rootView and layoutMain.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityEmportExportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnExportFile;

    @NonNull
    public final RelativeLayout btnImportFile;

    @NonNull
    public final ImageView icBack;

    /**
     * Same RelativeLayout as rootView; set by a cast in bind, not by a lookup.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RelativeLayout toolbarRel;

    private ActivityEmportExportBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout btnExportFile,
                                        @NonNull RelativeLayout btnImportFile,
                                        @NonNull ImageView icBack,
                                        @NonNull RelativeLayout layoutMain,
                                        @NonNull RelativeLayout toolbarRel) {
        this.rootView = rootView;
        this.btnExportFile = btnExportFile;
        this.btnImportFile = btnImportFile;
        this.icBack = icBack;
        this.layoutMain = layoutMain;
        this.toolbarRel = toolbarRel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmportExportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmportExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than parent, which bind
        // needs; the parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_emport_export, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmportExportBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id still holding the failed id; if
        // btnImportFile is absent, for example, the exception names btnImportFile even when later
        // views are also missing.
        missingId: {
            id = R.id.btnExportFile;
            RelativeLayout btnExportFile = ViewBindings.findChildViewById(rootView, id);
            if (btnExportFile == null) {
                break missingId;
            }

            id = R.id.btnImportFile;
            RelativeLayout btnImportFile = ViewBindings.findChildViewById(rootView, id);
            if (btnImportFile == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            // Taken from the root by a cast, so no null check is needed and id is left unchanged;
            // a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.toolbar_rel;
            RelativeLayout toolbarRel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRel == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ActivityEmportExportBinding((RelativeLayout) rootView, btnExportFile,
                    btnImportFile, icBack, layoutMain, toolbarRel);
        }
        // Maps the failed id to its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

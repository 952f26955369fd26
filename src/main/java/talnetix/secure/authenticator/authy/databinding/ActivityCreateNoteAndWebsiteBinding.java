/*
 * Holds typed references to the views of the activity_create_note_and_website layout, among them a
 * TabLayout and a ViewPager, so callers reach them as fields. Either inflate overload builds the
 * tree and hands it to bind. bind checks the required ids in a fixed order and throws, naming the
 * first one it cannot find. The root must be a RelativeLayout and serves as both rootView and
 * layoutMain, and the private constructor sets each final field once.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import talnetix.secure.authenticator.authy.R;

public final class ActivityCreateNoteAndWebsiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adFrameLayout;

    @NonNull
    public final LinearLayout cardsText;

    @NonNull
    public final ImageView imgSaveToken;

    /**
     * Refers to the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final ViewPager viewPager;

    private ActivityCreateNoteAndWebsiteBinding(@NonNull RelativeLayout rootView,
                                                @NonNull FrameLayout adFrameLayout,
                                                @NonNull LinearLayout cardsText,
                                                @NonNull ImageView imgSaveToken,
                                                @NonNull RelativeLayout layoutMain,
                                                @NonNull LinearLayout main,
                                                @NonNull TabLayout tabLayout,
                                                @NonNull ImageView toolbarBack,
                                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.cardsText = cardsText;
        this.imgSaveToken = imgSaveToken;
        this.layoutMain = layoutMain;
        this.main = main;
        this.tabLayout = tabLayout;
        this.toolbarBack = toolbarBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateNoteAndWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container LayoutParams are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateNoteAndWebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root and not parent; the parent
        // still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_create_note_and_website, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateNoteAndWebsiteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id set to the missing id and jumps past the return to the throw.
        // If cards_text is absent, for example, adFrameLayout has already been found, and the
        // exception names cards_text.
        missingId: {
            id = R.id.ad_frame_layout;
            FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.cards_text;
            LinearLayout cardsText = ViewBindings.findChildViewById(rootView, id);
            if (cardsText == null) {
                break missingId;
            }

            id = R.id.imgSaveToken;
            ImageView imgSaveToken = ViewBindings.findChildViewById(rootView, id);
            if (imgSaveToken == null) {
                break missingId;
            }

            // Filled by casting the root rather than by a lookup, so it needs no null check and
            // leaves id unchanged.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // tabLayout and viewPager are looked up separately; this binding only finds them and
            // does not connect one to the other.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new ActivityCreateNoteAndWebsiteBinding((RelativeLayout) rootView, adFrameLayout,
                    cardsText, imgSaveToken, layoutMain, main, tabLayout, toolbarBack, viewPager);
        }
        // Converts the failed id into its full resource name, so the message reads like
        // package:id/viewPager instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

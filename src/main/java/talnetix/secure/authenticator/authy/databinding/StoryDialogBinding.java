/*
 * Wraps the story_dialog layout in a holder with typed references to its views, rooted at a
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind finds five child
 * views by id in a fixed order. It returns a binding only when all five are found; otherwise it
 * throws a NullPointerException naming the first id that was missing.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class StoryDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardStory;

    @NonNull
    public final CheckBox dontShowAgain;

    @NonNull
    public final ImageView imageStory;

    @NonNull
    public final TextView textStory;

    @NonNull
    public final TextView viewStory;

    /**
     * The constructor is private, so bind is the only caller, and it never passes null.
     */
    private StoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardStory,
                               @NonNull CheckBox dontShowAgain, @NonNull ImageView imageStory,
                               @NonNull TextView textStory, @NonNull TextView viewStory) {
        this.rootView = rootView;
        this.cardStory = cardStory;
        this.dontShowAgain = dontShowAgain;
        this.imageStory = imageStory;
        this.textStory = textStory;
        this.viewStory = viewStory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; addView attaches the root afterwards, and it
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.story_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view just missed. For
            // example, if dont_show_again and view_story are both absent, only dont_show_again is
            // reported.
            id = R.id.card_story;
            // The result is cast to the declared type, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            CardView cardStory = ViewBindings.findChildViewById(rootView, id);
            if (cardStory == null) {
                break missingId;
            }

            id = R.id.dont_show_again;
            CheckBox dontShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (dontShowAgain == null) {
                break missingId;
            }

            id = R.id.image_story;
            ImageView imageStory = ViewBindings.findChildViewById(rootView, id);
            if (imageStory == null) {
                break missingId;
            }

            id = R.id.text_story;
            TextView textStory = ViewBindings.findChildViewById(rootView, id);
            if (textStory == null) {
                break missingId;
            }

            id = R.id.view_story;
            TextView viewStory = ViewBindings.findChildViewById(rootView, id);
            if (viewStory == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new StoryDialogBinding((ConstraintLayout) rootView, cardStory, dontShowAgain,
                    imageStory, textStory, viewStory);
        }
        // This is reached only through a break. getResourceName turns the stored id into a
        // readable package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the widget_checkbox_item layout, whose ConstraintLayout root carries a relative layout, a
 * SwitchCompat and a title text. The inflate overloads build the tree and delegate to bind. bind
 * treats the root itself as the checkboxItemLayout view and looks up the other three children by
 * id, throwing at the first one missing. The root and checkboxItemLayout therefore always refer to
 * the same object.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

/**
 * A view binding class for the layout file widget_checkbox_item.xml.
 */
public final class WidgetCheckboxItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // Binding declarations
    @NonNull
    public final ConstraintLayout checkboxItemLayout;

    /**
     * This and the switch and title fields are real child lookups; only checkboxItemLayout comes
     * from the root.
     */
    @NonNull
    public final RelativeLayout checkboxItemMainLayout;

    @NonNull
    public final SwitchCompat checkboxItemSwitch;

    @NonNull
    public final TextView checkboxItemTitle;

    // Binding constructor
    private WidgetCheckboxItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout checkboxItemLayout,
            @NonNull RelativeLayout checkboxItemMainLayout,
            @NonNull SwitchCompat checkboxItemSwitch,
            @NonNull TextView checkboxItemTitle) {
        this.rootView = rootView;
        this.checkboxItemLayout = checkboxItemLayout;
        this.checkboxItemMainLayout = checkboxItemMainLayout;
        this.checkboxItemSwitch = checkboxItemSwitch;
        this.checkboxItemTitle = checkboxItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is attached by addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.widget_checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCheckboxItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This needs no lookup because the root is this view. A root that is not a
            // ConstraintLayout throws ClassCastException here, before any child is checked, and
            // this line can never trigger the missing-id path.
            ConstraintLayout checkboxItemLayout = (ConstraintLayout) rootView;

            // The missing-id path can fire from this lookup onward, covering three children in
            // this order.
            id = R.id.checkbox_item_main_layout;
            RelativeLayout checkboxItemMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxItemMainLayout == null) {
                break missingId;
            }

            id = R.id.checkbox_item_switch;
            SwitchCompat checkboxItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkboxItemSwitch == null) {
                break missingId;
            }

            id = R.id.checkbox_item_title;
            TextView checkboxItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkboxItemTitle == null) {
                break missingId;
            }

            // The same ConstraintLayout is passed as both rootView and checkboxItemLayout, so
            // getRoot() and the field return one instance.
            return new WidgetCheckboxItemBinding(checkboxItemLayout, checkboxItemLayout, checkboxItemMainLayout,
                    checkboxItemSwitch, checkboxItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

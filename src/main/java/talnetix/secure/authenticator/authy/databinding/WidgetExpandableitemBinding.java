/*
 * Binds the widget_expandableitem layout by inflating it straight into a required parent and
 * binding against that parent. Unlike the other bindings here, there is no detached inflate: the
 * inflated views become the parent's children, and the parent becomes the binding's root. bind
 * then finds the header and content FrameLayouts beneath whatever root it is given and throws
 * naming the first one missing.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

/**
 * A view binding class for the layout file widget_expandableitem.xml.
 */
public final class WidgetExpandableitemBinding implements ViewBinding {
    /**
     * This is typed as View with no cast, because the root is whatever the caller supplied, the
     * parent in the inflate path.
     */
    @NonNull
    private final View rootView;

    // Binding declarations
    @NonNull
    public final FrameLayout widgetExpandableitemContentlayout;

    @NonNull
    public final FrameLayout widgetExpandableitemHeaderlayout;

    // Binding constructor
    private WidgetExpandableitemBinding(@NonNull View rootView,
            @NonNull FrameLayout widgetExpandableitemContentlayout,
            @NonNull FrameLayout widgetExpandableitemHeaderlayout) {
        this.rootView = rootView;
        this.widgetExpandableitemContentlayout = widgetExpandableitemContentlayout;
        this.widgetExpandableitemHeaderlayout = widgetExpandableitemHeaderlayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetExpandableitemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent check throws a NullPointerException with the message "parent" before any
        // inflation happens, since the two-argument inflate below requires a real container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so nothing is added manually afterwards.
        inflater.inflate(R.layout.widget_expandableitem, parent);
        // Binding is done against parent rather than the inflate result, so the two FrameLayouts
        // are searched beneath parent and parent becomes getRoot().
        return WidgetExpandableitemBinding.bind(parent);
    }

    @NonNull
    public static WidgetExpandableitemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.widget_expandableitem_contentlayout;
            FrameLayout widgetExpandableitemContentlayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetExpandableitemContentlayout == null) {
                break missingId;
            }

            id = R.id.widget_expandableitem_headerlayout;
            FrameLayout widgetExpandableitemHeaderlayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetExpandableitemHeaderlayout == null) {
                break missingId;
            }

            // rootView is stored as given; if it came from inflate, getRoot() returns the caller's
            // parent container.
            return new WidgetExpandableitemBinding(rootView, widgetExpandableitemContentlayout,
                    widgetExpandableitemHeaderlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the list_item_token_active layout in a holder with typed references to its views, rooted
 * at a SwipeLayout. inflate builds the view tree from the layout resource and always finishes in
 * bind. bind looks up every required child by id, in a fixed order, and binds the two included
 * sub-layouts through their own binding classes' bind methods. Only a root where every lookup
 * succeeds yields a binding; otherwise bind throws, and the message names the first id it could
 * not find. All fields are final and set once, so a binding always refers to one view tree.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import talnetix.secure.authenticator.authy.R;

public final class ListItemTokenActiveBinding implements ViewBinding {
    /**
     * This is the same object as mainRecyclerViewRootLayout, because bind casts the one root view
     * for both fields.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ImageView barcode;

    @NonNull
    public final CircularProgressBar circularProgress;

    @NonNull
    public final LinearLayoutCompat cvRoot;

    @NonNull
    public final RelativeLayout firstChildRoot;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgTokenRefresh;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout llSecond;

    /**
     * Holds a nested binding built from the included view with id
     * main_account_swipe_action_manage, not the raw view.
     */
    @NonNull
    public final SwapLayoutArchiveBinding mainAccountSwipeActionManage;

    /**
     * Like the field above, this holds a nested binding, built here from the
     * main_account_swipe_action_widget view.
     */
    @NonNull
    public final SwipeLayoutEditBinding mainAccountSwipeActionWidget;

    @NonNull
    public final SwipeLayout mainRecyclerViewRootLayout;

    @NonNull
    public final TextView otp1;

    @NonNull
    public final TextView otp2;

    @NonNull
    public final TextView otp3;

    @NonNull
    public final TextView otp4;

    @NonNull
    public final TextView otp5;

    @NonNull
    public final TextView otp6;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final LinearLayout rightSwipeOptions;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtUserName;

    /**
     * The constructor is private, so bind is the only way to create an instance, and it passes a
     * non-null value for every argument.
     */
    private ListItemTokenActiveBinding(@NonNull SwipeLayout rootView, @NonNull ImageView barcode,
                                       @NonNull CircularProgressBar circularProgress,
                                       @NonNull LinearLayoutCompat cvRoot,
                                       @NonNull RelativeLayout firstChildRoot, @NonNull ImageView imgIcon,
                                       @NonNull ImageView imgTokenRefresh, @NonNull ImageView ivCopy,
                                       @NonNull LinearLayout llSecond,
                                       @NonNull SwapLayoutArchiveBinding mainAccountSwipeActionManage,
                                       @NonNull SwipeLayoutEditBinding mainAccountSwipeActionWidget,
                                       @NonNull SwipeLayout mainRecyclerViewRootLayout, @NonNull TextView otp1,
                                       @NonNull TextView otp2, @NonNull TextView otp3, @NonNull TextView otp4,
                                       @NonNull TextView otp5, @NonNull TextView otp6,
                                       @NonNull TextView progressText,
                                       @NonNull LinearLayout rightSwipeOptions, @NonNull TextView txtLabel,
                                       @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.circularProgress = circularProgress;
        this.cvRoot = cvRoot;
        this.firstChildRoot = firstChildRoot;
        this.imgIcon = imgIcon;
        this.imgTokenRefresh = imgTokenRefresh;
        this.ivCopy = ivCopy;
        this.llSecond = llSecond;
        this.mainAccountSwipeActionManage = mainAccountSwipeActionManage;
        this.mainAccountSwipeActionWidget = mainAccountSwipeActionWidget;
        this.mainRecyclerViewRootLayout = mainRecyclerViewRootLayout;
        this.otp1 = otp1;
        this.otp2 = otp2;
        this.otp3 = otp3;
        this.otp4 = otp4;
        this.otp5 = otp5;
        this.otp6 = otp6;
        this.progressText = progressText;
        this.rightSwipeOptions = rightSwipeOptions;
        this.txtLabel = txtLabel;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTokenActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent; the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTokenActiveBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView leaves the attach step to this method; a
        // null parent with attachToParent set to true fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.list_item_token_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTokenActiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step stores the id before it searches, so after a break id holds exactly the view
        // that was missing. When several views are missing, the order of steps decides which one
        // is reported.
        missingId: {
            id = R.id.barcode;
            // findChildViewById searches below rootView, not rootView itself. The result is cast
            // to the variable's type, so a view of another class under this id throws
            // ClassCastException instead of being reported as missing.
            ImageView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }

            id = R.id.circularProgress;
            CircularProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            id = R.id.cv_root;
            LinearLayoutCompat cvRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            id = R.id.first_child_root;
            RelativeLayout firstChildRoot = ViewBindings.findChildViewById(rootView, id);
            if (firstChildRoot == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_token_refresh;
            ImageView imgTokenRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgTokenRefresh == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.ll_second;
            LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
            if (llSecond == null) {
                break missingId;
            }

            id = R.id.main_account_swipe_action_manage;
            View mainAccountSwipeActionManage = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountSwipeActionManage == null) {
                break missingId;
            }
            // The nested bind runs only after the included view is found; any exception it throws
            // leaves this method with no binding.
            SwapLayoutArchiveBinding binding_mainAccountSwipeActionManage = SwapLayoutArchiveBinding.bind(mainAccountSwipeActionManage);

            id = R.id.main_account_swipe_action_widget;
            View mainAccountSwipeActionWidget = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountSwipeActionWidget == null) {
                break missingId;
            }
            // The widget sub-layout is bound the same way as the manage sub-layout, with its own
            // binding class.
            SwipeLayoutEditBinding binding_mainAccountSwipeActionWidget = SwipeLayoutEditBinding.bind(mainAccountSwipeActionWidget);

            // The root is cast, not looked up, because the child search never matches the root. A
            // root that is not a SwipeLayout throws ClassCastException here, after the first ten
            // lookups have already succeeded.
            SwipeLayout mainRecyclerViewRootLayout = (SwipeLayout) rootView;

            // otp1 to otp6 are checked in this order. If, for example, otp3 and otp5 are both
            // absent, the break at otp3 means the error names otp3 and otp5 is never searched for.
            id = R.id.otp1;
            TextView otp1 = ViewBindings.findChildViewById(rootView, id);
            if (otp1 == null) {
                break missingId;
            }

            id = R.id.otp2;
            TextView otp2 = ViewBindings.findChildViewById(rootView, id);
            if (otp2 == null) {
                break missingId;
            }

            id = R.id.otp3;
            TextView otp3 = ViewBindings.findChildViewById(rootView, id);
            if (otp3 == null) {
                break missingId;
            }

            id = R.id.otp4;
            TextView otp4 = ViewBindings.findChildViewById(rootView, id);
            if (otp4 == null) {
                break missingId;
            }

            id = R.id.otp5;
            TextView otp5 = ViewBindings.findChildViewById(rootView, id);
            if (otp5 == null) {
                break missingId;
            }

            id = R.id.otp6;
            TextView otp6 = ViewBindings.findChildViewById(rootView, id);
            if (otp6 == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.right_swipe_options;
            LinearLayout rightSwipeOptions = ViewBindings.findChildViewById(rootView, id);
            if (rightSwipeOptions == null) {
                break missingId;
            }

            id = R.id.txt_label;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txt_user_name;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // This point is reached only when all twenty lookups have found a view, so every
            // constructor argument is non-null. rootView is cast again, and it is the same
            // instance as mainRecyclerViewRootLayout.
            return new ListItemTokenActiveBinding((SwipeLayout) rootView, barcode, circularProgress,
                    cvRoot, firstChildRoot, imgIcon, imgTokenRefresh, ivCopy, llSecond,
                    binding_mainAccountSwipeActionManage, binding_mainAccountSwipeActionWidget,
                    mainRecyclerViewRootLayout, otp1, otp2, otp3, otp4, otp5, otp6, progressText,
                    rightSwipeOptions, txtLabel, txtUserName);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message gives a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a binding with
        // holes in it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

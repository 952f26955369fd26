/*
 * Binds the test layout, a SwipeLayout-rooted row that holds six single-character OTP text views,
 * label and user-name text, icons, a circular progress bar and a right-hand swipe area. bind
 * resolves each child in a fixed order and stops at the first one missing. Two included
 * sub-layouts are resolved as plain views and then handed to SwapLayoutArchiveBinding.bind and
 * SwipeLayoutEditBinding.bind, so their own children are validated too. The resulting object holds
 * every reference, and the root doubles as the mainRecyclerViewRootLayout field.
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

/**
 * A view binding class for the layout file test.xml.
 */
public final class TestBinding implements ViewBinding {
    /**
     * This is the same SwipeLayout instance stored in mainRecyclerViewRootLayout, because bind
     * casts the root for both.
     */
    @NonNull
    private final SwipeLayout rootView;

    // Binding declarations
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
     * This is a nested binding for an included layout rather than a raw view, so its
     * button_archive child is reached through this object.
     */
    @NonNull
    public final SwapLayoutArchiveBinding mainAccountSwipeActionManage;

    /**
     * This is a nested binding whose buttonEdit child comes from the swipe_layout_edit layout.
     */
    @NonNull
    public final SwipeLayoutEditBinding mainAccountSwipeActionWidget;

    /**
     * This needs no id lookup: it is the root view itself, cast to SwipeLayout.
     */
    @NonNull
    public final SwipeLayout mainRecyclerViewRootLayout;

    /**
     * otp1 to otp6 are six separate text views rather than one string field.
     */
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
    public final LinearLayout rightSwipeOptions;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtUserName;

    // Binding constructor
    private TestBinding(@NonNull SwipeLayout rootView, @NonNull ImageView barcode,
            @NonNull CircularProgressBar circularProgress,
            @NonNull LinearLayoutCompat cvRoot,
            @NonNull RelativeLayout firstChildRoot,
            @NonNull ImageView imgIcon,
            @NonNull ImageView imgTokenRefresh,
            @NonNull ImageView ivCopy,
            @NonNull LinearLayout llSecond,
            @NonNull SwapLayoutArchiveBinding mainAccountSwipeActionManage,
            @NonNull SwipeLayoutEditBinding mainAccountSwipeActionWidget,
            @NonNull SwipeLayout mainRecyclerViewRootLayout,
            @NonNull TextView otp1, @NonNull TextView otp2,
            @NonNull TextView otp3, @NonNull TextView otp4,
            @NonNull TextView otp5, @NonNull TextView otp6,
            @NonNull LinearLayout rightSwipeOptions,
            @NonNull TextView txtLabel, @NonNull TextView txtUserName) {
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
    public static TestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent for layout params only; the root is attached explicitly
        // below when requested.
        View root = inflater.inflate(R.layout.test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the
        // lookup that failed, and the exception can name it.
        int id;
        missingId: {
            // Lookups run in this fixed order. If, for example, both img_icon and otp3 are absent,
            // the error names img_icon because it is checked first.
            id = R.id.barcode;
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
            // This is typed as a plain View because it is only passed on to the nested bind, which
            // checks its own child.
            View mainAccountSwipeActionManage = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountSwipeActionManage == null) {
                break missingId;
            }
            // If the included layout lacks button_archive, the nested bind throws its own
            // NullPointerException naming that id. The exception leaves from there, not through
            // this block's break.
            SwapLayoutArchiveBinding mainAccountSwipeActionManageBinding = SwapLayoutArchiveBinding.bind(mainAccountSwipeActionManage);

            id = R.id.main_account_swipe_action_widget;
            View mainAccountSwipeActionWidget = ViewBindings.findChildViewById(rootView, id);
            if (mainAccountSwipeActionWidget == null) {
                break missingId;
            }
            // As above, a missing button_edit inside this include makes
            // SwipeLayoutEditBinding.bind throw before the remaining lookups run.
            SwipeLayoutEditBinding mainAccountSwipeActionWidgetBinding = SwipeLayoutEditBinding.bind(mainAccountSwipeActionWidget);

            // The root is cast here with no null check. A root that is not a SwipeLayout throws
            // ClassCastException at this point, before the otp lookups.
            SwipeLayout mainRecyclerViewRootLayout = (SwipeLayout) rootView;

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

            // The constructor receives the root twice, once as rootView and once as
            // mainRecyclerViewRootLayout, along with the two nested bindings instead of their raw
            // views.
            return new TestBinding((SwipeLayout) rootView, barcode, circularProgress, cvRoot,
                    firstChildRoot, imgIcon, imgTokenRefresh, ivCopy, llSecond,
                    mainAccountSwipeActionManageBinding, mainAccountSwipeActionWidgetBinding,
                    mainRecyclerViewRootLayout, otp1, otp2, otp3, otp4, otp5, otp6,
                    rightSwipeOptions, txtLabel, txtUserName);
        }
        // This is reached only by a break, and it reports the last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

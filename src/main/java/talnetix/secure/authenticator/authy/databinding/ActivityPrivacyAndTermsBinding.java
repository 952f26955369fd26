/*
 * Binds the activity_privacy_and_terms layout, whose root is a ConstraintLayout holding a header
 * with a close icon, a title and a WebView. inflate creates the tree and hands it to bind, which
 * resolves the four child views in order and throws on the first one missing.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class ActivityPrivacyAndTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeP;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyAndTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeP, @NonNull RelativeLayout header,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeP = closeP;
    this.header = header;
    this.layoutMain = layoutMain;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAndTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found; with title and webView both absent, title is reported.
    missingId: {
      id = R.id.close_p;
      ImageView closeP = ViewBindings.findChildViewById(rootView, id);
      if (closeP == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field of the returned binding is
      // non-null.
      return new ActivityPrivacyAndTermsBinding((ConstraintLayout) rootView, closeP, header,
          layoutMain, title, webView);
    }
    // Converts the numeric id left by the break into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the activity_language layout. Both inflate overloads end
 * in bind, which can also take a tree inflated elsewhere; it finds each required child by id and
 * builds the binding only when all are present, otherwise it throws naming the first missing id.
 * The root must be a RelativeLayout and is exposed both by getRoot and as layoutMain.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.nativetemplates.TemplateView;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final RecyclerView languageRecyclerView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayout toolbarRel;

  @NonNull
  public final TextView toolbarTxt;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDone,
      @NonNull RecyclerView languageRecyclerView, @NonNull RelativeLayout layoutMain,
      @NonNull TemplateView nativeTemplate, @NonNull ImageView toolbarBack,
      @NonNull LinearLayout toolbarRel, @NonNull TextView toolbarTxt) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.languageRecyclerView = languageRecyclerView;
    this.layoutMain = layoutMain;
    this.nativeTemplate = nativeTemplate;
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
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent still lets it build layout parameters for the parent's type. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing id; e.g. if btnDone is found
    // but languageRecyclerView is not, the message names languageRecyclerView's resource.
    missingId: {
      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // before later views are checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_rel;
      LinearLayout toolbarRel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.toolbar_txt;
      TextView toolbarTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxt == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, btnDone, languageRecyclerView,
          layoutMain, nativeTemplate, toolbarBack, toolbarRel, toolbarTxt);
    }
    // Reached only via break; getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

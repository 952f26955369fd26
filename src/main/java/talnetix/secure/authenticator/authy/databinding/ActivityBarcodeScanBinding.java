/*
 * Holds typed references to the views of the barcode scan layout, whose root is a FrameLayout.
 * Callers get an instance from one of the inflate overloads, or from bind on a view they already
 * have. bind resolves fourteen children by id, reuses the root as layoutMain, and throws a
 * NullPointerException naming the first id it cannot find. Once an instance exists, every public
 * field is non-null and fixed for the life of the binding.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import talnetix.secure.authenticator.authy.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addMaually;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final TextView needHel;

  @NonNull
  public final TextView orT;

  /**
   * The camera preview widget from the codescanner library, found through scanner_view like the
   * other children.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final RelativeLayout ssssss;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final LinearLayout toolText;

  /**
   * view through view4 and viewClose are typed only as View, so bind accepts any widget under
   * those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewClose;

  private ActivityBarcodeScanBinding(@NonNull FrameLayout rootView, @NonNull TextView addMaually,
      @NonNull ImageView cardBack, @NonNull FrameLayout layoutMain, @NonNull TextView needHel,
      @NonNull TextView orT, @NonNull CodeScannerView scannerView, @NonNull RelativeLayout ssssss,
      @NonNull TextView textAccount, @NonNull LinearLayout toolText, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.addMaually = addMaually;
    this.cardBack = cardBack;
    this.layoutMain = layoutMain;
    this.needHel = needHel;
    this.orT = orT;
    this.scannerView = scannerView;
    this.ssssss = ssssss;
    this.textAccount = textAccount;
    this.toolText = toolText;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches the root itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, control breaks to the error path with id naming that view, and
    // later ids are not checked.
    missingId: {
      id = R.id.add_maually;
      TextView addMaually = ViewBindings.findChildViewById(rootView, id);
      if (addMaually == null) {
        break missingId;
      }

      id = R.id.card_back;
      ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      // layoutMain needs no lookup: the root is cast to FrameLayout, so it can never be reported
      // missing.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.need_hel;
      TextView needHel = ViewBindings.findChildViewById(rootView, id);
      if (needHel == null) {
        break missingId;
      }

      id = R.id.or_t;
      TextView orT = ViewBindings.findChildViewById(rootView, id);
      if (orT == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.ssssss;
      RelativeLayout ssssss = ViewBindings.findChildViewById(rootView, id);
      if (ssssss == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.tool_text;
      LinearLayout toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      // The ids view and view_1 through view_4 map to the fields view and view1 through view4; the
      // field names drop the underscore.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityBarcodeScanBinding((FrameLayout) rootView, addMaually, cardBack,
          layoutMain, needHel, orT, scannerView, ssssss, textAccount, toolText, view, view1, view2,
          view3, view4, viewClose);
    }
    // getResourceName gives "package:type/entry", for example
    // "talnetix.secure.authenticator.authy:id/scanner_view".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks or_t but has add_maually, card_back and need_hel reports
    // ":id/or_t" at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

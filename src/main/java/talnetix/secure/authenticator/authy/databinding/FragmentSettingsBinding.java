/*
 * Binds the fragment_settings layout, whose root is a ScrollView, to 29 typed, non-null child
 * references: thirteen CardViews, two SwitchCompats, twelve ImageViews, one TextView and one
 * LinearLayout. The inflate overloads only create the view tree and pass its root to bind. bind
 * looks each child up by ID in one fixed sequence, and either all 29 are found and the binding is
 * returned, or a NullPointerException names the first missing ID. Fields are final and set once,
 * so a binding describes exactly one inflated tree for its whole life.
 */
package talnetix.secure.authenticator.authy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talnetix.secure.authenticator.authy.R;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView; getRoot exposes it with that narrower type instead of plain
     * View.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The thirteen CardView fields, like all the view fields, are ordered by their layout ID,
     * matching both the constructor parameters and the lookups in bind; adding a view means
     * keeping all three lists in step.
     */
    @NonNull
    public final CardView cardAppLanguage;

    @NonNull
    public final CardView cardAutoLock;

    @NonNull
    public final CardView cardChangePassword;

    @NonNull
    public final CardView cardFaq;

    @NonNull
    public final CardView cardFeedback;

    @NonNull
    public final CardView cardGuide;

    @NonNull
    public final CardView cardImportExport;

    @NonNull
    public final CardView cardPremium;

    @NonNull
    public final CardView cardPrivacyPolicy;

    @NonNull
    public final CardView cardRateUs;

    @NonNull
    public final CardView cardScreenshot;

    @NonNull
    public final CardView cardShareWithFriends;

    @NonNull
    public final CardView cardTermsOfUse;

    /**
     * entryDisableScreenshot and switchButton share the SwitchCompat type but come from separate
     * IDs, entry_disable_screenshot and switch_button, so mixing them up in a call would still
     * compile.
     */
    @NonNull
    public final SwitchCompat entryDisableScreenshot;

    /**
     * Each ImageView field name maps to a snake_case layout ID the same way the other fields do,
     * for example pPSIcon to p_p_s_icon and tImpeUSIcon to t_impe_u_s_icon.
     */
    @NonNull
    public final ImageView faqSIcon;

    @NonNull
    public final ImageView feedbackSIcon;

    @NonNull
    public final ImageView fingerSIcon;

    @NonNull
    public final ImageView guideSIcon;

    @NonNull
    public final ImageView languageSIcon;

    @NonNull
    public final ImageView pPSIcon;

    @NonNull
    public final ImageView passwordSIcon;

    /**
     * The only TextView among the fields; settingText is the only LinearLayout.
     */
    @NonNull
    public final TextView passwordTextSetting;

    @NonNull
    public final ImageView premiumSIcon;

    @NonNull
    public final ImageView rASIcon;

    @NonNull
    public final ImageView sWFSIcon;

    @NonNull
    public final LinearLayout settingText;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final ImageView tImpeUSIcon;

    @NonNull
    public final ImageView tOUSIcon;

    /**
     * Private, so only bind calls it, after all 29 lookups have succeeded. Arguments are
     * positional and most share a type, so a reordered call still compiles but binds fields to the
     * wrong views; the parameter order must match the field order exactly.
     */
    private FragmentSettingsBinding(@NonNull final ScrollView rootView,
            @NonNull final CardView cardAppLanguage, @NonNull final CardView cardAutoLock,
            @NonNull final CardView cardChangePassword, @NonNull final CardView cardFaq,
            @NonNull final CardView cardFeedback, @NonNull final CardView cardGuide,
            @NonNull final CardView cardImportExport, @NonNull final CardView cardPremium,
            @NonNull final CardView cardPrivacyPolicy, @NonNull final CardView cardRateUs,
            @NonNull final CardView cardScreenshot, @NonNull final CardView cardShareWithFriends,
            @NonNull final CardView cardTermsOfUse,
            @NonNull final SwitchCompat entryDisableScreenshot, @NonNull final ImageView faqSIcon,
            @NonNull final ImageView feedbackSIcon, @NonNull final ImageView fingerSIcon,
            @NonNull final ImageView guideSIcon, @NonNull final ImageView languageSIcon,
            @NonNull final ImageView pPSIcon, @NonNull final ImageView passwordSIcon,
            @NonNull final TextView passwordTextSetting, @NonNull final ImageView premiumSIcon,
            @NonNull final ImageView rASIcon, @NonNull final ImageView sWFSIcon,
            @NonNull final LinearLayout settingText, @NonNull final SwitchCompat switchButton,
            @NonNull final ImageView tImpeUSIcon, @NonNull final ImageView tOUSIcon) {
        // Values are stored as given with no null checks, relying entirely on bind.
        this.rootView = rootView;
        this.cardAppLanguage = cardAppLanguage;
        this.cardAutoLock = cardAutoLock;
        this.cardChangePassword = cardChangePassword;
        this.cardFaq = cardFaq;
        this.cardFeedback = cardFeedback;
        this.cardGuide = cardGuide;
        this.cardImportExport = cardImportExport;
        this.cardPremium = cardPremium;
        this.cardPrivacyPolicy = cardPrivacyPolicy;
        this.cardRateUs = cardRateUs;
        this.cardScreenshot = cardScreenshot;
        this.cardShareWithFriends = cardShareWithFriends;
        this.cardTermsOfUse = cardTermsOfUse;
        this.entryDisableScreenshot = entryDisableScreenshot;
        this.faqSIcon = faqSIcon;
        this.feedbackSIcon = feedbackSIcon;
        this.fingerSIcon = fingerSIcon;
        this.guideSIcon = guideSIcon;
        this.languageSIcon = languageSIcon;
        this.pPSIcon = pPSIcon;
        this.passwordSIcon = passwordSIcon;
        this.passwordTextSetting = passwordTextSetting;
        this.premiumSIcon = premiumSIcon;
        this.rASIcon = rASIcon;
        this.sWFSIcon = sWFSIcon;
        this.settingText = settingText;
        this.switchButton = switchButton;
        this.tImpeUSIcon = tImpeUSIcon;
        this.tOUSIcon = tOUSIcon;
    }

    /**
     * Returns the ScrollView itself, the same object bind was given, not a copy or a child.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no parent-based layout params, so
        // the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs; the parent still supplies layout params when it is non-null.
        final View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // Attaching is a separate explicit step, and it requires a non-null parent; true with
            // a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull final View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each of the 29 lookups, so when a check breaks out, id holds the
        // first missing view and later views are not searched. If card_faq and switch_button were
        // both absent, the three card checks before card_faq pass and the exception names
        // card_faq.
        missingId: {
            id = R.id.card_app_language;
            // findChildViewById searches the root's descendants and returns null when the ID is
            // absent; the target type comes from this assignment, so a view of a different class
            // throws ClassCastException instead.
            final CardView cardAppLanguage = ViewBindings.findChildViewById(rootView, id);
            if (cardAppLanguage == null) {
                break missingId;
            }

            id = R.id.card_auto_lock;
            final CardView cardAutoLock = ViewBindings.findChildViewById(rootView, id);
            if (cardAutoLock == null) {
                break missingId;
            }

            id = R.id.card_change_password;
            final CardView cardChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (cardChangePassword == null) {
                break missingId;
            }

            id = R.id.card_faq;
            final CardView cardFaq = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq == null) {
                break missingId;
            }

            id = R.id.card_feedback;
            final CardView cardFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cardFeedback == null) {
                break missingId;
            }

            id = R.id.card_guide;
            final CardView cardGuide = ViewBindings.findChildViewById(rootView, id);
            if (cardGuide == null) {
                break missingId;
            }

            id = R.id.card_import_export;
            final CardView cardImportExport = ViewBindings.findChildViewById(rootView, id);
            if (cardImportExport == null) {
                break missingId;
            }

            id = R.id.card_premium;
            final CardView cardPremium = ViewBindings.findChildViewById(rootView, id);
            if (cardPremium == null) {
                break missingId;
            }

            id = R.id.card_privacy_policy;
            final CardView cardPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cardPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.card_rate_us;
            final CardView cardRateUs = ViewBindings.findChildViewById(rootView, id);
            if (cardRateUs == null) {
                break missingId;
            }

            id = R.id.card_screenshot;
            final CardView cardScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (cardScreenshot == null) {
                break missingId;
            }

            id = R.id.card_share_with_friends;
            final CardView cardShareWithFriends = ViewBindings.findChildViewById(rootView, id);
            if (cardShareWithFriends == null) {
                break missingId;
            }

            id = R.id.card_terms_of_use;
            final CardView cardTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (cardTermsOfUse == null) {
                break missingId;
            }

            // From here the lookups move past the cards to the two switches, the icons and the
            // remaining text and layout views, following the same order as the fields.
            id = R.id.entry_disable_screenshot;
            final SwitchCompat entryDisableScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (entryDisableScreenshot == null) {
                break missingId;
            }

            id = R.id.faq_s_icon;
            final ImageView faqSIcon = ViewBindings.findChildViewById(rootView, id);
            if (faqSIcon == null) {
                break missingId;
            }

            id = R.id.feedback_s_icon;
            final ImageView feedbackSIcon = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSIcon == null) {
                break missingId;
            }

            id = R.id.finger_s_icon;
            final ImageView fingerSIcon = ViewBindings.findChildViewById(rootView, id);
            if (fingerSIcon == null) {
                break missingId;
            }

            id = R.id.guide_s_icon;
            final ImageView guideSIcon = ViewBindings.findChildViewById(rootView, id);
            if (guideSIcon == null) {
                break missingId;
            }

            id = R.id.language_s_icon;
            final ImageView languageSIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageSIcon == null) {
                break missingId;
            }

            id = R.id.p_p_s_icon;
            final ImageView pPSIcon = ViewBindings.findChildViewById(rootView, id);
            if (pPSIcon == null) {
                break missingId;
            }

            id = R.id.password_s_icon;
            final ImageView passwordSIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordSIcon == null) {
                break missingId;
            }

            id = R.id.password_text_setting;
            final TextView passwordTextSetting = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextSetting == null) {
                break missingId;
            }

            id = R.id.premium_s_icon;
            final ImageView premiumSIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumSIcon == null) {
                break missingId;
            }

            id = R.id.r_a_s_icon;
            final ImageView rASIcon = ViewBindings.findChildViewById(rootView, id);
            if (rASIcon == null) {
                break missingId;
            }

            id = R.id.s_w_f_s_icon;
            final ImageView sWFSIcon = ViewBindings.findChildViewById(rootView, id);
            if (sWFSIcon == null) {
                break missingId;
            }

            // Bound as a LinearLayout; if this ID is on a view of another class, the assignment
            // throws ClassCastException rather than reporting it missing.
            id = R.id.setting_text;
            final LinearLayout settingText = ViewBindings.findChildViewById(rootView, id);
            if (settingText == null) {
                break missingId;
            }

            id = R.id.switch_button;
            final SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.t_impe_u_s_icon;
            final ImageView tImpeUSIcon = ViewBindings.findChildViewById(rootView, id);
            if (tImpeUSIcon == null) {
                break missingId;
            }

            id = R.id.t_o_u_s_icon;
            final ImageView tOUSIcon = ViewBindings.findChildViewById(rootView, id);
            if (tOUSIcon == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // ScrollView, and the arguments must stay in constructor order because neighbouring
            // parameters of the same type are not checked against their IDs.
            return new FragmentSettingsBinding((ScrollView) rootView, cardAppLanguage, cardAutoLock,
                    cardChangePassword, cardFaq, cardFeedback, cardGuide, cardImportExport,
                    cardPremium, cardPrivacyPolicy, cardRateUs, cardScreenshot,
                    cardShareWithFriends, cardTermsOfUse, entryDisableScreenshot, faqSIcon,
                    feedbackSIcon, fingerSIcon, guideSIcon, languageSIcon, pPSIcon, passwordSIcon,
                    passwordTextSetting, premiumSIcon, rASIcon, sWFSIcon, settingText, switchButton,
                    tImpeUSIcon, tOUSIcon);
        }
        // getResourceName turns the numeric ID left by the break into its full package:type/entry
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view, so a stale or mismatched layout
        // fails on the first bind instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds the settings screen: onCreateView inflates the layout through its binding, logs a screen
 * event, and hands the root view to initFindViewById, which looks up each control and attaches its
 * listener. Most cards start another screen of the app. The feedback, rate and share cards instead
 * hand the user off through system intents. The screenshot switch mirrors a stored preference and
 * reapplies it to the host activity on each change. The binding is held only while the view exists
 * and is released in onDestroyView.
 */
package talnetix.secure.authenticator.authy.UiUx.SettingsClass;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import talnetix.secure.authenticator.authy.FaqModule.FAQTalnetixActivity;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.SocialTalnetixActivity;
import talnetix.secure.authenticator.authy.ImportExport.ImportExportActivity;
import talnetix.secure.authenticator.authy.LanguageChange.LanguageScreen;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixPrefs;
import talnetix.secure.authenticator.authy.PrivacyAndTermsTalnetixActivity;
import talnetix.secure.authenticator.authy.PurchaseActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.databinding.FragmentSettingsBinding;

public class Settings_talnetix_Fragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private FragmentSettingsBinding binding;
    TextView password_text_setting;
    /**
     * Bound to the entry_disable_screenshot switch; checked means screenshots are allowed, as
     * TalnetixPrefs stores it.
     */
    SwitchCompat screenShotItem;

    /**
     * Each card is found in initFindViewById by the layout id of the same name.
     */
    CardView card_change_password, card_app_language, card_feedback, card_rate_us, card_terms_of_use,
            card_privacy_policy, card_share_with_friends, card_faq, card_premium, card_auto_lock, card_guide,card_import_export;
    SwitchCompat switch_button;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // The event name is the simple class name, here "Settings_talnetix_Fragment".
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // The layout's root is a ScrollView, and it is also the view this fragment returns.
        final ScrollView root = this.binding.getRoot();
        initFindViewById(root);

        return root;
    }

    private void initFindViewById(View view) {

        screenShotItem = view.findViewById(R.id.entry_disable_screenshot);
        // The saved value is applied before the listener is attached, so this initial setChecked
        // neither stores nor reapplies anything.
        screenShotItem.setChecked(TalnetixPrefs.isScreenshotAllowed(requireContext()));
        screenShotItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The preference is stored first, then Base_talnetix_Activity.setScreenShotFlag is
                // called with the host activity.
                TalnetixPrefs.setScreenshotAllowed(Settings_talnetix_Fragment.this.requireContext(), isChecked);
                Base_talnetix_Activity.setScreenShotFlag(Settings_talnetix_Fragment.this.getActivity());
            }
        });

        card_change_password = view.findViewById(R.id.card_change_password);
        card_app_language = view.findViewById(R.id.card_app_language);
        card_feedback = view.findViewById(R.id.card_feedback);
        card_rate_us = view.findViewById(R.id.card_rate_us);
        card_terms_of_use = view.findViewById(R.id.card_terms_of_use);
        card_privacy_policy = view.findViewById(R.id.card_privacy_policy);
        card_share_with_friends = view.findViewById(R.id.card_share_with_friends);
        card_faq = view.findViewById(R.id.card_faq);
        switch_button = view.findViewById(R.id.switch_button);
        card_premium = view.findViewById(R.id.card_premium);
        card_auto_lock = view.findViewById(R.id.card_auto_lock);
        card_guide = view.findViewById(R.id.card_guide);
        password_text_setting = view.findViewById(R.id.password_text_setting);
        card_import_export=view.findViewById(R.id.card_import_export);
        card_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SocialTalnetixActivity.class));
                // The new screen is started first. Any exception from the ad navigation counter is
                // swallowed, so a counter failure never blocks the navigation already under way.
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count(Settings_talnetix_Fragment.this.getActivity());
                } catch (Exception exception) {
                }
            }
        });

        card_app_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LanguageScreen.class));
                // Same pattern as the guide card: navigation comes first, and counter failures are
                // ignored.
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count(Settings_talnetix_Fragment.this.getActivity());
                } catch (Exception exception) {
                }
            }
        });
        card_import_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ImportExportActivity.class));
                try {
                    LaunchTalnetixActivity.admobAdsClass.Navigation_Count(Settings_talnetix_Fragment.this.getActivity());
                } catch (Exception exception) {
                }
            }
        });

        card_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // All of the intent setup sits inside the try, so any exception from building or
                // starting it is only logged and the tap has no other effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL takes an array of recipient addresses; here the array holds one.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The body opens with two blank lines for the user's message, then a localized
                    // notice and a diagnostic block. Build.VERSION.RELEASE and Build.MODEL fill
                    // its last two lines.
                    intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name: Authenticator\n\napp_version: "+"13"+"\nos_version : Android "+ Build.VERSION.RELEASE+"\nmodel : "+ Build.MODEL);
                    intent.setType("text/html");
                    // setPackage limits the send to the single app with that package name, so the
                    // chooser offers only that target.
                    intent.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(intent, "Send mail"));
                } catch (Exception e) {
                    // getClass() here returns the anonymous listener class, so the message reads
                    // like "class ...Settings_talnetix_Fragment$5 : layout feedback exception :
                    // ...".
                    Log.d("TAG", getClass() + " : layout feedback exception : " + e.getMessage());
                }
            }
        });
        card_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on the store's web address lets whichever installed app handles that
                // address show the page, such as a store app or a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=talnetix.secure.authenticator.authy")));
            }
        });
        card_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FAQTalnetixActivity.class));
            }
        });

        card_share_with_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The string resource is joined straight to the store address with no separator,
                // so any space between them must be part of the resource text.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_with_friends) + "https://play.google.com/store/apps/details?id=talnetix.secure.authenticator.authy");
                intent.setType("text/plain");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A null title makes the system chooser use its default heading.
                startActivity(Intent.createChooser(intent, null));
            }
        });
        card_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PrivacyAndTermsTalnetixActivity.class);
                // The int under "type" picks the page: 1 here and 2 for terms. It must match what
                // PrivacyAndTermsTalnetixActivity reads.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        card_terms_of_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), PrivacyAndTermsTalnetixActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        card_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The premium card opens PurchaseActivity with no extras.
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // object itself may live on, for example on the back stack.
        binding = null;
    }
}

/*
 * Shows a form for entering or editing a one-time-password token by hand, turns the filled form
 * into an otpauth URI, posts it on the app bus and closes. onCreate lays out the screen, loads a
 * banner and logs an event; initFindViewById then binds the views and notes whether the launching
 * intent carries an EditToken extra, and initData fills both spinners, prefills the form for an
 * edit and wires the listeners. Both the toolbar image and the button check the fields before
 * saving. An edit posts the URI with the stored database id; a new token posts it alone.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.PasswordTransformationMethod;
import talnetix.secure.authenticator.authy.TalnetixUtils.TextSpinnerAdapter;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.MainTokenType;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

public class AddToken_talnetix_talnetix_Activity extends Base_talnetix_Activity {
    TextView btnSaveToken;

    EditText et_lable_name, et_secret_key, et_user_name, et_token_refresh_time;
    Spinner spinner_token_type, spinner_algorithm;

    ImageView toolbar_back, imgSaveToken;
    TextView token_refresh, text_second;

    /**
     * The launching intent, kept so the EditToken extra can be read again when saving; it is set
     * to null after a save and on back.
     */
    Intent intentToken;
    /**
     * True only when the intent has an EditToken extra; it decides prefilling, the digit count and
     * which TokenCodeEvent constructor is used.
     */
    boolean isTokenEdit;
    FrameLayout ad_frame_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, so the window draws behind the system
        // bars and the insets listener below supplies the padding.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_manual_token);

        // Pads the root layout by the union of the system bar and display cutout insets, so
        // content stays clear of them, and asks for dark status and navigation bar icons on a
        // light background.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });

        // A failure to load the banner is only logged, so the form still opens without an ad.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "banner: " + e.getMessage());
        }

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // Binding must come first: initData reads the spinners, text fields and isTokenEdit that
        // initFindViewById sets.
        initFindViewById();
        initData();
    }

    private void initFindViewById() {
        spinner_token_type = findViewById(R.id.spinner_token_type);
        toolbar_back = findViewById(R.id.toolbar_back);
        imgSaveToken = findViewById(R.id.imgSaveToken);
        btnSaveToken = findViewById(R.id.btnSaveToken);
        spinner_algorithm = findViewById(R.id.spinner_algorithm);
        et_lable_name = findViewById(R.id.et_website_name);
        et_user_name = findViewById(R.id.et_user_name);
        et_secret_key = findViewById(R.id.et_secret_key);
        et_token_refresh_time = findViewById(R.id.et_token_refresh_time);
        text_second = findViewById(R.id.text_second);
        token_refresh = findViewById(R.id.token_refresh);

        intentToken = getIntent();
        isTokenEdit = intentToken.hasExtra("EditToken");
    }

    private void showEditToken() {
        // A null token leaves the form empty, as for a new entry, even though isTokenEdit is
        // already true.
        final TokenModel token = intentToken.getParcelableExtra("EditToken");
        if (token != null) {
            String[] algorithms = getResources().getStringArray(R.array.token_algorithms);

            // The secret can't be changed while editing; it is shown masked in grey and is sent
            // back unchanged in the rebuilt URI.
            et_secret_key.setEnabled(false);

            et_lable_name.setText(token.getIssuer());
            et_user_name.setText(token.getLabel());
            et_secret_key.setText(token.getSecret());
            // Position 0 is TOTP and any other type maps to position 1, matching the order
            // initData's token type listener assumes.
            spinner_token_type.setSelection(token.getType() == MainTokenType.TOTP ? 0 : 1, false);
            if (token.getType() != MainTokenType.TOTP) {
                token_refresh.setText(R.string.counter);
                text_second.setText("");
            }
            // The stored interval fills the field for both types, so an HOTP token shows this
            // value under the Counter heading.
            et_token_refresh_time.setText(String.valueOf(token.getIntervalSec()));
            token.getDigits();

            et_secret_key.setTransformationMethod(new PasswordTransformationMethod());
            et_secret_key.setTextColor(getResources().getColor(R.color.grey_font));

            // The stored algorithm name is matched against the spinner entries ignoring case. If
            // none matches, the spinner keeps its default selection.
            for (int i = 0; i < algorithms.length; i += 1) {
                if (algorithms[i].equalsIgnoreCase(token.getAlgorithm())) {
                    spinner_algorithm.setSelection(i, false);
                    break;
                }
            }
        }
    }

    private void initData() {
        spinner_token_type.setAdapter(new TextSpinnerAdapter(
                spinner_token_type.getContext(), R.array.token_types));

        spinner_algorithm.setAdapter(new TextSpinnerAdapter(
                spinner_algorithm.getContext(), R.array.token_algorithms));
        // The token is shown once the spinners have their entries, and before their listeners are
        // set, so no selection event resets its interval or counter.
        if (isTokenEdit) {
            showEditToken();
        }

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each pick of a type overwrites the refresh field: TOTP resets it to 30 with the Seconds
        // unit, and any other position resets it to 0 as a counter with no unit.
        spinner_token_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The view can be null when no row view is attached. Otherwise the selected text
                // is drawn in white.
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                }
                if (i == 0) {
                    token_refresh.setText(R.string.interval);
                    et_token_refresh_time.setText("30");
                    text_second.setText("Seconds");
                } else {
                    token_refresh.setText(R.string.counter);
                    et_token_refresh_time.setText("0");
                    text_second.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_algorithm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // On a valid form this builds and posts the URI and finishes the activity; otherwise only
        // the first failing check below sets an error. For example, an empty label and a
        // 5-character secret show only the label error.
        imgSaveToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("===========", "onClick: " + et_token_refresh_time.getText().toString());

                // Saving needs a label, a secret of 8 to 32 characters, a TOTP interval of at
                // least 30 (an HOTP counter of at least 0) and a user name. Every other case falls
                // to the error chain below.
                if (et_lable_name.getText().length() > 0 && et_secret_key.getText().length() >= 8
                        && et_secret_key.getText().length() <= 32
                        && et_token_refresh_time.getText().length() != 0 &&
                        Integer.parseInt(et_token_refresh_time.getText().toString()) >= (spinner_token_type.getSelectedItemId() == 0 ? 30 : 0)
                        && et_user_name.getText().length() > 0) {
                    // Uri.encode percent-escapes the label, user name and secret, so spaces or
                    // colons in them can't break the path or query; "My Site" becomes My%20Site.
                    String encodedLabel = Uri.encode(et_lable_name.getText().toString());
                    // The encoded user name goes after the colon in the path.
                    String encodedUserName = Uri.encode(et_user_name.getText().toString());
                    String encodedSecret = Uri.encode(et_secret_key.getText().toString());
                    String encodedType = spinner_token_type.getSelectedItemId() == 0 ? "totp" : "hotp";
                    // The algorithm is lower-cased with Locale.US, so the query value doesn't
                    // change with the device language.
                    String algorithm = spinner_algorithm.getSelectedItem().toString().toLowerCase(Locale.US);
                    // A new token asks for 6 digits. An edited token keeps its digit count.
                    int digit = isTokenEdit ? ((TokenModel) intentToken.getParcelableExtra("EditToken")).getDigits() : 6;
                    // Interval or Counter
                    int intervalOrCounterValue = Integer.parseInt(et_token_refresh_time.getText().toString());
                    String tokenUri = String.format(Locale.US,
                            "otpauth://%s/%s:%s?secret=%s&algorithm=%s&digits=%d",
                            encodedType, encodedLabel, encodedUserName, encodedSecret, algorithm, digit);
                    // TOTP appends the field value as period and HOTP appends it as counter. HOTP
                    // with a field of 5 adds &counter=5.
                    tokenUri = tokenUri.concat(encodedType.equals("totp") ?
                            String.format(Locale.US, "&period=%d", intervalOrCounterValue) :
                            String.format(Locale.US, "&counter=%d", intervalOrCounterValue));

                    // An edit carries the database id of the token it came from, so whatever
                    // handles the event can tell an update from a new token.
                    if (isTokenEdit) {
                        TalnetixApp.getBus().post(new TokenCodeEvent(tokenUri, ((TokenModel) intentToken.getParcelableExtra("EditToken")).getDatabaseId()));

                    } else {
                        TalnetixApp.getBus().post(new TokenCodeEvent(tokenUri));
                        Log.e("TAG=====", "AddManualTokenActivity: " + SpUtil.getInstance().getBoolean("isSwitchAutoBackupKey", MasterTalnetixActivity.isSwitchAutoBackup));
                    }
                    // The intent reference is dropped before finishing, so this activity no longer
                    // holds the EditToken extra.
                    intentToken = null;
                    finish();
                } else if (et_lable_name.getText().length() == 0) {
                    et_lable_name.setError("Please Enter Your Website Name.");
                } else if (et_token_refresh_time.getText().length() == 0) {
                    et_token_refresh_time.setError("Please Enter Token Time");
                } else if (et_secret_key.getText().length() == 0) {
                    et_secret_key.setError("Please Enter Your Secret Key.");
                } else if (et_user_name.getText().length() == 0) {
                    et_user_name.setError("Please Enter UserName.");
                } else if (et_secret_key.getText().length() < 8) {
                    et_secret_key.setError("Secret key Must be grater than 8 character.");
                } else if (et_secret_key.getText().length() > 32) {
                    et_secret_key.setError("Secret key Must be less than 32 character.");
                } else if (et_token_refresh_time.getText().toString().matches("")) {
                    et_token_refresh_time.setError("Please enter token time 30 second or more than 30 seconds.");
                } else if (Integer.parseInt(et_token_refresh_time.getText().toString()) < 30) {
                    et_token_refresh_time.setError("Please enter token time 30 second or more than 30 seconds.");
                }
            }
        });

        // Does the same work as the toolbar image handler: the same checks, URI and bus post. Its
        // error chain tests the empty refresh text before the secret-too-long case.
        btnSaveToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_lable_name.getText().length() > 0 && et_secret_key.getText().length() >= 8 && et_secret_key.getText().length() <= 32 && et_token_refresh_time.getText().length() != 0 &&
                        Integer.parseInt(et_token_refresh_time.getText().toString()) >= (spinner_token_type.getSelectedItemId() == 0 ? 30 : 0) && et_user_name.getText().length() > 0) {
                    String encodedLabel = Uri.encode(et_lable_name.getText().toString());
                    String encodedUserName = Uri.encode(et_user_name.getText().toString());
                    String encodedSecret = Uri.encode(et_secret_key.getText().toString());
                    String encodedType = spinner_token_type.getSelectedItemId() == 0 ? "totp" : "hotp";
                    String algorithm = spinner_algorithm.getSelectedItem().toString().toLowerCase(Locale.US);
                    int digit = isTokenEdit ? ((TokenModel) intentToken.getParcelableExtra("EditToken")).getDigits() : 6;
                    // Interval or Counter
                    int intervalOrCounterValue = Integer.parseInt(et_token_refresh_time.getText().toString());
                    String tokenUri = String.format(Locale.US,
                            "otpauth://%s/%s:%s?secret=%s&algorithm=%s&digits=%d",
                            encodedType, encodedLabel, encodedUserName, encodedSecret, algorithm, digit);
                    tokenUri = tokenUri.concat(encodedType.equals("totp") ?
                            String.format(Locale.US, "&period=%d", intervalOrCounterValue) :
                            String.format(Locale.US, "&counter=%d", intervalOrCounterValue));

                    if (isTokenEdit) {
                        TalnetixApp.getBus().post(new TokenCodeEvent(tokenUri, ((TokenModel) intentToken.getParcelableExtra("EditToken")).getDatabaseId()));

                    } else {
                        TalnetixApp.getBus().post(new TokenCodeEvent(tokenUri));
                        Log.e("TAG=====", "AddManualTokenActivity: " + SpUtil.getInstance().getBoolean("isSwitchAutoBackupKey", MasterTalnetixActivity.isSwitchAutoBackup));
                    }
                    intentToken = null;
                    finish();
                } else if (et_lable_name.getText().length() == 0) {
                    et_lable_name.setError("Please Enter Your Website Name.");
                } else if (et_token_refresh_time.getText().length() == 0) {
                    et_token_refresh_time.setError("Please Enter Token Time");
                } else if (et_secret_key.getText().length() == 0) {
                    et_secret_key.setError("Please Enter Your Secret Key.");
                } else if (et_user_name.getText().length() == 0) {
                    et_user_name.setError("Please Enter UserName.");
                } else if (et_secret_key.getText().length() < 8) {
                    et_secret_key.setError("Secret key Must be grater than 8 character.");
                } else if (et_token_refresh_time.getText().toString().matches("")) {
                    et_token_refresh_time.setError("Please enter token time 30 second or more than 30 seconds.");
                } else if (et_secret_key.getText().length() > 32) {
                    et_secret_key.setError("Secret key Must be less than 32 character.");
                } else if (Integer.parseInt(et_token_refresh_time.getText().toString()) < 30) {
                    et_token_refresh_time.setError("Please enter token time 30 second or more than 30 seconds.");
                }
            }
        });
    }


    /**
     * Going back discards the form without posting any event and clears the intent reference, as a
     * save does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        intentToken = null;
    }
}

/*
 * Lets the user edit one stored password entry. onCreate loads the entry by the "id" intent extra,
 * decrypts its password into the form, and wires two save controls. Each save validates the five
 * fields, encrypts the password, writes the changes back through DatabaseService and closes the
 * screen. getWebsiteData must run before setWebsiteData and before any save, because it creates
 * the databaseService field and the website object that the save handlers change in place.
 * Validation marks every failing field at once rather than stopping at the first.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.NoteWebsiteAesCrypt;
import talnetix.secure.authenticator.authy.TalnetixUtils.WebsiteConstants;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Interface.PasswordCreateListener;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

public class PasswordEdit_talnetix_talnetix_Activity extends Base_talnetix_Activity {

    /**
     * These form fields are filled from the stored entry and read back on save through the small
     * getters at the end of the class.
     */
    EditText edit_web_name, et_web_username, et_web_pwd, et_web_url, et_web_desc;

    /**
     * The entry is loaded once in onCreate. Saving sets five fields on this same object and hands
     * it to updateWebsite, rather than building a new one.
     */
    ModelPassword website;
    DatabaseService databaseService;
    int websiteId;

    PasswordCreateListener passwordCreateListener;

    public void setListener(PasswordCreateListener passwordCreateListener) {
        this.passwordCreateListener = passwordCreateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and before the layout is set. The insets
        // listener below then pads the root so content clears the bars it now draws under.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwords_edit);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            // System bars and the display cutout are combined into one inset, so each side is
            // padded by whichever of the two is larger. The light-bar calls ask for dark bar icons
            // and run again on every inset pass.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });

        et_web_desc = findViewById(R.id.et_web_desc);
        et_web_username = findViewById(R.id.et_web_username);
        edit_web_name = findViewById(R.id.edit_web_name);
        et_web_pwd = findViewById(R.id.et_web_pwd);
        et_web_url = findViewById(R.id.et_web_url);

        // If the banner fails to load, the error is only logged and the screen still opens.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "Show_Inter: " + e.getMessage());
        }

        ButterKnife.bind(PasswordEdit_talnetix_talnetix_Activity.this);

        // This must come after the findViewById calls, since setWebsiteData writes into those
        // EditTexts.
        website = getWebsiteData();
        setWebsiteData();

        TalnetixApp.getInstance().LogFirebaseEvent(this.getClass().getSimpleName());
        // Keeps the keyboard closed when the screen opens, even though the fields are prefilled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imgSaveToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, nothing is saved and the screen stays open with the field
                // errors shown. If encryption or the update throws, the stack trace is printed and
                // onBackPressed is skipped, so the user stays on the form.
                if (isValidation()) {
                    try {
                        String encrptedText = new NoteWebsiteAesCrypt(PasswordEdit_talnetix_talnetix_Activity.this).txtEncrypt(getWebPassword());
                        website.setName(getWebName());
                        website.setLogin(getWebLogin());
                        website.setPassword(encrptedText);
                        website.setUrl(getWebUrl());
                        website.setDescription(getWebDescription());
                        databaseService.updateWebsite(website);
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // This runs the same save steps as the toolbar save icon, so either control gives the same
        // result.
        findViewById(R.id.btn_website_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidation()) {
                    try {
                        String encrptedText = new NoteWebsiteAesCrypt(PasswordEdit_talnetix_talnetix_Activity.this).txtEncrypt(getWebPassword());
                        website.setName(getWebName());
                        website.setLogin(getWebLogin());
                        website.setPassword(encrptedText);
                        website.setUrl(getWebUrl());
                        website.setDescription(getWebDescription());
                        databaseService.updateWebsite(website);
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    public void setWebsiteData() {
        try {
            // Decryption runs before any setText. If it throws, or if website is null, the catch
            // leaves every field empty instead of filling only some of them.
            String decrptedText = new NoteWebsiteAesCrypt(this).txtDecrypt(website.getPassword());
            edit_web_name.setText(website.getName());
            et_web_username.setText(website.getLogin());
            et_web_pwd.setText(decrptedText);
            et_web_url.setText(website.getUrl());
            et_web_desc.setText(website.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks all five fields in turn and sets an error on each one that fails; the final condition
     * then repeats the checks to build the result. For example, an empty name plus a url that
     * WebsiteConstants.isValidUrl rejects puts errors on both fields and returns false. A single
     * space counts as non-empty, since only length is tested.
     */
    private boolean isValidation() {
        boolean bReturn = true;
        if (getWebName().length() < 1) {
            edit_web_name.setError(getString(R.string.name_err));
        }
        if (getWebLogin().length() < 1) {
            et_web_username.setError(getString(R.string.login_err));
        }
        if (getWebPassword().length() < 1) {
            et_web_pwd.setError(getString(R.string.password_err));
        }
        if (!WebsiteConstants.isValidUrl(getWebUrl())) {
            et_web_url.setError(getString(R.string.url_err));
        }
        if (getWebDescription().length() < 1) {
            et_web_desc.setError(getString(R.string.desc_err));
        }

        if (getWebName().length() <= 0 || getWebLogin().length() <= 0 || getWebPassword().length() <= 0 || !WebsiteConstants.isValidUrl(getWebUrl()) || getWebDescription().length() <= 0) {
            bReturn = false;
        }
        return bReturn;
    }

    private ModelPassword getWebsiteData() {
        // A missing "id" extra falls back to 0, which is passed to getWebsite unchanged. The
        // service created here is kept in the field that the save handlers use.
        websiteId = getIntent().getIntExtra("id", 0);
        databaseService = new DatabaseService(this);
        return databaseService.getWebsite(websiteId);
    }

    private String getWebUrl() {
        return et_web_url.getText().toString();
    }

    private String getWebDescription() {
        return et_web_desc.getText().toString();
    }

    private String getWebName() {
        return edit_web_name.getText().toString();
    }

    private String getWebLogin() {
        return et_web_username.getText().toString();
    }

    private String getWebPassword() {
        return et_web_pwd.getText().toString();
    }
}

/*
 * Collects a name, login, password, URL and description for a saved website entry, validates them,
 * encrypts the password and stores the entry through DatabaseService. Both save controls run
 * isValidation and then createWebsite, which builds a ModelPassword and calls addWebsite. The
 * password field is masked by default, and the eye icon unmasks it for one second. A banner ad is
 * loaded when the screen opens, and any failure is only logged.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixUtils.NoteWebsiteAesCrypt;
import talnetix.secure.authenticator.authy.TalnetixUtils.WebsiteConstants;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Interface.PasswordCreateListener;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

public class PasswordCreate_talnetix_talnetix_Activity extends Base_talnetix_Activity {
    RelativeLayout btn_create_website;
    EditText et_website_name;
    EditText et_website_username;
    EditText et_website_pwd;
    EditText et_website_url;
    EditText et_website_desc;
    ImageView ivShow;
    DatabaseService databaseService;
    NoteWebsiteAesCrypt aesCrypt;
    PasswordCreateListener passwordCreateListener;

    public void setListener(PasswordCreateListener passwordCreateListener) {
        this.passwordCreateListener = passwordCreateListener;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, and the insets listener below pads the
        // root so content stays clear of the system bars and the display cutout.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_create);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            //True gives dark status bar and navigation bar icons
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, this.findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "Show_Inter: " + e.getMessage());
        }
        databaseService = new DatabaseService(this);

        et_website_name = findViewById(R.id.et_website_name);
        et_website_username = findViewById(R.id.et_website_username);
        et_website_pwd = findViewById(R.id.et_website_pwd);

        // A text class with no suggestions keeps the keyboard from proposing words for the
        // password, and the transformation set after it masks the shown characters.
        et_website_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        et_website_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_website_url = findViewById(R.id.et_website_url);
        et_website_desc = findViewById(R.id.et_website_desc);
        ivShow = findViewById(R.id.iv_website_show_password);

        btn_create_website = findViewById(R.id.btn_create_website);

        findViewById(R.id.imgSaveToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves only when every field passes; otherwise isValidation has already marked
                // the bad fields and the screen stays open.
                if (isValidation()) {
                    createWebsite();
                    onBackPressed();
                }
            }
        });

        // Same validate-then-save sequence as the toolbar save icon.
        btn_create_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidation()) {
                    createWebsite();
                    onBackPressed();
                }
            }
        });

        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPassword();
            }
        });


        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Checks each field on its own rather than stopping at the first failure, so every bad field
     * shows its error at once; the final test repeats all four checks. Example: an empty name,
     * login "a", password "b" and an invalid URL flag the name and URL fields and return false.
     * Text made only of spaces passes the length checks.
     */
    public boolean isValidation() {
        boolean result = false;
        if(getWebName().length() < 1){
            et_website_name.setError(getString(R.string.name_err));
        }
        if(getWebLogin().length() < 1){
            et_website_username.setError(getString(R.string.login_err));
        }
        if(getWebPassword().length() < 1){
            et_website_pwd.setError(getString(R.string.password_err));
        }
        // URL validity is decided by WebsiteConstants.isValidUrl, so whether an empty URL passes
        // depends on that method.
        if(!WebsiteConstants.isValidUrl(getWebUrl())){
            et_website_url.setError(getString(R.string.url_err));
        }
        if (getWebName().length() > 0 && getWebLogin().length() > 0 && getWebPassword().length() > 0 && WebsiteConstants.isValidUrl(getWebUrl())) {
            result = true;
        }
        return result;
    }

    /**
     * Only the password is encrypted; name, login, URL and description are stored as typed. If
     * encryption or the insert throws, the stack trace is printed and the onBackPressed inside the
     * try is skipped.
     */
    public void createWebsite(){

        try {
            aesCrypt = new NoteWebsiteAesCrypt(PasswordCreate_talnetix_talnetix_Activity.this);
            String pwd = aesCrypt.txtEncrypt(getWebPassword());

            ModelPassword model = new ModelPassword();
            model.setName(getWebName());
            model.setLogin(getWebLogin());
            model.setPassword(pwd);
            model.setUrl(getWebUrl());
            model.setDescription(getWebDescription());

            databaseService.addWebsite(model);
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getter reads the field's current text on every call, so isValidation sees the latest
     * input.
     */
    private String getWebName() {
        return et_website_name.getText().toString();
    }

    private String getWebLogin() {
        return et_website_username.getText().toString();
    }

    private String getWebPassword() {
        return et_website_pwd.getText().toString();
    }

    private String getWebUrl() {
        return et_website_url.getText().toString();
    }

    private String getWebDescription() {
        return et_website_desc.getText().toString();
    }

    /**
     * Clears the mask and posts a runnable that restores it after 1000 ms on the looper of the
     * calling thread, which is the UI thread when called from the click listener. Each tap posts
     * its own runnable, so taps at 0 s and 0.8 s re-mask at 1.0 s, not at 1.8 s.
     */
    public void displayPassword() {
        et_website_pwd.setTransformationMethod(null);

        // define a handler
        Handler handler = new Handler();

        // define a runnable to run after the
        // specified time
        Runnable r = new Runnable() {
            @Override
            public void run() {
                et_website_pwd
                        .setTransformationMethod(
                                new PasswordTransformationMethod());
            }
        };
        handler.postDelayed(r, 1000);
    }


}

/*
 * Shows one saved website entry, loaded by the int "id" intent extra, with its password decrypted
 * for display. onCreate binds the views, loads the entry through getWebsite, fills the fields in
 * initData and wires the buttons. These open the URL in a browser, copy the password or username
 * to the clipboard, or unmask the password for one second. The entry is read once in onCreate, and
 * onResume does not refresh it.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixUtils.GenerateWebsiteDateManager;
import talnetix.secure.authenticator.authy.TalnetixUtils.NoteWebsiteAesCrypt;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Interface.PasswordCreateListener;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

public class PasswordDisplay_talnetix_talnetix_Activity extends Base_talnetix_Activity {
    TextView edit_website;
    TextView edit_username;
    TextView edit_password;
    TextView txt_website_date;
    TextView edit_desc;
    ImageView img_show_pwd;

    ModelPassword modelPassword;
    private NoteWebsiteAesCrypt websiteAesCrypt;

    private DatabaseService databaseService;

    int websiteId;
    PasswordCreateListener mListener;


    public void setListener(PasswordCreateListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_display);
        // Pads the root by the system bar and cutout insets so content is not drawn behind them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            //True gives dark status bar and navigation bar icons
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
            return insets;
        });

        edit_desc = findViewById(R.id.edit_desc);
        edit_username = findViewById(R.id.edit_username);
        edit_website = findViewById(R.id.edit_website);
        edit_password = findViewById(R.id.edit_password);
        // Banner failures are only logged; the screen keeps loading.
        try {
            LaunchTalnetixActivity.admobAdsClass.loadBanner(this, this.findViewById(R.id.ad_frame_layout));
        } catch (Exception e) {
            Log.e("============", "Show_Inter: " + e.getMessage());
        }
        txt_website_date = findViewById(R.id.txt_website_date);
        img_show_pwd = findViewById(R.id.img_show_pwd);

        // ButterKnife.bind runs after the manual findViewById calls; the views used here are all
        // assigned by hand above.
        ButterKnife.bind(this);

        // getWebsite must run before initData and before any tap on the open button, because both
        // read modelPassword.
        modelPassword = getWebsite();
        initData(modelPassword);
        initClicklistener();


        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn_open_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl(modelPassword);
            }
        });

        // Copies from the view's text, which holds the decrypted password even while the view
        // masks it, because a transformation method changes only how the text is drawn.
        findViewById(R.id.btn_copy_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyContent(edit_password.getText().toString());
                Toast.makeText(PasswordDisplay_talnetix_talnetix_Activity.this, "Copy Password", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.btn_copy_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyContent(edit_username.getText().toString());
                Toast.makeText(PasswordDisplay_talnetix_talnetix_Activity.this, "Copy UserName", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Adds nothing to the superclass; the displayed data is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initFindViewById(View view) {

    }

    private void initClicklistener() {
        img_show_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword();
            }
        });
    }

    /**
     * Does nothing when the URL is null; otherwise opens it with ACTION_VIEW.
     */
    private void openUrl(ModelPassword modelPassword) {
        String url = modelPassword.getUrl();
        if (url != null) {
            // prefix a scheme when the stored url has none
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://" + url;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Unmasks the password and re-masks it 1000 ms later; each tap posts its own timer, so the
     * earliest pending one re-masks first.
     */
    public void showPassword() {
        edit_password.setTransformationMethod(null);

        // define a handler
        Handler handler = new Handler();

        // define a runnable to run after the
        // specified time
        Runnable r = new Runnable() {
            @Override
            public void run() {
                edit_password
                        .setTransformationMethod(
                                new PasswordTransformationMethod());
            }
        };
        handler.postDelayed(r, 1000);
    }

    /**
     * Name, login and description are set before decryption. If decryption or date formatting
     * throws, those three stay filled while the password and date stay empty.
     */
    private void initData(ModelPassword modelPassword) {

        try {
            // The helper decrypts the value the create screen stored with txtEncrypt, giving back
            // the password as typed.
            websiteAesCrypt = new NoteWebsiteAesCrypt(PasswordDisplay_talnetix_talnetix_Activity.this);

            edit_website.setText(modelPassword.getName());
            edit_username.setText(modelPassword.getLogin());
            edit_desc.setText(modelPassword.getDescription());
            String originPwd = websiteAesCrypt.txtDecrypt(modelPassword.getPassword());
            edit_password.setText(originPwd);

            // The date line is the "date" string resource, two spaces, then the stored date as
            // formatted by GenerateWebsiteDateManager.
            txt_website_date.setText(getString(R.string.date) + "  " + GenerateWebsiteDateManager.getFormattedDate(modelPassword.getDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "label", replacing the current
     * primary clip.
     */
    public void copyContent(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Reads the "id" extra into a local, defaulting to 0 when it is absent, and returns whatever
     * DatabaseService.getWebsite gives for that id; the websiteId field is left untouched.
     */
    private ModelPassword getWebsite() {
        databaseService = new DatabaseService(this);
        int websiteId = getIntent().getIntExtra("id", 0);
        return databaseService.getWebsite(websiteId);
    }


}

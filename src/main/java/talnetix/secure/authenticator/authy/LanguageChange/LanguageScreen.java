/*
 * Lets the user pick the app language from a fixed list of eight languages shown through
 * LanguageAdapter. On create it applies the saved "lang" locale, builds the list and restores the
 * saved row index "pos" into the static languageSelectPos, which the adapter reads to place the
 * check mark. A tap only moves the selection, while the Done button applies the chosen code to the
 * default locale and the resources, then saves both "lang" and "pos". From the splash path Done
 * opens the main screen, plus the purchase screen when there is neither a subscription nor a
 * lifetime purchase; otherwise it goes back. A native ad loads at the same time and is shown when
 * it arrives.
 */
package talnetix.secure.authenticator.authy.LanguageChange;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Locale;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsConstant;
import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.PurchaseActivity;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.nativetemplates.NativeTemplateStyle;
import talnetix.secure.authenticator.authy.nativetemplates.TemplateView;

public class LanguageScreen extends AppCompatActivity implements LanguageAdapter.ItemClickListener {
    private static final String TAG = "LanguageScreen";
    RecyclerView languageRecyclerView;
    ArrayList<LanguageModel> languageArrayList = new ArrayList<>();
    LanguageAdapter languageAdapter;
    ImageView toolbar_back, btnDone;
    /**
     * Static so the adapter can read it without a reference to this screen; it is an index into
     * languageArrayList, set from "pos" and from taps.
     */
    public static int languageSelectPos;
    /**
     * Read once in onCreate and may be null, which onBackPressed checks.
     */
    MasterTalnetixActivity settingScreen;
    Locale locale;
    /**
     * Assigned in setLanguage and reused by changeLanguage, so it stays null until setLanguage has
     * run.
     */
    Configuration config;
    /**
     * Hides the back arrow and sends Done to the main screen instead of back.
     */
    private boolean isFromSplash = false;
    AdsDetailSaved adsDetailSaved;
    private TemplateView templateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With edge-to-edge drawing, content would sit under the system bars, so the insets
        // listener below pads the root layout by the bars and the display cutout.
        EdgeToEdge.enable(this);
        Base_talnetix_Activity.setLanguage(this);
        super.onCreate(savedInstanceState);
        Base_talnetix_Activity.setScreenShotFlag(this);
        setContentView(R.layout.activity_language);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Light appearance makes the status and navigation bar icons dark.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        TalnetixApp.getInstance().LogFirebaseEvent(this.getClass().getSimpleName());
        adsDetailSaved = new AdsDetailSaved(getApplicationContext());
        // The request is asynchronous: the native ad callback styles and fills templateView, and
        // onAdLoaded makes it visible.
        loadNativeAd();

        settingScreen = MasterTalnetixActivity.getInstance();
        // Defaults to false when the extra is absent.
        isFromSplash = getIntent().getBooleanExtra("IS_FROM_SPLASH", false);
        // Order matters. setLanguage sets config, which changeLanguage uses. The views and the
        // list must exist before initData indexes into them.
        setLanguage();
        initFindViewById();
        initList();
        initData();
    }

    private void loadNativeAd() {
        templateView = findViewById(R.id.nativeTemplate);
        AdLoader adLoader = new AdLoader.Builder(LanguageScreen.this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(nativeAd -> {
                    // The white background style is applied before the ad is set into the
                    // template.
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(this.getColor(R.color.white))).build();
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        templateView.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onAdLoaded: ");
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void initData() {
        languageAdapter = new LanguageAdapter(this, languageArrayList);
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setClickListener(this);
        // Defaults to 0, the English row, when nothing is saved; the index must fall within the
        // eight entries for the get below to succeed.
        languageSelectPos = SpUtil.getInstance().getInt("pos", 0);
        // Seeds the code so that pressing Done with no tap applies the saved choice again; for
        // example, a saved pos of 2 gives "es".
        selectedLanguage = languageArrayList.get(languageSelectPos).getLanguageCode();


        btnDone.setOnClickListener(view -> {
            // changeLanguage saves "lang", and "pos" is saved next so the same row is checked the
            // next time this screen opens.
            changeLanguage(selectedLanguage);
            SpUtil.getInstance().putInt("pos", languageSelectPos);

            if (isFromSplash) {
                adsDetailSaved.savedBooleanSharedPreferences("IS_LANGUAGE_CHANGE_SHOWN", true);
                // The purchase screen is started after the main screen, so it sits on top, and
                // finish takes this screen off the back stack.
                startActivity(new Intent(this, MasterTalnetixActivity.class));
                if (!AdsConstant.isSubScribe() && !AdsConstant.isLifeTimePurchase()) {
                    startActivity(new Intent(this, PurchaseActivity.class));
                }
                finish();
            } else {
                // Going through onBackPressed also recreates the held main screen.
                onBackPressed();
            }
        });
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before navigating back.
                TalnetixApp.getInstance().clickLogFirebaseEvent("Click_0", LanguageScreen.this.getClass().getSimpleName(), LanguageScreen.this.getClass().getSimpleName() + "_backBtnClick");
                onBackPressed();
            }
        });
    }

    private void initFindViewById() {
        languageRecyclerView = findViewById(R.id.languageRecyclerView);
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar_back = findViewById(R.id.toolbar_back);
        btnDone = findViewById(R.id.btnDone);
        // On the splash path the back arrow is hidden, which leaves Done as the only way forward.
        toolbar_back.setVisibility(isFromSplash ? View.GONE : View.VISIBLE);
    }

    /**
     * A saved "pos" is an index into this order: index 6 means "si", so reordering or inserting
     * entries changes which language an index saved earlier stands for.
     */
    private void initList() {
        languageArrayList.add(new LanguageModel(R.drawable.flag_eng, "English (US)", "en"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_french, "français (French)", "fr"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_spanish, "Español (Spanish)", "es"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_portuese, "Português (Portuguese)", "pt"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_german, "Deutsch (German)", "de"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_italian, "Italiana (Italian)", "it"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_sinhala, "සංහල (Sinhala)", "si"));
        languageArrayList.add(new LanguageModel(R.drawable.flag_catalan, "català (Catalan)", "ca"));

    }

    @Override
    public void onClick(View view, int position, ImageView imgSelect, TextView textLanguage, ImageView imgIcon) {
        // Only the selection changes here, and nothing is applied or saved until Done;
        // notifyDataSetChanged rebinds every row so the old check hides and the new one shows.
        languageSelectPos = position;
        languageAdapter.notifyDataSetChanged();
        selectedLanguage = languageArrayList.get(position).getLanguageCode();
        Log.e("onClick", "onClick: " + languageArrayList.get(position).getLanguageCode());

    }

    /**
     * Code of the currently selected row; it is empty until initData sets it.
     */
    private String selectedLanguage = "";

    @Override
    public void onBackPressed() {
        // Recreates the held MasterTalnetixActivity instance so it redraws with the new locale. This
        // is skipped when getInstance returned null.
        if (settingScreen != null)
            settingScreen.recreate();
        super.onBackPressed();
    }

    public void changeLanguage(String languageCode) {
        // A null code skips everything, including saving "lang".
        if (languageCode != null) {
            // Built from the language code alone, with no country part.
            Locale locale = new Locale(languageCode);
            // Code that calls Locale.getDefault then gets the chosen language as well.
            Locale.setDefault(locale);
            config.locale = locale;
            // Strings looked up from the base context's resources after this use the chosen
            // language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            SpUtil.getInstance().putString("lang", languageCode);
        }
    }


    private void setLanguage() {
        // Captured here so changeLanguage can later change the same configuration.
        config = getResources().getConfiguration();
        // Applies the saved "lang" code, or English when none is stored. It also fills config for
        // later changeLanguage calls.
        String lang = SpUtil.getInstance().getString("lang", "en");
        locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

}

package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import talnetix.secure.authenticator.authy.MitUtils.SpUtil;
import talnetix.secure.authenticator.authy.TalnetixPrefs;

/**
 * Base of the app's screens: each opens in the saved language and blocks screenshots unless the
 * user allowed them in the settings.
 */
public class Base_talnetix_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLanguage(this);
        super.onCreate(savedInstanceState);
        setScreenShotFlag(this);
    }

    /**
     * Applies the language saved under "lang", English when none is saved.
     */
    public static void setLanguage(Activity activity) {
        Locale locale = new Locale(SpUtil.getInstance().getString("lang", "en"));
        Locale.setDefault(locale);
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    /**
     * Sets FLAG_SECURE on the activity's window, or clears it when screenshots are allowed.
     */
    public static void setScreenShotFlag(Activity activity) {
        if (TalnetixPrefs.isScreenshotAllowed(activity)) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}

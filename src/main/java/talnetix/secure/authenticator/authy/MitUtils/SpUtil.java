/*
 * Reads and writes typed values in the application's default shared preferences through one shared
 * instance. Each call fetches the preferences afresh from the application object, so it needs
 * TalnetixApp's instance to be set and holds no cached state.
 */
package talnetix.secure.authenticator.authy.MitUtils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import talnetix.secure.authenticator.authy.TalnetixApp;

/**
 * App-wide settings (purchase flags, language) in the application's default preferences.
 */
public class SpUtil {
    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TalnetixApp.getInstance());
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

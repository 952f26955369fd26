/*
 * Stores one boolean in the given context's default shared preferences; reading it before any
 * write returns false, so screenshots stay blocked until setScreenshotAllowed(true) is called.
 */
package talnetix.secure.authenticator.authy;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The screenshot setting. Screenshots are blocked until the user allows them.
 */
public class TalnetixPrefs {
    private static final String KEY_SCREENSHOT_ALLOWED = "screenshot_allowed";

    public static boolean isScreenshotAllowed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SCREENSHOT_ALLOWED, false);
    }

    public static void setScreenshotAllowed(Context context, boolean allowed) {
        // apply() writes in the background, but the new value is readable at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SCREENSHOT_ALLOWED, allowed).apply();
    }
}

package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.util.Patterns;

/**
 * Checks for the website entries of the password vault.
 */
public class WebsiteConstants {

    /**
     * True when the whole text is a web address by Android's WEB_URL pattern, with or without a
     * scheme ("example.com", "https://example.com/login").
     */
    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}

/*
 * Holds shared string names for a password-manager database of notes and website entries, plus a
 * URL check.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass;

import android.util.Patterns;

public class PasswordUtils {
    /**
     * Callers must use these exact strings for tables, columns and action values, or reads and
     * writes will not match.
     */
    public static final String NOTE_TEXT = "text";
    public static final String NOTE_TITLE = "title";
    public static final String NOTE_WEB_ACTION_CREATE = "create";
    public static final String NOTE_WEB_ACTION_DETAILS = "details";
    public static final String NOTE_WEB_ACTION_EDIT = "edit";
    public static final String NOTE_WEB_ACTION_TYPE = "type";
    public static final String NOTES_TABLES = "notes";
    public static final String PWD_DATABASE_NAME = "PasswordManagerDatabase";
    public static final String WEBSITE_DESCRIPTION = "description";
    public static final String WEBSITE_LOGIN = "login";
    public static final String WEBSITE_PASSWORD = "password";
    public static final String WEBSITE_TABLES = "website";
    public static final String WEBSITE_URL = "url";

    /**
     * Matches the whole text against Android's WEB_URL pattern, so any extra surrounding text
     * fails.
     */
    public static boolean isValidUrl(String text) {
        return Patterns.WEB_URL.matcher(text).matches();
    }
}

package talnetix.secure.authenticator.authy.TalnetixUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the creation time stored with a website entry for display.
 */
public class GenerateWebsiteDateManager {

    /**
     * The date of a time in milliseconds, such as "05 Mar 2024".
     */
    public static String getFormattedDate(long date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(date));
    }
}

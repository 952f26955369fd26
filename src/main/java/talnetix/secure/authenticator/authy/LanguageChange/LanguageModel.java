/*
 * Holds one language choice: a drawable resource id for its flag, the name shown in the list, and
 * the code that LanguageScreen saves under "lang" and turns into a Locale.
 */
package talnetix.secure.authenticator.authy.LanguageChange;

public class LanguageModel {

    /**
     * A resource id passed to setImageResource, not image data.
     */
    public int languageIcon;
    public String languageName;
    public String languageCode;

    public LanguageModel(int languageIcon, String languageName, String languageCode) {
        this.languageIcon = languageIcon;
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public int getLanguageIcon() {
        return languageIcon;
    }

    public void setLanguageIcon(int languageIcon) {
        this.languageIcon = languageIcon;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}

package talnetix.secure.authenticator.authy.LanguageChange;

/**
 * One selectable language: a drawable resource id for the flag, a display name, and the locale
 * code that LanguageScreen saves under "lang".
 */
public class LanguageModel {

    public int LanguageIcon;
    public String LanguageName;
    public String LanguageCode;

    public LanguageModel(int languageIcon, String languageName, String languageCode) {
        LanguageIcon = languageIcon;
        LanguageName = languageName;
        LanguageCode = languageCode;
    }

    public int getLanguageIcon() {
        return LanguageIcon;
    }

    public void setLanguageIcon(int languageIcon) {
        LanguageIcon = languageIcon;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}

package talnetix.secure.authenticator.authy.TalnetixUtils;

// SKELETON: to be written in full
public class WebsiteConstants {
    public static boolean isValidUrl(String url) { return false; }
}

package talnetix.secure.authenticator.authy.TalnetixUtils;

// SKELETON: to be written in full
public class GenerateWebsiteDateManager {
    public static String getFormattedDate(long date) { return null; }
}

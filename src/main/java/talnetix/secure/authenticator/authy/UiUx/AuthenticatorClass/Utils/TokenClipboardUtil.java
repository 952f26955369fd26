package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

// SKELETON: to be written in full
public class TokenClipboardUtil {
    public static void copy(android.content.Context context, String label, String text) {
    }
}

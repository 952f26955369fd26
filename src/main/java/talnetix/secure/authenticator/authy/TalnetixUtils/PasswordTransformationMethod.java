package talnetix.secure.authenticator.authy.TalnetixUtils;

/**
 * Hides a field's text behind dots, as the platform's password fields do; each use gets its own
 * instance.
 */
public class PasswordTransformationMethod extends android.text.method.PasswordTransformationMethod {
}

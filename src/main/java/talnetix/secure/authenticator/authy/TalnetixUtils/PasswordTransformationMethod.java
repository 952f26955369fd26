package talnetix.secure.authenticator.authy.TalnetixUtils;

// SKELETON: to be written in full
public class PasswordTransformationMethod extends android.text.method.PasswordTransformationMethod {
}

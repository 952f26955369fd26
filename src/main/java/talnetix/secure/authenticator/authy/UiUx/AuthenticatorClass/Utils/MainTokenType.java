package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

// SKELETON: to be written in full
public enum MainTokenType {
    TOTP, HOTP
}

package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

/**
 * TOTP codes follow the clock (RFC 6238), HOTP codes follow a counter (RFC 4226).
 */
public enum MainTokenType {
    TOTP, HOTP
}

package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

/**
 * Bus event with an otpauth URI to store. Tid is the database id of the token it replaces, -1 for
 * a new token.
 */
public class TokenCodeEvent {
    public String Turi;
    public long Tid = -1;

    public TokenCodeEvent(String uri) {
        Turi = uri;
    }

    public TokenCodeEvent(String uri, long id) {
        Turi = uri;
        Tid = id;
    }
}

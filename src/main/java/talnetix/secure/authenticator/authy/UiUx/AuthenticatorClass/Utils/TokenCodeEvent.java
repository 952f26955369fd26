package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

/**
 * Bus event with an otpauth URI to store. The id is the database id of the token it replaces, -1
 * for a new token.
 */
public class TokenCodeEvent {
    public String uri;
    public long id = -1;

    public TokenCodeEvent(String uri) {
        this.uri = uri;
    }

    public TokenCodeEvent(String uri, long id) {
        this.uri = uri;
        this.id = id;
    }
}

package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

// SKELETON: to be written in full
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

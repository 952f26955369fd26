package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface;

/**
 * Implemented by the host of the token lists, which is told each time a list has been rebuilt.
 */
public interface tokenGenerateEventListener {
    void tokenListGenerate(int value);
}
